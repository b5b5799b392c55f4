package cn.quavedex.posmini.jobs;

import static cn.quavedex.posmini.jobs.AppDriver.click;
import static cn.quavedex.posmini.jobs.AppDriver.scrollTo;
import static cn.quavedex.posmini.jobs.AppDriver.tableState;
import static cn.quavedex.posmini.jobs.AppDriver.topWindow;
import static cn.quavedex.posmini.jobs.AppDriver.viewWithText;
import static cn.quavedex.posmini.jobs.AppDriver.visibleTexts;
import static cn.quavedex.posmini.jobs.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.DetailsActivity;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.activity.PayActivity;

import com.px.order.SingleOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import posserver.PosState;

/**
 * J7: check out a table's bill on the pay screen: the table's service charge (5.00 on 201) is
 * in the amount due, print the guest's check (the stand-in prints it and the table shows it),
 * a whole-order discount and a wipe of the yuan (抹元), pay in cash with change given and
 * settle; the stand-in holds the bill paid with its service charge, the table waits to be
 * cleaned, and the app is back on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest {

    @Test
    public void aBillIsPaidInCashAndTheTableFreed() throws Exception {
        try (AppDriver app = new AppDriver()) {
            MainActivity main = app.pairedAndLoggedIn();
            WaiterOrders.order("201", 2, new SingleOrder[]{WaiterOrders.dish("F1", "宫保鸡丁", 2830, 2)});
            String billId = app.pos.getState().openOrderId("201");
            RecyclerView tables = main.findViewById(R.id.rv_table);
            waitFor(() -> {
                tables.scrollBy(0, tables.getHeight() / 2); // the waiter swipes down to 包间
                return visibleTexts(tables).contains("¥56.60");
            });
            View table = viewWithText(tables, "201");
            scrollTo(table);
            click(table);
            DetailsActivity bill = app.startedActivity(DetailsActivity.class);
            waitFor(() -> visibleTexts(bill).contains("宫保鸡丁"));
            click(viewWithText(bill, "结账"));
            PayActivity pay = app.startedActivity(PayActivity.class);
            waitFor(() -> visibleTexts(pay).contains("应收 ¥ 61.60"));
            PosState state = app.pos.getState();

            View print = viewWithText(pay, "打印预结单"); // below the fold on a phone
            scrollTo(print);
            click(print);
            waitFor(() -> tableState(state, "201") == PosState.PRINTED);
            waitFor(() -> "已发送打印".equals(ShadowToast.getTextOfLatestToast()));

            scrollTo(pay.findViewById(R.id.order_discount_panel));
            click(pay.findViewById(R.id.order_discount_panel));
            waitFor(() -> topWindow().findViewById(R.id.ensure) != null);
            click(topWindow().findViewById(R.id.ensure));
            waitFor(() -> visibleTexts(pay).contains("应收 ¥ 55.94"));
            assertEquals(50.94, state.findOrder(billId).getDiscountMony(), 0.001);
            scrollTo(pay.findViewById(R.id.manual_discount_panel));
            click(pay.findViewById(R.id.manual_discount_panel));
            click(topWindow().findViewById(R.id.wipe_yuan));
            waitFor(() -> visibleTexts(pay).contains("应收 ¥ 50.00"));

            click(viewWithText(pay, "现金"));
            View cash = topWindow();
            for (int i = 0; i < 5; i++) {
                click(viewWithText(cash, "删除"));
            }
            click(viewWithText(cash, "1"));
            click(viewWithText(cash, "0"));
            click(viewWithText(cash, "0"));
            assertTrue(visibleTexts(cash).contains("找零：¥50.00"));
            click(cash.findViewById(R.id.settlement));
            MainActivity home = app.startedActivity(MainActivity.class);
            assertEquals(PosState.NOT_CLEANED, tableState(state, "201"));
            assertTrue(ShadowToast.showedToast("支付成功！"));
            assertEquals(100.0, state.findOrder(billId).getRecieveMony(), 0.001);
            assertEquals(5.0, state.findOrder(billId).getServiceChargeValue(), 0.001);
            assertEquals("1", state.findOrder(billId).getPays()[0].getPayMethodId());
            waitFor(() -> visibleTexts(home).contains("201"));
        }
    }
}
