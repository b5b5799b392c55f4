package com.sankuai.erp.print.v2;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A receipt job as the POS server pushes it (an ESC XML template for the 58 mm printer bound to this
 * device) goes through PrinterSdk.printJob to the Sunmi built-in printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SunmiReceiptPrintTest {

    @Rule
    public final SunmiPrinterRule printer = new SunmiPrinterRule("T2");

    @Test
    public void pushedReceiptJobIsPrintedAsGbkTextWithACut() throws Exception {
        byte[] printed = printer.print("<print>"
                + "<text align=\"center\" font=\"WH\">预结单</text>"
                + "<text>桌台：A01    人数：2</text>"
                + "<line/>"
                + "<tr><td width=\"20\">宫保鸡丁</td><td width=\"6\" align=\"right\">1</td>"
                + "<td width=\"6\" align=\"right\">28.00</td></tr>"
                + "<line/>"
                + "<text align=\"right\">合计：28.00</text>"
                + "</print>");

        String text = new String(printed, SunmiPrinterRule.GBK);
        assertTrue(text, text.contains("预结单"));
        assertTrue(text, text.contains("桌台：A01    人数：2"));
        assertTrue(text, text.contains("宫保鸡丁"));
        assertTrue(text, text.contains("合计：28.00"));
        assertTrue(text, SunmiPrinterRule.containsCut(printed));
    }
}
