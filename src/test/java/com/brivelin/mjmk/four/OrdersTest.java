/*
 * Drives the customer's order list, a pager of seven status tabs, with the actions that move
 * orders between tabs. It also covers the order detail with its address choice and payment, state
 * kept across activity recreation, and recovery after a failed request. openOrders logs in only on
 * first use, then opens Me menu row 0 and stores the DdListFragment in orders; recreateOrders must
 * reassign that field because recreation builds new fragments. list(tab) returns null until the
 * pager has a child for every tab and the page's view exists. tab() taps a title and waits until
 * its list shows the expected count, so callers never read a page that is still loading.
 */
package com.brivelin.mjmk.four;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivelin.mjmk.AppTest;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.first.FirstTabFragment;
import com.brivelin.mjmk.ui.fragment.four.DdDetailFragment;
import com.brivelin.mjmk.ui.fragment.four.DdInfoFragment;
import com.brivelin.mjmk.ui.fragment.four.DdListFragment;
import com.brivelin.mjmk.ui.fragment.four.FourTabFragment;
import com.brivelin.mjmk.ui.fragment.four.PlFragment;
import com.brivelin.mjmk.ui.fragment.four.ShDzListFragment;

import org.junit.Test;

import stubserver.StubServer;


/**
 * The orders list (seven status tabs), its actions and the order detail; picking an address for an order.
 */
public class OrdersTest extends AppTest {
    /**
     * Titles in pager order; index t is both the title that tab() checks and the status text that
     * every row of that tab must show.
     */
    private static final String[] TABS = {"全部", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};

    /**
     * Null until openOrders first finds the list screen; once set, openOrders skips login and goes
     * straight to the Me menu.
     */
    private DdListFragment orders;

    /** The customer opens Me → 我的订单. */
    private void openOrders() {
        if (orders == null) {
            login(CUSTOMER, PASSWORD);
            waitForScreen(FirstTabFragment.class);
            activity.findViewById(R.id.tab_four).performClick();
            idle();
        }
        row((RecyclerView) waitForScreen(FourTabFragment.class).getView().findViewById(R.id.wd_recyclerview), 0).performClick();
        idle();
        // The loop keeps the last DdListFragment it finds in the manager's list.
        for (Fragment screen : activity.getSupportFragmentManager().getFragments()) {
            if (screen instanceof DdListFragment) {
                orders = (DdListFragment) screen;
            }
        }
    }

    /** Recreates the activity, as a rotation does, and finds the orders screen again. */
    private void recreateOrders() {
        recreate();
        for (Fragment screen : activity.getSupportFragmentManager().getFragments()) {
            if (screen instanceof DdListFragment) {
                orders = (DdListFragment) screen;
            }
        }
    }

    private RecyclerView list(int tab) {
        ViewPager pager = orders.getView().findViewById(R.id.ddviewpager);
        // Fewer pager children than tabs means not every page is built yet; returning null makes
        // tab()'s wait poll again.
        if (pager.getChildCount() < TABS.length) {
            return null;
        }
        // The fragment for this position; its view is null until it has been created, which also
        // yields null.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
        return page == null ? null : (RecyclerView) page.findViewById(R.id.ddinforecyclerview);
    }

    /** Taps a status tab and waits until its list shows n orders. */
    private RecyclerView tab(final int tab, final int n) {
        // The first child of ddsdtlyout holds one title view per tab, in TABS order.
        TextView title = (TextView) ((ViewGroup) ((ViewGroup) orders.getView().findViewById(R.id.ddsdtlyout)).getChildAt(0)).getChildAt(tab);
        assertEquals(TABS[tab], title.getText().toString());
        title.performClick();
        idle();
        // list(tab) is called twice here, and the first call guards the second against null.
        waitUntil(() -> list(tab) != null && list(tab).getAdapter().getItemCount() == n);
        return list(tab);
    }

    /** Which of cancel, pay, delete, confirm and evaluate a row shows, as 0 and 1. */
    private static String buttons(View row) {
        String shown = "";
        for (int id : new int[]{R.id.btn_order_quxiao, R.id.btn_pay_order, R.id.btn_del_order, R.id.btn_qrsh_order, R.id.btn_pj_order}) {
            // Digits follow the order cancel, pay, delete, confirm, evaluate; for example "11000"
            // is an unpaid order that shows cancel and pay.
            shown += row.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0";
        }
        return shown;
    }

