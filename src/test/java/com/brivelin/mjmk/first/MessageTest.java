/*
 * Opens the notification list from the title bar's right item and waits for its four rows and the
 * empty next page. It then stops the server to show that a failed refresh keeps the rows, opens
 * the second message, and checks that message after recreate().
 */
package com.brivelin.mjmk.first;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.first.MessageDetailFragment;
import com.brivelin.mjmk.ui.fragment.first.MessageListFragment;

import org.junit.Test;

/**
 * The title bar's "消息" lists the notifications (common_getNotification); a row opens it.
 */
public class MessageTest extends FirstTabBase {

    @Test
    public void messageListOpensTheMessage() {
        openHome();
        tap(titleBarItem(2));
        waitForScreen(MessageListFragment.class);
        waitUntil(() -> count(R.id.txlb_recyclerview) == 4);
        // This is done before server.stop(), so no load is still pending when the server goes
        // away.
        waitForLastPage();
        assertEquals(asList("美宝商城上线啦", "五一兑换活动", "附近商家入驻", "系统维护通知"),
                column(R.id.txlb_recyclerview, R.id.NOTIFICATION_TITLE));

        server.stop();
        pullToRefresh();
        assertEquals(4, count(R.id.txlb_recyclerview));

        tap(row(R.id.txlb_recyclerview, 1));
        waitForScreen(MessageDetailFragment.class);
        recreate();
        assertEquals("五一兑换活动", titleBarItem(1).getText().toString());
        assertEquals("活动期间部分礼品包邮，数量有限，先兑先得。", text(R.id.messagedetail));
    }
}
