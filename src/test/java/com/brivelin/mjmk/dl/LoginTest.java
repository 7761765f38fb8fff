package com.brivelin.mjmk.dl;

import static org.junit.Assert.assertEquals;

import com.brivelin.mjmk.AppTest;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.MainFragment;
import com.brivelin.mjmk.ui.fragment.first.FirstTabFragment;
import com.brivelin.mjmk.ui.utils.AppACache;

import org.junit.Test;

/**
 * Job 2: log in.
 */
public class LoginTest extends AppTest {

    @Test
    public void rightPasswordCachesTheUserAndOpensTheMainScreen() {
        login(CUSTOMER, PASSWORD);
        waitForScreen(FirstTabFragment.class);
        assertEquals("CU000000000001", AppACache.get(activity).getAsString("userID"));
        assertEquals("1", AppACache.get(activity).getAsString("userlogin"));
        assertEquals(CUSTOMER, AppACache.get(activity).getAsString("mobilephone"));
    }
}
