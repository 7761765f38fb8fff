/*
 * Registers phone numbers through RegisterAndPassForgetFragment and RegisterSetPaswFragment
 * against the test server. The seller test reads the terms page, fetches an SMS code, sets a
 * password and logs in with it. The other two tests walk the local checks in the order the screens
 * make them, then the refusals only the server can give. Each step types into a field by id,
 * clicks, and waits for the toast or screen that proves it ended.
 */
package com.brivelin.mjmk.dl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brivelin.mjmk.AppTest;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.WebViewFragment;
import com.brivelin.mjmk.ui.fragment.dl.LoginFragment;
import com.brivelin.mjmk.ui.fragment.dl.RegisterAndPassForgetFragment;
import com.brivelin.mjmk.ui.fragment.dl.RegisterSetPaswFragment;
import com.brivelin.mjmk.ui.fragment.dl.RegisterSucessFragment;
import com.brivelin.mjmk.ui.fragment.first.FirstTabFragment;
import com.brivelin.mjmk.ui.utils.AppACache;

import org.junit.Test;

/**
 * Register (RegisterAndPassForgetFragment tag 0, RegisterSetPaswFragment), its checks and the server's refusals.
 */
public class RegisterTest extends AppTest {
    /**
     * This number registers successfully below, while CUSTOMER is refused as already registered.
     */
    private static final String NEW_PHONE = "13700000009";

    private void openRegister() {
        click(R.id.registernow_tv);
        waitForScreen(RegisterAndPassForgetFragment.class);
        assertEquals("手机注册", titleText());
    }

    /** Asks the server for a code; the code the SMS brings is the one the app keeps. */
    private String sendCode(String phone) {
        type(R.id.mobile_edit, phone);
        click(R.id.sandsmsbtn);
        waitForToast("验证码已发送");
        // The code is read only after the toast, once the server's answer has been handled.
        return AppACache.get(activity).getAsString("securityCode");
    }

    private void setPasswords(String first, String second) {
        type(R.id.new_password, first);
        type(R.id.new_password1, second);
        click(R.id.finish);
    }

    @Test
    public void sellerRegistersAfterReadingTheTermsAndLogsIn() {
        openRegister();
        // typeselradiobtn1 picks the seller type, so the terms page shows the seller agreement and
        // the new account logs in with userlogin 2.
        click(R.id.typeselradiobtn1);
        click(R.id.zcxytext);
        waitForScreen(WebViewFragment.class);
        assertEquals("商家协议", titleText());
        WebView web = view(R.id.webview);
        // The terms are loaded as HTML with a base URL, so the WebView shadow records the data
        // rather than a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("美宝商城注册协议"));
        activity.onBackPressed();
        waitForScreen(RegisterAndPassForgetFragment.class);

        type(R.id.edit_code, sendCode(NEW_PHONE));
        click(R.id.zctctv);
        click(R.id.register_btn);
        waitForScreen(RegisterSetPaswFragment.class);
        setPasswords("654321", "654321");
        waitForToast("注册成功");
        waitForScreen(RegisterSucessFragment.class);
        click(R.id.finish);

        waitForScreen(LoginFragment.class);
        login(NEW_PHONE, "654321");
        waitForScreen(FirstTabFragment.class);
        assertEquals("2", AppACache.get(activity).getAsString("userlogin"));
    }

    @Test
    public void eachCheckBeforeSendingShowsItsToast() {
        openRegister();
        // The checks run in a fixed order: terms, empty phone, 11-digit phone, empty code, wrong
        // code. Each one must pass before the next toast can appear.
        click(R.id.register_btn);
        assertEquals("请选择用户协议！", toast());
        click(R.id.zctctv);
        click(R.id.register_btn);
        assertEquals("手机号码不能为空！", toast());
        type(R.id.mobile_edit, "1370000");
        click(R.id.register_btn);
        assertEquals("请输入11位有效手机号码！", toast());
        String code = sendCode(NEW_PHONE);
        click(R.id.register_btn);
        assertEquals("请输入验证码！", toast());
        // Any value other than the real code is wrong, so 1111 is used only when the server
        // happened to send 0000.
        type(R.id.edit_code, code.equals("0000") ? "1111" : "0000");
        click(R.id.register_btn);
        assertEquals("验证码输入有误！", toast());

        type(R.id.edit_code, code);
        click(R.id.register_btn);
        waitForScreen(RegisterSetPaswFragment.class);
        click(R.id.finish);
        assertEquals("请输入密码！", toast());
        // An empty second field has its own check, which runs before the two fields are compared.
        setPasswords("654321", "");
        assertEquals("请输再次输入密码！", toast());
        setPasswords("654321", "654322");
        assertEquals("二次输入密码不正确！", toast());
        waitForScreen(RegisterSetPaswFragment.class);
    }

    @Test
    public void serverRefusalsShowItsMessage() {
        openRegister();
        click(R.id.zctctv);
        // 为另一个号码取的验证码不算数
        String code = sendCode("13700000008");
        type(R.id.mobile_edit, NEW_PHONE);
        type(R.id.edit_code, code);
        click(R.id.register_btn);
        assertEquals("验证码输入有误！", toast());

        // CUSTOMER gets a valid code and passes the code check; the duplicate phone is refused
        // only when the password step reaches the server.
        type(R.id.edit_code, sendCode(CUSTOMER));
        click(R.id.register_btn);
        waitForScreen(RegisterSetPaswFragment.class);
        setPasswords("654321", "654321");
        waitForToast("该手机号已注册");
        waitForScreen(RegisterSetPaswFragment.class);
    }
}
