/*
 * Paints one bitmap at a stored y, sizing it by mode and choosing x by gravity. Mode 0 draws half
 * width and half height, 1 full width and half height, 2 half width and full height, 3 full size;
 * any other mode draws nothing. Gravity 48 places it at off, 49 centres it and 50 right-aligns it,
 * using the drawn width; other values leave x at 0.
 */
package com.px.print.module;

import com.chen.awt.Graphics;
import com.chen.awt.image.BufferedImage;
import com.px.print.element.PaintElement;

public class PrintImage implements PaintElement {

    private static final String TAG = "PrintImage";

    int off, y;
    BufferedImage img;
    int mode, gravity;

    public PrintImage(int off, int y, BufferedImage img, int mode, int gravity) {
        this.off = off;
        this.y = y;
        this.img = img;
        this.mode = mode;
        this.gravity = gravity;
    }

    @Override
    public void paint(Graphics g, int width, int scale) {
        int x = 0;
        int imgw = img.getWidth();
        int imgh = img.getHeight();
        int rw = imgw * scale;
        int rh = imgh * scale;
        // Page width in output pixels, so centring and right alignment work in scaled units.
        width *= scale;
        switch (gravity) {
            case 48:
                x = off * scale;
                break;
            case 49:
                switch (mode) {
                    case 0:
                    case 2:
                        // Centred on the halved width: page 290, scale 1, image 200 gives x = (290
                        // − 100)/2 = 95.
                        x = (width - rw / 2) / 2;
                        break;
                    case 1:
                    case 3:
                        x = (width - rw) / 2;
                        break;
                }
                break;
            case 50:
                switch (mode) {
                    case 0:
                    case 2:
                        x = width - rw / 2;
                        break;
                    case 1:
                    case 3:
                        x = width - rw;
                        break;
                }
                break;
        }
        int yy = y * scale;
        // The whole source image is stretched into the destination rectangle.
        switch (mode) {
            case 0:
                g.drawImage(img, x, yy, x + rw / 2, yy + rh / 2, 0, 0, imgw, imgh, null);
                break;
            case 1:
                g.drawImage(img, x, yy, x + rw, yy + rh / 2, 0, 0, imgw, imgh, null);
                break;
            case 2:
                g.drawImage(img, x, yy, x + rw / 2, yy + rh, 0, 0, imgw, imgh, null);
                break;
            case 3:
                g.drawImage(img, x, yy, x + rw, yy + rh, 0, 0, imgw, imgh, null);
                break;
        }
    }

    /**
     * Unscaled pixel width, not the drawn width.
     */
    @Override
    public int getWidth() {
        return img.getWidth();
    }

    @Override
    public String toString() {
        return "PrintImage{" +
                "off=" + off +
                ", y=" + y +
                ", mode=" + mode +
                ", gravity=" + gravity +
                ", img=[" + img.getWidth() + "_" + img.getHeight() +
                "]}";
    }
}
