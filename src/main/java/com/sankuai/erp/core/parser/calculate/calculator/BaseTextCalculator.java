/*
 * Measures one element's text with a measurer built from the print params, stores the metrics on
 * its font and layout, and returns one or more calculated elements. The width limit is the
 * layout's userCustomWidth, or the receipt width when that is zero. For non-absolute layouts, y
 * comes from the baseline and x from the alignment. Text wider than the limit is split into
 * stacked lines unless nowrap is set, in which case only its first fitting chunk is kept. The
 * input layout and text objects are changed in place.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.FontType;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.calculate.MeasureToolFactory;
import com.sankuai.erp.core.parser.calculate.TextMeasurer;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * BaseTextCalculator
 *
 * 1.对文本根据宽度进行折叠
 * 2.计算文本的宽，高，baseline
 */

public abstract class BaseTextCalculator extends AbstractCalculator<CalculateElement, PrintElement> {
    /**
     * Set from the subclass's getLogger when the instance is built, and used to report text that
     * cannot be split.
     */
    private Logger LOGGER = getLogger();

    @Override
    public CalculateReceiptData<CalculateElement> calculateElement(PrintElement printElement, PrintReceiptParams printReceiptParams) {
        List<CalculateElement> elements = new ArrayList<>();
        CalculateReceiptData<CalculateElement> result = new CalculateReceiptData<>();

        PrintReceiptConfig config = printReceiptParams.getPrintReceiptConfig();
        ReceiptLayout receiptLayout = printElement.receiptLayout;
        ReceiptText receiptText = printElement.receiptText;

        // Without text or layout the result is empty and no element list is set on it.
        if (null == receiptText || null == receiptLayout) {
            return new CalculateReceiptData<>();
        }

        TextMeasurer textMeasurer = MeasureToolFactory.createMeasurer(printReceiptParams);

        PrintFont printFont = receiptText.printFont;

        //初始化用户自定义宽度，若用户自定义宽度没有，则设置为小票宽度
        receiptLayout.userCustomWidth = getUserCustomLabelWidth(receiptLayout, config);

        //进行文本测量，用于计算宽高已经居中，右对齐
        PrintMeasurementData data = measureText(textMeasurer, receiptText.printFont, receiptText.content);
        // Records the full unwrapped width even when the text is folded later; folded lines
        // overwrite this on their own layout copies.
        receiptLayout.measureWidth = data.width;

        // The metrics are written onto the input's PrintFont, so later steps read descent,
        // baseline and height from the font.
        printFont.fontDecent = data.descent;
        printFont.baseLine = data.baseline;
        printFont.fontHeight = data.height;

        // Absolute layouts keep the x and y they already have.
        if (receiptLayout.layoutType != LayoutType.ABSOLUTE) {
            receiptLayout.y = data.baseline;

            // 对齐方式是通过填充左边的空位来实现的，有可能自定义宽度小于文字宽度，需要重新折行
            receiptLayout.x = xCalculateWithAlign(receiptText.align, receiptLayout.userCustomWidth, data.width, receiptLayout.xOffset);
        }

        // Wrapping returns as soon as the fold is done, so normalLine is not used for text that
        // needs more than one line.
        if (data.width > receiptLayout.userCustomWidth && !receiptText.nowrap) {
            //需要折行处理
            result.setElements(foldLine(printElement, textMeasurer, printReceiptParams, data));
            return result;
        }

        // Nowrap text that overflows is cut to the first chunk that fits. If even one character is
        // too wide the split is empty and the content becomes empty.
        if (data.width > receiptLayout.userCustomWidth) {
            // This truncation makes normalLine below measure the shortened content, not the
            // original.
            receiptText.content = calculateNowrapStr(receiptText, textMeasurer, receiptLayout.userCustomWidth);
        }

        // Only the content is measured again here; the x position worked out above still comes
        // from the untruncated width.
        CalculateElement element = normalLine(receiptText, receiptLayout, textMeasurer, printReceiptParams.isBitmap());
        elements.add(element);
        result.setElements(elements);

        return result;
    }

