/*
 * Turns text elements into a ReceiptText: content from the element's cleaned text, alignment, a
 * nowrap flag, and a PrintFont built from the font, fontX, fontY and size attributes. fontType
 * then picks one of three sizing modes and fixes the final scale factors. Afterwards checkFontSize
 * replaces an unset size with the receipt default. Image and child parts are always null, so
 * subclasses differ only in the element name they register.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.FontDeformation;
import com.sankuai.erp.core.bean.FontType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.utils.EscapeUtils;
import com.sankuai.erp.core.utils.FontUtil;
import com.sankuai.erp.core.utils.StringUtil;

import java.util.List;

import org.w3c.dom.Element;

/**
 * 文本标签
 */
public  abstract class BaseXmlTextLabelParser extends BaseXmlLabelParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseXmlTextLabelParser(String labelName) {
        super(labelName);
    }

    @Override
    public List<PrintElement> parseChild(Element element, PrintReceiptParams context) {
        return null;
    }

    /**
     * Upper limit for the size attribute when not printing in bitmap mode.
     */
    private static final int MAX_FONT_SIZE = 8;

    /**
     * 文本
     */
    public static final String ATTRIBUTE_FONT_STYLE_NAME = "font";
    public static final String ATTRIBUTE_BREAK_NAME = "break";
    public static final String ATTR_FONT_X = "fontX";
    public static final String ATTR_FONT_Y = "fontY";
    public static final String NOWRAP = "nowrap";

    private static final float DEFAULT_FONT_X = 1;
    private static final float DEFAULT_FONT_Y = 1;

    @Override
    public ReceiptImage parseImage(Element element, PrintReceiptParams params) {
        return null;
    }

    public ReceiptText parseText(Element element, PrintReceiptParams params) {
        PrintReceiptConfig printReceiptConfig = params.getPrintReceiptConfig();
        ReceiptText receiptText = new ReceiptText();
        PrintFont printFont = new PrintFont();

        //普通字体和同大字体放大倍数配置
        String font = element.getAttribute(ATTRIBUTE_FONT_STYLE_NAME);
        // The single font attribute feeds double width, double height, bold and the deformation
        // type read below.
        printFont.doubleWidth = FontUtil.isDW(font);
        printFont.doubleHeight = FontUtil.isDH(font);
        printFont.bold = FontUtil.isBold(font);

        //orientated_font 水平竖直放大配置
        printFont.xFontScale = StringUtil.safeToFloat(element.getAttribute(ATTR_FONT_X), DEFAULT_FONT_X);
        printFont.yFontScale = StringUtil.safeToFloat(element.getAttribute(ATTR_FONT_Y), DEFAULT_FONT_Y);

        //尺寸信息
        printFont.fontSize = StringUtil.safeToInt(element.getAttribute(ATTRIBUTE_SIZE_NAME), 0);
        //字体幅度变形类型
        printFont.fontDeformation = FontDeformation.fromFont(font);

        receiptText.content = EscapeUtils.clearText(element.getTextContent());

        //对齐
        receiptText.align = Align.fromAlign(element.getAttribute(ATTRIBUTE_ALIGN_NAME));
        //折行策略
        receiptText.nowrap = StringUtil.safeEquals(NOWRAP, element.getAttribute(ATTRIBUTE_BREAK_NAME));

        // Order matters: fontType must still see fontSize at 0 when no size was given, before
        // checkFontSize overwrites it with the config default.
        fontType(printFont, params.isBitmap());
        checkFontSize(printReceiptConfig, printFont);
        receiptText.printFont = printFont;
        return receiptText;
    }

    /**
     * 根据不同的配置选择字体类型
     */
    private void fontType(PrintFont printFont, boolean isBitmap) {
            /*
             * 优先级
             * 1.xFontScale或yFontScale大于1
             * 2.fontSize 不为0
             * 3.默认字体
            */
        if (printFont.xFontScale > DEFAULT_FONT_X
                || printFont.yFontScale > DEFAULT_FONT_Y) {
            // Any scale above 1 on either axis wins over size and the double flags, and the
            // deformation is cleared. For example, fontX=2 with size=5 gives SCALE with x 2 and y
            // 1. A scale below 1, such as 0.5, does not select this mode.
            printFont.fontType = FontType.SCALE;
            printFont.fontDeformation = null;
        } else if (printFont.fontSize != 0) {
                /*
                 * 优先级：
                 * 1.如果用图片进行打印，使用1号字体；
                 * 2.非图片打印模式：
                 *  小于等于8号字体，使用指定字体；大于8号字体，使用8号字体
                 */
            int fontSize = printFont.fontSize;
            // With size=10, the scale is 8 in normal mode and 1 in bitmap mode; printFont.fontSize
            // itself stays 10, and only the scale factors are limited.
            if (!isBitmap && fontSize > MAX_FONT_SIZE) {
                fontSize = MAX_FONT_SIZE;
            }
            if (isBitmap) {
                fontSize = 1;
            }

            printFont.xFontScale = fontSize;
            printFont.yFontScale = fontSize;
            printFont.fontType = FontType.SIZE;
            printFont.fontDeformation = null;
        } else {
            // Reached with both scales at most 1 and no size. Any fractional fontX or fontY is
            // overwritten here with 1 or 2 from the double width and height flags, and the
            // deformation from the font attribute is kept.
            printFont.xFontScale = printFont.doubleWidth ? 2F : 1F;
            printFont.yFontScale = printFont.doubleHeight ? 2F : 1F;
            printFont.fontType = FontType.DEFAULT;
        }
    }

    /**
     * 检测字体大小是否有定制
     */
    private void checkFontSize(PrintReceiptConfig printReceiptConfig, PrintFont printFont) {
        // A size of 0 means not customized and is replaced by the receipt config's font size; a
        // given size is kept as is.
        printFont.fontSize = isUserCustomFontSize(printFont) ? printFont.fontSize : printReceiptConfig
                .getFontSize();
    }

    /**
     * 检测字号是否定制
     */
    private boolean isUserCustomFontSize(PrintFont printFont) {
        return printFont.fontSize != 0;
    }
}
