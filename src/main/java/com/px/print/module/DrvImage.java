/*
 * Paint element that draws a BufferedImage at a fixed x, y. At xyMul 1 it is drawn as is;
 * otherwise both position and size are multiplied, so a 10x10 image at (2,3) with xyMul 2 covers
 * (4,6) to (24,26). getWidth reports the unscaled image width.
 */
package com.px.print.module;

import com.chen.awt.Graphics;
import com.chen.awt.image.BufferedImage;
import com.px.print.element.PaintElement;

public class DrvImage implements PaintElement {
    private final int y;
    private final int x;
    BufferedImage img;
    public DrvImage(int x, int y,BufferedImage img) {
        this.y = y;
        this.x = x;
        this.img = img;
    }
    @Override
    public void paint(Graphics g, int offset, int xyMul) {
        if(xyMul==1) g.drawImage(img,x,y,null); else {
            int width = img.getWidth(),height = img.getHeight();
            int tx = x*xyMul,ty = y*xyMul;
            g.drawImage(img,tx,ty,tx+width*xyMul,ty+height*xyMul,0,0,width,height,null);
        }
    }
    @Override
    public String toString() {
        return "DrvImage{" +
            "x=" + x +
            ", y=" + y +
            ", img=" + img +
            '}';
    }

    @Override
    public int getWidth() {
        return img.getWidth();
    }
}
