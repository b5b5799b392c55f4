/*
 * Measures text for instruction-based printing by counting characters instead of rendering glyphs:
 * each character is one unit, or two when StringUtil classes it as Chinese, and the unit count is
 * scaled by the configured font size and the font's horizontal scale. Height comes from the font's
 * own size and vertical scale. The full height is reported as descent and bottom, with zero
 * ascent, baseline, leading and top.
 */
package com.sankuai.erp.core.parser.calculate;

import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.utils.StringUtil;

/**
 * 指令型文本测量工具
 */
public class InstructionTextMeasurer implements TextMeasurer {
    private PrintReceiptConfig mPrintReceiptConfig;

    public InstructionTextMeasurer(PrintReceiptConfig printReceiptConfig) {
        this.mPrintReceiptConfig = printReceiptConfig;
    }

    private int textWidth(String text, float xFontScale) {
        // One unit is half the configured font size wide; e.g. "ab中" counts 4 units, so with font
        // size 24 and x scale 1 the width is ceil(4*24/2*1)=48.
        return (int) Math.ceil(getTextRealWidth(text) * mPrintReceiptConfig.getFontSize() / 2 * xFontScale);
    }

    /**
     * 获取字符串的实际宽度，单位是半个汉字的宽度
     */
    private int getTextRealWidth(String text) {
        int realWidth = 0;
        for (int index = 0; index < text.length(); index++) {
            if (StringUtil.isChinese(text.charAt(index))) {
                realWidth += 2;
            } else {
                realWidth += 1;
            }
        }
        return realWidth;
    }

    private int textHeight(int fontSize, float yFontScale) {
        return (int) Math.ceil(fontSize * yFontScale);
    }

    @Override
    public PrintMeasurementData measureText(String text, PrintFont printFont) {
        // A null font gives a default-constructed result rather than an exception.
        if (printFont == null) {
            return new PrintMeasurementData();
        }

        PrintMeasurementData measurementData = new PrintMeasurementData();
        measurementData.leading = 0;
        measurementData.height = textHeight(printFont.fontSize, printFont.yFontScale);
        measurementData.width = textWidth(text, printFont.xFontScale);
        measurementData.descent = measurementData.height;
        measurementData.baseline = 0;
        measurementData.ascent = 0;
        measurementData.bottom = measurementData.descent;
        measurementData.top = 0;
        return measurementData;
    }
}
