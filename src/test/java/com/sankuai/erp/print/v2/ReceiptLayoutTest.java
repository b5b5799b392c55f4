package com.sankuai.erp.print.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The layout rules of a 58 mm receipt printed as ESC/POS text: 32 columns, where a Chinese character
 * takes two; table columns are padded to their widths by their alignment; a long dish name wraps inside
 * its column; lines are aligned by the printer's alignment command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceiptLayoutTest {

    private static final String ROW = "<tr><td width=\"20\">%s</td><td width=\"6\" align=\"right\">%s</td>"
            + "<td width=\"6\" align=\"right\">%s</td></tr>";

    @Rule
    public final SunmiPrinterRule printer = new SunmiPrinterRule("T2");

    @Test
    public void columnsAreFilledToTheirWidthsOnA32ColumnLine() throws Exception {
        List<String> lines = SunmiPrinterRule.textLines(printer.print("<print><line/>"
                + String.format(ROW, "宫保鸡丁", "1", "28.00") + "</print>"));

        assertEquals("--------------------------------", lines.get(0));
        assertEquals("宫保鸡丁" + "            " + "     1" + " 28.00", lines.get(1));
        assertEquals(32, lines.get(1).getBytes(SunmiPrinterRule.GBK).length);
    }

    @Test
    public void longDishNameWrapsInsideItsColumn() throws Exception {
        List<String> lines = SunmiPrinterRule.textLines(printer.print("<print>"
                + String.format(ROW, "超级无敌特别好吃的宫保鸡丁加大份", "12", "128.00") + "</print>"));

        assertEquals("超级无敌特别好吃的宫" + "    12" + "128.00", lines.get(0));
        assertEquals("保鸡丁加大份", lines.get(1).trim());
    }

    @Test
    public void alignedTextIsSentAfterTheAlignmentCommand() throws Exception {
        String printed = new String(printer.print("<print><text align=\"center\">谢谢惠顾</text>"
                + "<text align=\"right\">合计：28.00</text><text>欢迎再来</text></print>"), SunmiPrinterRule.GBK);

        assertTrue(printed, printed.contains("\u001ba\u0001"));
        assertTrue(printed, printed.indexOf("\u001ba\u0001") < printed.indexOf("谢谢惠顾"));
        int right = printed.indexOf("\u001ba\u0002");
        assertTrue(printed, printed.indexOf("谢谢惠顾") < right && right < printed.indexOf("合计：28.00"));
        int left = printed.indexOf("\u001ba\u0000", printed.indexOf("合计：28.00"));
        assertTrue(printed, left >= 0 && left < printed.indexOf("欢迎再来"));
    }

    @Test
    public void plainTextAfterBoldTextIsPrintedWithBoldOff() throws Exception {
        String printed = new String(printer.print("<print><text font=\"B\">结账单</text>"
                + "<text>桌台：A01</text></print>"), SunmiPrinterRule.GBK);

        int boldOff = printed.indexOf("\u001bE\u0000", printed.indexOf("结账单"));
        assertTrue(printed, boldOff >= 0 && boldOff < printed.indexOf("桌台：A01"));
    }
}
