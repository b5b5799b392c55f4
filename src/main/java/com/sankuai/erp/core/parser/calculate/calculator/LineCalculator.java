/*
 * Turns a line element into a divider row, with the text set between runs of a repeated line
 * character that fill the element's custom width. calculateElement first derives a font size from
 * the width of the line character and writes it into the element's font. It then measures the text
 * and one line character to find how many characters fit, splits that count by alignment, and
 * builds left, center and right children placed side by side. The three children are wrapped in
 * one relatively laid out root element, whose height, like the result's height, comes from the
 * left child.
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
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @func 生成一条分割线, 文字两侧用线段字符填充
 * <p>
 * 1.measureWidth 宽度使用自定义宽度
 * 2.高度计算 = 原始字体高度
 */
public class LineCalculator extends BaseTextCalculator {
    /**
     * 线段字符, 默认使用-间隔
     */
    private static final String LINE_CHAR = "-";

    @Override
    public Logger getLogger() {
        return LoggerFactory.getLogger("LineCalculator");
    }

    /**
     * 1. 生成中间的文字
     * 2. 生成左边的线 -> 1.计算线的宽度 2. 计算线的高度,格式化线文字, 与文字对齐
     * 3. 生成右边的线
     */
    @Override
    public CalculateReceiptData<CalculateElement> calculateElement(PrintElement element, PrintReceiptParams params) {
        PrintReceiptConfig printReceiptConfig = params.getPrintReceiptConfig();
        ReceiptText receiptText = element.receiptText;
        ReceiptLayout receiptLayout = element.receiptLayout;

        // Without text there is nothing to measure, so an empty result with no elements is
        // returned.
        if (receiptText == null) {
            return new CalculateReceiptData<>();
        }

        // 测量文字
        TextMeasurer measure = MeasureToolFactory.createMeasurer(params);

        String lineChar = receiptText.lineChar;
        // An empty or null line character falls back to "-".
        if (StringUtil.isEmpty(lineChar)) {
            lineChar = LINE_CHAR;
        }
        String content = receiptText.content;
        Align align = receiptText.internalAlign;
        // When no internal alignment is set, the text is centered between the two runs.
        if (align == null) {
            align = Align.CENTER;
        }
        //获取文字大小
        int fontSize = getFontSize(element, measure, printReceiptConfig, lineChar);
        PrintFont printFont = receiptText.printFont;
        // The scaled size is written into the element's own font, so the measurements below use
        // it.
        printFont.fontSize = fontSize;

        int measureWidth = receiptLayout.userCustomWidth;

        int textMeasureWidth = getDivideLineMeasureWidth(measure, printFont, content);
        int charMeasureWidth = getDivideLineMeasureWidth(measure, printFont, lineChar);
        // A zero-width line character is treated as width 1 so the division below cannot divide by
        // zero.
        charMeasureWidth = charMeasureWidth > 0 ? charMeasureWidth : 1;
        //字符个数
        int charCount = (measureWidth - textMeasureWidth) / charMeasureWidth;
        //左边字符个数, 左对齐时左边线条长度为0
        int leftCharCount = getLeftCharCount(align, charCount);
        //左右两边
        String leftWord = getLineCharWithCount(leftCharCount, lineChar);
        // The right run takes whatever the left did not, so a centered odd count of 25 gives 12 on
        // the left and 13 on the right.
        String rightWord = getLineCharWithCount(charCount - leftCharCount, lineChar);

        List<CalculateElement> childElements = new ArrayList<>();


        CalculateElement rootCalculateElement = new CalculateElement();
        List<CalculateElement> elements = getChildElements(element, measure, content, fontSize, leftWord, rightWord);
        rootCalculateElement.childElements = elements;

        ReceiptLayout rootLayout = new ReceiptLayout();
        // The left child's measured height becomes the row height for both the root layout and the
        // returned data.
        CalculateElement targetElement = CollectionsUtil.firstOrNull(elements);
        int layoutHeight = targetElement.receiptLayout.height;
        rootLayout.height = layoutHeight;
        rootLayout.layoutType = LayoutType.RELATIVE;
        rootCalculateElement.receiptLayout = rootLayout;
        // The wrapper is tagged "tr", while each child carries this calculator's id.
        rootCalculateElement.elementId = "tr";
        childElements.add(rootCalculateElement);
        CalculateReceiptData<CalculateElement> calculateReceiptData = new CalculateReceiptData<>();
        calculateReceiptData.setHeight(layoutHeight);
        calculateReceiptData.setElements(childElements);
        return calculateReceiptData;
    }

    @Override
    public String calculateId() {
        // Also stamped as the element id of each of the three children.
        return "line";
    }

