/*
 * Drives the forgot-password flow against the test server: the phone and SMS code screen, the
 * new-password screen, the success screen, and then a login with the new password. It also opens
 * ForgetpswFragment directly to check its user-type choice and that its next button reaches the
 * same code screen. Both screens are checked again after recreate(), which shows that the title
 * and the flow survive an activity restart.
 */
package com.brivelin.mjmk.dl;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;

import com.brivelin.mjmk.AppTest;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.dl.ForgetpswFragment;
import com.brivelin.mjmk.ui.fragment.dl.LoginFragment;
import com.brivelin.mjmk.ui.fragment.dl.RegisterAndPassForgetFragment;
import com.brivelin.mjmk.ui.fragment.dl.RegisterSetPaswFragment;
import com.brivelin.mjmk.ui.fragment.dl.RegisterSucessFragment;
import com.brivelin.mjmk.ui.fragment.first.FirstTabFragment;
import com.brivelin.mjmk.ui.utils.AppACache;

import org.junit.Test;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Forgot password (RegisterAndPassForgetFragment tag 1); ForgetpswFragment.
 */
public class ForgotPasswordTest extends AppTest {

    @Test
    public void newPasswordWorksAtLogin() {
        click(R.id.forgotpassword_tv);
        waitForScreen(RegisterAndPassForgetFragment.class);
        assertEquals("忘记密码", titleText());
        recreate();
        waitForScreen(RegisterAndPassForgetFragment.class);
        assertEquals("忘记密码", titleText());
        type(R.id.mobile_edit, CUSTOMER);
        click(R.id.sandsmsbtn);
        waitForToast("验证码已发送");
        // zctctv must be clicked before register_btn, or the screen stops at its agreement check;
        // see RegisterTest.
        type(R.id.edit_code, AppACache.get(activity).getAsString("securityCode"));
        click(R.id.zctctv);
        click(R.id.register_btn);
        waitForScreen(RegisterSetPaswFragment.class);
        type(R.id.new_password, "654321");
        type(R.id.new_password1, "654322");
        click(R.id.finish);
        // The mismatch is shown at once, so the toast is read without waiting.
        assertEquals("二次输入密码不正确！", toast());
        recreate();
        waitForScreen(RegisterSetPaswFragment.class);
        type(R.id.new_password, "654321");
        type(R.id.new_password1, "654321");
        click(R.id.finish);
        waitForToast("密码已重置");
        waitForScreen(RegisterSucessFragment.class);
        assertEquals("操作成功", titleText());
        click(R.id.finish);

        waitForScreen(LoginFragment.class);
        // The old PASSWORD must now fail, which shows that the reset reached the server.
        login(CUSTOMER, PASSWORD);
        waitForToast("密码错误");
        login(CUSTOMER, "654321");
        waitForScreen(FirstTabFragment.class);
        // This is the same account id that LoginTest's customer gets, so the reset changed that
        // account's password rather than creating a new one.
        assertEquals("CU000000000001", AppACache.get(activity).getAsString("userID"));
    }

    @Test
    public void forgetpswScreenShowsTheUserTypesAndGoesOn() {
        ((SupportFragment) top()).start(ForgetpswFragment.newInstance());
        waitForScreen(ForgetpswFragment.class);
        assertEquals("忘记密码", titleText());
        assertEquals("商家", text(R.id.typeselradiobtn1));
        assertEquals("顾客", text(R.id.typeselradiobtn2));
        assertEquals(true, ((RadioButton) view(R.id.typeselradiobtn2)).isChecked());
        click(R.id.next_btn);
        waitForScreen(RegisterAndPassForgetFragment.class);
        assertEquals("忘记密码", titleText());
    }
}
