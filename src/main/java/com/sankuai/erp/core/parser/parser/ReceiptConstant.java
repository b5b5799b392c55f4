/*
 * Holds the tag names recognised in receipt templates, along with colour values and the resolution
 * defaults shared by the parsers and renderers. Tag names are compared against DOM tag names, so
 * they are case sensitive. The preview resolution is the driver DPI multiplied by the scaling
 * ratio, e.g. 203 times 1.0 gives 203 pixels per inch.
 */
package com.sankuai.erp.core.parser.parser;

/**
 * 打印指令中可能需要用到的常量配置
 *
 */
public class ReceiptConstant {

    //Line
    public static final String ELEMENT_LINE = "line";
    //padded
    public static final String ELEMENT_PADDED = "padded";
    //文字
    public static final String ELEMENT_TEXT = "text";
    //二维码
    public static final String ELEMENT_QR = "qr";
    //条码
    public static final String ELEMENT_BARCODE = "barcode";
    //图片
    public static final String ELEMENT_IMG = "img";
    //logo
    public static final String ELEMENT_LOGO = "logo";
    //hex
    public static final String ELEMENT_HEX = "hex";
    // 换行
    public static final String ELEMENT_BR = "br";
    //span
    public static final String ELEMENT_SPAN = "span";
    /**
     * Colours are 24-bit RGB values with no alpha byte.
     */
    public static final int WHITE = 0xFFFFFF;
    public static final int BLACK = 0x000000;
    // 打印机默认分辨率（像素/英寸）
    public static final float DEFAULT_DRIVER_DPI = 203.0f;
    // 打印预览分辨率缩放比，这个数 * DEFAULT_DRIVER_DPI =  UI分辨率(像素/英寸)
    public static final float DEFAULT_SCALING_RATIO = 1.0f;

    // 弹性布局
    public static final String ELEMENT_FLEX_LAYOUT = "flex-layout";
    // 弹性布局子项
    public static final String ELEMENT_FLEX_ITEM = "flex-item";
    // 行
    public static final String ELEMENT_TR = "tr";
    // 列
    public static final String ELEMENT_TD = "td";
    /**
     * Tag name for a div block.
     */
    public static final String ELEMENT_DIV = "div";

}
