package cn.quavedex.posmini.jobs;

import static cn.quavedex.posmini.jobs.AppDriver.click;
import static cn.quavedex.posmini.jobs.AppDriver.viewWithText;
import static cn.quavedex.posmini.jobs.AppDriver.visibleTexts;
import static cn.quavedex.posmini.jobs.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.activity.PrintSettingActivity;
import cn.quavedex.posmini.activity.PrinterSelectActivity;
import cn.quavedex.posmini.activity.SystemSettingActivity;

import com.px.print.api.to.PrinterBindTO;
import com.sankuai.erp.core.PrinterSdk;
import com.px.print.common.constant.PrinterEnum;
import com.px.print.common.constant.ReceiptType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import woyou.aidlservice.jiuiv5.SunmiPrinterDevice;

/**
 * J12: on a Sunmi V1s handheld (its printer is the device stand-in) the app finds the printer at
 * start and registers it with the POS; print settings list the receipt types and the printers the
 * POS offers; the pay receipt is bound to the handheld's printer after a test page; then an order
 * sent and its bill settled come out of the printer with the dishes and the totals.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrintJobTest {
    /**
     * printed() decodes the device's bytes as GBK. The Chinese receipt lines below match only if
     * the receipts were encoded the same way.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /**
     * This is the printer id the POS must record for the handheld's printer. The bind check and
     * both pushed receipts name it.
     */
    private static final String PUID = "T1-GPIOINT";
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        // This runs even when the app never started, so the printer SDK set up here does not carry
        // into the next test.
        PrinterSdk.destroy();
    }

    @Test
    public void theHandheldPrinterIsBoundAndPrintsWhatThePosPushes() throws Exception {
        // a handheld whose shared storage is mounted, of a model with a built-in Sunmi printer
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "pxkj/runLog").mkdirs();
        // The model must be set before AppDriver starts the app, because the printer is looked for
        // at start.
        ShadowBuild.setModel("V1s");
        SunmiPrinterDevice printer = new SunmiPrinterDevice();
        Intent service = new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5");
        // The app's bindService for this action and package receives the test's device, whose
        // printed bytes the test reads back.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.PrinterService"), printer);
        app = new AppDriver();
        MainActivity main = app.pairedAndLoggedIn();
        // Print settings opened before the POS records the printer would have no handheld printer
        // to offer.
        waitFor(() -> app.pos.getState().findPrinter(PUID) != null);

        click(viewWithText(main, "更多"));
        click(viewWithText(main, "系统设置"));
        SystemSettingActivity settings = app.startedActivity(SystemSettingActivity.class);
        click(viewWithText(settings, "打印设置"));
        PrintSettingActivity printSettings = app.startedActivity(PrintSettingActivity.class);
        // The receipt types load after the screen opens, so wait for one before checking them all.
        waitFor(() -> visibleTexts(printSettings).contains("结账单"));
        assertTrue(visibleTexts(printSettings).containsAll(List.of("客单", "结账单", "预结单", "会员卡消费")));

        click(viewWithText(printSettings, "结账单"));
        PrinterSelectActivity select = app.startedActivity(PrinterSelectActivity.class);
        List<String> texts = visibleTexts(select);
        assertTrue(texts.toString(), texts.containsAll(List.of(app.data.shop.pcName, "商米V1s")));
        // tv_print sends a test page. The wait below proves it reached the device before the bind
        // is saved.
        click(select.findViewById(R.id.tv_print));
        waitFor(() -> printed(printer).contains("打印测试"));
        click(select.findViewById(R.id.ll_printer_select_status));
        click(select.findViewById(R.id.tv_select_printer_save));
        // Read the binds only once the screen has finished, so the save has reached the POS.
        waitFor(select::isFinishing);
        // There must be exactly one bind: the pay receipt bound to a printer, whose id is PUID.
        PrinterBindTO[] binds = app.pos.getState().printerBinds(devId()).getBinds();
        assertEquals(1, binds.length);
        assertEquals(ReceiptType.ORDER_PAY.getValue(), binds[0].getReceiptType());
        assertEquals(PrinterEnum.BindType.PRINTER.getValue(), binds[0].getBindType());
        assertEquals(PUID, binds[0].getBindId());

        // an order sent and its bill settled by this waiter: the POS pushes both receipts here
        String billId = WaiterOrders.order("101", "F1", "宫保鸡丁", 2800, 2, PUID, "all");
        // 2 × 2800 fen = 56.00, printed on the order ticket the POS pushes when the order is sent.
        waitFor(() -> printed(printer).contains("宫保鸡丁  x2  56.00"));
        // 60 paid against 56.00 owed leaves 4.00 change, asserted on the bill below.
        WaiterOrders.settle(billId, "1", 60, PUID, "all");
        waitFor(() -> printed(printer).contains("结账单"));
        // Cutting from the first 结账单 means the dish line is checked on the bill, not on the
        // earlier order ticket.
        String bill = printed(printer).substring(printed(printer).indexOf("结账单"));
        assertTrue(bill, bill.contains("宫保鸡丁  x2  56.00") && bill.contains("应收: 56.00")
                && bill.contains("实收: 60.00") && bill.contains("找零: 4.00"));
    }

    private String devId() {
        // The paired device is cached under key "i"; its dev id is the one the POS keeps the binds
        // under.
        com.px.user.DevUser d = new cn.quavedex.posmini.util.SpCache(app.app).getObject("i");
        return d.getDevId();
    }

    private static String printed(SunmiPrinterDevice printer) {
        return new String(printer.printedBytes(), GBK);
    }
}
