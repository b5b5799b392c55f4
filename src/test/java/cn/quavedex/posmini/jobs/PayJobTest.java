package cn.quavedex.posmini.jobs;

import static cn.quavedex.posmini.jobs.AppDriver.click;
import static cn.quavedex.posmini.jobs.AppDriver.dialogTexts;
import static cn.quavedex.posmini.jobs.AppDriver.scrollTo;
import static cn.quavedex.posmini.jobs.AppDriver.tableState;
import static cn.quavedex.posmini.jobs.AppDriver.topWindow;
import static cn.quavedex.posmini.jobs.AppDriver.viewWithText;
import static cn.quavedex.posmini.jobs.AppDriver.visibleTexts;
import static cn.quavedex.posmini.jobs.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.DetailsActivity;
import cn.quavedex.posmini.activity.ErpCashierActivity;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.activity.PayActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.px.order.SingleOrder;
import com.px.pay.PrePayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import posserver.PosState;

/**
 * J7: check out a table's bill on the pay screen: the table's service charge (5.00 on 201) is
 * in the amount due, print the guest's check (the stand-in prints it and the table shows it),
 * a whole-order discount and a wipe of the yuan (抹元), pay in cash with change given and
 * settle; the stand-in holds the bill paid with its service charge, the table waits to be
 * cleaned, and the app is back on the main screen. Or pay by the guest's pay code (扫码支付): the
 * scanner reads it from the camera, a code no pay method takes is refused, a WeChat code pays.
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
                // Each poll scrolls half a screen further, until 201's amount comes into view.
                tables.scrollBy(0, tables.getHeight() / 2); // the waiter swipes down to 包间
                return visibleTexts(tables).contains("¥56.60");
            });
            View table = viewWithText(tables, "201");
            scrollTo(table);
            // 2 × 28.30 = 56.60 for the dishes plus 5.00 service charge on 201 gives 61.60. The
            // tables at 550 and 577 have no charge, so they stay at 56.60.
            PayActivity pay = checkOut(app, table, "61.60");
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
            // 56.60 × 0.9 = 50.94 for the dishes (the amount 516 reads back), plus the 5.00
            // service charge gives 55.94.
            waitFor(() -> visibleTexts(pay).contains("应收 ¥ 55.94"));
            assertEquals(50.94, state.findOrder(billId).getDiscountMony(), 0.001);
            scrollTo(pay.findViewById(R.id.manual_discount_panel));
            click(pay.findViewById(R.id.manual_discount_panel));
            click(topWindow().findViewById(R.id.wipe_yuan));
            waitFor(() -> visibleTexts(pay).contains("应收 ¥ 50.00"));

            click(viewWithText(pay, "现金"));
            View cash = topWindow();
            // Five presses of 删除 clear the prefilled 50.00, so the keys below enter exactly 100.
            for (int i = 0; i < 5; i++) {
                click(viewWithText(cash, "删除"));
            }
            click(viewWithText(cash, "1"));
            click(viewWithText(cash, "0"));
            click(viewWithText(cash, "0"));
            // 100 − 50.00 = 50.00 change. The 100 received is what 535 reads back from the bill.
            assertTrue(visibleTexts(cash).contains("找零：¥50.00"));
            click(cash.findViewById(R.id.settlement));
            MainActivity home = app.startedActivity(MainActivity.class);
            assertEquals(PosState.NOT_CLEANED, tableState(state, "201"));
            assertTrue(ShadowToast.showedToast("支付成功！"));
            assertEquals(100.0, state.findOrder(billId).getRecieveMony(), 0.001);
            assertEquals(5.0, state.findOrder(billId).getServiceChargeValue(), 0.001);
            // The method id recorded for the cash payment.
            assertEquals("1", state.findOrder(billId).getPays()[0].getPayMethodId());
            waitFor(() -> visibleTexts(home).contains("201"));
        }
    }

    @Test
    public void aBillIsPaidByTheGuestsPayCode() throws Exception {
        try (AppDriver app = new AppDriver()) {
            MainActivity main = app.pairedAndLoggedIn();
            PosState state = app.pos.getState();
            WaiterOrders.order("101", 2, new SingleOrder[]{WaiterOrders.dish("F1", "宫保鸡丁", 2830, 2)});
            String billId = state.openOrderId("101");
            RecyclerView tables = main.findViewById(R.id.rv_table);
            waitFor(() -> visibleTexts(tables).contains("¥56.60"));
            PayActivity pay = checkOut(app, viewWithText(tables, "101"), "56.60");
            shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA); // allowed on this phone before

            scanPayCode(app, pay, "991234567890");
            // A code no pay method takes leaves the bill unpaid: the table stays ordered and
            // nothing is prepaid.
            waitFor(() -> dialogTexts().contains("本店不收此付款码"));
            click(viewWithText(topWindow(), "确定"));
            assertEquals(PosState.ORDERED, tableState(state, "101"));
            assertEquals(0, state.findOrder(billId).getPrePayMoney(), 0.001);

            scanPayCode(app, pay, "134612345678901234");
            MainActivity home = app.startedActivity(MainActivity.class);
            assertTrue(ShadowToast.showedToast("支付成功！"));
            assertEquals(PosState.NOT_CLEANED, tableState(state, "101"));
            PrePayInfo[] prePays = state.findOrder(billId).getPrePays();
            // The code pays the whole 56.60 as one prepayment, under method id 12.
            assertEquals("12", prePays[0].getPayMethodId());
            assertEquals(56.60, prePays[0].getMoney(), 0.001);
            waitFor(() -> visibleTexts(home).contains("101"));
        }
    }

    @Test
    public void cashTypedAfterTheAmountIsAppended() throws Exception {
        try (AppDriver app = new AppDriver()) {
            MainActivity main = app.pairedAndLoggedIn();
            WaiterOrders.order("101", 2, new SingleOrder[]{WaiterOrders.dish("F1", "宫保鸡丁", 2830, 2)});
            RecyclerView tables = main.findViewById(R.id.rv_table);
            waitFor(() -> visibleTexts(tables).contains("¥56.60"));
            PayActivity pay = checkOut(app, viewWithText(tables, "101"), "56.60");

            View cashPay = viewWithText(pay, "现金");
            scrollTo(cashPay);
            click(cashPay);
            View cash = topWindow();
            // Three presses take 56.60 down to 56. With the cursor put at the end, the typed 0
            // gives 560, and 560 − 56.60 = 503.40 change.
            for (int i = 0; i < 3; i++) {
                click(viewWithText(cash, "删除"));
            }
            EditText amount = cash.findViewById(R.id.cash_value);
            amount.setSelection(amount.length()); // the waiter taps the field after the 56
            click(viewWithText(cash, "0"));
            assertEquals("560", amount.getText().toString());
            assertTrue(visibleTexts(cash).contains("找零：¥503.40"));
        }
    }

    /** The waiter taps the table: its bill, 结账, and the pay screen once it shows the amount due. */
    private static PayActivity checkOut(AppDriver app, View table, String due) {
        click(table);
        DetailsActivity bill = app.startedActivity(DetailsActivity.class);
        waitFor(() -> visibleTexts(bill).contains("宫保鸡丁"));
        click(viewWithText(bill, "结账"));
        PayActivity pay = app.startedActivity(PayActivity.class);
        waitFor(() -> visibleTexts(pay).contains("应收 ¥ " + due));
        return pay;
    }

    /** 扫码支付 opens the scanner; its camera's preview shows the guest's code; back on the pay screen. */
    private static void scanPayCode(AppDriver app, PayActivity pay, String code) throws Exception {
        View scanPay = viewWithText(pay, "扫码支付"); // below the fold on a phone
        scrollTo(scanPay);
        click(scanPay);
        ErpCashierActivity scanner = app.startedActivity(ErpCashierActivity.class);
        SurfaceHolder holder = scanner.surfaceView.getHolder();
        // The fake surface never reports itself created, so its callbacks are called by hand. The
        // scanner's camera should then be open and previewing, as 617 checks.
        for (SurfaceHolder.Callback callback : shadowOf(scanner.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = ReflectionHelpers.getField(scanner, "mCamera");
        assertTrue(shadowOf(camera).isPreviewing());
        // The frame is sized from the camera's own preview size, so its layout matches what the
        // scanner decodes.
        shadowOf(camera).invokePreviewCallback(previewFrame(code, camera.getParameters().getPreviewSize()));
        // A read code ends the scanner and hands the code back as the "barcode" extra.
        assertTrue(scanner.isFinishing());
        assertEquals(code, shadowOf(scanner).getResultIntent().getStringExtra("barcode"));
        app.back(scanner, pay);
    }

    /** A NV21 preview frame whose luminance shows the code as a QR code (with its quiet zone) in the middle. */
    private static byte[] previewFrame(String code, Camera.Size size) throws Exception {
        // The 240x240 matrix includes the quiet zone, so the preview must be at least 240 in each
        // dimension. Otherwise left or top turn negative and the writes below fall outside the
        // frame.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        // NV21 holds a full luminance plane and then interleaved chroma at quarter size. For
        // example, 640x480 takes 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
        // A chroma value of 128 means no colour, so only the luminance carries the code.
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128); // no colour
        int left = (size.width - qr.getWidth()) / 2;
        int top = (size.height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                // Dark modules become black (0) on a white (255) background.
                frame[(top + y) * size.width + left + x] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }
}
