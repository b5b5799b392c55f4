package com.sankuai.erp.core.parser.code;

/**
 * 条码/二维码的点阵：setRegion 把矩形区域置黑，fillPixels 生成 ARGB 像素（黑/白），getPixels 取出。
 */
public class BitMatrix {

    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    private final int width;
    private final int height;
    /**
     * Row-major: dot (x, y) is at y * width + x.
     */
    private final boolean[] bits;
    /**
     * null until fillPixels runs.
     */
    private int[] pixels;

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    /**
     * 把左上角为 (left, top)、宽 regionWidth、高 regionHeight 的区域置黑，超出点阵的部分忽略。
     */
    public void setRegion(int left, int top, int regionWidth, int regionHeight) {
        // Clipped on all sides. For example, left -2 and regionWidth 5 on a 4-wide matrix set
        // columns 0 to 2. Zero or negative sizes set nothing.
        int right = Math.min(left + regionWidth, width);
        int bottom = Math.min(top + regionHeight, height);
        for (int y = Math.max(top, 0); y < bottom; y++) {
            for (int x = Math.max(left, 0); x < right; x++) {
                bits[y * width + x] = true;
            }
        }
    }

    /**
     * Takes a snapshot, so setRegion calls made afterwards show only after another fillPixels.
     */
    public void fillPixels() {
        pixels = new int[width * height];
        for (int i = 0; i < bits.length; i++) {
            pixels[i] = bits[i] ? BLACK : WHITE;
        }
    }

    /**
     * fillPixels 之后的像素，按行排列，宽 width 高 height。
     */
    public int[] getPixels() {
        // Returns the internal array itself, and null before fillPixels.
        return pixels;
    }
}
