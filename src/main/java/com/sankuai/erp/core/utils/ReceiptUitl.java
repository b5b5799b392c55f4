package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.FontDeformation;
import com.sankuai.erp.core.bean.FontType;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;

/**
 * 小票元素的构造与判断。
 */
public final class ReceiptUitl {

    /**
     * 走纸空行的高度（点），即默认字号的一行。
     */
    private static final int FEED_LINE_HEIGHT = 24;

    private ReceiptUitl() {
    }

    /**
     * 图片类元素：img、logo、qr、barcode。
     */
    public static boolean isImage(String elementId) {
        // Exact, case-sensitive match; null gives false.
        return "img".equals(elementId) || "logo".equals(elementId) || "qr".equals(elementId)
                || "barcode".equals(elementId);
    }

    /**
     * 单行文本元素（text）。
     */
    public static boolean isLineTextElement(String elementId) {
        return "text".equals(elementId);
    }

    public static int scaleAndRound(float value, float scale) {
        // Math.round rounds halves up: scaleAndRound(10, 1.25f) is 12.5, which becomes 13.
        return Math.round(value * scale);
    }

    /**
     * 一行空行（br），排在小票末尾用于走纸。
     */
    public static CalculateElement buildCalculateElement() {
        CalculateElement element = new CalculateElement();
        element.elementId = "br";
        ReceiptText text = new ReceiptText();
        // The content is empty; the line's height comes from the layout, not the text.
        text.content = "";
        text.align = Align.LEFT;
        text.printFont = defaultFont(false, false);
        element.receiptText = text;
        ReceiptLayout layout = new ReceiptLayout();
        // Fixed at one default-size line whatever the font; feedLine marks the element as a paper
        // feed.
        layout.height = FEED_LINE_HEIGHT;
        layout.feedLine = true;
        layout.layoutType = LayoutType.RELATIVE;
        element.receiptLayout = layout;
        return element;
    }

    public static PrintElement buildPrintElement(String content) {
        // Plain text: not bold, normal size.
        return buildPrintElement(content, false, false);
    }

    /**
     * 一段文本（text），相对布局，可加粗、倍宽倍高。
     */
    public static PrintElement buildPrintElement(String content, boolean bold, boolean bigSize) {
        PrintElement element = new PrintElement();
        element.elementId = "text";
        ReceiptText text = new ReceiptText();
        text.content = content;
        text.align = Align.LEFT;
        text.printFont = defaultFont(bold, bigSize);
        element.receiptText = text;
        ReceiptLayout layout = new ReceiptLayout();
        layout.x = -1;
        layout.y = -1;
        layout.layoutType = LayoutType.RELATIVE;
        element.receiptLayout = layout;
        return element;
    }

    private static PrintFont defaultFont(boolean bold, boolean bigSize) {
        PrintFont font = new PrintFont();
        font.bold = bold;
        font.doubleWidth = bigSize;
        font.doubleHeight = bigSize;
        // The scale factors follow bigSize, 2 for big text and 1 otherwise. Keep them in step with
        // the double flags and fontDeformation.
        font.xFontScale = bigSize ? 2F : 1F;
        font.yFontScale = bigSize ? 2F : 1F;
        font.fontType = FontType.DEFAULT;
        font.fontDeformation = bigSize ? FontDeformation.DOUBLE_WIDTH_HEIGHT : FontDeformation.DEFAULT;
        return font;
    }
}
