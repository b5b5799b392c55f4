/*
 * Image subtype whose size constructor allocates a new ARGB_8888 bitmap.
 */
package com.chen.awt.image;

import android.graphics.Bitmap;

import com.chen.awt.Image;

public class BufferedImage extends Image
{
    private static final String TAG = "BufferedImage";

    public final static int TYPE_INT_ARGB = 1;

    public final static int TYPE_INT_RGB = 2;

    public BufferedImage(Bitmap bitmap)
    {
        super(bitmap);
    }

    /**
     * imageType is not read, so TYPE_INT_RGB still yields a bitmap with an alpha channel.
     */
    public BufferedImage(int width, int height, int imageType)
    {
        super(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }
}
