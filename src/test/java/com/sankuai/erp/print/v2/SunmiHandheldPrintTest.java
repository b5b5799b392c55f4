package com.sankuai.erp.print.v2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A Sunmi handheld (V1s) has a printer without a cutter: its receipts end with feed lines only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SunmiHandheldPrintTest {

    @Rule
    public final SunmiPrinterRule printer = new SunmiPrinterRule("V1s");

    @Test
    public void handheldReceiptIsPrintedWithoutACut() throws Exception {
        byte[] printed = printer.print("<print><text>桌台：A01</text></print>");

        assertTrue(new String(printed, SunmiPrinterRule.GBK).contains("桌台：A01"));
        // V1s has no cutter, so no GS V may appear anywhere in the job's bytes.
        assertFalse(SunmiPrinterRule.containsCut(printed));
    }
}
