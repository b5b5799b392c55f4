package cn.quavedex.posmini.jobs;

import static cn.quavedex.posmini.jobs.AppDriver.click;
import static cn.quavedex.posmini.jobs.AppDriver.viewWithText;
import static cn.quavedex.posmini.jobs.AppDriver.visibleTexts;
import static cn.quavedex.posmini.jobs.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.ConfirmVerificationActivity;
import cn.quavedex.posmini.activity.CouponActivity;
import cn.quavedex.posmini.activity.EntercodeActivity;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.activity.PayActivity;

import com.px.order.ServerOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import posserver.PosState;

/**
 * J8: on the pay screen of table 101's bill the waiter opens 团购券 and types group-buy coupon
 * codes on the keypad; the POS refuses an unknown code, checks and redeems two 50-yuan vouchers,
 * which become prepayments, and the amount still due drops by 100; one is undone again.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {
    /**
     * Two 12-digit codes that share their first eight digits; the field shows them in groups of
     * four.
     */
    private static final String CODE_A = "111122223333";
    private static final String CODE_B = "111122224444";
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
    }

    @Test
    public void twoCouponsPrepayTheBillAndOneIsUndone() throws Exception {
        app = new AppDriver();
        // the table's bill, as the cashier ordered it: 4 宫保鸡丁 and a 拍黄瓜, 124 yuan
        PosState state = app.pos.getState();
        ServerOrder sent = new ServerOrder();
        sent.setTableId("101");
        sent.setPeople(2);
        sent.setFoods(state.newWebOrder("101", 2, "F1", "F1", "F1", "F1", "F2").getFoods());
        // The POS assigns the bill id, and the pay screen loads the bill by it.
        String billId = state.order(sent, "店长").billId;
        MainActivity main = app.pairedAndLoggedIn();
        waitFor(() -> ((CompoundButton) main.findViewById(R.id.tab_table)).isChecked()); // base data loaded

        // the bill's 结账 (DetailsActivity.enterPayActivity) opens the pay screen so; its 团购券 the coupons
        Intent payIntent = new Intent(main, PayActivity.class);
        // These are the same extras that the bill's 结账 sends.
        payIntent.putExtra("OrderID", billId);
        payIntent.putExtra("TableName", "101");
        PayActivity pay = app.start(payIntent);
        waitFor(() -> visibleTexts(pay).contains("应收 ¥ 124.00")); // the bill has loaded
        click(pay.findViewById(R.id.coupon_pay_bt)); // shown, as the POS checks group-buy coupons
        CouponActivity coupons = app.startedActivity(CouponActivity.class);
        TextView due = coupons.findViewById(R.id.need_pay);
        // Waits for the amount to load before the exact text is compared.
        waitFor(() -> due.getText().toString().startsWith("待支付"));
        // Nothing is prepaid yet, so the whole 124.00 is due.
        assertEquals("待支付：124.00元", due.getText().toString());

        click(coupons.findViewById(R.id.meituan_coupon));
        EntercodeActivity enter = app.startedActivity(EntercodeActivity.class);
        // A code the POS does not know. It is refused and the entry screen stays open.
        type(enter, "999988887777");
        verify(enter);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("券码不存在"));

        // One 删除 for each of the 12 digits of the refused code.
        for (int i = 0; i < 12; i++) {
            click(viewWithText(enter.findViewById(R.id.numberkey), "删除"));
        }
        type(enter, CODE_A);
        // A space follows each group of four, including the last.
        assertEquals("1111 2222 3333 ", ((TextView) enter.findViewById(R.id.ed_code)).getText().toString());
        verify(enter);
        ConfirmVerificationActivity confirm = app.startedActivity(ConfirmVerificationActivity.class);
        assertTrue(visibleTexts(confirm).contains("1张团购券消费成功!"));
        click(confirm.findViewById(R.id.but_continue)); // prepays it and comes back for another code
        // Once the confirmation has closed, the entry screen is on top again.
        waitFor(confirm::isFinishing);

        for (int i = 0; i < 12; i++) {
            click(viewWithText(enter.findViewById(R.id.numberkey), "删除"));
        }
        type(enter, CODE_B);
        verify(enter);
        confirm = app.startedActivity(ConfirmVerificationActivity.class);
        Thread.sleep(550); // past ChargeInfo's fast-click guard
        // 完成 ends the entry and opens the coupon list again.
        click(confirm.findViewById(R.id.but_finish));
        CouponActivity after = app.startedActivity(CouponActivity.class);
        TextView due2 = after.findViewById(R.id.need_pay);
        waitFor(() -> due2.getText().toString().startsWith("待支付"));
        // 124 − 2 × 50 = 24.
        assertEquals("待支付：24.00元", due2.getText().toString());
        // Redeemed in the order they were typed.
        assertEquals(Arrays.asList(CODE_A, CODE_B), state.redeemedCodes(billId));
        assertEquals(100, state.findOrder(billId).getPrePayMoney(), 0.001);

        // undo one: its row (the second prepay) opens the confirmation, whose row can be undone
        ListView rows = after.findViewById(R.id.coupon_list);
        waitFor(() -> rows.getChildCount() == 2);
        Thread.sleep(550); // past the list's double-tap guard
        // Position 1 is the second prepayment, CODE_B's.
        rows.performItemClick(rows.getChildAt(1), 1, rows.getItemIdAtPosition(1));
        ConfirmVerificationActivity undo = app.startedActivity(ConfirmVerificationActivity.class);
        ListView codes = undo.findViewById(R.id.listview);
        waitFor(() -> codes.getChildCount() == 1);
        assertTrue(visibleTexts(undo).contains("1111 2222 4444")); // CODE_B, in three groups of four
        // The id is cancle as it stands in the layout.
        click(codes.getChildAt(0).findViewById(R.id.cancle));
        // None is left on this confirmation; CODE_A stays on the bill.
        waitFor(() -> visibleTexts(undo).contains("0张团购券消费成功!"));
        assertEquals(Collections.singletonList(CODE_A), state.redeemedCodes(billId));
        // 100 − 50 = 50.
        assertEquals(50, state.findOrder(billId).getPrePayMoney(), 0.001);
    }

    /** Taps 验证, past its double-tap guard (500 ms of System.currentTimeMillis). */
    private static void verify(EntercodeActivity enter) throws InterruptedException {
        // 550 ms is more than the 500 ms guard, even right after an earlier tap.
        Thread.sleep(550);
        click(enter.findViewById(R.id.btn_verify));
    }

    /** Types a code on the screen's number pad. */
    private static void type(EntercodeActivity enter, String code) {
        for (char c : code.toCharArray()) {
            // Each key is found by its label inside the numberkey pad.
            click(viewWithText(enter.findViewById(R.id.numberkey), String.valueOf(c)));
        }
    }
}
