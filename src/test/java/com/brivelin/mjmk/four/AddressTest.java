/*
 * Exercises the customer's address list: moving the default, adding, editing and deleting entries,
 * and the form's field checks. openAddresses logs in, opens the Me tab and taps menu row 2.
 * list(n) finds the list again on every call and waits for n rows, because each save or delete
 * reloads it. The region picker works only after its data has loaded, so the add test first checks
 * that an early tap only shows a toast. It then retries the tap until a new dialog appears.
 */
package com.brivelin.mjmk.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivelin.mjmk.AppTest;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.first.FirstTabFragment;
import com.brivelin.mjmk.ui.fragment.four.BjNewAdressFragment;
import com.brivelin.mjmk.ui.fragment.four.FourTabFragment;
import com.brivelin.mjmk.ui.fragment.four.ShDzListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The address list (default, delete, add, edit); picking one for an order is in OrdersTest.
 */
public class AddressTest extends AppTest {

    private RecyclerView openAddresses() {
        login(CUSTOMER, PASSWORD);
        waitForScreen(FirstTabFragment.class);
        activity.findViewById(R.id.tab_four).performClick();
        idle();
        // Row 2 of the customer's Me menu is the address list, the third of the three rows checked
        // in MeTest.
        row((RecyclerView) waitForScreen(FourTabFragment.class).getView().findViewById(R.id.wd_recyclerview), 2).performClick();
        idle();
        return list(2);
    }

    /** The address list once it shows n rows. */
    private RecyclerView list(final int n) {
        final RecyclerView list = waitForScreen(ShDzListFragment.class).getView().findViewById(R.id.shdzlist_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == n);
        return list;
    }

    private String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private boolean isDefault(RecyclerView list, int position) {
        return ((CheckBox) row(list, position).findViewById(R.id.shrmrcheckbox)).isChecked();
    }

    private void save() {
        ((ViewGroup) view(R.id.titlebar)).getChildAt(2).performClick();
    }

    @Test
    public void setDefaultAddEditAndDelete() {
        RecyclerView list = openAddresses();
        assertEquals("收货人：张小美", text(list, 0, R.id.address_name));
        assertEquals("收货地址：广东省广州市天河区天河路100号", text(list, 0, R.id.address_detail));
        assertTrue(isDefault(list, 0));
        // Ticking another row's checkbox moves the default there, and row 0 loses its check.
        row(list, 1).findViewById(R.id.shrmrcheckbox).performClick();
        waitForToast("设置成功");
        idle();
        assertTrue(isDefault(list, 1));
        assertFalse(isDefault(list, 0));

        view(R.id.tjxdz).performClick();
        // 省市区在后台解析，解析完前点地区只提示等待，不弹选择器（直接调点击方法：ButterKnife 在两次点击间要等主线程）
        Dialog before = ShadowDialog.getLatestDialog();
        waitForScreen(BjNewAdressFragment.class).onViewClicked();
        assertEquals("数据暂未解析成功，请等待", toast());
        // The latest dialog is still the one from before the tap, so no picker opened.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        type(R.id.shrname, "王小二");
        type(R.id.lxdhedit, "13800000003");
        type(R.id.xxdzedit, "观前街1号");
        type(R.id.ybbhedit, "215000");
        // The click is repeated on every poll until a dialog newer than before shows, which
        // happens once the region data has loaded.
        waitUntil(() -> {
            click(R.id.szdqtv);
            return ShadowDialog.getLatestDialog() != before;
        });
        // Options are picked per column: province 1, city 1, district 0; the field joins the three
        // names with spaces, while the saved address joins them without spaces.
        pickOptions(1, 1, 0);
        assertEquals("江苏省 苏州市 吴中区", text(R.id.szdqtv));
        save();
        waitForToast("保存成功");
        list = list(3);
        assertEquals("收货人：王小二", text(list, 2, R.id.address_name));
        assertEquals("收货地址：江苏省苏州市吴中区观前街1号", text(list, 2, R.id.address_detail));
        assertEquals("联系电话：13800000003", text(list, 2, R.id.address_phonenum));
        // A new address saved without mrszsc leaves the default on row 1.
        assertTrue(isDefault(list, 1));

        row(list, 2).findViewById(R.id.bianji).performClick();
        idle();
        waitForScreen(BjNewAdressFragment.class);
        assertEquals("江苏省 苏州市 吴中区", text(R.id.szdqtv));
        type(R.id.shrname, "王大二");
        // mrszsc makes this address the default on save, which clears the check on row 1.
        click(R.id.mrszsc);
        save();
        waitForToast("保存成功");
        // list(3) is fetched again on every poll because the save reloads the list, and an older
        // RecyclerView could still show the previous name.
        waitUntil(() -> text(list(3), 2, R.id.address_name).equals("收货人：王大二"));
        list = list(3);
        assertTrue(isDefault(list, 2));
        assertFalse(isDefault(list, 1));

        // Deleting needs the confirm dialog; afterwards the former row 1 moves up to position 0.
        row(list, 0).findViewById(R.id.delete).performClick();
        idle();
        confirmDialog();
        waitForToast("删除成功");
        list = list(2);
        assertEquals("收货人：张大海", text(list, 0, R.id.address_name));
    }

    @Test
    public void addAndEditCheckTheFieldsBeforeSending() {
        RecyclerView list = openAddresses();
        click(R.id.tjxdz);
        waitForScreen(BjNewAdressFragment.class);
        String[] toasts = {"收货人不能为空！", "手机号码不能为空！", "详细地址不能为空！", "邮编不能为空！"};
        int[] fields = {R.id.shrname, R.id.lxdhedit, R.id.xxdzedit, R.id.ybbhedit};
        // Each save reports only the first empty field in the order name, phone, detail, postcode;
        // filling that field with "1" brings up the next toast.
        for (int i = 0; i < fields.length; i++) {
            save();
            waitForToast(toasts[i]);
            type(fields[i], "1");
        }
        activity.onBackPressed();
        idle();

        row(list(2), 1).findViewById(R.id.bianji).performClick();
        idle();
        waitForScreen(BjNewAdressFragment.class);
        // Editing an existing address runs the same check, so clearing only the postcode gives its
        // toast.
        type(R.id.ybbhedit, "");
        save();
        waitForToast("邮编不能为空！");
    }
}
