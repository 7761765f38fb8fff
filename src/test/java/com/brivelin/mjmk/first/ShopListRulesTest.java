/*
 * Drives the gift list opened under parent "001" and checks its paging and its two sort popups.
 * openAllGifts pushes the list screen and waits for a first page of ten rows. The paging test
 * reaches the last row so the list appends five more, then runs a search with no match and expects
 * the R.string.wsj toast and an empty list. The sort test opens a popup from its header and reads
 * each option's label, with a check mark where one is shown. It then taps an option and waits
 * until the first three rows match the expected order, so each pick is confirmed by the reordered
 * list rather than by a fixed delay.
 */
package com.brivelin.mjmk.first;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.first.ShopListFragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift list's rules: its pages (first, next appended at the end, empty) and the two sort popups.
 */
public class ShopListRulesTest extends FirstTabBase {

    /** All gifts (parent "001", as FirstTab22Fragment's categories open them): a first page of 10. */
    private void openAllGifts() {
        ((SupportFragment) top()).start(ShopListFragment.newInstance("001"));
        waitForScreen(ShopListFragment.class);
        waitUntil(() -> count(R.id.shoplist_recyclerview) == 10);
    }

    @Test
    public void firstPageNextPageAppendedAndEmptyPage() {
        openAllGifts();
        // Reaching row 9, the last of the first page, makes the list ask for the next page; 10 + 5
        // = 15 rows, appended after the first ten in the order asserted below.
        row(R.id.shoplist_recyclerview, 9);
        waitUntil(() -> count(R.id.shoplist_recyclerview) == 15);
        assertEquals(asList("坚果礼盒", "手工曲奇饼干", "西湖龙井茶叶", "挂耳咖啡", "保湿面霜", "氨基酸洁面乳", "丝绒口红",
                "不锈钢炒锅", "陶瓷餐具套装", "纯棉四件套", "移动电源", "蓝牙耳机", "三合一数据线", "便携音箱", "智能手表"),
                column(R.id.shoplist_recyclerview, R.id.goodsname));
        // No page follows the fifteenth row, so once the list reports its last page the count must
        // still be 15.
        waitForLastPage();
        assertEquals(15, count(R.id.shoplist_recyclerview));

        // A search with no match replaces the 15 rows rather than appending to them, so the count
        // drops to 0.
        type(R.id.searchedit, "没有这个礼品");
        ((EditText) view(R.id.searchedit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast(activity.getString(R.string.wsj));
        assertEquals(0, count(R.id.shoplist_recyclerview));
    }

    /** The first three gifts: rows on screen, so no next page is asked for. */
    private List<String> firstNames() {
        List<String> names = new ArrayList<>();
        // Only rows 0 to 2 are read because they are already laid out; reading lower rows could
        // reach the last one and start a next-page load while the order is being checked.
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) row(R.id.shoplist_recyclerview, i).findViewById(R.id.goodsname)).getText().toString());
        }
        return names;
    }

    /** Opens a sort popup: its list of options. */
    private RecyclerView openSort(int header) {
        click(header);
        // The latest popup Robolectric recorded is the one this header click just opened; its
        // content view holds the option list.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.jiagepxrel);
    }

    /** The options' names, "✓" on the checked ones. */
    private List<String> options(RecyclerView popup) {
        List<String> options = new ArrayList<>();
        for (int i = 0; i < popup.getAdapter().getItemCount(); i++) {
            View option = row(popup, i);
            // The first text of a row is taken as its label, and a visible pxgou1 marks it
            // checked, giving for example "美宝从高到低✓".
            options.add(texts(option).get(0) + (option.findViewById(R.id.pxgou1).getVisibility() == View.VISIBLE ? "✓" : ""));
        }
        return options;
    }

    private void pick(RecyclerView popup, int pos, String... firstNames) {
        tap(row(popup, pos));
        // The check waits rather than asserting at once, because the reordered list arrives only
        // after a new request.
        waitUntil(() -> firstNames().equals(asList(firstNames)));
    }

    @Test
    public void sortPopupsMapToDescOrAscAndCheckOneOption() {
        openAllGifts();
        RecyclerView popup = openSort(R.id.mblayout);
        assertEquals(asList("美宝从高到低", "美宝从低到高"), options(popup));
        // Before any pick neither option is checked; picking option 0 and reopening shows only
        // that option checked, and picking option 1 moves the check.
        pick(popup, 0, "智能手表", "蓝牙耳机", "纯棉四件套");
        popup = openSort(R.id.mblayout);
        assertEquals(asList("美宝从高到低✓", "美宝从低到高"), options(popup));
        pick(popup, 1, "三合一数据线", "手工曲奇饼干", "挂耳咖啡");
        popup = openSort(R.id.mblayout);
        assertEquals(asList("美宝从高到低", "美宝从低到高✓"), options(popup));
        // Tapping the popup's parent closes it without picking, so the next header click opens a
        // fresh popup.
        tap((View) popup.getParent());

        popup = openSort(R.id.xllayout);
        assertEquals(asList("销量从高到低", "销量从低到高"), options(popup));
        pick(popup, 0, "三合一数据线", "坚果礼盒", "丝绒口红");
        popup = openSort(R.id.xllayout);
        assertEquals(asList("销量从高到低✓", "销量从低到高"), options(popup));
        pick(popup, 1, "智能手表", "不锈钢炒锅", "西湖龙井茶叶");

        // After a sales sort has been picked, the meibao popup shows no check at all, so picking
        // in one popup clears the other's check.
        popup = openSort(R.id.mblayout);
        assertEquals(asList("美宝从高到低", "美宝从低到高"), options(popup));
    }
}
