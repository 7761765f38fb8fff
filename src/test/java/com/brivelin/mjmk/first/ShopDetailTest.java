/*
 * Opens a gift from the home tab and checks its detail: name, price, stock, sales, two banner
 * images and the first comment. It also checks calling the service phone with and without
 * CALL_PHONE, and the full comment list. The second test shows an empty comment list whose
 * refreshes end with the server up or stopped. The third shows that phone and exchange do nothing
 * when the server stops before the detail loads.
 */
package com.brivelin.mjmk.first;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.first.CommentFragment;
import com.brivelin.mjmk.ui.fragment.first.ShopDetailFragment;
import com.jude.rollviewpager.RollPagerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A gift's detail (gift_getDetails, comments), all its comments, and calling the service phone.
 */
public class ShopDetailTest extends FirstTabBase {

    @Test
    public void detailShowsTheGiftItsCommentsAndCallsTheServicePhone() {
        openHome();
        tapHomeItem("坚果礼盒");
        waitForScreen(ShopDetailFragment.class);
        // The detail and its comments must both arrive, so the wait covers one field from each.
        waitUntil(() -> text(R.id.GIFT_NAME).equals("坚果礼盒") && text(R.id.commentnum).equals("商品评价(2)"));
        assertEquals("所需美宝  120", text(R.id.MEIBI_AMOUNT));
        assertEquals("库存：50件", text(R.id.CURRENT_STOCK));
        assertEquals("销量：320件", text(R.id.SALES));
        assertEquals(2, ((RollPagerView) view(R.id.spxqpager)).getAdapter().getCount());
        assertEquals("张小美", text(R.id.commentusername));
        assertEquals("坚果很新鲜，包装也好看。", text(R.id.commentcommentcontent));
        recreate();
        waitUntil(() -> text(R.id.GIFT_NAME).equals("坚果礼盒"));

        click(R.id.sjphone);
        // Without the permission only a toast is shown; after it is granted, the next click starts
        // ACTION_CALL with the tel: number.
        assertEquals("无拨打电话权限应用中打开！", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(R.id.sjphone);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008008886", call.getDataString());

        click(R.id.tv_talent_detail_open);
        waitForScreen(CommentFragment.class);
        waitUntil(() -> count(R.id.txlb_recyclerview) == 2);
        assertEquals("商品评价(2)", text(R.id.commentnum));
        assertEquals(asList("坚果很新鲜，包装也好看。", "送人很合适。"),
                column(R.id.txlb_recyclerview, R.id.commentcommentcontent));
        recreate();
        waitUntil(() -> count(R.id.txlb_recyclerview) == 2);
    }

    @Test
    public void commentsRefreshEndsWithNoCommentsOrNoAnswer() {
        openHome();
        tapHomeItem("挂耳咖啡");
        waitForScreen(ShopDetailFragment.class);
        waitUntil(() -> text(R.id.commentnum).equals("商品评价(0)"));
        click(R.id.tv_talent_detail_open);
        waitForScreen(CommentFragment.class);
        // The empty-data toast confirms that the zero-comment answer arrived before the refresh
        // starts.
        waitForToast(activity.getString(R.string.wsj));
        pullToRefresh();
        // After one good refresh the server stops, which shows that the next refresh still ends
        // the spinner and leaves the list empty.
        server.stop();
        pullToRefresh();
        assertEquals(0, count(R.id.txlb_recyclerview));
    }

    @Test
    public void phoneAndExchangeDoNothingBeforeTheDetailArrives() {
        openHome();
        server.stop();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tapHomeItem("坚果礼盒");
        waitForScreen(ShopDetailFragment.class);
        click(R.id.sjphone);
        click(R.id.zjxdbtn);
        // No started activity shows that the phone click did nothing, and still being on the
        // detail shows that exchange opened no order.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(top() instanceof ShopDetailFragment);
    }
}
