/*
 * Covers a seller's income screen with its balances and total, the spending lists behind it,
 * buying meibao and the meibao records. openMenu logs in and taps a Me menu row by position: 1
 * opens income, 3 buying meibao and 5 the meibao records. waitForAmounts polls the first balance
 * and then asserts the other two, since all three arrive together. The first test follows one
 * spending of 120 from to-confirm to withdrawable to withdrawing and checks that the balances move
 * by 108.
 */
package com.brivelin.mjmk.four;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brivelin.mjmk.AppTest;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.first.FirstTabFragment;
import com.brivelin.mjmk.ui.fragment.four.FourTabFragment;
import com.brivelin.mjmk.ui.fragment.four.MeiBaoDhFragment;
import com.brivelin.mjmk.ui.fragment.four.WdMbFragment;
import com.brivelin.mjmk.ui.fragment.four.WdSyFragment;
import com.brivelin.mjmk.ui.fragment.four.WyTxFragment;

import org.junit.Test;

/**
 * A seller's income and spendings, buying meibao, meibao records.
 */
public class SellerIncomeTest extends AppTest {

    /** Logs in, opens the Me tab and taps its menu row. */
    private void openMenu(String phone, int position) {
        login(phone, PASSWORD);
        waitForScreen(FirstTabFragment.class);
        activity.findViewById(R.id.tab_four).performClick();
        waitForScreen(FourTabFragment.class);
        // Positions follow the seller's six-row menu as checked in MeTest.
        row(view(R.id.wd_recyclerview), position).performClick();
        idle();
    }

    private void waitForAmounts(final String canDraw, final String toConfirm, final String inDraw) {
        waitUntil(() -> text(R.id.nwdAmount).equals(canDraw));
        assertEquals(toConfirm, text(R.id.jjAmount));
        assertEquals(inDraw, text(R.id.tbdAmount));
    }

    @Test
    public void sellerConfirmsAndWithdrawsASpending() {
        openMenu(SELLER, 1);
        waitForScreen(WdSyFragment.class);
        waitForAmounts("1015.20", "243", "270");
        // The total is 1015.20 + 243 + 270 = 1528.20.
        assertEquals("1528.20", text(R.id.allAmount));
        // The first click on eyes masks all four amounts as ****, and the second click shows them
        // again.
        click(R.id.eyes);
        for (int id : new int[]{R.id.nwdAmount, R.id.jjAmount, R.id.tbdAmount, R.id.allAmount}) {
            assertEquals("****", text(id));
        }
        click(R.id.eyes);
        waitForAmounts("1015.20", "243", "270");

        click(R.id.jjky);
        waitForScreen(WyTxFragment.class);
        assertEquals("待确认账单", titleText());
        waitUntil(() -> count(R.id.txlb_recyclerview) == 3);
        recreate(); // as after a rotation, the list keeps its status
        waitForScreen(WyTxFragment.class);
        assertEquals("待确认账单", titleText());
        waitUntil(() -> count(R.id.txlb_recyclerview) == 3);
        View first = row(view(R.id.txlb_recyclerview), 0);
        assertEquals("顾客账号: 13800000001", text(first, R.id.gkzhtv));
        assertEquals("消费金额: 120", text(first, R.id.xfjetv));
        // On the to-confirm list each row's button reads 确认; on the withdrawable list the same
        // button reads 可提现.
        assertEquals("确认", text(first, R.id.txbtn));
        first.findViewById(R.id.txbtn).performClick();
        waitForToast("已确认");
        waitForScreen(WdSyFragment.class);

        click(R.id.wytx_btn);
        waitForScreen(WyTxFragment.class);
        assertEquals("可提现", titleText());
        waitUntil(() -> count(R.id.txlb_recyclerview) > 0);
        first = row(view(R.id.txlb_recyclerview), 0);
        assertEquals("消费金额: 120", text(first, R.id.xfjetv));
        assertEquals("可提现", text(first, R.id.txbtn));
        first.findViewById(R.id.txbtn).performClick();
        waitForToast("提现申请已提交");
        waitForScreen(WdSyFragment.class);

        // the confirmed 120 (less 12 commission) moved from 待确认 to 可提现, then to 提现中
        click(R.id.eyes);
        click(R.id.eyes);
        // 243 − 108 = 135 and 270 + 108 = 378; the withdrawable balance is back at 1015.20 because
        // the 108 passed through it.
        waitForAmounts("1015.20", "135", "378");
    }

