/*
 * Writes printer command bytes to an OutputStream: alignment, print mode, font size, absolute
 * position, GBK-encoded text, paper feed and cut, money box, beeps and bitmap images. It tracks
 * the current gravity, mode and font size and resends a setting only when it changes. printConst
 * wraps a string by estimated character width, writes the first line at once and queues the later
 * lines. print flushes that queue after the next text that contains a newline. Every write catches
 * Throwable and logs it, so failures never reach the caller.
 */
package com.px.print.module;

import com.chen.util.AccessOut;
import com.chen.util.Log;
import com.px.print.element.SplitLineElement;

import java.io.OutputStream;
import java.util.ArrayList;

public class VirtualPrinter {
    private final static String TAG = VirtualPrinter.class.getSimpleName();
    /**
     * Nothing in this class closes or flushes this stream.
     */
    protected final OutputStream out;
    private final static byte[] openBoxData = new byte[]{0x1B, 0x70, 0x00, (byte) 0x32, (byte) 0x32};
    /**
     * Current width and height magnification, each kept in 0..7 by setFontSize.
     */
    protected int increasedWSize = 0, increasedHSize = 0;
    /**
     * These start values differ from the 48 and 0 the constructor sets, so those constructor calls
     * really emit their commands.
     */
    private int gravity = 0;
    private int mode = 1;
    private boolean isSPRT = false;
    /**
     * Pending wrapped lines from printConst; the list is created on first use.
     */
    private ArrayList<CmdConstString> constStrings;

    public VirtualPrinter(OutputStream out) {
        this.out = out;
        constStrings = null;
        // The subclass hook runs first, so an override runs before that subclass's own field
        // initializers.
        resetPrint(out);
        setGravity(48);
        setMode(0);
    }

