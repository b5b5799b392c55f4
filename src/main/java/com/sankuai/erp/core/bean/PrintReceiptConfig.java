/*
 * Carries the size settings for one receipt layout: receipt width and height, a width in
 * characters, font size, image width and pixels per character. Instances can be changed through
 * setters, and the copy constructor lets a caller take its own copy to adjust without touching the
 * source.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class PrintReceiptConfig {
    /*
      打印内容的实际宽度
     */
    private int receiptWidth;
    /*
      打印内容的高度
     */
    private int receiptHeight;
    /*
      字符宽度 - 数据抽象层
     */
    private int charWidth;
    /*
      打印字体大小
     */
    private int fontSize;
    /*
     *  图片绘制的宽度
     */
    private int imageWidth;
    /*
      单字符对应的像素宽度
     */
    private int charWidthToPx;


    /**
     * Six ints of one type in a row, so swapped arguments still compile; the order is
     * receiptWidth, receiptHeight, charWidth, fontSize, imageWidth, charWidthToPx.
     */
    public PrintReceiptConfig(int receiptWidth, int receiptHeight, int charWidth, int fontSize, int imageWidth, int charWidthToPx) {
        this.receiptWidth = receiptWidth;
        this.receiptHeight = receiptHeight;
        this.charWidth = charWidth;
        this.fontSize = fontSize;
        this.imageWidth = imageWidth;
        this.charWidthToPx = charWidthToPx;
    }

    /**
     * Copies all six fields, in an order of its own. A new field must be added here too, or copies
     * will keep it at 0. A null argument throws NullPointerException.
     */
    public PrintReceiptConfig(PrintReceiptConfig config) {
        this.receiptWidth = config.receiptWidth;
        this.fontSize = config.fontSize;
        this.receiptHeight = config.receiptHeight;
        this.imageWidth = config.imageWidth;
        this.charWidthToPx = config.charWidthToPx;
        this.charWidth = config.charWidth;
    }

    public int getReceiptWidth() {
        return receiptWidth;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getCharWidthToPx() {
        return charWidthToPx;
    }

    public int getReceiptHeight() {
        return receiptHeight;
    }

    public int getCharWidth() {
        return charWidth;

    }

    public void setReceiptWidth(int receiptWidth) {
        this.receiptWidth = receiptWidth;
    }

    public void setCharWidth(int charWidth) {
        this.charWidth = charWidth;
    }

    public void setReceiptHeight(int receiptHeight) {
        this.receiptHeight = receiptHeight;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setCharWidthToPx(int charWidthToPx) {
        this.charWidthToPx = charWidthToPx;
    }
}
