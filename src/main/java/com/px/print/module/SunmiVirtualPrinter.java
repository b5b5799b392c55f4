/*
 * A VirtualPrinter that sends its own reset bytes at construction. It prints images as raster
 * bands of at most 32 rows, packed row by row from the ARGB pixel array.
 */
package com.px.print.module;

import com.chen.util.Log;

import java.io.OutputStream;

public class SunmiVirtualPrinter extends VirtualPrinter {
    private final static String TAG = "SunmiVirtualPrinter";

    public SunmiVirtualPrinter(OutputStream out) {
        super(out);
    }

    @Override
    protected void resetPrint(OutputStream out) {
        try {
            out.write(new byte[]{27, '@'});
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    @Override
    public void printImageLarge(int[] data, int w, int h, int id, int alignMod) {
        // Example: h 70 gives bands of 32, 32 and 6 rows starting at rows 0, 32 and 64. id and
        // alignMod are not used here.
        for (int y = 0; h > 0; ) {
            int ph = Math.min(32, h);
            printImage(data, w, ph, id, y);
            h -= ph;
            y += ph;
        }
    }

    protected void printImage(int[] data, int w, int h, int id, int getY) {
        try {
            // Bytes per row, rounded up: w 20 gives 3.
            int bw = (w - 1) / 8 + 1;
            out.write(29);
            out.write(118);
            out.write(48);
            out.write(0);
            // Width and then height are each sent as a low byte followed by a high byte;
            // OutputStream.write keeps only the low 8 bits.
            out.write(bw);
            out.write(bw >> 8);
            out.write(h);
            out.write(h >> 8);
            int index = getY * w;
            for (int y = 0; y < h; y++) {
                int eo = index + w;
                for (int x = 0; x < bw; x++) {
                    int bit = 0;
                    for (int i = 0; i < 8; i++) {
                        int rgb = data[index];
                        int c = (rgb >> 24) & 0xff;
                        // A pixel sets its bit, most significant first, when alpha exceeds 128 and
                        // red plus green plus blue is under 360.
                        bit = (bit << 1) | ((c > 128 && (rgb & 0xff) + (rgb >> 8 & 0xff) + (rgb >> 16 & 0xff) < 360) ? 1 : 0);
                        // eo marks the end of the source row, so the last byte of a row stops
                        // early when w is not a multiple of 8.
                        if (++index >= eo) {
                            break;
                        }
                    }
                    out.write(bit);
                }
                index = eo;
            }
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }
}