    /**
     * 处理不需要折叠的文本
     */
    private CalculateElement normalLine(ReceiptText mReceiptText, ReceiptLayout mReceiptLayout, TextMeasurer mTextMeasurer, boolean isBitmap) {
        PrintMeasurementData data = measureText(mTextMeasurer, mReceiptText.printFont, mReceiptText.content);
        int y = data.height;
        PrintFont printFont = mReceiptText.printFont;
        // Empty content takes fontSize as both baseline and height, so an empty line still takes
        // vertical space, e.g. fontSize 24 gives y 24 and height 24.
        if (StringUtil.isEmpty(mReceiptText.content)) {
            mReceiptLayout.y = printFont.fontSize;
            y = printFont.fontSize;
        }
        mReceiptLayout.height = y;

        return generateElement(mReceiptText, mReceiptLayout, isBitmap);
    }

    /**
     * 根据字体类型计算缩放比例，并生成计算结果元素
     */
    public CalculateElement generateElement(ReceiptText mReceiptText, ReceiptLayout mReceiptLayout, boolean isBitmap) {
        PrintFont printFont = mReceiptText.printFont;

        int involveWidth;
        int involveHeight;

        // DEFAULT fonts scale to 2 or 1 per axis from doubleWidth/doubleHeight. SIZE fonts scale
        // by fontSize, or by 1 when rendering a bitmap. Other types keep their existing scale
        // truncated to an int. The chosen values are written back onto the font.
        if (printFont.fontType == FontType.DEFAULT) {
            involveWidth = getScaleWithDouble(printFont.doubleWidth);
            involveHeight = getScaleWithDouble(printFont.doubleHeight);
        } else if (printFont.fontType == FontType.SIZE) {
            involveWidth = getScaleWithFontSize(isBitmap, printFont.fontSize);
            involveHeight = getScaleWithFontSize(isBitmap, printFont.fontSize);
        } else {
            involveWidth = (int) printFont.xFontScale;
            involveHeight = (int) printFont.yFontScale;
        }
        printFont.xFontScale = involveWidth;
        printFont.yFontScale = involveHeight;

        // Every generated element is marked to feed a line after it.
        mReceiptLayout.feedLine = true;

        CalculateElement calculateElement = new CalculateElement();
        calculateElement.receiptLayout = mReceiptLayout;
        calculateElement.receiptText = mReceiptText;

        // The id comes from the subclass, e.g. "div", "br" or "flex-item".
        calculateElement.elementId = calculateId();

        return calculateElement;
    }

    private int getScaleWithFontSize(boolean isBitmap, int fontSize) {
        return isBitmap ? 1 : fontSize;
    }

    private int getScaleWithDouble(boolean isDouble) {
        return isDouble ? 2 : 1;
    }

    private List<CalculateElement> foldLine(PrintElement element, TextMeasurer textMeasurer, PrintReceiptParams params, PrintMeasurementData data) {
        ReceiptText receiptText = element.receiptText;
        ReceiptLayout receiptLayout = element.receiptLayout;

        // An empty list means a single character was wider than the limit, and the element then
        // produces no lines at all.
        List<String> contentList = splitPrintTextWithMaxWidth(textMeasurer, receiptText, receiptLayout.userCustomWidth);

        if (CollectionsUtil.isEmpty(contentList)){
            return Collections.emptyList();
        }

        int size = contentList.size();

        List<CalculateElement> elements = new ArrayList<>();

        //从移动多少距离开始
        int startH = 0;

        // Each line gets copies of the text and layout and is stacked by the line height. For
        // example, baseline 20 and height 24 give y values of 20, 44 and 68. Each line's
        // measureWidth is its own measured width.
        for (int i = 0; i < size; i++) {
            ReceiptText mNewText = new ReceiptText(receiptText);
            ReceiptLayout mNewLayout = new ReceiptLayout(receiptLayout);
            String printText = contentList.get(i);
            mNewText.content = printText;
            int totalHeight = startH;
            int y = data.baseline + totalHeight;
            mNewLayout.y = y;
            startH += data.height;
            mNewLayout.height = data.height;
            mNewLayout.measureWidth = measureText(textMeasurer, mNewText.printFont, mNewText.content).width;

            elements.add(generateElement(mNewText, mNewLayout, params.isBitmap()));
        }

        return elements;
    }

