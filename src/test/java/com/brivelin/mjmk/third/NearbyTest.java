/*
 * Exercises the third tab in Robolectric: openNearby logs in with the given phone, switches to tab
 * three and waits for the preferred-seller list, and openSeller goes on to the first seller's page
 * and waits for its gift list. From there the tests check fixed banner, category and seller data,
 * paging in a category list, state kept across recreate(), taking a gift, sharing, the payment
 * screen's checks, a storage-gated picture preview, and what a seller account is refused.
 */
package com.brivelin.mjmk.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivelin.mjmk.AppTest;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.first.FirstTabFragment;
import com.brivelin.mjmk.ui.fragment.third.FjListFragment;
import com.brivelin.mjmk.ui.fragment.third.ShopManagerListFragment;
import com.brivelin.mjmk.ui.fragment.third.ThirdTabFragment;
import com.brivelin.mjmk.ui.fragment.third.XiaoFeiFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

/**
 * The Nearby tab, a seller's page, paying a seller.
 */
public class NearbyTest extends AppTest {

    private void openNearby(String phone) {
        login(phone, PASSWORD);
        waitForScreen(FirstTabFragment.class);
        activity.findViewById(R.id.tab_third).performClick();
        waitForScreen(ThirdTabFragment.class);
        // The list fills after the tab shows, so waiting for a first row keeps later row() calls
        // from meeting an empty adapter.
        waitUntil(() -> ((RecyclerView) view(R.id.fjtjrecyclerview)).getAdapter().getItemCount() > 0);
    }

