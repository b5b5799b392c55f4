/*
 * Turns one XML element into a PrintElement. parseLabel rejects a null element, then calls the
 * subclass hooks for children, layout, text and image in that order, and tags the result with the
 * parser's element name. Layout parsing is shared here: the coordinates decide relative versus
 * absolute placement, and a width given in characters is converted to pixels and capped at the
 * receipt width. Subclasses return null from hooks that do not apply to their element.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.utils.StringUtil;

import java.util.List;

import org.w3c.dom.Element;

/**
 * 标签解释器基类
 */
public abstract class BaseXmlLabelParser implements LabelParser<PrintElement, Element> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 标签定义的Name
     */
    private String labelName;

    private static final int DEFAULT_X = -1;
    private static final int DEFAULT_Y = -1;

    public static final String ATTR_X = "x";
    public static final String ATTR_Y = "y";
    public static final String ATTRIBUTE_PAD_NAME = "pad";

    public static final String ATTRIBUTE_ALIGN_NAME = "align";
    public static final String ATTRIBUTE_SIZE_NAME = "size";
    public static final String ATTRIBUTE_WIDTH_NAME = "width";

    public BaseXmlLabelParser(String labelName) {
        this.labelName = labelName;
    }

    /**
     * 解析出标签元素信息
     */
    @Override
    public PrintElement parseLabel(Element element, PrintReceiptParams params) {
        if (element == null) {
            throw new NullPointerException("parseLabel() -> element is null");
        }

        PrintElement printElement = new PrintElement();
        // Each hook reads the same element independently; a null from a hook leaves that part of
        // the PrintElement empty.
        printElement.childElements = parseChild(element, params);
        printElement.receiptLayout = parseLayout(element, params);
        printElement.receiptText = parseText(element, params);
        printElement.receiptImage = parseImage(element, params);
        printElement.elementId = id();
        return printElement;
    }

    /**
     * 宽度(字符数)转换为px
     */
    public int getValidWidth(int xToCharWidth, PrintReceiptParams params) {
        // Width is given in characters. At 12 px per character, width 10 gives 120 px, which is
        // kept because it is below a 384 px receipt; width 40 gives 480 px and falls back to 384.
        int widthPx = xToCharWidth * params.getPrintReceiptConfig().getCharWidthToPx();
        int defaultWidth = getDefaultLabelWidth(params);
        // Zero, the value when the width attribute is absent, also selects the full receipt width.
        if (defaultWidth > widthPx && widthPx != 0) {
            return widthPx;
        }
        return defaultWidth;
    }

    /**
     * 默认宽度为小票宽度
     */
    private int getDefaultLabelWidth(PrintReceiptParams params) {
        return params.getPrintReceiptConfig().getReceiptWidth();
    }


    /**
     * x=-1&&y=-1标识为相对布局
     * 否则标识为绝对布局
     * @param x x轴坐标
     * @param y y轴坐标
     * @return 布局类型
     */
    public LayoutType parseLayoutType(int x,int y){
        // Both coordinates must be -1 for relative layout; x="5" with y absent still counts as
        // absolute.
        return (x == DEFAULT_X && y == DEFAULT_Y) ?
                LayoutType.RELATIVE : LayoutType.ABSOLUTE;
    }

    /**
     * 解析出标签布局位置相关信息
     */
    public ReceiptLayout parseLayout(Element element, PrintReceiptParams params) {
        ReceiptLayout receiptLayout = new ReceiptLayout();
        //起始坐标
        receiptLayout.x = StringUtil.safeToInt(element.getAttribute(ATTR_X), DEFAULT_X);
        receiptLayout.y = StringUtil.safeToInt(element.getAttribute(ATTR_Y), DEFAULT_Y);
        //自定义宽度
        int xToCharWidth = StringUtil.safeToInt(element.getAttribute(ATTRIBUTE_WIDTH_NAME), 0);
        receiptLayout.userCustomWidth = getValidWidth(xToCharWidth, params);
        //填充
        receiptLayout.pad = StringUtil.safeToInt(element.getAttribute(ATTRIBUTE_PAD_NAME), 0);

        //布局类型
        LayoutType layoutType = parseLayoutType(receiptLayout.x,receiptLayout.y);

        //绝对布局情况下,起始坐标不应该小于0
        if(layoutType == LayoutType.ABSOLUTE){
            // Clamping happens after the layout type is chosen. An element with x="5" and no y
            // ends up at x 5, y 0, and any negative coordinate outside the -1/-1 pair becomes 0.
            receiptLayout.x = Math.max(receiptLayout.x, 0);
            receiptLayout.y = Math.max(receiptLayout.y, 0);
        }

        receiptLayout.layoutType = layoutType;
        return receiptLayout;
    }

    /**
     * 当前解析器对应的元素名称
     */
    @Override
    public String id() {
        return labelName;
    }

    /**
     * 解析出标签内文本相关信息
     */
    public abstract ReceiptText parseText(Element element, PrintReceiptParams params);

    /**
     * 解析出标签内图片相关信息
     */
    public abstract ReceiptImage parseImage(Element element, PrintReceiptParams params);

    /**
     * 解析出标签内的子标签信息
     */
    public abstract List<PrintElement> parseChild(Element element, PrintReceiptParams params);
}
