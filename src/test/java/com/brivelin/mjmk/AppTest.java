package com.brivelin.mjmk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivelin.mjmk.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import me.yokeyword.fragmentation.SupportFragment;

import stubserver.StubServer;

/**
 * Starts the stub server and LoginActivity as the app starts, and drives the screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String CUSTOMER = "13800000001";
    public static final String SELLER = "13900000002";
    public static final String PASSWORD = "123456";

    protected StubServer server;
    protected LoginActivity activity;

    @Before
    public void startApp() throws Exception {
        server = StubServer.start(Integer.getInteger("mjmk.port", 18886));
        activity = Robolectric.setupActivity(LoginActivity.class);
        idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs what waits on the main thread. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until the condition holds (answers come from the server thread). */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out; top " + top() + ", toast " + toast(), System.currentTimeMillis() < end);
                Thread.sleep(10);
                idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The screen on top: the last visible fragment, inside the visible tab when the main screen is on top. */
    protected Fragment top() {
        return topOf(activity.getSupportFragmentManager());
    }

    private static Fragment topOf(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) {
                Fragment child = topOf(f.getChildFragmentManager());
                return child != null ? child : f;
            }
        }
        return null;
    }

    protected <T extends Fragment> T waitForScreen(final Class<T> type) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return type.isInstance(top());
            }
        });
        return type.cast(top());
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        View v = top().getView().findViewById(id);
        assertTrue("no view " + activity.getResources().getResourceEntryName(id), v != null);
        return (T) v;
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** Waits until the given toast shows. */
    protected void waitForToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    protected void login(String phone, String password) {
        type(R.id.login_mobile, phone);
        type(R.id.login_password, password);
        click(R.id.login_btn);
    }
}
