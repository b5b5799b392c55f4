package cn.quavedex.posmini.jobs;

import static cn.quavedex.posmini.jobs.AppDriver.click;
import static cn.quavedex.posmini.jobs.AppDriver.clickItem;
import static cn.quavedex.posmini.jobs.AppDriver.tableState;
import static cn.quavedex.posmini.jobs.AppDriver.topWindow;
import static cn.quavedex.posmini.jobs.AppDriver.viewWithText;
import static cn.quavedex.posmini.jobs.AppDriver.visibleTexts;
import static cn.quavedex.posmini.jobs.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.ChangeTableActivity;
import cn.quavedex.posmini.activity.DetailsActivity;
import cn.quavedex.posmini.activity.HandleFoodActivity;
import cn.quavedex.posmini.activity.MainActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.px.order.SingleOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import posserver.PosState;

/**
 * J6: a table's bill as the stand-in computed it, and the dish operations on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BillJobTest {

    /**
     * The 1600dp-tall screen keeps the bill's rows and buttons inside the window, since click()
     * refuses views lying outside it.
     */
    @Test
    public void theBillListsTheDishesAndEachOperationReachesThePos() throws Exception {
        try (AppDriver app = new AppDriver()) {
            MainActivity main = app.pairedAndLoggedIn();
            // Prices are in hundredths: 2800 shows as ¥28.00. Table 101 is 2×28.00 + 2×2.00 =
            // 60.00, and 102 is 12.00.
            SingleOrder waiting = WaiterOrders.dish("F1", "宫保鸡丁", 2800, 2);
            // A waiting dish shows with "(等叫)" until it is called up.
            waiting.setOption(SingleOrder.OPTION_WAIT);
            WaiterOrders.order("101", 2, new SingleOrder[]{waiting, WaiterOrders.dish("F3", "米饭", 200, 2)});
            WaiterOrders.order("102", 1, new SingleOrder[]{WaiterOrders.dish("F2", "拍黄瓜", 1200, 1)});
            waitFor(() -> visibleTexts(main).contains("¥60.00"));
            click(viewWithText(main, "101"));
            DetailsActivity bill = app.startedActivity(DetailsActivity.class);
            waitFor(() -> visibleTexts(bill).contains("宫保鸡丁(等叫)"));
            assertTrue(visibleTexts(bill).containsAll(java.util.Arrays.asList("米饭", "¥4.00", "人    数：2/4", "开台人：店长", "¥ 60.00")));
            View list = bill.getWindow().getDecorView();
            // The server's live state; assertions on it show that each operation reached the POS,
            // not only the screen.
            PosState state = app.pos.getState();
            click(viewWithText(bill, "操作"));
            click(viewWithText(topWindow(), "叫起"));
            HandleFoodActivity callUp = app.startedActivity(HandleFoodActivity.class);
            click(viewWithText(callUp, "宫保鸡丁"));
            click(viewWithText(callUp, "确定起菜"));
            waitFor(() -> visibleTexts(bill).contains("宫保鸡丁"));
            assertTrue(!dish(state, "101", "宫保鸡丁").isWait());

            clickItem(list, "宫保鸡丁");
            click(viewWithText(topWindow(), "催菜"));
            waitFor(() -> "催菜成功".equals(ShadowToast.getTextOfLatestToast()));

            clickItem(list, "米饭");
            click(viewWithText(topWindow(), "退菜"));
            waitFor(() -> visibleTexts(topWindow()).contains("点错了"));
            clickItem(topWindow(), "点错了");
            click(viewWithText(topWindow(), "确定"));
            // Both rice are taken back: 60.00 − 2×2.00 = 56.00.
            waitFor(() -> (dish(state, "101", "米饭").getOption() & SingleOrder.OPTION_CANCEL) != 0);
            waitFor(() -> visibleTexts(bill).contains("¥ 56.00"));
            assertTrue(visibleTexts(bill).contains("米饭(退)"));

            clickItem(list, "宫保鸡丁");
            click(viewWithText(topWindow(), "折扣"));
            assertTrue(visibleTexts(topWindow()).contains("单价 ¥ 28.00/"));
            clickItem(topWindow(), "8折");
            click(viewWithText(topWindow(), "确定"));
            // 8折 on the chicken: 2×28.00×0.8 = 44.80, and with the rice already taken back that is
            // the whole bill.
            waitFor(() -> visibleTexts(bill).contains("¥ 44.80"));
            assertTrue(visibleTexts(bill).contains("宫保鸡丁(折)"));
            assertEquals(44.8f, state.findOrder(state.openOrderId("101")).getDiscountMony(), 0.001f);

            clickItem(list, "宫保鸡丁(折)");
            click(viewWithText(topWindow(), "赠菜"));
            waitFor(() -> visibleTexts(topWindow()).contains("老顾客"));
            clickItem(topWindow(), "老顾客");
            click(viewWithText(topWindow(), "确定"));
            waitFor(() -> (dish(state, "101", "宫保鸡丁").getOption() & SingleOrder.OPTION_GIFT) != 0);
            // Giving the chicken leaves nothing to pay, since the rice was already taken back.
            waitFor(() -> visibleTexts(bill).contains("¥ 0.00"));
            assertTrue(visibleTexts(bill).contains("宫保鸡丁(赠)"));

            click(viewWithText(bill, "操作"));
            click(viewWithText(topWindow(), "换台"));
            ChangeTableActivity change = app.startedActivity(ChangeTableActivity.class);
            waitFor(() -> visibleTexts(change).contains("103"));
            click(viewWithText(change, "103"));
            click(viewWithText(change, "确定"));
            // 换台 moves the open order: 103 becomes ORDERED and 101 FREE.
            waitFor(() -> tableState(state, "103") == PosState.ORDERED);
            assertEquals(PosState.FREE, tableState(state, "101"));

            // 预结 last, on 102 (101's dishes are all given by now, so its bill shows no 预结, and a
            // pre-print marks the table PRINTED, which 换台 carries): the dialog shows the QR code of
            // the bill's pay link
            MainActivity tables = app.startedActivity(MainActivity.class);
            waitFor(() -> visibleTexts(tables).contains("102"));
            click(viewWithText(tables, "102"));
            DetailsActivity other = app.startedActivity(DetailsActivity.class);
            waitFor(() -> visibleTexts(other).contains("拍黄瓜"));
            click(viewWithText(other, "预结"));
            waitFor(() -> visibleTexts(topWindow()).contains("预结成功，请顾客扫码付款"));
            ImageView image = topWindow().findViewById(R.id.iv_prePayDlg_paymentCode);
            Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
            // ARGB pixels for ZXing; the decoded text must be "PXPAY" followed by 102's open order
            // id.
            int[] pixels = new int[code.getWidth() * code.getHeight()];
            code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
            assertEquals("PXPAY" + state.openOrderId("102"), new QRCodeReader().decode(new BinaryBitmap(
                    new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
            click(viewWithText(topWindow(), "关闭"));
            // Closing the dialog leaves the bill's window on top again.
            waitFor(() -> topWindow() == other.getWindow().getDecorView());
        }
    }

    @Test
    public void aDishMovesToAnotherTableAndTwoTablesMerge() throws Exception {
        try (AppDriver app = new AppDriver()) {
            MainActivity main = app.pairedAndLoggedIn();
            WaiterOrders.order("101", 2, new SingleOrder[]{WaiterOrders.dish("F1", "宫保鸡丁", 2800, 2),
                    WaiterOrders.dish("F3", "米饭", 200, 2)});
            WaiterOrders.order("102", 1, new SingleOrder[]{WaiterOrders.dish("F2", "拍黄瓜", 1200, 1)});
            waitFor(() -> visibleTexts(main).contains("¥60.00"));
            click(viewWithText(main, "101"));
            DetailsActivity bill = app.startedActivity(DetailsActivity.class);
            waitFor(() -> visibleTexts(bill).contains("米饭"));
            PosState state = app.pos.getState();
            clickItem(bill.getWindow().getDecorView(), "米饭");
            click(viewWithText(topWindow(), "转菜"));
            ChangeTableActivity move = app.startedActivity(ChangeTableActivity.class);
            waitFor(() -> visibleTexts(move).contains("102"));
            // button_sub lowers the count to move from 2 to 1, so only one rice moves.
            click(move.findViewById(cn.quavedex.posmini.R.id.button_sub));
            click(viewWithText(move, "102"));
            click(viewWithText(move, "确定"));
            // 101 keeps one rice (56.00 + 2.00 = 58.00), and 102 gets one (12.00 + 2.00 = 14.00).
            waitFor(() -> dish(state, "101", "米饭").getNum() == 1);
            assertEquals(1, dish(state, "102", "米饭").getNum(), 0);
            MainActivity tables = app.startedActivity(MainActivity.class);
            waitFor(() -> visibleTexts(bill).contains("¥ 58.00"));
            waitFor(() -> visibleTexts(tables).containsAll(java.util.Arrays.asList("¥58.00", "¥14.00")));

            click(viewWithText(tables, "102"));
            DetailsActivity other = app.startedActivity(DetailsActivity.class);
            waitFor(() -> visibleTexts(other).containsAll(java.util.Arrays.asList("拍黄瓜", "米饭", "¥ 14.00")));
            click(viewWithText(other, "操作"));
            click(viewWithText(topWindow(), "并台"));
            ChangeTableActivity merge = app.startedActivity(ChangeTableActivity.class);
            waitFor(() -> visibleTexts(merge).contains("101"));
            click(viewWithText(merge, "101"));
            click(viewWithText(merge, "确定"));
            // 102 merges into 101, so 102 is FREE and 101 holds 拍黄瓜: 58.00 + 14.00 = 72.00.
            waitFor(() -> tableState(state, "102") == PosState.FREE);
            assertEquals(1, dish(state, "101", "拍黄瓜").getNum(), 0);
            MainActivity merged = app.startedActivity(MainActivity.class);
            waitFor(() -> visibleTexts(merged).contains("¥72.00"));
            assertTrue(visibleTexts(merged).contains("0/4"));
        }
    }

    @Test
    public void aDishDeselectedAfterSelectAllStaysWaiting() throws Exception {
        try (AppDriver app = new AppDriver()) {
            MainActivity main = app.pairedAndLoggedIn();
            SingleOrder chicken = WaiterOrders.dish("F1", "宫保鸡丁", 2800, 2);
            chicken.setOption(SingleOrder.OPTION_WAIT);
            SingleOrder rice = WaiterOrders.dish("F3", "米饭", 200, 2);
            rice.setOption(SingleOrder.OPTION_WAIT);
            WaiterOrders.order("101", 2, new SingleOrder[]{chicken, rice});
            waitFor(() -> visibleTexts(main).contains("¥60.00"));
            click(viewWithText(main, "101"));
            DetailsActivity bill = app.startedActivity(DetailsActivity.class);
            waitFor(() -> visibleTexts(bill).contains("米饭(等叫)"));
            PosState state = app.pos.getState();
            click(viewWithText(bill, "操作"));
            click(viewWithText(topWindow(), "叫起"));
            HandleFoodActivity callUp = app.startedActivity(HandleFoodActivity.class);
            click(viewWithText(callUp, "全选"));
            // After 全选, tapping 米饭 takes it out of the selection.
            click(viewWithText(callUp, "米饭")); // taken out again: only 宫保鸡丁 is called up
            click(viewWithText(callUp, "确定起菜"));
            waitFor(() -> !dish(state, "101", "宫保鸡丁").isWait());
            assertTrue(dish(state, "101", "米饭").isWait());
        }
    }

    /**
     * First dish by that name in the table's open order; throws AssertionError when the table has
     * no open order or no such dish.
     */
    private static SingleOrder dish(PosState state, String table, String name) {
        try {
            for (SingleOrder so : state.findOrder(state.openOrderId(table)).getFoods()) {
                if (name.equals(so.getFoodInfo().getName())) {
                    return so;
                }
            }
        } catch (PosState.PosError e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no " + name);
    }
}
