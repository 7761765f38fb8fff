/*
 * Drives a seller's shop-detail screen in Robolectric: loginAndOpenInfo logs in as SELLER,
 * switches to the fourth tab and opens the list row that leads to ShopDetailFragment, and openInfo
 * then waits for the shop name, so assertions run only once the details are shown. The edit,
 * pickRegion and save helpers change fields through the sub-screens, the region dialog and the
 * title bar. Each test then checks the outcome through toasts or by reopening the screen.
 */
package com.brivelin.mjmk.four;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.brivelin.mjmk.AppTest;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.first.FirstTabFragment;
import com.brivelin.mjmk.ui.fragment.four.DpLxFragment;
import com.brivelin.mjmk.ui.fragment.four.FourTabFragment;
import com.brivelin.mjmk.ui.fragment.four.ShopDetailFragment;
import com.brivelin.mjmk.ui.fragment.four.UserEditFragment;
import com.brivelin.mjmk.ui.fragment.four.WdEwMFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

/**
 * A seller's info screen (edit, pick type and region, upload a picture, save, QR card).
 */
public class SellerInfoTest extends AppTest {

    /**
     * Reopens the detail screen from the fourth tab's list; the name passed in is the expected
     * current shop name, and waiting for it means the details have been shown, not only the
     * screen.
     */
    private void openInfo(final String name) {
        row(view(R.id.wd_recyclerview), 2).performClick();
        waitForScreen(ShopDetailFragment.class);
        waitUntil(() -> text(R.id.USER_NAME).equals(name));
    }

    private void loginAndOpenInfo() {
        login(SELLER, PASSWORD);
        waitForScreen(FirstTabFragment.class);
        activity.findViewById(R.id.tab_four).performClick();
        waitForScreen(FourTabFragment.class);
        // 美家小馆 is the seller's name before any edit; the first test reopens by its edited name
        // instead.
        openInfo("美家小馆");
    }

    /** Taps the title bar's right item (保存). */
    private void save() {
        ((ViewGroup) view(R.id.titlebar)).getChildAt(2).performClick();
        // BGATitleBar adds its children in the order back, title, right, right-secondary, so child
        // 2 is the right item; idle() follows the tap before callers wait or assert.
        idle();
    }

    /**
     * Each edit goes detail row, UserEditFragment, typed value, title-bar save, then back to
     * ShopDetailFragment, where callers assert the new value.
     */
    private void edit(int rowId, String value) {
        click(rowId);
        waitForScreen(UserEditFragment.class);
        type(R.id.cleanedit, value);
        save();
        waitForScreen(ShopDetailFragment.class);
    }

