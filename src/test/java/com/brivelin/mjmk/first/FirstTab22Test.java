/*
 * Starts FirstTab22Fragment on the top SupportFragment and checks its title, its four banner
 * pages, its eight category cells, and its three recommended rows, the first of which holds four
 * gifts. It then checks that tapping the first category loads ten gifts in ShopListFragment.
 */
package com.brivelin.mjmk.first;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.first.FirstTab22Fragment;
import com.brivelin.mjmk.ui.fragment.first.ShopListFragment;
import com.jude.rollviewpager.RollPagerView;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;

/**
 * FirstTab22Fragment, the fixed home demo that nothing opens, shows its content; a category opens the gifts.
 */
public class FirstTab22Test extends FirstTabBase {

    @Test
    public void fixedHomeDemoShowsItsContent() {
        ((SupportFragment) top()).start(FirstTab22Fragment.newInstance());
        waitForScreen(FirstTab22Fragment.class);
        assertEquals("美客美聚", titleBarItem(1).getText().toString());
        assertEquals(4, ((RollPagerView) view(R.id.rollpagerview)).getAdapter().getCount());
        assertEquals(asList("食品", "箱包", "百货", "女装", "手机数码", "家居", "鞋帽", "全部"),
                column(R.id.recyclerview, R.id.tv_item));
        assertEquals(3, count(R.id.mrtjrecyclerview));
        RecyclerView recommended = row(R.id.mrtjrecyclerview, 0).findViewById(R.id.tjsprecycleview);
        assertEquals(4, recommended.getAdapter().getItemCount());

        // The first cell is 食品, and its gift list fills to ten rows once the server answers.
        tap(row(R.id.recyclerview, 0));
        waitForScreen(ShopListFragment.class);
        waitUntil(() -> count(R.id.shoplist_recyclerview) == 10);
    }
}
