/*
 * Exchanges gifts for meibao, going from a gift's detail screen to the order screen
 * ShopDdDetailFragment, against the test server. exchange() waits for the right gift before
 * pressing the exchange button, and waitForOrder() waits for the server's order number, so later
 * checks read a loaded order. The cases are a free-postage gift paid in meibao followed by the
 * balance seen after logging in again, a picked address with postage where paying fails and WeChat
 * cannot start, a balance that is too small, and a seller with no default address.
 */
package com.brivelin.mjmk.first;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.dl.LoginFragment;
import com.brivelin.mjmk.ui.fragment.first.ShopDdDetailFragment;
import com.brivelin.mjmk.ui.fragment.first.ShopDetailFragment;
import com.brivelin.mjmk.ui.fragment.first.ShopListFragment;
import com.brivelin.mjmk.ui.fragment.four.FourTabFragment;
import com.brivelin.mjmk.ui.fragment.four.ShDzListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Exchange a gift (ShopDdDetailFragment): address, order, pay way, pay; and the refusals on the way.
 */
public class ExchangeTest extends FirstTabBase {

    /** Waits for the gift detail, then "立即兑换" opens the order screen. */
    private void exchange(String gift) {
        waitForScreen(ShopDetailFragment.class);
        // Waiting for the name makes sure the detail has loaded before the button is pressed;
        // ShopDetailTest shows the button does nothing before then.
        waitUntil(() -> text(R.id.GIFT_NAME).equals(gift));
        click(R.id.zjxdbtn);
        waitForScreen(ShopDdDetailFragment.class);
    }

    private void waitForOrder() {
        // The order number starts with DD once the order has been created.
        waitUntil(() -> text(R.id.tv_orderid).startsWith("订单编号：DD"));
    }

    @Test
    public void giftWithoutPostageIsPaidWithMeibao() {
        openHome();
        tapHomeItem("坚果礼盒");
        exchange("坚果礼盒");
        waitForOrder();
        assertEquals("收货人：张小美", text(R.id.address_name));
        assertEquals("13800000001", text(R.id.address_phonenum));
        assertEquals("120", text(R.id.tv_totalprice_orderdetail));
        assertEquals("￥0", text(R.id.tv_yf_orderdetail));
        assertEquals(asList("坚果礼盒", "美宝：120"), texts(row(R.id.mlv_orderdetail, 0)));
        recreate();
        waitForOrder();
        // The gift row is checked again after recreate(), so the order screen must rebuild it.
        assertEquals(asList("坚果礼盒", "美宝：120"), texts(row(R.id.mlv_orderdetail, 0)));

        click(R.id.bt_zf_orderdetail);
        waitForToast("支付成功！");
        waitForScreen(ShopDetailFragment.class);

        activity.onBackPressed();
        activity.onBackPressed();
        waitForScreen(LoginFragment.class);
        login(CUSTOMER, PASSWORD);
        waitUntil(() -> activity.findViewById(R.id.tab_four) != null);
        activity.findViewById(R.id.tab_four).performClick();
        waitForScreen(FourTabFragment.class);
        // This is the customer's balance after the 120 meibao paid above; the label keeps its
        // leading spaces.
        waitUntil(() -> text(R.id.mb).equals("  美宝: 4880"));
    }

    @Test
    public void pickedAddressAndPostagePaidByAlipayOrWeChatStayUnpaid() {
        openHome();
        tapHomeItem("挂耳咖啡");
        exchange("挂耳咖啡");
        waitForOrder();
        String first = text(R.id.tv_orderid);
        // This gift has ￥6 postage, unlike the ￥0 of the nut box.
        assertEquals("￥6", text(R.id.tv_yf_orderdetail));

        click(R.id.layout_address);
        waitForScreen(ShDzListFragment.class);
        waitUntil(() -> count(R.id.shdzlist_recyclerview) == 2);
        tap(row(R.id.shdzlist_recyclerview, 1).findViewById(R.id.shdzlayout));
        waitForScreen(ShopDdDetailFragment.class);
        // Picking an address gives a new order number, so the test waits until it differs from the
        // first one.
        waitUntil(() -> !text(R.id.tv_orderid).equals(first));
        assertEquals("收货人：张大海", text(R.id.address_name));

        click(R.id.bt_zf_orderdetail);
        waitForToast("支付失败");

        click(R.id.zffslayout);
        // The pay-way chooser is a PopupWindow, so it is found through the application's shadow
        // rather than through the view tree.
        PopupWindow payWay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(payWay.getContentView().findViewById(R.id.radio2));
        assertEquals("微信", text(R.id.tv_zffs));
        // The reset makes the count below see only toasts from the WeChat attempt.
        ShadowToast.reset();
        click(R.id.bt_zf_orderdetail);
        // WeChat's SDK (no WeChat app here) logs that it refused the request: nothing is paid or shown
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(top() instanceof ShopDdDetailFragment);
    }

    @Test
    public void shortBalanceIsRefusedWithTheServersMessage() {
        openHome();
        tapHomeItem("数码");
        waitForScreen(ShopListFragment.class);
        waitUntil(() -> count(R.id.shoplist_recyclerview) == 5);
        // Row 4 is 智能手表, which exchange() confirms by its name.
        tap(row(R.id.shoplist_recyclerview, 4));
        exchange("智能手表");
        waitForOrder();
        click(R.id.bt_zf_orderdetail);
        waitForToast("美宝余额不足");
    }

    @Test
    public void noAddressIsRefusedBeforePaying() {
        openHome(SELLER);
        tapHomeItem("坚果礼盒");
        exchange("坚果礼盒");
        // SELLER has no default address, so the order screen opens with the placeholder and a
        // warning, and paying is then refused locally.
        waitForToast("请先设置默认收货地址");
        assertEquals("点击选择收货人信息", text(R.id.address_name));
        click(R.id.bt_zf_orderdetail);
        waitForToast("请选择收货地址！");
    }
}
