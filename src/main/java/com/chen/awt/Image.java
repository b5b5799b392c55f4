/*
 * Wraps an Android Bitmap with AWT-style pixel access, drawing and scaling. Pixel reads and writes
 * go straight to the bitmap, and getGraphics draws onto that same bitmap, so changes made through
 * either path show in the other.
 */
package com.chen.awt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Image
{
    public static final int SCALE_DEFAULT = 1;

    public static final int SCALE_FAST = 2;

    public static final int SCALE_SMOOTH = 4;

    public static final int SCALE_REPLICATE = 8;

    public static final int SCALE_AREA_AVERAGING = 16;


    private static final String TAG = "Image";

    protected final Bitmap bmp;

    public Image(Bitmap bmp)
    {
        this.bmp = bmp;
    }


    public void setRGB(int startX, int startY, int w, int h, int[] rgbArray,
                       int offset, int scansize)
    {
        // setPixels writes a w by h block starting at rgbArray[offset], stepping scansize entries
        // per row.
        bmp.setPixels(rgbArray, offset, scansize, startX, startY, w, h);
    }

    public int[] getRGB(int startX, int startY, int w, int h, int[] rgbArray,
                        int offset, int scansize)
    {
        // A null buffer is sized to offset + h * scansize ints; offset 0, h 10 and scansize 20
        // give 200.
        if(rgbArray == null)
            rgbArray = new int[offset + h * scansize];
        bmp.getPixels(rgbArray, offset, scansize, startX, startY, w, h);
        return rgbArray;
    }

    public Bitmap getBmp()
    {
        return bmp;
    }

    public Graphics getGraphics()
    {
        // A new Canvas is made on each call, and Android requires the bitmap to be mutable for
        // this.
        Canvas canvas = new Canvas(bmp);
        return new Graphics(canvas);
    }

    public int getWidth()
    {
        return bmp.getWidth();
    }

    public int getHeight()
    {
        return bmp.getHeight();
    }

    public Image getScaledInstance(int width, int height, int hints)
    {
        int w = getWidth();
        int h = getHeight();
        Matrix matrix = new Matrix();
        // The scale factors are target size over source size, so 100x50 scaled to 200x25 gives 2.0
        // and 0.5; hints is not read and filtering is always on.
        matrix.postScale((float) width / w, (float) height / h);
        return new Image(Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true));
    }

    public Object getImg()
    {
        return bmp;
    }

}