    /**
     * 获取子类元素
     *
     * @param element    原始线元素
     * @param measure    测量文字
     * @param word       主要文字
     * @param fontSize   主要文字大小
     * @param leftWord   左边对齐字符
     * @param rightWord  右边对齐字符
     */
    private List<CalculateElement> getChildElements(PrintElement element,
                                                   TextMeasurer measure,
                                                   String word,
                                                   int fontSize,
                                                   String leftWord,
                                                   String rightWord){
        // Children are laid out left to right: the left run at x 0, the text at the left run's
        // measured width, and the right run after both, so each x depends on the measured widths
        // before it.
        List<CalculateElement> childElements = new ArrayList<>();
        CalculateElement leftElement = getCalculateElement(element, fontSize, leftWord, measure, 0);
        int leftWidth = leftElement.receiptLayout.measureWidth;
        int centerMarginLeft = 0 + leftWidth;
        CalculateElement centerElement = getCalculateElement(element, fontSize, word, measure, centerMarginLeft);
        CalculateElement rightElement = getCalculateElement(element, fontSize, rightWord, measure,
                centerMarginLeft + centerElement.receiptLayout.measureWidth);
        childElements.add(leftElement);
        childElements.add(centerElement);
        childElements.add(rightElement);
        return childElements;

    }

    /**
     * 获取最终计算元素
     *
     * @param element       原始元素
     * @param fontSize      文字大小
     * @param content       文字内容
     * @param measure       测量文字
     * @param contentMarginLeft 需要偏移距离
     */
    private CalculateElement getCalculateElement(PrintElement element,
                                                 int fontSize,
                                                 String content,
                                                 TextMeasurer measure,
                                                 int contentMarginLeft) {

        // Each child starts from copies of the original text and layout, then gets its own
        // content, measured size and x offset.
        ReceiptText copyReceiptText = new ReceiptText(element.receiptText);
        ReceiptLayout targetReceiptLayout = new ReceiptLayout(element.receiptLayout);
        PrintFont printFont = copyReceiptText.printFont;
        printFont.fontSize = fontSize;
        PrintMeasurementData printMeasurementData = measure.measureText(content, printFont);
        CalculateElement childCalculateElement = new CalculateElement();
        childCalculateElement.elementId = calculateId();
        targetReceiptLayout.x = contentMarginLeft;
        // y holds the measured baseline rather than a top offset.
        targetReceiptLayout.y = printMeasurementData.baseline;
        targetReceiptLayout.height = printMeasurementData.height;
        targetReceiptLayout.measureWidth = printMeasurementData.width;
        targetReceiptLayout.feedLine = true;
        printFont.fontType = FontType.DEFAULT;
        printFont.fontSize = fontSize;
        copyReceiptText.content = content;
        // The measured descent is kept on the font along with the forced default font type.
        printFont.fontDecent = printMeasurementData.descent;
        childCalculateElement.receiptText = copyReceiptText;
        childCalculateElement.receiptLayout = targetReceiptLayout;
        return childCalculateElement;
    }

    /**
     * Repeats lineChar count times; a zero or negative count gives an empty string.
     */
    private String getLineCharWithCount(int count, String lineChar) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            stringBuilder.append(lineChar);
        }
        return stringBuilder.toString();
    }


    /**
     * Right alignment puts the whole count on the left and center puts half, rounded down, there;
     * any other alignment, including left, puts none there.
     */
    private int getLeftCharCount(Align align, int count) {
        if (align == Align.RIGHT) {
            return count;
        }
        return align == Align.CENTER ? count / 2 : 0;
    }

    private int getDivideLineMeasureWidth(TextMeasurer measurer, PrintFont printFont, String content) {
        // Only the width of the measurement is used.
        return measurer.measureText(content, printFont).width;
    }


    /**
     * 拿到文字大小
     */
    private int getFontSize(PrintElement element,
                            TextMeasurer measure,
                            PrintReceiptConfig printReceiptConfig,
                            String lineChar) {
        PrintFont printFont = element.receiptText.printFont;
        int fontSize = printFont.fontSize;

        // The config's font size is the default when the element's font has size 0.
        int selfFontSize = printReceiptConfig.getFontSize();

        //默认字体大小
        if (fontSize == 0) {
            fontSize = selfFontSize;
        }
        //按线段字符的单字宽度缩放文字大小
        int charMeasureWidth = getDivideLineMeasureWidth(measure, printFont, lineChar);
        // Dividing by the string length gives one character's width when lineChar has several
        // characters.
        int oneCharMeasureWidth = charMeasureWidth / lineChar.length();
        // The size is scaled by fontSize / (2 × one character's width). Size 20 with a character 8
        // wide gives 20 × 20 / 16 = 25, and a character exactly half the size wide leaves the size
        // unchanged.
        return (int) Math.round((double) fontSize * ((double) fontSize / (double) (oneCharMeasureWidth * 2)));
    }

}