    /** Opens the first preferred seller, 美家小馆. */
    private void openSeller(String phone) {
        openNearby(phone);
        // The tap goes to the row's hsv child, not to the row itself.
        row(view(R.id.fjtjrecyclerview), 0).findViewById(R.id.hsv).performClick();
        waitForScreen(ShopManagerListFragment.class);
        // Waiting for a gift row means the seller's page has loaded before the caller asserts.
        waitUntil(() -> ((RecyclerView) view(R.id.sjzp_recyclerview)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void nearbyShowsBannerCategoriesAndPreferredSellers() {
        openNearby(CUSTOMER);
        RecyclerView categories = view(R.id.recyclerview);
        RecyclerView preferred = view(R.id.fjtjrecyclerview);
        // Fixed data: 3 banner pages, 5 categories (first 美食餐饮) and 3 preferred sellers, 美家小馆
        // first and 丝语美发沙龙 third.
        assertEquals(3, ((ViewPager) view(R.id.fjrollpagerview)).getAdapter().getCount());
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals("美食餐饮", text(row(categories, 0), R.id.tv_item));
        assertEquals(3, preferred.getAdapter().getItemCount());
        View first = row(preferred, 0);
        assertEquals("美家小馆", text(first, R.id.name));
        assertEquals("电话：13900000002", text(first, R.id.phone));
        assertEquals("丝语美发沙龙", text(row(preferred, 2), R.id.name));

        // Category 1 lists two sellers, 丝语美发沙龙 first.
        row(categories, 1).findViewById(R.id.item_relayout).performClick();
        waitForScreen(FjListFragment.class);
        waitUntil(() -> count(R.id.fjlist_recyclerview) == 2);
        assertEquals("丝语美发沙龙", text(row(view(R.id.fjlist_recyclerview), 0), R.id.name));
        activity.onBackPressed();

        // Preferred row 2 opens 丝语美发沙龙's page, seen from its name once loaded.
        row(preferred, 2).findViewById(R.id.hsv).performClick();
        waitForScreen(ShopManagerListFragment.class);
        waitUntil(() -> text(R.id.name).equals("丝语美发沙龙"));
    }

    @Test
    public void sellerListShowsTenPerPageAndAppendsTheNext() {
        openNearby(CUSTOMER);
        // Category 0 has more than one page; the first shows ten sellers.
        row(view(R.id.recyclerview), 0).findViewById(R.id.item_relayout).performClick();
        waitForScreen(FjListFragment.class);
        waitUntil(() -> count(R.id.fjlist_recyclerview) > 0);
        assertEquals(10, count(R.id.fjlist_recyclerview));
        // Only the row is fetched; reaching the last of the ten is followed by a wait for an
        // eleventh, so getting to the end loads the next page, which here adds only 西北面食坊.
        row(view(R.id.fjlist_recyclerview), 9);
        waitUntil(() -> count(R.id.fjlist_recyclerview) == 11);
        assertEquals("西北面食坊", text(row(view(R.id.fjlist_recyclerview), 10), R.id.name));
        // With page two holding a single seller, the list reports 没有更多数据了 and stays at 11.
        waitForToast("没有更多数据了");
        assertEquals(11, count(R.id.fjlist_recyclerview));

        activity.onBackPressed();
        waitForScreen(ThirdTabFragment.class);
        // Category 4 has no sellers: the list stays empty and 暂无数据 is shown.
        row(view(R.id.recyclerview), 4).findViewById(R.id.item_relayout).performClick();
        waitForScreen(FjListFragment.class);
        waitForToast("暂无数据");
        assertEquals(0, count(R.id.fjlist_recyclerview));

        // 下拉刷新，仍无数据：刷新圈停下
        SwipeRefreshLayout swipe = view(R.id.swipeLayout);
        // Toasts are cleared so the wait below matches the refresh's own toast;
        // setRefreshing(true) stands for the pull, since onRefresh is called directly on the top
        // fragment.
        ShadowToast.reset();
        swipe.setRefreshing(true);
        ((FjListFragment) top()).onRefresh();
        waitForToast("暂无数据");
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void screensKeepTheirCategoryAndSellerWhenRecreated() {
        openNearby(CUSTOMER);
        row(view(R.id.recyclerview), 1).findViewById(R.id.item_relayout).performClick();
        waitForScreen(FjListFragment.class);
        // After each recreate() the rebuilt screen must still show the same category (two
        // sellers), the same seller and, on the payment screen, that seller's name.
        recreate();
        waitForScreen(FjListFragment.class);
        waitUntil(() -> count(R.id.fjlist_recyclerview) == 2);
        row(view(R.id.fjlist_recyclerview), 0).findViewById(R.id.fjlist_layout).performClick();
        waitForScreen(ShopManagerListFragment.class);
        recreate();
        waitForScreen(ShopManagerListFragment.class);
        waitUntil(() -> text(R.id.name).equals("丝语美发沙龙"));
        click(R.id.xiaofeitv);
        waitForScreen(XiaoFeiFragment.class);
        recreate();
        waitForScreen(XiaoFeiFragment.class);
        assertEquals("商家名称:    丝语美发沙龙", text(R.id.sjmc));
    }

    @Test
    public void customerTakesAGiftSharesAndOpensPayment() {
        openSeller(CUSTOMER);
        // Seller page for 美家小馆: cost 68, score 4.8, two pictures, and a gift with stock 50 worth
        // 120 美宝.
        assertEquals("人均：68", text(R.id.averageCost));
        assertEquals("评分：4.8", text(R.id.commentCounts));
        assertEquals(2, ((ViewPager) view(R.id.spxqpager)).getAdapter().getCount());
        View gift = row(view(R.id.sjzp_recyclerview), 0);
        assertEquals("坚果礼盒", text(gift, R.id.goodsname));
        assertEquals("库存：50", text(gift, R.id.stock));
        assertEquals("美宝金额：120", text(gift, R.id.meibao));
        gift.findViewById(R.id.lqjptv).performClick();
        waitForToast("领取成功");

        click(R.id.fenxiangtv);
        // Sharing starts a chooser whose EXTRA_INTENT is the send intent, with the shop name as
        // subject and text beginning with the seller's phone, as OnekeyShare.show puts the text
        // before a newline and the link.
        Intent share = shadowOf(activity).getNextStartedActivity();
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("美家小馆", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("13900000002"));

        activity.onBackPressed();
        waitForScreen(ThirdTabFragment.class);
        // Reopening the seller reloads its gifts, and one take has dropped the stock from 50 to
        // 49.
        row(view(R.id.fjtjrecyclerview), 0).findViewById(R.id.hsv).performClick();
        waitForScreen(ShopManagerListFragment.class);
        waitUntil(() -> count(R.id.sjzp_recyclerview) > 0);
        assertEquals("库存：49", text(row(view(R.id.sjzp_recyclerview), 0), R.id.stock));

        click(R.id.xiaofeitv);
        waitForScreen(XiaoFeiFragment.class);
        // The payment screen lists the seller's number and name.
        assertEquals("商家编号:    SL000000000015", text(R.id.sjbh));
        assertEquals("商家名称:    美家小馆", text(R.id.sjmc));
    }

    @Test
    public void shareAndPayWaitForTheSellersDetails() {
        openNearby(CUSTOMER);
        row(view(R.id.fjtjrecyclerview), 0).findViewById(R.id.hsv).performClick();
        // 详情还没到就点分享、消费
        view(R.id.fenxiangtv).performClick();
        view(R.id.xiaofeitv).performClick();
        assertTrue(top() instanceof ShopManagerListFragment);
        waitUntil(() -> text(R.id.name).equals("美家小馆"));
        // Once the name has loaded, pay opens XiaoFeiFragment.
        click(R.id.xiaofeitv);
        waitForScreen(XiaoFeiFragment.class);
    }

    @Test
    public void pictureOpensItsPreviewOnceStorageIsAllowed() {
        openSeller(CUSTOMER);
        ((ViewPager) view(R.id.spxqpager)).getChildAt(0).performClick();
        // Tapping the first picture asks for storage permission; the request's code and
        // permissions are read back to answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Clearing started activities first leaves the preview as the next one started after the
        // grant.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered as if the user accepted, under the original request code.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void sellerSeesNoTakeButtonAndIsRefusedPayment() {
        openSeller(SELLER);
        // The SELLER account sees no take button, and pay is refused with a toast while the seller
        // page stays on top.
        assertEquals(View.GONE, row(view(R.id.sjzp_recyclerview), 0).findViewById(R.id.lqjptv).getVisibility());
        click(R.id.xiaofeitv);
        waitForToast("抱歉，只有消费者才能在商家消费哦！");
        assertTrue(top() instanceof ShopManagerListFragment);
    }

    @Test
    public void payingASellerChecksTheAmountAndEndsUnpaid() {
        openSeller(CUSTOMER);
        click(R.id.xiaofeitv);
        waitForScreen(XiaoFeiFragment.class);
        click(R.id.mbdh_btn);
        // An empty amount and 0 fail the screen's own checks; with 50 the test expects 支付失败, and
        // PayTask.payV2 in this build always answers resultStatus 4000 with an empty result.
        waitForToast("消费金额输入不能为空！");
        type(R.id.amountedit, "0");
        click(R.id.mbdh_btn);
        waitForToast("请输入正确的金额");
        type(R.id.amountedit, "50");
        click(R.id.mbdh_btn);
        waitForToast("支付失败");
    }
}
