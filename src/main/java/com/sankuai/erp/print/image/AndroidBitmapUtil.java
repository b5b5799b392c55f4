/*
 * Scales an Android Bitmap to a requested width with the same factor on both axes, keeping its
 * aspect ratio; the constructor and method defer to PatchProxy first when a redirect is
 * registered.
 */
package com.sankuai.erp.print.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AndroidBitmapUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AndroidBitmapUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1452de1d838c39fec71548efc2b599da", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1452de1d838c39fec71548efc2b599da", new Class[0], Void.TYPE);
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(targetWidth)}, null, changeQuickRedirect, true, "49b44de79293f88d1d793b60dee5af09", 4611686018427387904L, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(targetWidth)}, null, changeQuickRedirect, true, "49b44de79293f88d1d793b60dee5af09", new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
        } else if (bitmap == null) {
            return null;
        } else {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // A non-positive target width returns null rather than producing an empty or mirrored
            // image.
            if (targetWidth <= 0) {
                return null;
            }
            // A 576x200 bitmap with target 384 gives factor 0.667, and the same factor on height
            // yields roughly 384x133.
            float scaleWidth = ((float) targetWidth) / ((float) w);
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleWidth);
            // Filtering set to true smooths pixels when resampling, instead of picking the nearest
            // pixel.
            return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        }
    }
}
