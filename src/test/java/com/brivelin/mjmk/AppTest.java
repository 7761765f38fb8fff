package com.brivelin.mjmk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivelin.mjmk.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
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
    private ActivityController<LoginActivity> controller;

    @Before
    public void startApp() throws Exception {
        server = StubServer.start(Integer.getInteger("mjmk.port", 18886));
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void stopServer() {
        // 销毁界面，使其 EventBus 订阅不留到下一个测试
        controller.close();
        server.stop();
    }

    /** Recreates the activity, as a rotation does: the screens come back from their saved state. */
    protected void recreate() {
        controller.recreate();
        activity = controller.get();
        idle();
    }

    /** Runs what waits on the main thread. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until the condition holds (answers come from the server thread). */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!holds(condition)) {
                assertTrue("timed out; top " + top() + ", toast " + toast(), System.currentTimeMillis() < end);
                Thread.sleep(10);
                idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A condition that fails an assertion (a list changed while it was read) does not hold yet. */
    private static boolean holds(Callable<Boolean> condition) throws Exception {
        try {
            return condition.call();
        } catch (AssertionError e) {
            return false;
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

    /** The title shown in the top screen's title bar (its second child). */
    protected String titleText() {
        return ((TextView) ((ViewGroup) view(R.id.titlebar)).getChildAt(1)).getText().toString();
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

    /** The item view of a list row, scrolled into view. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** The number of rows of a list on the top screen. */
    protected int count(int listId) {
        return ((RecyclerView) view(listId)).getAdapter().getItemCount();
    }

    /** The text of a view in a list row. */
    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits until the given toast shows; looks after each main-thread task, as later toasts may replace it at once. */
    protected void waitForToast(String text) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!text.equals(toast())) {
                assertTrue("timed out; toast " + toast(), System.currentTimeMillis() < end);
                if (looper.isIdle()) {
                    Thread.sleep(10);
                } else {
                    looper.runOneTask();
                }
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the given row of each list in the option picker shown last, then its confirm button. */
    protected void pickOptions(int... positions) {
        List<View> views = new ArrayList<>();
        viewsIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        int level = 0;
        for (View v : views) {
            if (v instanceof ListView && level < positions.length) {
                ((ListView) v).performItemClick(null, positions[level++], 0);
            } else if (v instanceof Button) {
                v.performClick();
            }
        }
        idle();
    }

    private static void viewsIn(View v, List<View> out) {
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            viewsIn(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps the positive button of the dialog shown last (no idle: waitForToast sees each answer). */
    protected void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    protected void login(String phone, String password) {
        type(R.id.login_mobile, phone);
        type(R.id.login_password, password);
        click(R.id.login_btn);
    }
}
