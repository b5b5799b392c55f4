/*
 * Encodes printer operations as command bytes on the output stream inherited from VirtualPrinter;
 * paper cut, cash box and beep are accepted but write nothing. Most operations write straight to
 * out, but setFontSize skips the write when the size is unchanged and printImageLarge buffers its
 * whole output before one write. Stream exceptions are logged and swallowed, so callers get no
 * error and a command may be only partly written.
 */
package com.px.print.module;

import com.chen.util.AccessOut;
import com.chen.util.Log;
import com.px.print.element.SplitLineElement;

import java.io.OutputStream;

public class DrvVirtualPrinter extends VirtualPrinter {

    private static final String TAG = "DrvVirtualPrinter";

    public DrvVirtualPrinter(OutputStream out) {
        super(out);
    }

    @Override
    public DrvVirtualPrinter cutPaper(int level) {
        return this;
    }

    @Override
    public DrvVirtualPrinter openBox() {
        return this;
    }

    /**
     * Out-of-range arguments fall back to w = 0x0c and h = 0. The cached
     * increasedWSize/increasedHSize are updated before writing, so a second call with the same
     * pair writes nothing even if the first write threw.
     */
    @Override
    public DrvVirtualPrinter setFontSize(int w, int h) {
        if (w < 0 || w > 255) {
            w = 0x0c;
        }
        if (h < 0 || h > 7) {
            h = 0;
        }
        if (increasedWSize != w || increasedHSize != h) {
            this.increasedWSize = w;
            this.increasedHSize = h;
            try {
                out.write(0x1D);
                out.write(0x21);
                out.write(w);
                out.write(h);
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        return this;
    }

    /**
     * Null or empty data writes nothing; the eight-byte header and the data go out as two separate
     * writes.
     */
    @Override
    public void printDrvImage(int x, int y, byte[] data) {
        if (data != null && data.length > 0) {
            AccessOut head = new AccessOut(8);
            head.write(0x1D);
            head.write(0x2B);
            head.writeShort(x);
            head.writeShort(y);
            head.writeShort(data.length);
            try {
                out.write(head.getBuf(), 0, head.size());
                out.write(data);
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
    }

    @Override
    public void setY(int y) {
        try {
            out.write(0x1D);
            out.write(0x2C);
            // OutputStream.write(int) keeps only the low 8 bits, so y is sent high byte first: y =
            // 300 gives 0x01 then 0x2C.
            out.write(y >> 8);
            out.write(y);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    @Override
    public void printConst(int cmd, int mode, String data) {
        try {
            out.write(0x1B);
            out.write(1);
            // mode goes low byte first, the reverse of setY: mode = 0x0102 writes 0x02 then 0x01.
            out.write(mode);
            out.write(mode >> 8);
            out.write(data.getBytes("GBK"));
            out.write(0x1B);
            out.write(2);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    @Override
    public void beep(int times, int interval) {
        // 不支持
    }

    @Override
    public void printImageLarge(int[] data, int width, int height, int mode, int preHandle) {
        try {
            int newHeight;
            int cutHeight;
            int canCutHeight;
            int i;
            int[] colors = new int[width * height];
            AccessOut buf = new AccessOut(1024);
            newHeight = height;
            i = 0;
            // canCutHeight always equals newHeight here, so the first pass takes every full 8-row
            // band and the loop ends; height 30 emits 24 rows and drops the last 6, and a height
            // below 8 writes an empty buffer.
            while (newHeight > 7) {
                canCutHeight = Math.min(newHeight, height);
                cutHeight = canCutHeight / 8 * 8;
                System.arraycopy(data, i * width, colors, 0, width * cutHeight);
                genBmp(buf, colors, width, cutHeight, mode, preHandle);
                newHeight -= cutHeight;
                i += cutHeight;
            }
            out.write(buf.getBuf(), 0, buf.size());
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    @Override
    public void addSplitLine(SplitLineElement line) {
        try {
            out.write(0x1D);
            out.write(0x20);
            out.write(line.getHeight());
            out.write(line.getLineHeight());
            out.write(line.getBorder());
            out.write(line.getBlackWidth());
            out.write(line.getWhiteWidth());
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }
}
