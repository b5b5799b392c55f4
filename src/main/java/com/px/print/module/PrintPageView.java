package com.px.print.module;

import com.chen.awt.Color;
import com.chen.awt.image.BufferedImage;

/**
 * Page rendering target. It receives text, image and split-line output, and exports it as an image
 * either by width (toImg) or at a fixed height (toConstHeightImg).
 */
public interface PrintPageView {
    void printImg(byte[] img, int w, int h, int mode, int off, int viewWidth);

    void printDrvImg(int offX, int offY, byte[] img);

    void println(String txt, float fy, int idx, int flag, Color color, int off);

    void print(String txt, float fy, Color color, int off);

    void print(String txt, float fy, int idx, Color color, int off);

    void printConst(String txt, float fy, int idx, Color color, int off, int finalOff);

    void movePage(int idx);

    void printMessage(String msg, float fy, Color color);

    void clear();

    void setY(int y);

    void printSplitLine(SplitLine line);

    BufferedImage toImg(int w);

    BufferedImage toConstHeightImg(int height);
}
