package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.GrayType;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.parser.instruction.CommonInstructionSet;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;

import java.io.ByteArrayOutputStream;

/**
 * 位图处理：转黑白，转 ESC/POS 图片指令、TSPL BITMAP 数据、联迪打印数据。
 */
public final class BitmapUtil {

    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    private BitmapUtil() {
    }

    /**
     * 按灰度算法与阈值转成黑白位图：灰度低于阈值为黑；透明像素为白。
     */
    public static IBitmap convertToGrayBitmap(GrayType grayType, int threshold, IBitmap bitmap) {
        // A null bitmap gives null, not an empty bitmap.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] grays = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            grays[i] = gray(grayType, pixels[i]);
        }
        // The histogram valley replaces the given threshold. The given value is used only when no
        // second peak exists.
        if (grayType == GrayType.DOUBLE_PEAK_GRAY) {
            threshold = doublePeakThreshold(grays, threshold);
        }
        for (int i = 0; i < pixels.length; i++) {
            // Strictly less than, so threshold 128 makes gray 127 black and 128 white. 0 makes
            // everything white; 256 makes everything black.
            pixels[i] = grays[i] < threshold ? BLACK : WHITE;
        }
        return new MonoBitmap(width, height, pixels);
    }

    private static int gray(GrayType grayType, int argb) {
        int alpha = (argb >>> 24) & 0xFF;
        // Mostly transparent pixels count as white, whatever their color.
        if (alpha < 0x80) {
            return 0xFF;
        }
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        if (grayType == GrayType.SUM_GRAY) {
            // Example: pure red (255, 0, 0) gives 85 here and 76 with the weighted formula below.
            // Any other type, DOUBLE_PEAK_GRAY included, uses the weighted one.
            return (r + g + b) / 3;
        }
        return (r * 299 + g * 587 + b * 114) / 1000;
    }

    /**
     * 灰度直方图两个峰之间的最低点作阈值，找不到两个峰时用给定阈值。
     */
    private static int doublePeakThreshold(int[] grays, int fallback) {
        int[] histogram = new int[256];
        for (int gray : grays) {
            histogram[gray]++;
        }
        // first is the most frequent gray level; on a tie the lowest level is kept.
        int first = 0;
        for (int i = 1; i < 256; i++) {
            if (histogram[i] > histogram[first]) {
                first = i;
            }
        }
        int second = -1;
        long best = 0;
        for (int i = 0; i < 256; i++) {
            // A level scores high when it is both frequent and far from the first peak, and first
            // itself scores 0. Example: 40 pixels at 200 against a peak at 10 score 190 * 190 * 40
            // = 1,444,000.
            long score = (long) (i - first) * (i - first) * histogram[i];
            if (score > best) {
                best = score;
                second = i;
            }
        }
        // second stays -1 only when every pixel has the same gray level.
        if (second < 0) {
            return fallback;
        }
        int low = Math.min(first, second);
        int high = Math.max(first, second);
        int valley = low;
        for (int i = low; i <= high; i++) {
            if (histogram[i] < histogram[valley]) {
                valley = i;
            }
        }
        // +1 so the valley level itself falls below the threshold and turns black. A valley at 120
        // gives 121.
        return valley + 1;
    }

    private static boolean isBlack(int[] pixels, int width, int x, int y) {
        int argb = pixels[y * width + x];
        // A fixed cut at 128 on the weighted gray, ignoring any threshold. Inputs are expected to
        // be black and white already.
        return ((argb >>> 24) & 0xFF) >= 0x80 && gray(GrayType.WEIGHT_AVE_GRAY, argb) < 0x80;
    }

    private static int[] pixelsOf(IBitmap bitmap, int width, int height) {
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /**
     * ESC/POS 图片指令。图片模式 IMAGE_SELECT_BITMAP_MODE 用 ESC * 33（每 24 点一行）；
     * 其他用光栅位图 GS v 0，高于分段高度时分段发送。width 为打印宽度（点），不超过图片宽度。
     */
    public static byte[] imageToEscInstruction(IBitmap bitmap, EscInstructionSet instructionSet, int width) {
        if (bitmap == null) {
            return ByteUtil.emptyArray();
        }
        // Only the leftmost width columns are read, so a wider image is cropped on the right.
        width = Math.min(width, bitmap.getWidth());
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return ByteUtil.emptyArray();
        }
        int[] pixels = pixelsOf(bitmap, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (instructionSet.getImageMode() == CommonInstructionSet.IMAGE_SELECT_BITMAP_MODE) {
            // ESC 3 0 sets line spacing to 0 so 24-dot bands touch. ESC 2 at the end restores the
            // default spacing.
            out.write(new byte[]{0x1B, 0x33, 0x00}, 0, 3);
            for (int top = 0; top < height; top += 24) {
                // Width is little-endian nL nH; for example, 576 becomes 0x40 0x02.
                out.write(new byte[]{0x1B, 0x2A, 33, (byte) (width & 0xFF), (byte) ((width >> 8) & 0xFF)}, 0, 5);
                for (int x = 0; x < width; x++) {
                    // Three bytes per column cover 24 vertical dots, top dot in the high bit.
                    for (int k = 0; k < 3; k++) {
                        int value = 0;
                        for (int bit = 0; bit < 8; bit++) {
                            int y = top + k * 8 + bit;
                            // Rows past the bottom stay blank in the last band.
                            if (y < height && isBlack(pixels, width, x, y)) {
                                value |= 0x80 >> bit;
                            }
                        }
                        out.write(value);
                    }
                }
                out.write('\n');
            }
            out.write(new byte[]{0x1B, 0x32}, 0, 2);
            return out.toByteArray();
        }
        // Rounded up to whole bytes: width 576 needs 72 bytes, 577 needs 73.
        int byteWidth = (width + 7) / 8;
        // A split height of zero or less sends the whole image as one GS v 0 block.
        int split = instructionSet.getGratingSplitHeight() <= 0 ? height : instructionSet.getGratingSplitHeight();
        for (int top = 0; top < height; top += split) {
            int rows = Math.min(split, height - top);
            // GS v 0 with m = 0, then byte width and row count, each little-endian.
            out.write(new byte[]{0x1D, 0x76, 0x30, 0x00, (byte) (byteWidth & 0xFF), (byte) ((byteWidth >> 8) & 0xFF),
                    (byte) (rows & 0xFF), (byte) ((rows >> 8) & 0xFF)}, 0, 8);
            byte[] data = packRows(pixels, width, top, rows, byteWidth, true);
            out.write(data, 0, data.length);
        }
        return out.toByteArray();
    }

    /**
     * 逐行打包，每字节 8 点，高位在左；blackIsOne 为真时黑点为 1。
     */
    private static byte[] packRows(int[] pixels, int width, int top, int rows, int byteWidth, boolean blackIsOne) {
        byte[] data = new byte[byteWidth * rows];
        for (int y = 0; y < rows; y++) {
            for (int bx = 0; bx < byteWidth; bx++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = bx * 8 + bit;
                    // Padding bits past width and rows past the pixel array count as not black.
                    // They are 1 when blackIsOne is false, so TSPL does not print them.
                    boolean black = x < width && top + y < pixels.length / width && isBlack(pixels, width, x, top + y);
                    if (black == blackIsOne) {
                        value |= 0x80 >> bit;
                    }
                }
                data[y * byteWidth + bx] = (byte) value;
            }
        }
        return data;
    }

    /**
     * TSPL BITMAP 的数据：逐行打包，0 为打印（黑），1 为不打印。
     */
    public static byte[] tsplGrayBitmap(IBitmap bitmap, int height) {
        int width = bitmap.getWidth();
        // Height is capped at the bitmap height; width is always the full bitmap width.
        height = Math.min(height, bitmap.getHeight());
        int[] pixels = pixelsOf(bitmap, width, height);
        return packRows(pixels, width, 0, height, (width + 7) / 8, false);
    }

    /**
     * 联迪打印机 printImage 的数据：逐行打包（黑点为 1），高度补足到 8 的倍数。
     */
    public static byte[] imageToLandiBitmapData(IBitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: height 30 pads to 32, and 16 stays 16.
        int paddedHeight = (height + 7) / 8 * 8;
        int[] pixels = new int[width * paddedHeight];
        // Filled white first so the padding rows pack as 0 (not printed).
        java.util.Arrays.fill(pixels, WHITE);
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return packRows(pixels, width, 0, paddedHeight, (width + 7) / 8, true);
    }

    /**
     * 黑白位图（ARGB 像素）。
     */
    private static final class MonoBitmap implements IBitmap {
        private final int width;
        private final int height;
        private final int[] pixels;

        MonoBitmap(int width, int height, int[] pixels) {
            this.width = width;
            this.height = height;
            this.pixels = pixels;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getPixel(int x, int y) {
            // No bounds check; out-of-range coordinates throw.
            return pixels[y * width + x];
        }

        @Override
        public void getPixels(int[] out, int offset, int stride, int x, int y, int w, int h) {
            for (int row = 0; row < h; row++) {
                // Copies w pixels per row; the requested rectangle must lie inside the bitmap.
                System.arraycopy(pixels, (y + row) * width + x, out, offset + row * stride, w);
            }
        }

        @Override
        public byte[] toBytes() {
            return packRows(pixels, width, 0, height, (width + 7) / 8, true);
        }

        @Override
        public IBitmap decodeByteArray(byte[] bytes, int offset, int length) {
            throw new UnsupportedOperationException("decode is not supported for a mono bitmap");
        }

        @Override
        public void recycle() {
        }
    }
}
