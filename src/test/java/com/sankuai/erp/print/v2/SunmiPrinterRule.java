package com.sankuai.erp.print.v2;

import static org.junit.Assert.assertEquals;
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
import com.px.print.api.to.EventJobSchedule;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import woyou.aidlservice.jiuiv5.SunmiPrinterDevice;

/**
 * A Sunmi handheld of the given model with its built-in printer (the device stand-in), the print SDK
 * started as the app starts it, and the built-in printer's driver created as the app creates it.
 */
class SunmiPrinterRule extends ExternalResource {

    static final Charset GBK = Charset.forName("GBK");
    /**
     * The one printer id that the driver is created under, and that every job from print(String)
     * is addressed to.
     */
    static final String PUID = "T1-GPIOINT";

    private final String model;
    private SunmiPrinterDevice device;
    /**
     * Counts this rule's template jobs, so each gets its own id: job-1, job-2, and so on.
     */
    private int jobs;

    SunmiPrinterRule(String model) {
        this.model = model;
    }

    @Override
    protected void before() throws Throwable {
        // The model is set before the SDK starts, and the driver is later created with the same
        // model.
        ShadowBuild.setModel(model);
        Application app = RuntimeEnvironment.getApplication();
        device = new SunmiPrinterDevice();
        Intent intent = new Intent("woyou.aidlservice.jiuiv5.IWoyouService");
        intent.setPackage("woyou.aidlservice.jiuiv5");
        // Binding to the Sunmi printer service by this intent is answered with device, so every
        // byte the driver sends can be read back from it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.PrinterService"), device);
        PrinterConfig printerConfig = new PrinterConfig.Builder().setOffLine(false).build();
        DiskLogConfig logConfig = new DiskLogConfig.Builder()
                .dir(app.getCacheDir().getAbsolutePath() + "/printLog/").build();
        AndroidEnvironment.INSTANCE.init(app, printerConfig, logConfig);
        PrinterSdk.init(AndroidEnvironment.INSTANCE);
        // Runs what the SDK's init posted to the main looper before a driver is created;
        // Robolectric runs those tasks only when idled.
        ShadowLooper.idleMainLooper();
        PrinterSdk.createAndConnectDriver(PUID, "商米", model);
        // Waits up to 10 s for the driver to reach OK, idling the looper between polls; the assert
        // fails the setup if it never connects.
        long end = System.currentTimeMillis() + 10000;
        while (PrinterSdk.getDriverStatus(PUID) != DriverStatus.OK && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(DriverStatus.OK, PrinterSdk.getDriverStatus(PUID));
    }

    @Override
    protected void after() {
        PrinterSdk.destroy();
    }

    /**
     * Prints the template as a pushed job for this printer (ESC XML, 58 mm) and answers the bytes the
     * printer received once the job's end feed has arrived.
     */
    byte[] print(String template) throws Exception {
        EventJobSchedule schedule = new EventJobSchedule();
        schedule.setPuid(PUID);
        schedule.setWidth(PaperWidth.WIDTH_58MM.getValue());
        schedule.setData(template);
        schedule.setJobId("job-" + (++jobs));
        return print(schedule);
    }

    /**
     * Prints a pushed print job (push 400) the way the app hands it to the SDK.
     */
    byte[] print(EventJobSchedule schedule) throws Exception {
        PrintJob job = new PrintJob();
        job.setPuid(schedule.getPuid());
        job.setType(JobType.ESC_XML);
        job.setWidth(schedule.getWidth());
        job.setTemplate(schedule.getData());
        job.setJobId(schedule.getJobId());
        job.setSource("cn.quavedex.posmini");
        job.setBitmap(schedule.isBitmap());
        // The device keeps all bytes across jobs, so only those past this offset belong to the new
        // job.
        int before = device.printedBytes().length;
        PrinterSdk.printJob(job);
        // Polls up to 15 s; on timeout the bytes received so far are returned, possibly none, and
        // the caller's asserts judge them.
        long end = System.currentTimeMillis() + 15000;
        byte[] printed = new byte[0];
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            byte[] all = device.printedBytes();
            printed = Arrays.copyOfRange(all, before, all.length);
            if (endsWithFeed(printed)) {
                break;
            }
            Thread.sleep(50);
        }
        return printed;
    }

    /**
     * A job ends with feed lines, then the cut where the printer has a cutter.
     */
    private static boolean endsWithFeed(byte[] bytes) {
        int n = bytes.length;
        // Ended means the last byte is a line feed, or the last three bytes are GS V with its mode
        // byte; fewer than 3 bytes never count.
        return n >= 3 && (bytes[n - 1] == '\n' || bytes[n - 3] == 0x1D && bytes[n - 2] == 'V');
    }

    /**
     * GS V is the cut command.
     */
    static boolean containsCut(byte[] bytes) {
        // Stops one byte short of the end, so a GS in the last byte is not taken for a cut.
        for (int i = 0; i + 1 < bytes.length; i++) {
            if (bytes[i] == 0x1D && bytes[i + 1] == 'V') {
                return true;
            }
        }
        return false;
    }

    /**
     * The printed text lines, with the ESC/POS commands taken out.
     */
    static List<String> textLines(byte[] bytes) {
        java.io.ByteArrayOutputStream text = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i];
            if (b == 0x1B && i + 1 < bytes.length) {
                char c = (char) bytes[i + 1];
                // Skips the letter and its arguments: none after @, 2 or L, two after B, three
                // after p, and one after any other letter, such as a or E.
                i += c == '@' || c == '2' || c == 'L' ? 1 : c == 'B' ? 3 : c == 'p' ? 4 : 2;
            } else if (b == 0x1D && i + 1 < bytes.length) {
                // Every GS command is taken as its letter plus one argument byte, as in GS V m.
                i += 2;
            } else {
                // Text bytes are kept raw and decoded together, since a GBK character spans two
                // bytes.
                text.write(b);
            }
        }
        // split drops trailing empty strings, so blank feed lines at the end give no entries,
        // while blank lines in between stay.
        return new ArrayList<>(Arrays.asList(new String(text.toByteArray(), GBK).split("\n")));
    }
}
