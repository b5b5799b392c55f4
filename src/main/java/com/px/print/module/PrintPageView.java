/*
 * Declares the drawing operations a page view offers: images, driver images, plain, positioned and
 * fixed-range text, vertical moves, split lines and messages. It also renders the page to a
 * BufferedImage, either from a start row or at a fixed height.
 */
package com.px.print.module;

import com.chen.awt.Color;
import com.chen.awt.image.BufferedImage;

public interface PrintPageView {
    void printImg(byte[] data, int width, int height, int alignType, int gavity, int off);

    void printDrvImg(int x, int y, byte[] bytes);

    void println(String text, float size, int x, int gravity, Color color, int split);

    void print(String text, float size, Color color, int split);

    void print(String text, float size, int x, Color color, int split);

    void printConst(String s, float size, int start, Color color, int split, int mode);

    void movePage(int size);

    void printMessage(String msg, float size, Color color);

    void clear();

    void setY(int y);

    void printSplitLine(SplitLine line);

    BufferedImage toImg(int beginY);

    BufferedImage toConstHeightImg(int height);
}
