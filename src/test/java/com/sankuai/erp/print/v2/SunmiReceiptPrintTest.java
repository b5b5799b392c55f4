package com.sankuai.erp.print.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.px.print.api.to.EventJobSchedule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A print job as the POS server pushes it (push 400: an EventJobSchedule whose data is the receipt's
 * ESC XML template, for the printer this device registered) goes through PrinterSdk.printJob to the
 * Sunmi built-in printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SunmiReceiptPrintTest {

    @Rule
    public final SunmiPrinterRule printer = new SunmiPrinterRule("T2");

    @Test
    public void pushedReceiptJobIsPrintedAsGbkTextWithACut() throws Exception {
        EventJobSchedule schedule = new EventJobSchedule();
        schedule.setPuid(SunmiPrinterRule.PUID);
        schedule.setBrand("商米");
        schedule.setModel("T2");
        schedule.setWidth(58);
        schedule.setJobId("b1001-pre");
        schedule.setDevId("dev-1");
        schedule.setImageIds(new String[0]);
        schedule.setData("<receipt><text>小面馆</text><br/><text>预结单</text><br/><line value=\"-\"/>"
                + "<text>桌台: A01  单号: 1001</text><br/><line value=\"-\"/>"
                + "<text>宫保鸡丁  x1  28.00</text><br/><line value=\"-\"/>"
                + "<text>应收: 28.00</text><br/><br/><br/></receipt>");

        byte[] printed = printer.print(schedule);

        List<String> lines = SunmiPrinterRule.textLines(printed);
        assertTrue(lines.toString(), lines.contains("小面馆"));
        assertTrue(lines.toString(), lines.contains("桌台: A01  单号: 1001"));
        assertTrue(lines.toString(), lines.contains("宫保鸡丁  x1  28.00"));
        assertTrue(lines.toString(), lines.contains("应收: 28.00"));
        // Two entries below 预结单 must be the dash rule, filled out to the 32 columns of a 58 mm
        // line.
        assertEquals("--------------------------------", lines.get(lines.indexOf("预结单") + 2));
        // Unlike the V1s handheld, the T2 has a cutter, so its job must carry a GS V.
        assertTrue(SunmiPrinterRule.containsCut(printed));
    }
}
