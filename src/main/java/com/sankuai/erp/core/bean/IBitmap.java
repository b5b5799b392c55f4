package com.sankuai.erp.core.bean;

/**
 * 平台无关的位图（Android 上为 AndroidBitmap）。
 */
public interface IBitmap {

    int getWidth();

    int getHeight();

    int getPixel(int x, int y);

    /**
     * Same parameter order as Android's Bitmap.getPixels. stride is the row length within pixels.
     */
    void getPixels(int[] pixels, int offset, int stride, int x, int y, int width, int height);

    byte[] toBytes();

    IBitmap decodeByteArray(byte[] bytes, int offset, int length);

    void recycle();
}