    private void tap(RecyclerView list, int position, int button) {
        row(list, position).findViewById(button).performClick();
        idle();
    }

    @Test
    public void eachTabAsksForItsStatusAndPagesTheList() {
        openOrders();
        RecyclerView all = tab(0, 10);
        // Reaching row 9 loads the second page, which holds one order: 10 + 1 = 11 rows, and the
        // toast says that no page follows.
        row(all, 9);
        waitUntil(() -> all.getAdapter().getItemCount() == 11);
        assertEquals("订单编号：DD000000000011", text(row(all, 10), R.id.item_shopname_order));
        waitForToast("没有更多数据了");
        // statuses 1 1 2 3 4 6 0 6 6 6 6: each row, reused or not, shows only its own order's buttons
        String[] shown = {"11000", "11000", "00000", "00010", "00001", "00000", "00100", "00000", "00000", "00000", "00000"};
        for (int i = 0; i < shown.length; i++) {
            assertEquals("row " + i, shown[i], buttons(row(all, i)));
        }
        // Counts for tabs 1 to 6, which add up to the 11 orders in 全部; counts[0] is unused because
        // the loop starts at 1.
        int[] counts = {0, 2, 1, 1, 1, 5, 1};
        for (int t = 1; t < TABS.length; t++) {
            RecyclerView list = tab(t, counts[t]);
            for (int i = 0; i < counts[t]; i++) {
                assertEquals(TABS[t], text(row(list, i), R.id.item_status_order));
            }
        }
    }

    @Test
    public void deleteCancelConfirmAndEvaluateMoveOrdersBetweenTabs() {
        openOrders();
        // Deleting the only cancelled order empties that tab; the 暂无数据 toast comes from the
        // reload.
        tap(tab(6, 1), 0, R.id.btn_del_order);
        confirmDialog();
        waitForToast("删除成功");
        waitForToast("暂无数据");
        tab(6, 0);

        RecyclerView unpaid = tab(1, 2);
        assertEquals("订单编号：DD000000000001", text(row(unpaid, 0), R.id.item_shopname_order));
        // Cancelling order 1 moves it from 待付款 (2 rows down to 1) to 已取消 (0 rows up to 1).
        tap(unpaid, 0, R.id.btn_order_quxiao);
        confirmDialog();
        waitForToast("订单已取消");
        assertEquals("订单编号：DD000000000001", text(row(tab(6, 1), 0), R.id.item_shopname_order));
        tab(1, 1);

        // Confirming receipt moves the only 待收货 order into 待评价, which grows from 1 to 2 rows with
        // that order first.
        tap(tab(3, 1), 0, R.id.btn_qrsh_order);
        confirmDialog();
        waitForToast("已确认收货");
        RecyclerView toRate = tab(4, 2);
        assertEquals("订单编号：DD000000000004", text(row(toRate, 0), R.id.item_shopname_order));

        tap(toRate, 0, R.id.btn_pj_order);
        waitForScreen(PlFragment.class);
        ((RatingBar) view(R.id.ratingBar)).setRating(4);
        type(R.id.commentedit, "很好用");
        view(R.id.tv_title).performClick();
        waitForToast("订单已完成");
        waitForScreen(DdInfoFragment.class);
        tab(4, 1);
        // The evaluated order leaves 待评价 (2 rows down to 1) and joins 已完成, which grows from 5 to 6
        // rows with that order first.
        assertEquals("订单编号：DD000000000004", text(row(tab(5, 6), 0), R.id.item_shopname_order));
    }

