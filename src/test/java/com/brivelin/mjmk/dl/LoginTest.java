/*
 * Logs in through the login screen against the test server. A correct password stores the user's
 * id, type and phone in the app cache and opens the main tab. An empty phone or a wrong password
 * keeps the login screen and caches nothing.
 */
package com.brivelin.mjmk.dl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivelin.mjmk.AppTest;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.dl.LoginFragment;
import com.brivelin.mjmk.ui.fragment.first.FirstTabFragment;
import com.brivelin.mjmk.ui.utils.AppACache;

import org.junit.Test;

/**
 * Log in.
 */
public class LoginTest extends AppTest {

    @Test
    public void rightPasswordCachesTheUserAndOpensTheMainScreen() {
        login(CUSTOMER, PASSWORD);
        waitForScreen(FirstTabFragment.class);
        assertEquals("CU000000000001", AppACache.get(activity).getAsString("userID"));
        // userlogin is 1 for this customer, while RegisterTest's seller gets 2.
        assertEquals("1", AppACache.get(activity).getAsString("userlogin"));
        assertEquals(CUSTOMER, AppACache.get(activity).getAsString("mobilephone"));
    }

    @Test
    public void emptyPhoneShowsItsHintAndWrongPasswordTheServersMessage() {
        click(R.id.login_btn);
        assertEquals("请输入手机号码", toast());

        login(CUSTOMER, "654321");
        waitForToast("密码错误");
        waitForScreen(LoginFragment.class);
        assertNull(AppACache.get(activity).getAsString("userID"));
    }
}
