/*
 * Text print element with content, a font width and height, and an option bit set. After the
 * parent's fields it writes option, width and height as one byte each, followed by the content
 * through writeUTF. read takes them back in that order. setFontSize(String) parses a "(w,h)"
 * string of the form getFontSize returns. Content that is exactly a newline is named as a driver
 * line break and shows no offset.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.NumTool;

/**
 * 字符打印元素
 */
public class DrvStringElement extends PrintElement {

    private static final String TAG = "DrvStringElement";

    /**
     * 小字符
     */
    public static final int OPTION_ASCII_SMALL = 0x01;
    /**
     * 倍宽
     */
    public static final int OPTION_DOUBLE_WIDTH = 0X20;
    /**
     * 倍高
     */
    public static final int OPTION_DOUBLE_HEIGHT = 0X10;
    /**
     * 粗体
     */
    public static final int OPTION_BOLD = 0X08;
    /**
     * 下划线
     */
    public static final int OPTION_UNDERLINE = 0X80;


    /**
     * 文本内容
     */
    private String mcontent;

    /**
     * 字符宽度,取值范围为[0~255]
     */
    private int fontWidth;
    /**
     * 字符高度,取值范围为[0~255]
     */
    private int fontHeight;
    /**
     * 控制参数,具体定义参照 OPTION_XXX
     */
    private int option;

    /**
     * Called by every constructor. Sets a 12 x 12 font and no options, leaving condition and
     * gravity to the caller.
     */
    private void init(String mcontent) {
        this.mcontent = mcontent;
        this.fontWidth = 12;
        this.fontHeight = 12;
        this.option = 0;
    }

    public DrvStringElement() {
        init("");
    }

    public DrvStringElement(String content) {
        init(content);
    }

    public DrvStringElement(String content, int gravity, int condition) {
        init(content);
        setCondition(condition);
        setGravity(gravity);
    }

    public DrvStringElement(String content, int gravity) {
        init(content);
        setGravity(gravity);
    }

    public int getFontWidth() {
        return fontWidth;
    }

    /**
     * Clamps to 0..255 so the value fits its single byte, e.g. 300 becomes 255 and -1 becomes 0.
     */
    public void setFontWidth(int fontWidth) {
        if (fontWidth < 0) {
            fontWidth = 0;
        }
        this.fontWidth = fontWidth > 255 ? 255 : fontWidth;
    }

    public int getFontHeight() {
        return fontHeight;
    }

    /**
     * Same clamp as setFontWidth, applied to the height.
     */
    public void setFontHeight(int fontHeight) {
        if (fontHeight < 0) {
            fontHeight = 0;
        }
        this.fontHeight = fontHeight > 255 ? 255 : fontHeight;
    }

    @Override
    public String getFontSize() {
        return "(" + fontWidth + "," + fontHeight + ")";
    }

    /**
     * Unlike setFontWidth and setFontHeight, both int setFontSize forms store values without
     * clamping.
     */
    @Override
    public void setFontSize(int fontWidth, int fontHeight) {
        this.fontWidth = fontWidth;
        this.fontHeight = fontHeight;
    }

    public void setFontSize(int fontSize) {
        this.fontHeight = fontSize;
        this.fontWidth = fontSize;
    }

    @Override
    public int getOption() {
        return option;
    }

    /**
     * option is a bit set of the OPTION_ constants, written as one byte, e.g. OPTION_BOLD |
     * OPTION_UNDERLINE gives 0x88.
     */
    @Override
    public void setOption(int option) {
        this.option = option;
    }

    @Override
    public boolean read(DataInput input) {
        if (super.read(input)) {
            try {
                option = input.readUnsignedByte();
                fontWidth = input.readUnsignedByte();
                fontHeight = input.readUnsignedByte();
                mcontent = input.readUTF();
                return true;
            } catch (Throwable e) {
            }
        }
        return false;
    }

    @Override
    public boolean write(DataOutput output) {
        if (super.write(output)) {
            try {
                output.write(option);
                output.write(fontWidth);
                output.write(fontHeight);
                // The content comes last, after the three one-byte fields; read relies on that
                // order.
                output.writeUTF(mcontent);
                return true;
            } catch (Throwable e) {
            }
        }
        return false;
    }


    @Override
    public String getContent() {
        return mcontent;
    }

    @Override
    public void setContent(String str) {
        this.mcontent = str;
    }

    /**
     * getType is checked because subclasses return other codes. Only an element whose own type is
     * 13 and whose content is exactly "\n" gets the driver line-break name.
     */
    @Override
    public String getTypeName() {
        if (getType() == 13) {
            if (mcontent.equals("\n")) {
                return "驱动换行";
            }
        }
        return super.getTypeName();
    }

    /**
     * Same check as getTypeName: a driver line break returns an empty offset.
     */
    @Override
    public String getOffsetString() {
        if (getType() == 13) {
            if (mcontent.equals("\n")) {
                return "";
            }
        }
        return super.getOffsetString();
    }

    /**
     * Accepts only "(w,h)" with at least one character before the comma, and leaves the size
     * unchanged for any other input. For "(24,48)", div is 3, so w comes from "24" and h from
     * "48". Both values then pass through the clamping setters.
     */
    @Override
    public void setFontSize(String str) {
        int div = str.indexOf(",");
        if (div <= 1 || !str.startsWith("(") || !str.endsWith(")")) {
            return;
        }
        int w = NumTool.atoi(str.substring(1, div));
        int h = NumTool.atoi(str.substring(div + 1, str.length() - 1));
        setFontWidth(w);
        setFontHeight(h);
    }

    @Override
    public String toString() {
        return "DrvStringElement{" +
                "fontWidth=" + fontWidth +
                ", fontHeight=" + fontHeight +
                ", option=" + option +
                ", mcontent=" + mcontent +
                '}';
    }

    @Override
    public int getType() {
        return 13;
    }
}
