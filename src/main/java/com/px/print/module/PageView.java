/*
 * Lays out text rows, bitmaps and split lines as PaintElement objects at a running vertical
 * position cy, then renders them onto a white image. Text calls only queue pieces in line; println
 * flushes the row, wrapping it through splitLine when wider than the page, placing each piece and
 * moving cy down by the row height. printImg, printMessage, printSplitLine and setY flush a
 * pending row first so their content starts below it. Positions are kept in unscaled units and
 * multiplied by scale when measuring and painting.
 */
package com.px.print.module;

import com.chen.awt.Color;
import com.chen.awt.Graphics;
import com.chen.awt.image.BufferedImage;
import com.chen.util.AndroidWrapTool;
import com.chen.util.Log;
import com.chen.util.Platform;
import com.px.print.element.PaintElement;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public class PageView implements PrintPageView {

    private static final String TAG = "PageView";

    private final ArrayList<PaintElement> prints = new ArrayList<PaintElement>(512);
    private final ArrayList<PrintText> line = new ArrayList<PrintText>(16);

    /**
     * Top of the next row in unscaled units; starts at and resets to inity.
     */
    private int cy = 20;
    /**
     * 1 centres flushed rows; set only by println with a gravity argument and kept for later rows.
     */
    private int mGravity = 0;
    private float mFontSize = 12f;
    private int border = 0;
    private int width = 290;
    private int inity = 20;
    private int scale = 1;

    public PageView() {

    }

    public PageView(int inity, int border, int paperWidth) {
        this.border = border;
        this.width = paperWidth;
        this.inity = inity;
        cy = inity;
    }

    /**
     * An empty text is not queued but still changes mFontSize, which sets the height of an empty
     * row.
     */
    @Override
    public void print(String text, float size, Color color, int split) {
        if (text != null && !text.isEmpty()) {
            line.add(new PrintText(text, 0, cy, size, color, split));
        }
        this.mFontSize = size;
    }

    @Override
    public void print(String text, float size, int x, Color color, int split) {
        if (text != null && !text.isEmpty()) {
            line.add(new PrintText(text, x, cy, size, color, split));
        }
        this.mFontSize = size;
    }

    /**
     * Centred by x = max(0, (width*scale − textWidth)/2)/scale: width 290, scale 2, text 180 gives
     * x = 100. A result of 0 counts as unset and is then placed like any auto piece.
     */
    @Override
    public void printMessage(String msg, float size, Color color) {
        if (line.size() > 0) {
            println();
        }
        PrintText message = new PrintText(msg, 0, cy, size, color, 0);
        message.setX(Math.max(0, (width * scale - message.getWidth(scale)) / 2) / scale);
        line.add(message);
        println();
    }

    @Override
    public void println(String text, float size, int x, int gravity, Color color, int split) {
        if (text != null && !text.isEmpty()) {
            line.add(new PrintText(text, x, cy, size, color, split));
        }
        this.mGravity = gravity;
        this.mFontSize = size;
        println();
    }

    /**
     * Called only when the row's total width exceeds the page. It walks the pieces, splits the
     * first that overflows at the room left, inserts the remainder right after it and stops;
     * pieces up to the split one are flushed and cy advances by lineSize + lineSize/5.
     */
    private void splitLine() {
        int width;
        boolean state = false;
        PrintText print;
        PrintText res = null;
        int textWidth = 0;
        float lineSize = mFontSize;
        int lineWidth = this.width * scale;
        int index = 0;
        int drawx = 0;
        for (int i = 0; i < line.size(); i++) {
            print = line.get(i);
            width = print.getWidth(scale);
            if (textWidth + width > lineWidth) { // 单行绘制
                res = print.split(lineWidth - textWidth, scale);
                line.add(i + 1, res);
                state = true;
                index = i;
            }
            // x 0 means auto placement at the running end. An explicit x is kept unless it starts
            // within 3 units of the previous end; with scale 1, end 100 and x 50 it moves to 103.
            if (print.getX() == 0) { // 元动设置
                print.setX(drawx / scale);
                drawx += width;
            } else {
                int x = print.getX() * scale;
                if (drawx + 3 * scale > x) {
                    print.setX(drawx / scale + 3);
                }
                drawx = print.getX() * scale + width;
            }
            lineSize = Math.max(print.getSize(), lineSize);

            if (state) {
                break;
            }

            textWidth += width;
        }

        for (int i = 0; i <= index; i++) {
            line.get(i).checkSize(lineSize);
        }
        for (int i = 0; i <= index; i++) {
            prints.add(line.remove(0));
        }
        // lineSize 24 advances 24 + 4.8, truncated to 28.
        cy += (int) (lineSize + lineSize / 5f);

        // The remainder starts the next row; x -1 is nonzero so it is not auto-placed, and the
        // overlap rule then moves it to 3 units past the running end.
        if (res != null) {
            res.setY(cy);
            res.setX(-1);
        }
    }

    public void println() {
        int lineWidth = 0;
        PrintText print = null;
        for (int i = 0; i < line.size(); i++) {
            print = line.get(i);
            lineWidth += print.getWidth(scale);
        }
        // The recursion keeps splitting until the remaining pieces fit.
        if (lineWidth > this.width * scale) {
            splitLine();
            println();
            return;
        }

        float lineSize = mFontSize;
        // An empty row still advances by mFontSize + mFontSize/5, 14 for size 12; a non-empty row
        // takes its tallest piece.
        if (line.isEmpty()) {
            lineSize = mFontSize;
        } else {
            lineSize = 0;
        }
        // Centring: width 290, scale 1 and pieces totalling 190 start at 50.
        int drawx = mGravity == 1 ? Math.max(0, (width * scale - lineWidth) / 2) : 0;
        for (int i = 0; i < line.size(); i++) {
            print = line.get(i);
            lineSize = Math.max(print.getSize(), lineSize);
            int width = print.getWidth(scale);
            if (print.getX() == 0) { // 元动设置
                print.setX(drawx / scale);
                drawx += width;
            } else {
                int x = print.getX() * scale;
                if (drawx + 3 * scale > x) {
                    print.setX(drawx / scale + 3);
                }
                drawx = print.getX() * scale + width;
            }
        }
        int lh = (int) (lineSize / 5 + lineSize);
        int width;
        for (int i = 0; i < line.size(); i++) {
            print = line.get(i);

            // 单行多列
            width = print.checkSize(lineSize);
            // Row height is the larger of size·1.2 and what checkSize returns for any piece.
            lh = Math.max(lh, width);

            prints.add(print);
        }

        cy += lh;
        line.clear();
    }

    @Override
    public void movePage(int size) {
        cy += size;
    }

    /**
     * The image is w = width*8 pixels wide and h = height*8 tall; each column is built from height
     * bytes, each giving 8 pixels top-down from the high bit, set bits black and clear bits white,
     * so data holds width*8*height bytes column after column. gavity 0, 1, 2 becomes 48, 49, 50,
     * the placement cases of PrintImage.
     */
    @Override
    public void printImg(byte[] data, int width, int height, int alignType, int gavity, int off) {
        if (data == null || width <= 0 || height <= 0) {
            return;
        }
        gavity += 48;
        int w = width * 8;
        int h = height * 8;
        BufferedImage image = new BufferedImage(w, h, 2);
        int len = w * h;
        int[] bmp = new int[len];
        int index = 0;
        int k = 0;
        int value;
        // 每个字节竖向存放8个像素点，按列依次展开
        for (int i = 0; i < w; i++) {
            index = i;
            for (int j = 0; j < height; j++) {
                value = 0xff & data[k++];
                bmp[index] = (value & 0x80) > 0 ? 0xff000000 : 0xffffffff;
                index += w;
                bmp[index] = (value & 0x40) > 0 ? 0xff000000 : 0xffffffff;
                index += w;
                bmp[index] = (value & 0x20) > 0 ? 0xff000000 : 0xffffffff;
                index += w;
                bmp[index] = (value & 0x10) > 0 ? 0xff000000 : 0xffffffff;
                index += w;
                bmp[index] = (value & 0x08) > 0 ? 0xff000000 : 0xffffffff;
                index += w;
                bmp[index] = (value & 0x04) > 0 ? 0xff000000 : 0xffffffff;
                index += w;
                bmp[index] = (value & 0x02) > 0 ? 0xff000000 : 0xffffffff;
                index += w;
                bmp[index] = (value & 0x01) > 0 ? 0xff000000 : 0xffffffff;
                index += w;
            }
        }
        image.setRGB(0, 0, w, h, bmp, 0, w);

        if (!line.isEmpty()) {
            println();
        }
        prints.add(new PrintImage(off, cy, image, alignType, gavity));
        // Modes 0 and 1 are painted at half height by PrintImage, so cy advances by h/2 to match.
        if (alignType == 1 || alignType == 0) {
            cy += h / 2;
        } else {
            cy += h;
        }
    }

    /**
     * mGravity, mFontSize and scale are kept.
     */
    @Override
    public void clear() {
        prints.clear();
        line.clear();
        cy = inity;
    }

    /**
     * Content lower than height falls outside the image.
     */
    @Override
    public BufferedImage toConstHeightImg(int height) {
        int w = (width + 2 * border) * scale;
        int h = height * scale;
        BufferedImage image = new BufferedImage(w, h, 2);
        Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        paint(g);
        return image;
    }

    /**
     * Height is cy + 5, less beginY when positive, times scale: cy 400, beginY 100, scale 2 gives
     * 610. Elements are still painted at their own y.
     */
    @Override
    public BufferedImage toImg(int beginY) {
        int w = (width + 2 * border) * scale;
        int h = cy + 5;
        if (beginY > 0) {
            h = h - beginY;
        }
        h = h * scale;
        BufferedImage image = new BufferedImage(w, h, 2);
        Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        paint(g);
        return image;
    }

    /**
     * The border shift is undone at the end so the caller's Graphics keeps its origin; a failing
     * element is logged and the rest still paint.
     */
    public void paint(Graphics g) {
        if (border > 0) {
            g.translate(border * scale, 0);
        }
        if (Platform.isMac()) { // 苹果平台抗锯齿
            g.setAntiAlias(true);
        }
        for (int i = 0; i < prints.size(); i++) {
            try {
                prints.get(i).paint(g, width, scale);
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        if (border > 0) {
            g.translate(-border * scale, 0);
        }
    }

    /**
     * Unlike the other adds, this neither flushes the pending row nor moves cy; x and y are stored
     * as given.
     */
    @Override
    public void printDrvImg(int x, int y, byte[] bytes) {
        try {
            BufferedImage image = AndroidWrapTool.read(new ByteArrayInputStream(bytes));
            if (image != null) {
                prints.add(new DrvImage(x, y, image));
            }
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    /**
     * cy only moves down: with inity 20 and y 100, cy 50 becomes 120 while cy 150 stays.
     */
    @Override
    public void setY(int y) {
        if (line.size() > 0) {
            println();
        }
        cy = Math.max(cy, inity + y);
    }

    @Override
    public void printConst(String s, float size, int start, Color color, int split, int mode) {
        if (s != null && !s.isEmpty()) {
            line.add(new ConstPrintText(s, start, cy, size, color, split, mode));
        }
        this.mFontSize = size;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    /**
     * The parameter hides the field, so the pending row is reached as this.line.
     */
    @Override
    public void printSplitLine(SplitLine line) {
        if (line != null) {
            if (!this.line.isEmpty()) {
                println();
            }
            line.setY(cy);
            cy += line.getHeight();
            this.prints.add(line);
        }
    }
}
