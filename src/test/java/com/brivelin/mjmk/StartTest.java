/*
 * Starts the app through the shared AppTest setup, waits until the login screen is on top, prints
 * that screen's view tree, and checks that the phone and password fields are visible.
 */
package com.brivelin.mjmk;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelin.mjmk.ui.fragment.dl.LoginFragment;

import org.junit.Test;

/**
 * The launcher opens the login screen. Also the README's start command: prints what it shows.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsLoginScreen() {
        waitForScreen(LoginFragment.class);
        print(top().getView(), "");
        assertEquals(View.VISIBLE, view(R.id.login_mobile).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.login_password).getVisibility());
    }

    /**
     * Walks the tree depth first: each TextView prints its class name, its quoted text and, when
     * set, its hint, and each level of children is indented two more spaces than its parent.
     */
    private static void print(View v, String indent) {
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            System.out.println(indent + v.getClass().getSimpleName() + " \"" + t.getText() + "\""
                    + (t.getHint() != null ? " hint \"" + t.getHint() + "\"" : ""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