    @Test
    public void spendingListShowsTenPerPageAndAppendsTheNext() {
        openMenu(SELLER, 1);
        waitForScreen(WdSyFragment.class);
        click(R.id.wytx_btn);
        waitForScreen(WyTxFragment.class);
        waitUntil(() -> count(R.id.txlb_recyclerview) > 0);
        assertEquals(10, count(R.id.txlb_recyclerview));
        row(view(R.id.txlb_recyclerview), 9);
        // The second page holds two spendings: 10 + 2 = 12 rows, and then no more pages follow.
        waitUntil(() -> count(R.id.txlb_recyclerview) == 12);
        assertEquals("消费金额: 80", text(row(view(R.id.txlb_recyclerview), 11), R.id.xfjetv));
        waitForToast("没有更多数据了");
        assertEquals(12, count(R.id.txlb_recyclerview));
    }

    @Test
    public void sellerWithoutSpendingsSeesAnEmptyList() {
        // A seller with no spendings: every balance is 0 and the to-confirm list is empty.
        openMenu("13900000011", 1);
        waitForScreen(WdSyFragment.class);
        waitForAmounts("0", "0", "0");
        click(R.id.jjky);
        waitForScreen(WyTxFragment.class);
        waitForToast("暂无数据");
        assertEquals(0, count(R.id.txlb_recyclerview));
    }

    @Test
    public void buyingMeibaoChecksTheAmountAndEndsUnpaid() {
        openMenu(SELLER, 3);
        waitForScreen(MeiBaoDhFragment.class);
        // An empty input and then 0 are rejected before any request; 100 passes the check, and
        // payment ends with 支付失败.
        click(R.id.mbdh_btn);
        waitForToast("输入不能为空！");
        type(R.id.amountedit, "0");
        click(R.id.mbdh_btn);
        waitForToast("请输入正确的金额");
        type(R.id.amountedit, "100");
        click(R.id.mbdh_btn);
        waitForToast("支付失败");
    }

    @Test
    public void meibaoRecordsShowTenPerPageAndAppendTheNext() {
        openMenu(SELLER, 5);
        waitForScreen(WdMbFragment.class);
        waitUntil(() -> count(R.id.txlb_recyclerview) > 0);
        assertEquals(10, count(R.id.txlb_recyclerview));
        View first = row(view(R.id.txlb_recyclerview), 0);
        assertEquals("2024-05-20 09:00:00", text(first, R.id.createTime));
        assertEquals("100", text(first, R.id.totalRMB));
        assertEquals("1000", text(first, R.id.totalMeibao));
        row(view(R.id.txlb_recyclerview), 9);
        // 10 + 3 = 13 records; row 12 is the last one shown.
        waitUntil(() -> count(R.id.txlb_recyclerview) == 13);
        assertEquals("2024-04-28 09:00:00", text(row(view(R.id.txlb_recyclerview), 12), R.id.createTime));
        waitForToast("没有更多数据了");
        assertEquals(13, count(R.id.txlb_recyclerview));
    }

    @Test
    public void meibaoRecordsAreTheLoggedInSellers() {
        openMenu("13900000011", 5);
        waitForScreen(WdMbFragment.class);
        waitUntil(() -> count(R.id.txlb_recyclerview) > 0);
        // This seller sees one record with its own total, not the other seller's thirteen, so the
        // records follow the logged-in account.
        assertEquals(1, count(R.id.txlb_recyclerview));
        assertEquals("660", text(row(view(R.id.txlb_recyclerview), 0), R.id.totalMeibao));
    }
}
