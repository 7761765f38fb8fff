/*
 * Opens the gift list from the home category "食品", checks its rows, switches category through the
 * left drawer and then narrows the list by a name search. Each step waits on the goodsname column
 * instead of asserting at once, because every change reloads the list.
 */
package com.brivelin.mjmk.first;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.first.ShopListFragment;

import org.junit.Test;

/**
 * A home category opens its gift list; the category drawer switches the category; search by name.
 */
public class ShopListTest extends FirstTabBase {

    @Test
    public void categoryDrawerAndSearchChooseTheGifts() {
        openHome();
        tapHomeItem("食品");
        waitForScreen(ShopListFragment.class);
        waitUntil(() -> column(R.id.shoplist_recyclerview, R.id.goodsname)
                .equals(asList("坚果礼盒", "手工曲奇饼干", "西湖龙井茶叶", "挂耳咖啡")));
        waitForLastPage();
        // A row's texts come in layout order: the name first, then label and value pairs for
        // meibao, stock and sales.
        assertEquals(asList("坚果礼盒", "美宝：", "120", "库存：", "50件", "销量：", "320件"),
                texts(row(R.id.shoplist_recyclerview, 0)));

        click(R.id.yhbsimg);
        waitUntil(() -> column(R.id.lv_left_menu, R.id.meauname).equals(asList("食品", "美妆", "家居", "数码")));
        // Row 1 of the drawer is the second category; its gifts replace the first category's rows
        // instead of being appended.
        tap(row(R.id.lv_left_menu, 1).findViewById(R.id.meauname));
        waitUntil(() -> column(R.id.shoplist_recyclerview, R.id.goodsname)
                .equals(asList("保湿面霜", "氨基酸洁面乳", "丝绒口红")));
        waitForLastPage();

        type(R.id.searchedit, "口红");
        ((EditText) view(R.id.searchedit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> column(R.id.shoplist_recyclerview, R.id.goodsname).equals(asList("丝绒口红")));
    }
}