    @Test
    public void detailShowsTheOrderTakesAnotherAddressAndPays() {
        openOrders();
        tap(tab(1, 2), 0, R.id.btn_order_detail);
        waitForScreen(DdDetailFragment.class);
        waitUntil(() -> text(R.id.tv_orderid).equals("订单编号：DD000000000001"));
        assertEquals("收货人：张小美", text(R.id.address_name));
        assertEquals("120", text(R.id.tv_totalprice_orderdetail));
        assertEquals(View.VISIBLE, view(R.id.bt_zf_orderdetail).getVisibility());

        // Picking an address from the list opened by the detail returns to the detail with that
        // address instead of opening it for editing.
        click(R.id.layout_address);
        RecyclerView addresses = waitForScreen(ShDzListFragment.class).getView().findViewById(R.id.shdzlist_recyclerview);
        waitUntil(() -> addresses.getAdapter().getItemCount() == 2);
        row(addresses, 1).findViewById(R.id.shdzlayout).performClick();
        idle();
        waitForScreen(DdDetailFragment.class);
        assertEquals("收货人：张大海", text(R.id.address_name));
        assertEquals("13800000009", text(R.id.address_phonenum));

        click(R.id.bt_zf_orderdetail);
        waitForToast("支付成功！");
        waitForScreen(DdInfoFragment.class);
        activity.onBackPressed();
        idle();
        // orders is already set, so openOrders skips login; after payment order 1 is in 待发货, which
        // now has 2 rows.
        openOrders();
        tap(tab(2, 2), 0, R.id.btn_order_detail);
        waitUntil(() -> text(R.id.tv_orderid).equals("订单编号：DD000000000001"));
        assertEquals("收货人：张大海", text(R.id.address_name)); // the order ships to the address picked before paying
        activity.onBackPressed();
        idle();

        // Order 2 is paid from its row, which opens the detail; here payment ends with the 支付失败
        // toast.
        tap(tab(1, 1), 0, R.id.btn_pay_order);
        waitForScreen(DdDetailFragment.class);
        waitUntil(() -> text(R.id.tv_orderid).equals("订单编号：DD000000000002"));
        assertEquals("￥:8", text(R.id.tv_yf_orderdetail));
        click(R.id.bt_zf_orderdetail);
        waitForToast("支付失败");
    }

    @Test
    public void aTabTheOrderDetailAndTheCommentKeepTheirOrderAfterRecreation() {
        openOrders();
        tap(tab(1, 2), 0, R.id.btn_order_detail);
        waitForScreen(DdDetailFragment.class);
        // Recreating the activity while the detail is open must bring back the same order with its
        // pay button.
        recreateOrders();
        waitUntil(() -> text(R.id.tv_orderid).equals("订单编号：DD000000000001"));
        assertEquals(View.VISIBLE, view(R.id.bt_zf_orderdetail).getVisibility());
        activity.onBackPressed();
        idle();
        tab(1, 2);

        tap(tab(4, 1), 0, R.id.btn_pj_order);
        waitForScreen(PlFragment.class);
        recreateOrders(); // the comment still goes to its gift and order
        type(R.id.commentedit, "很好用");
        view(R.id.tv_title).performClick();
        waitForToast("订单已完成");
    }

    @Test
    public void aFailedRequestStopsTheSpinnerAndTheSamePageLoadsLater() throws Exception {
        openOrders();
        RecyclerView all = tab(0, 10);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) all.getParent();
        // With the server stopped the refresh fails, yet the spinner must still stop.
        server.stop();
        swipe.setRefreshing(true);
        ViewPager pager = orders.getView().findViewById(R.id.ddviewpager);
        ((DdInfoFragment) pager.getAdapter().instantiateItem(pager, 0)).onRefresh(); // as the pull does
        waitUntil(() -> !swipe.isRefreshing());
        row(all, 9);
        long end = System.currentTimeMillis() + 300; // the next page fails as well
        waitUntil(() -> System.currentTimeMillis() > end);
        // Restarts the server on the same port, taken from the mjmk.port system property or 18886
        // by default.
        server = StubServer.start(Integer.getInteger("mjmk.port", 18886));
        for (int k = 0; k < 20; k++) { // back to the top and down again: the last row asks once more
            all.scrollBy(0, -200);
            idle();
        }
        row(all, 9);
        // The retried next page arrives once: 10 + 1 = 11 rows, with no duplicate.
        waitUntil(() -> all.getAdapter().getItemCount() == 11);
        assertEquals("订单编号：DD000000000011", text(row(all, 10), R.id.item_shopname_order));
    }
}