    /**
     * Collects views of the given type depth-first, parent before children and children in index
     * order, including v itself; pickRegion relies on this order to get the picker's levels as
     * first, second and third ListView and its first Button.
     */
    private static <T extends View> List<T> find(View v, Class<T> type, List<T> found) {
        if (type.isInstance(v)) {
            found.add(type.cast(v));
        }
        // The instanceof test in the condition ends the loop at once for a view that is not a
        // group, so leaves recurse no further.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            find(((ViewGroup) v).getChildAt(i), type, found);
        }
        return found;
    }

    private void pickRegion(int... positions) {
        // Clicks the region row again on each retry until the latest dialog is showing and is not
        // a ProgressDialog, so a progress dialog is never taken for the picker.
        waitUntil(() -> {
            click(R.id.seladressrelayout);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && !(d instanceof ProgressDialog) && d.isShowing();
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<ListView> levels = find(picker, ListView.class, new ArrayList<ListView>());
        // Levels are clicked top-down, because in a linked picker (setPicker) a click resets and
        // rebuilds every lower level. Example: pickRegion(1, 1, 0) picks index 1 at level one,
        // index 1 among that entry's second level, then index 0, which the first test expects to
        // read 江苏省 苏州市.
        for (int i = 0; i < positions.length; i++) {
            levels.get(i).performItemClick(null, positions[i], 0);
        }
        // The picker's only Button is its confirm button, which dismisses the dialog and passes
        // the three selected indexes to the listener.
        find(picker, Button.class, new ArrayList<Button>()).get(0).performClick();
        idle();
    }

    @Test
    public void sellerEditsAndSavesTheirInfo() {
        loginAndOpenInfo();
        // Starting values of the seller account: account number, region, shop type, average cost
        // and address.
        assertEquals("13900000002", text(R.id.ACCOUNT_NUMBER));
        assertEquals("广东省 广州市", text(R.id.dqdztv));
        assertEquals("美食餐饮", text(R.id.dplxtv));
        assertEquals("68", text(R.id.AVERAGE_COST));
        assertEquals("体育西路12号", text(R.id.tvxxadress));

        edit(R.id.sjlxrlayout, "美家新馆");
        assertEquals("美家新馆", text(R.id.USER_NAME));
        edit(R.id.shzhrlayout, "6222000011112222");
        assertEquals("6222000011112222", text(R.id.ACCOUNT_NUMBER));

        click(R.id.sjlxrelayout);
        waitForScreen(DpLxFragment.class);
        // The type list fills later, so the test waits for its five entries before tapping index
        // 2, which sets the type to 休闲娱乐.
        waitUntil(() -> ((RecyclerView) view(R.id.txlb_recyclerview)).getAdapter().getItemCount() == 5);
        row(view(R.id.txlb_recyclerview), 2).performClick();
        waitForScreen(ShopDetailFragment.class);
        assertEquals("休闲娱乐", text(R.id.dplxtv));

        pickRegion(1, 1, 0);
        assertEquals("江苏省 苏州市", text(R.id.dqdztv));
        // Cost and address are typed straight into the detail screen's own fields, unlike name and
        // account, which go through UserEditFragment.
        type(R.id.AVERAGE_COST, "75");
        type(R.id.tvxxadress, "观前街1号");
        save();
        waitForToast("保存成功");

        // Going back and reopening by the new name shows that type, region, cost and address were
        // kept, not just displayed.
        activity.onBackPressed();
        waitForScreen(FourTabFragment.class);
        openInfo("美家新馆");
        assertEquals("休闲娱乐", text(R.id.dplxtv));
        assertEquals("江苏省 苏州市", text(R.id.dqdztv));
        assertEquals("75", text(R.id.AVERAGE_COST));
        assertEquals("观前街1号", text(R.id.tvxxadress));
    }

    @Test
    public void saveRefusesEmptyNameCostOrAddress() {
        loginAndOpenInfo();
        // Each save reaches the next check because the field emptied before is refilled first; the
        // order tested is name, then average cost, then address, each with its own toast.
        type(R.id.USER_NAME, "");
        save();
        waitForToast("商家名称输入不能为空！");
        type(R.id.USER_NAME, "美家小馆");
        type(R.id.AVERAGE_COST, "");
        save();
        waitForToast("平均消费输入不能为空！");
        type(R.id.AVERAGE_COST, "68");
        type(R.id.tvxxadress, "");
        save();
        waitForToast("详细地址输入不能为空！");
    }

    @Test
    public void qrRowTappedBeforeTheDetailsArriveStaysOnTheScreen() {
        login(SELLER, PASSWORD);
        waitForScreen(FirstTabFragment.class);
        activity.findViewById(R.id.tab_four).performClick();
        waitForScreen(FourTabFragment.class);
        row(view(R.id.wd_recyclerview), 2).performClick();
        waitForScreen(ShopDetailFragment.class);
        // This first tap comes before the details arrive and must leave the detail screen open;
        // only the second tap, after the name shows, has to open WdEwMFragment.
        click(R.id.ewmmplayout);
        waitUntil(() -> text(R.id.USER_NAME).equals("美家小馆"));
        click(R.id.ewmmplayout);
        waitForScreen(WdEwMFragment.class);
    }

    @Test
    public void sellerUploadsAPictureAndOpensTheQrCard() throws Exception {
        loginAndOpenInfo();
        // Storage and camera are granted up front, so the tap on the picture row is expected to
        // start the photo picker for a result.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(R.id.QRCODE_PATH);
        // Robolectric records the started intent with its request code; passing the same intent to
        // receiveResult delivers the result under that code.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        File photo = new File(activity.getCacheDir(), "shop.png");
        // A PNG is copied into the cache dir so the chosen path points at a real file.
        Files.copy(new File("stubs/stubserver/pic/red.png").toPath(), photo.toPath());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // The result carries the chosen paths as the string list extra EXTRA_SELECTED_IMAGES.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", chosen));
        waitForToast("上传成功");
        assertEquals(1, ((BGASortableNinePhotoLayout) view(R.id.snpl_moment_add_photos)).getItemCount());

        // 再选一张：只上传新选的这张，先前的不再上传
        click(R.id.QRCODE_PATH);
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File second = new File(activity.getCacheDir(), "shop2.png");
        Files.copy(photo.toPath(), second.toPath());
        chosen.set(0, second.getPath());
        // Clearing the shown toasts lets the count below cover only the second upload.
        ShadowToast.reset();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", chosen));
        waitForToast("上传成功");
        // Waits up to 1.5 s for a second toast; exactly one 上传成功 means one upload ran, while the
        // layout holds two pictures, the old and the new.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> ShadowToast.shownToastCount() > 1 || System.currentTimeMillis() > end);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(2, ((BGASortableNinePhotoLayout) view(R.id.snpl_moment_add_photos)).getItemCount());

        // The QR card opens from the same detail screen, titled 我的二维码.
        click(R.id.ewmmplayout);
        waitForScreen(WdEwMFragment.class);
        assertEquals("我的二维码", titleText());
    }
}
