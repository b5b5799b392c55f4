/*
 * Holds printer font settings: style flags, X and Y scale factors, size, layout metrics such as
 * ascent, baseline, height and leading, and a type and deformation. All fields are public and
 * mutable, so callers read and write them directly. The copy constructor makes a separate instance
 * whose primitive fields can then change without touching the source.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

/**
 * 打印机用字体
 */
@KeepThis
public class PrintFont {

    //粗体
    public boolean bold;
    //双倍宽
    public boolean doubleWidth;
    //双倍高
    public boolean doubleHeight;
    //X Y轴缩放倍数
    public float xFontScale;
    public float yFontScale;

    //字体大小
    public int fontSize;
    //字体排版参数
    public int fontDecent;
    public int fontAscent;
    public int baseLine;
    public int fontHeight;
    public int fontLeading;

    public FontType fontType;
    public FontDeformation fontDeformation;

    public PrintFont() {}

    /**
     * Copies every field one by one. fontType and fontDeformation are copied as references, so
     * both instances point at the same objects. A null argument throws NullPointerException on the
     * first read.
     */
    public PrintFont(PrintFont printFont) {
        this.bold = printFont.bold;
        this.doubleWidth = printFont.doubleWidth;
        this.doubleHeight = printFont.doubleHeight;
        this.xFontScale = printFont.xFontScale;
        this.yFontScale = printFont.yFontScale;
        this.fontSize = printFont.fontSize;
        this.fontDecent = printFont.fontDecent;
        this.fontAscent = printFont.fontAscent;
        this.baseLine = printFont.baseLine;
        this.fontHeight = printFont.fontHeight;
        this.fontLeading = printFont.fontLeading;
        this.fontType = printFont.fontType;
        this.fontDeformation = printFont.fontDeformation;
    }

    @Override
    public String toString() {
        // Lists all thirteen fields in declaration order. A newly added field must be appended
        // here by hand.
        return "PrintFont{" +
                "bold=" + bold +
                ", doubleWidth=" + doubleWidth +
                ", doubleHeight=" + doubleHeight +
                ", xFontScale=" + xFontScale +
                ", yFontScale=" + yFontScale +
                ", fontSize=" + fontSize +
                ", fontDecent=" + fontDecent +
                ", fontAscent=" + fontAscent +
                ", baseLine=" + baseLine +
                ", fontHeight=" + fontHeight +
                ", fontLeading=" + fontLeading +
                ", fontType=" + fontType +
                ", fontDeformation=" + fontDeformation +
                '}';
    }

}
