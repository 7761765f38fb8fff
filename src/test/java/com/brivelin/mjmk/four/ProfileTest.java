/*
 * Covers the customer's profile: editing text fields through the shared edit screen, picking sex
 * and region, uploading an avatar, saving, and changing the password. After a save, the Me tab
 * shows the new name. The tests reach the profile through Me menu row 1 and wait until the account
 * field is filled, since the profile loads after the screen opens. edit() opens one field's edit
 * screen, checks its title, types, saves and waits to be back on the profile. The profile's own
 * save then sends the changes.
 */
package com.brivelin.mjmk.four;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivelin.mjmk.AppTest;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.first.FirstTabFragment;
import com.brivelin.mjmk.ui.fragment.four.FourTabFragment;
import com.brivelin.mjmk.ui.fragment.four.MiMaXgFragment;
import com.brivelin.mjmk.ui.fragment.four.UserDetailFragment;
import com.brivelin.mjmk.ui.fragment.four.UserEditFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The customer's profile (edit, sex, region, avatar, save, password); the Me tab refreshes after it.
 */
public class ProfileTest extends AppTest {

    private void openProfile() {
        RecyclerView menu = waitForScreen(FourTabFragment.class).getView().findViewById(R.id.wd_recyclerview);
        row(menu, 1).performClick();
        idle();
        waitForScreen(UserDetailFragment.class);
        waitUntil(() -> !text(R.id.tvzh).isEmpty());
    }

    private void save() {
        ((ViewGroup) view(R.id.titlebar)).getChildAt(2).performClick();
    }

    private void edit(int rowId, String title, String value) {
        click(rowId);
        waitForScreen(UserEditFragment.class);
        assertEquals(title, titleText());
        type(R.id.cleanedit, value);
        save();
        waitForScreen(UserDetailFragment.class);
    }

    @Test
    public void customerEditsAndSavesProfileAndMeShowsIt() {
        login(CUSTOMER, PASSWORD);
        waitForScreen(FirstTabFragment.class);
        activity.findViewById(R.id.tab_four).performClick();
        openProfile();
        assertEquals("13800000001", text(R.id.tvzh));
        assertEquals("张小美", text(R.id.tvname));
        assertEquals("女", text(R.id.tvxb));
        assertEquals("广东省 广州市", text(R.id.tvdq));
        assertEquals("510620", text(R.id.yb));

        edit(R.id.nameelayout, "姓名编辑", "李小花");
        assertEquals("李小花", text(R.id.tvname));
        edit(R.id.ybrelayout, "邮编编辑", "215000");
        assertEquals("215000", text(R.id.yb));
        click(R.id.sexelayout);
        // Option 0 of the sex picker shows as 男生 right after picking, while the reloaded profile
        // shows 男.
        pickOptions(0);
        assertEquals("男生", text(R.id.tvxb));
        // The region picker opens only once its data is ready, so each poll clicks again until a
        // new dialog exists; before is read inside the lambda, so every retry compares against the
        // latest dialog.
        waitUntil(() -> {
            Dialog before = ShadowDialog.getLatestDialog();
            click(R.id.seladressrelayout);
            return ShadowDialog.getLatestDialog() != before;
        });
        // Province 1 and city 1 are shown; the profile displays only province and city, so the
        // third index picked does not appear.
        pickOptions(1, 1, 0);
        assertEquals("江苏省 苏州市", text(R.id.tvdq));

        // Both permissions are granted first so that the avatar click goes straight to the image
        // picker.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(R.id.icon);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the picker with one local image path under EXTRA_SELECTED_IMAGES, which the
        // screen then uploads.
        Intent picked = new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES",
                new ArrayList<>(Collections.singletonList(new File("stubs/stubserver/pic/red.png").getAbsolutePath())));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        waitForToast("上传成功");

        save();
        waitForToast("保存成功");
        waitForScreen(FourTabFragment.class);
        waitUntil(() -> text(R.id.name).equals("李小花"));
        openProfile();
        assertEquals("男", text(R.id.tvxb));
        assertEquals("江苏省 苏州市", text(R.id.tvdq));
        assertEquals("215000", text(R.id.yb));
    }

    @Test
    public void editScreenKeepsItsTitleWhenRecreated() {
        login(CUSTOMER, PASSWORD);
        waitForScreen(FirstTabFragment.class);
        activity.findViewById(R.id.tab_four).performClick();
        openProfile();
        click(R.id.nameelayout);
        waitForScreen(UserEditFragment.class);
        recreate();
        waitForScreen(UserEditFragment.class);
        assertEquals("姓名编辑", titleText());
    }

    @Test
    public void checksAndRefusalsReachTheUser() {
        login(CUSTOMER, PASSWORD);
        waitForScreen(FirstTabFragment.class);
        activity.findViewById(R.id.tab_four).performClick();
        openProfile();
        // An account number the server does not know is refused only when the profile is saved,
        // with 用户不存在.
        edit(R.id.zhrelayout, "账号编辑", "13800009999");
        save();
        waitForToast("用户不存在");

        click(R.id.xgmmrelayout);
        waitForScreen(MiMaXgFragment.class);
        // Checks run in the order phone, old password, new password, and each click reports only
        // the first empty field.
        click(R.id.mimaxg_btn);
        waitForToast("手机号码不能为空！");
        type(R.id.phone, CUSTOMER);
        click(R.id.mimaxg_btn);
        waitForToast("旧密码不能输入为空！");
        type(R.id.oldpassword, "654321");
        click(R.id.mimaxg_btn);
        waitForToast("新密码不能输入为空！");
        type(R.id.newpassword, "abcdef");
        click(R.id.mimaxg_btn);
        waitForToast("手机号或旧密码错误");
        type(R.id.oldpassword, PASSWORD);
        click(R.id.mimaxg_btn);
        waitForToast("密码修改成功");
        // The password has just changed, so sending the same form again is refused.
        click(R.id.mimaxg_btn);
        waitForToast("手机号或旧密码错误");
    }
}