    public VirtualPrinter setGravity(int g) {
        // The command is skipped when the value is unchanged, so the tracked value must match the
        // device's state.
        if (this.gravity != g) {
            this.gravity = g;
            try {
                out.write(new byte[]{27, 'a', (byte) g});
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        return this;
    }


    public VirtualPrinter setMode(int m) {
        if (this.mode != m) {
            this.mode = m;
            try {
                //27,33
                out.write(new byte[]{27, 33, (byte) m});

                // A second mode byte derived from the first: 0x10 maps to 0x08, 0x20 to 0x04, and
                // 0x80 stays 0x80. Example: m 0x30 gives pm 0x0C.
                int pm = 0;

                if ((m & 0x10) > 0) {
                    pm |= 0x08;
                }
                if ((m & 0x20) > 0) {
                    pm |= 0x04;
                }
                if ((m & 0x80) > 0) {
                    pm |= 0x80;
                }
                //28,33
                out.write(new byte[]{28, 33, (byte) pm});
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        return this;
    }

    public VirtualPrinter setPosition(int position) {
        try {
            // Sent low byte first: 300 goes out as 44, 1.
            out.write(new byte[]{27, 36, (byte) position, (byte) (position >> 8)});
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return this;
    }

    public VirtualPrinter print(String txt) {
        try {
            out.write(txt.getBytes("gbk"));

            // Queued lines go out only once the written text contains a newline.
            if (constStrings != null && constStrings.size() > 0 && txt.contains("\n")) {
                // Queued line numbers start at 2, so scanning upward from 2 reaches every entry,
                // and the loop ends when the list is empty.
                for (int i = 2; constStrings.size() > 0; i++) {
                    boolean done = false;
                    for (int j = 0; j < constStrings.size(); ) {
                        CmdConstString constString = constStrings.get(j);
                        if (constString.getLine() == i) {
                            constStrings.remove(j);
                            // Each entry restores the mode and font size it was queued with; the
                            // last entry's settings stay in effect afterwards.
                            setModeAndFont(constString.getMode(), constString.getIncreasedWSize(), constString.getIncreasedHSize());//输入模式字体大小
                            setPosition(constString.getOff());//写X轴偏移
                            out.write(constString.getStr().getBytes("gbk"));
                            done = true;
                        } else {
                            j++;
                        }
                    }
                    // One newline per line number that had entries; a number with no entries adds
                    // no blank line.
                    if (done) out.write('\n');
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return this;
    }

    public VirtualPrinter printN() {
        try {
            out.write('\n');
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return this;
    }

    public VirtualPrinter movePaper(int row) {
        try {
            out.write(new byte[]{27, 74, (byte) row});
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return this;
    }

    public VirtualPrinter cutPaper(int space) {
        try {
            out.write(new byte[]{29, 86, 66, (byte) space});
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return this;
    }

    public VirtualPrinter openBox() {
        try {
            out.write(openBoxData);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return this;
    }

    public VirtualPrinter setFontSize(int sizeInt) {
        return setFontSize(sizeInt, sizeInt);
    }

    public VirtualPrinter setFontSize(int wSize, int hSize) {
        // Out-of-range sizes fall back to 0 rather than being capped at 7.
        if (wSize < 0 || wSize > 7) wSize = 0;
        if (hSize < 0 || hSize > 7) hSize = 0;
        // With isSPRT set, the command is resent even when the sizes match.
        if (this.increasedWSize != wSize || this.increasedHSize != hSize || isSPRT) {
            this.increasedWSize = wSize;
            this.increasedHSize = hSize;
            try {
                // Width goes in the high nibble and height in the low one: (2, 1) becomes 0x21.
                out.write(new byte[]{29, 33, (byte) ((wSize << 4) | hSize)});
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        return this;
    }

    public void beep(int times, int interval) {
        try {
            byte[] bytes = new byte[]{27, 'C', (byte) times, (byte) interval, (byte) 1};
            out.write(bytes);
        } catch (Throwable t) {
            Log.e(TAG, t);
        }
    }

    public void printBmp(int id) {
        try {
            out.write(new byte[]{0x1D, 0x2F, (byte) id});
        } catch (Throwable t) {
            Log.e(TAG, t);
        }
    }

    /**
     * Packs the image column by column. For each of the first bw*8 columns and each 8-row band, 8
     * vertical pixels go into one byte with the top pixel in the most significant bit. Width and
     * height are truncated to multiples of 8, so leftover columns and rows are dropped.
     */
    private static AccessOut genBmpXinye(int[] pts, int w, int h) {
        int bw = w / 8;
        int bh = h / 8;
        int r, m;
        AccessOut data = new AccessOut(bw * bh + 4 + 16);
        data.write(0x1D);
        data.write(0x2A);
        data.write(bw);
        data.write(bh);
        for (int x = 0, p = bw * 8, i = 0; x < p; x++, i++) {
            for (int y = 0, k = i; y < bh; y++) {
                for (m = 0, r = 0; m < 8; m++, k += w) {
                    int rgb = pts[k];
                    int a = rgb >> 24 & 0xff;
                    // Dark test: alpha above 128 and red plus green plus blue under 360.
                    r = r << 1 | (a > 128 && (rgb & 0xff) + (rgb >> 8 & 0xff) + (rgb >> 16 & 0xff) < 360 ? 1 : 0);
                }
                data.write(r);
            }
        }
        return data;
    }

    /**
     * Writes the packed image, then a separate command that carries id.
     */
    public void printImage(int[] pts, int w, int h, int id) {
        try {
            AccessOut data = genBmpXinye(pts, w, h);
            out.write(data.getBuf(), 0, data.size());
            printBmp(id);
        } catch (Throwable t) {
            Log.e(TAG, t);
        }
    }

    /**
     * Same packing as genBmpXinye, but appended to a caller's buffer and followed by writeEndCode.
     */
    static void genBmp(AccessOut data, int[] pts, int w, int h, int id, int alignMod) {
        int bw = w / 8;
        int bh = h / 8;
        int r, m;
        data.write(0x1D);
        data.write(0x2A);
        data.write(bw);
        data.write(bh);
        for (int x = 0, p = bw * 8, i = 0; x < p; x++, i++) {
            // k walks down one column: it starts at column i and advances by w per pixel, so each
            // byte covers 8 rows.
            for (int y = 0, k = i; y < bh; y++) {
                for (m = 0, r = 0; m < 8; m++, k += w) {
                    int rgb = pts[k];
                    int a = rgb >> 24 & 0xff;
                    r = r << 1 | (a > 128 && (rgb & 0xff) + (rgb >> 8 & 0xff) + (rgb >> 16 & 0xff) < 360 ? 1 : 0);
                }
                data.write(r);
            }
        }
        writeEndCode(data, id, alignMod);
    }

    private static void writeEndCode(AccessOut data, int id, int alignMod) {
        data.write(0x1D);
        data.write(0x2F);
        data.write(id);
        // alignMod 7 appends two more bytes after the id.
        if (alignMod == 7) {
            data.write(0x1b);
            data.write(0x40);
        }
    }

    public void printImageLarge(int[] pts, int w, int h, int id, int alignMod) {
        try {
            // Band height is at most 384 rows, and fewer for wide images, so a band holds about
            // 24576 pixels: w 384 gives 64 rows.
            int step = Math.min(384, (8 * 3 * 1024) / w);
            int[] buf = new int[w * step];
            AccessOut data = new AccessOut(1024);
            for (int y = 0; h > 7; ) {
                int ph = Math.min(h, step);
                // Rounded down to a multiple of 8; a remainder under 8 rows ends the loop and is
                // not sent.
                ph = ph / 8 * 8;
                System.arraycopy(pts, y * w, buf, 0, w * ph);
                // Every band goes into one buffer, each with its own header and end code, and the
                // buffer is written in a single call.
                genBmp(data, buf, w, ph, id, alignMod);
                h -= ph;
                y += ph;
            }
            out.write(data.getBuf(), 0, data.size());
        } catch (Throwable t) {
            Log.e(TAG, t);
        }
    }

    public void write(byte[] data) {
        try {
            out.write(data);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    public void setSPRT(boolean sprt) {
        isSPRT = sprt;
    }

    public void setY(int y) {

    }

    private void addConstString(CmdConstString constString) {
        if (constStrings == null) {
            constStrings = new ArrayList<CmdConstString>();
        }
        constStrings.add(constString);
    }

    /**
     * Writes s at offset x within width w, wrapping by estimated width. A character below 255
     * counts as half a letter and any other as a full letter. A letter is 12 plus 12 per width
     * step, doubled when mode bit 0x20 is set, and each line may take up to (w - x) / 2.
     */
    public void printConst(int x, int w, String s) {
        try {
            int lineWidth = 0;
            int letterWidth = 12 + increasedWSize * 12;
            if ((mode & 0x20) > 0) {
                letterWidth <<= 1;
            }
            final int maxWidth = (w - x) / 2;
            int ix = 0, line = 0;
            for (int i = 0; i < s.length(); i++) {
                //两个字节算一个汉字
                float nextWidth = lineWidth + (s.charAt(i) < 255 ? (float) (letterWidth / 2) : letterWidth);
                if (nextWidth > maxWidth && lineWidth > 0) {
                    line++;
                    String subStr = s.substring(ix, i);
                    if (line == 1) {
                        out.write(subStr.getBytes("gbk"));
                    } else {
                        addConstString(new CmdConstString(increasedWSize, increasedHSize, mode, x, subStr, line));
                    }
                    ix = i;
                    // The character that caused the break starts the new line's width.
                    lineWidth = s.charAt(i) < 255 ? letterWidth / 2 : letterWidth;
                } else {
                    lineWidth = (int) nextWidth;
                }
            }


            // ix still being 0 means no break happened, so the whole string is written at once.
            if (ix == 0) {
                out.write(s.getBytes("GBK"));
            } else if (ix < s.length()) {
                // The remainder becomes the last queued line, with the current mode, size and
                // offset.
                addConstString(new CmdConstString(increasedWSize, increasedHSize, mode, x, s.substring(ix), line + 1));
            }
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    public final void setModeAndFont(int mode, int incWidth, int incHeight) {
        setMode(mode);
        setFontSize(incWidth, incHeight);
    }

    public void printDrvImage(int x, int y, byte[] image) {

    }

    public void addSplitLine(SplitLineElement splitLine) {

    }

    /**
     * Empty by default; subclasses write their reset bytes here.
     */
    protected void resetPrint(OutputStream out) {
    }
}