    // 通过对齐方向计算一个合适的X坐标
    private int xCalculateWithAlign(Align align, int userCustomWidth, int dataWidth, int xOffset){
        // For example, a limit of 384, a text width of 300 and an xOffset of 0 give x 42 for
        // CENTER and 84 for RIGHT. LEFT and any other value leave x at xOffset.
        if (align == Align.CENTER) {
            int differenceValue = userCustomWidth - dataWidth;
            xOffset += differenceValue > 0 ? differenceValue / 2 : 0;
        } else if (align == Align.RIGHT) {
            int differenceValue = userCustomWidth - dataWidth;
            xOffset += differenceValue > 0 ? differenceValue : 0;
        }
        return xOffset;
    }

    private int getUserCustomLabelWidth(ReceiptLayout mReceiptLayout, PrintReceiptConfig config) {
        // Zero means no custom width, so the receipt width from the config is used.
        int userCustomWidth = mReceiptLayout.userCustomWidth == 0 ? config.getReceiptWidth() : mReceiptLayout.userCustomWidth;
        return userCustomWidth;
    }

    abstract public Logger getLogger();

    private PrintMeasurementData measureText(TextMeasurer textMeasurer, PrintFont printFont, String content) {
        return textMeasurer.measureText(content, printFont);
    }

    private String calculateNowrapStr(ReceiptText mReceiptText, TextMeasurer mTextMeasurer, int userCustomWidth) {
        List<String> fontStrs = splitPrintTextWithMaxWidth(mTextMeasurer, mReceiptText, userCustomWidth);
        if (CollectionsUtil.isEmpty(fontStrs)) {
            return "";
        }
        return fontStrs.get(0);
    }

    /**
     * Splits greedily by measuring the growing chunk as a whole rather than adding up character
     * widths. When adding a character makes the chunk too wide, the current line is closed and the
     * new line starts with that character. For example, with a limit of 30 and 12-wide characters,
     * "abcd" becomes "ab" and "cd". Empty content gives a list holding one empty string.
     */
    public List<String> splitPrintTextWithMaxWidth(TextMeasurer mTextMeasurer, ReceiptText mReceiptText, int maxWidth) {
        List<String> list = new ArrayList<>();
        StringBuilder lineSb = new StringBuilder();
        StringBuilder wordSb = new StringBuilder();

        String content = mReceiptText.content;
        int i = 0;
        int len = content.length();
        while (i < len) {
            wordSb.append(content.charAt(i));
            String wordStr = wordSb.toString();

            PrintMeasurementData data = measureText(mTextMeasurer, mReceiptText.printFont, wordStr);
            if (data.width > maxWidth) {
                // A single character that cannot fit makes the whole split fail with an empty
                // list, not a partial one.
                if (wordSb.length() == 1) {
                    LOGGER.error("splitPrintTextWithMaxWidth() -> The width is so small; Can't put a word maxWidth:{} , char:{}", maxWidth, content.charAt(i));
                    return Collections.emptyList();
                }

                list.add(lineSb.toString());
                lineSb.setLength(0);
                wordSb.setLength(0);
                wordSb.append(content.charAt(i));
            }

            lineSb.append(content.charAt(i));
            i++;
        }
        // The last, partly filled line is always added, even when it is empty.
        list.add(lineSb.toString());
        return list;
    }
}
