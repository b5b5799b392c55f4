package com.sankuai.erp.print.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.sankuai.erp.core.PrinterSdk;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PaperWidth;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrinterConfig;
import com.sankuai.print.log.impl.DiskLogConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.Charset;

import woyou.aidlservice.jiuiv5.SunmiPrinterDevice;

/**
 * A receipt job as the POS server pushes it (an ESC XML template for the 58 mm printer bound to this
 * handheld) goes through PrinterSdk.printJob to the Sunmi built-in printer.
 */
@RunWith(RobolectricTestRunner.class)
public class SunmiReceiptPrintTest {

    private static final Charset GBK = Charset.forName("GBK");
    private static final String PUID = "T1-GPIOINT";

    private SunmiPrinterDevice device;

    @Before
    public void setUp() throws Exception {
        ShadowBuild.setModel("V1s");
        Application app = RuntimeEnvironment.getApplication();
        device = new SunmiPrinterDevice();
        Intent intent = new Intent("woyou.aidlservice.jiuiv5.IWoyouService");
        intent.setPackage("woyou.aidlservice.jiuiv5");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.PrinterService"), device);

        PrinterConfig printerConfig = new PrinterConfig.Builder().setOffLine(false).build();
        DiskLogConfig logConfig = new DiskLogConfig.Builder()
                .dir(app.getCacheDir().getAbsolutePath() + "/printLog/").build();
        AndroidEnvironment.INSTANCE.init(app, printerConfig, logConfig);
        PrinterSdk.init(AndroidEnvironment.INSTANCE);
        ShadowLooper.idleMainLooper();
        assertTrue(SunmiService.isConnect());
    }

    @After
    public void tearDown() {
        PrinterSdk.destroy();
    }

    @Test
    public void pushedReceiptJobIsPrintedAsGbkTextWithACut() throws Exception {
        PrinterSdk.createAndConnectDriver(PUID, "商米", "V1s");
        waitForStatus(DriverStatus.OK);

        String template = "<print>"
                + "<text align=\"center\" font=\"WH\">预结单</text>"
                + "<text>桌台：A01    人数：2</text>"
                + "<line/>"
                + "<tr><td width=\"20\">宫保鸡丁</td><td width=\"6\" align=\"right\">1</td><td width=\"6\" align=\"right\">28.00</td></tr>"
                + "<line/>"
                + "<text align=\"right\">合计：28.00</text>"
                + "</print>";
        PrintJob job = new PrintJob();
        job.setPuid(PUID);
        job.setType(JobType.ESC_XML);
        job.setWidth(PaperWidth.WIDTH_58MM.getValue());
        job.setTemplate(template);
        job.setJobId("job-1");
        job.setSource("cn.quavedex.posmini");
        job.setBitmap(false);
        PrinterSdk.printJob(job);

        byte[] printed = waitForCut();
        String text = new String(printed, GBK);
        assertTrue(text, text.contains("预结单"));
        assertTrue(text, text.contains("桌台：A01"));
        assertTrue(text, text.contains("宫保鸡丁"));
        assertTrue(text, text.contains("28.00"));
        assertTrue(text, text.contains("合计：28.00"));
    }

    private void waitForStatus(DriverStatus expected) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (PrinterSdk.getDriverStatus(PUID) == expected) {
                return;
            }
            Thread.sleep(50);
        }
        assertEquals(expected, PrinterSdk.getDriverStatus(PUID));
    }

    private byte[] waitForCut() throws Exception {
        long end = System.currentTimeMillis() + 15000;
        byte[] printed = device.printedBytes();
        while (!containsCut(printed) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            printed = device.printedBytes();
        }
        assertTrue("no cut in " + printed.length + " bytes", containsCut(printed));
        return printed;
    }

    /**
     * GS V (1D 56) is the ESC/POS cut command.
     */
    static boolean containsCut(byte[] bytes) {
        for (int i = 0; i + 1 < bytes.length; i++) {
            if (bytes[i] == 0x1D && bytes[i + 1] == 0x56) {
                return true;
            }
        }
        return false;
    }
}
