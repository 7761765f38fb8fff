/*
 * Puts two screens up without the app's own navigation: a WjsjqListFragment is pushed by posting a
 * StartBrotherEvent on the default EventBus, and a PersonAdapter is bound to a RecyclerView the
 * test builds and attaches to the activity's content view. The first test follows a list row into
 * JcjDetailFragment's four-step trace; the second checks how each order's status picks its row's
 * label and buttons, also after the data is replaced.
 */
package com.brivelin.mjmk.third;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.brivelin.mjmk.AppTest;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.adapter.PersonAdapter;
import com.brivelin.mjmk.ui.event.StartBrotherEvent;
import com.brivelin.mjmk.ui.fragment.JcjDetailFragment;
import com.brivelin.mjmk.ui.fragment.WjsjqListFragment;
import com.brivelin.mjmk.ui.model.UserGetOrderList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens nothing opens yet: WjsjqListFragment -> JcjDetailFragment, PersonAdapter's order rows.
 */
public class FixedListsTest extends AppTest {

    @Test
    public void alertListOpensTheFourStepTimeline() {
        EventBus.getDefault().post(new StartBrotherEvent(WjsjqListFragment.newInstance()));
        waitForScreen(WjsjqListFragment.class);
        assertEquals("未接收警情", titleText());
        RecyclerView list = view(R.id.wjsjq_list);
        // The list holds 30 fixed rows; rows 0 and 7 are checked for time and title.
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("1", text(row(list, 0), R.id.jcjtime));
        assertEquals("民事纠纷", text(row(list, 0), R.id.jcjtitle));
        assertEquals("群众举报7", text(row(list, 7), R.id.jcjtitle));

        // Tapping row 7 opens the detail, whose trace has four steps, with hxtv shown on the first
        // row and hidden on the last.
        row(list, 7).performClick();
        waitForScreen(JcjDetailFragment.class);
        RecyclerView steps = view(R.id.rvTrace);
        assertEquals(4, steps.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(steps, 0).findViewById(R.id.hxtv).getVisibility());
        assertEquals(View.GONE, row(steps, 3).findViewById(R.id.hxtv).getVisibility());
    }

    @Test
    public void orderRowsShowNumberStatusTotalAndGifts() {
        // Order DD1 has status 1, total 240 and one gift; DD2 has status 2, total 40 and an empty
        // gift list.
        String json = "[{\"orderID\":\"DD1\",\"status\":\"1\",\"totalMeibao\":\"240\",\"gift\":{\"data\":[{\"name\":\"坚果礼盒\",\"meibao\":\"120\"}]}},"
                + "{\"orderID\":\"DD2\",\"status\":\"2\",\"totalMeibao\":\"40\",\"gift\":{\"data\":[]}}]";
        RecyclerView list = new RecyclerView(activity);
        // Without a layout manager the RecyclerView lays out no rows, and adding it to the content
        // view puts it in the view tree so rows can be laid out.
        list.setLayoutManager(new LinearLayoutManager(activity));
        final List<View> tapped = new ArrayList<>();
        // The listener only records the view, so the test can count taps on the pay button.
        PersonAdapter adapter = new PersonAdapter(activity, JSON.parseArray(json, UserGetOrderList.DataBeanXX.DataBeanX.class), new PersonAdapter.MyClickListener() {
            @Override
            public void myOnClick(View view) {
                tapped.add(view);
            }
        });
        list.setAdapter(adapter);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(list);
        idle();

        View unpaid = row(list, 0);
        assertEquals("订单编号：DD1", text(unpaid, R.id.item_shopname_order));
        // Status 1 reads 待付款 and shows the pay button; status 2, below, reads 待发货, shows
        // btn_qrsh_order and hides pay.
        assertEquals("待付款", text(unpaid, R.id.item_status_order));
        assertEquals("合计：240", text(unpaid, R.id.item_total_order));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.btn_pay_order).getVisibility());
        // Gifts are rows of the nested RecyclerView mlv_order inside each order row.
        View gift = row((RecyclerView) unpaid.findViewById(R.id.mlv_order), 0);
        assertEquals("坚果礼盒", text(gift, R.id.item_title_order));
        assertEquals("美宝：120", text(gift, R.id.item_price_order));

        View toShip = row(list, 1);
        assertEquals("待发货", text(toShip, R.id.item_status_order));
        assertEquals(View.VISIBLE, toShip.findViewById(R.id.btn_qrsh_order).getVisibility());
        assertEquals(View.GONE, toShip.findViewById(R.id.btn_pay_order).getVisibility());

        // One tap on the pay button reaches the listener exactly once.
        unpaid.findViewById(R.id.btn_pay_order).performClick();
        assertEquals(1, tapped.size());

        // new data: each row, reused, shows only its new order's label and buttons
        adapter.myDataSetChanged(JSON.parseArray("[{\"orderID\":\"DD1\",\"status\":\"2\",\"gift\":{\"data\":[]}},"
                + "{\"orderID\":\"DD2\",\"status\":\"0\",\"gift\":{\"data\":[]}}]", UserGetOrderList.DataBeanXX.DataBeanX.class));
        idle();
        // After the swap row 0 has status 2 and row 1 status 0 (已取消, btn_del_order shown), so the
        // pay and btn_qrsh_order buttons shown before must now be gone.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_pay_order).getVisibility());
        assertEquals("已取消", text(row(list, 1), R.id.item_status_order));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btn_del_order).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.btn_qrsh_order).getVisibility());
    }
}
