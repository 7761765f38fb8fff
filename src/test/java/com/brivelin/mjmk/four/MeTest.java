/*
 * Checks the Me tab for a customer and for a seller: the name, the meibao text, the avatar and the
 * menu rows, each of which must open its own screen. openMe logs in, switches to the fourth tab
 * and waits for the expected name, since the profile arrives after the tab is shown. assertMenu
 * taps each row in turn, checks which fragment is on top and goes back. It then finds the menu
 * again from the Me screen, because going back can rebuild its views. The customer test also logs
 * out and checks where that leads.
 */
package com.brivelin.mjmk.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivelin.mjmk.AppTest;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.activity.LoginActivity;
import com.brivelin.mjmk.ui.fragment.first.FirstTabFragment;
import com.brivelin.mjmk.ui.fragment.four.DdListFragment;
import com.brivelin.mjmk.ui.fragment.four.FourTabFragment;
import com.brivelin.mjmk.ui.fragment.four.MeiBaoDhFragment;
import com.brivelin.mjmk.ui.fragment.four.ShDzListFragment;
import com.brivelin.mjmk.ui.fragment.four.ShopDetailFragment;
import com.brivelin.mjmk.ui.fragment.four.UserDetailFragment;
import com.brivelin.mjmk.ui.fragment.four.WdMbFragment;
import com.brivelin.mjmk.ui.fragment.four.WdSyFragment;
import com.brivelin.mjmk.ui.utils.AppACache;

import org.junit.Test;

import java.util.List;

/**
 * The Me tab (profile, menu for the user's type, log out).
 */
public class MeTest extends AppTest {

    private void openMe(String phone, String name) {
        login(phone, PASSWORD);
        waitForScreen(FirstTabFragment.class);
        activity.findViewById(R.id.tab_four).performClick();
        idle();
        waitForScreen(FourTabFragment.class);
        waitUntil(() -> text(R.id.name).equals(name));
    }

    /** Taps each menu row: it shows the row's text and opens its screen; Back returns to the Me tab. */
    private void assertMenu(String[] texts, Class<?>[] screens) {
        RecyclerView menu = view(R.id.wd_recyclerview);
        // The row count must match exactly, so an extra or a missing menu entry fails here before
        // any row is tapped.
        assertEquals(texts.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < texts.length; i++) {
            View row = row(menu, i);
            assertEquals(texts[i], ((TextView) row.findViewById(R.id.wdtv)).getText().toString());
            row.performClick();
            idle();
            List<Fragment> screensNow = activity.getSupportFragmentManager().getFragments();
            // The last fragment in the manager's list is taken as the screen that the tap opened.
            assertEquals(screens[i], screensNow.get(screensNow.size() - 1).getClass());
            activity.onBackPressed();
            idle();
            menu = waitForScreen(FourTabFragment.class).getView().findViewById(R.id.wd_recyclerview);
        }
    }

    @Test
    public void customerSeesProfileAndThreeRowsThenLogsOut() {
        openMe(CUSTOMER, "张小美");
        assertEquals("  美宝: 5000", text(R.id.mb));
        // The avatar loads asynchronously; a non-null drawable means it has arrived.
        waitUntil(() -> ((ImageView) view(R.id.dpiamge)).getDrawable() != null);
        assertMenu(new String[]{"我的订单", "个人信息", "收货地址"},
                new Class<?>[]{DdListFragment.class, UserDetailFragment.class, ShDzListFragment.class});

        click(R.id.logout);
        // Logging out starts the login activity, finishes this one and clears the cached userID.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("", AppACache.get(activity).getAsString("userID"));
    }

    @Test
    public void sellerSeesSixRowsEachOpeningItsScreen() {
        openMe(SELLER, "美家小馆");
        assertEquals("  美宝: 1200", text(R.id.mb));
        // A seller gets six rows in this order; DdListFragment and ShDzListFragment appear here
        // too, but at different positions than for a customer.
        assertMenu(new String[]{"我的订单", "我的收益", "商家信息", "兑换美宝", "收货地址", "我的美宝"},
                new Class<?>[]{DdListFragment.class, WdSyFragment.class, ShopDetailFragment.class,
                        MeiBaoDhFragment.class, ShDzListFragment.class, WdMbFragment.class});
    }
}
