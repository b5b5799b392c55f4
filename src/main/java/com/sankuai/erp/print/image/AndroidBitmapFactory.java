/*
 * Implements the core bitmap-factory interface on top of Android Bitmap objects, and wraps each
 * result in AndroidBitmap so the parser code only ever handles IBitmap. createGrayBitmap builds an
 * RGB_565 bitmap from a pixel array. createBitmap makes an independent pixel copy of a wrapped
 * bitmap. addBitmapMargin draws a wrapped bitmap onto a larger white canvas and consumes its
 * input. Each method first asks PatchProxy whether a redirect is registered in changeQuickRedirect
 * and, if so, returns the dispatched result instead of running its body; createGrayBitmap and
 * createBitmap log failures and return null instead of throwing.
 */
package com.sankuai.erp.print.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.parser.BitmapFactory;
import com.sankuai.erp.print.v2.AndroidBitmap;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class AndroidBitmapFactory implements BitmapFactory.IFactory {
    /**
     * Assigned once by the static block below and shared by every instance for error logging.
     */
    private static Logger LOGGER;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // When PatchProxy reports a redirect, the dispatched call replaces the normal
        // initialisation in the else branch.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b5c225b0638badcf9bd9c6399bc6cbf5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b5c225b0638badcf9bd9c6399bc6cbf5", new Class[0], Void.TYPE);
        } else {
            LOGGER = LoggerFactory.getLogger("AndroidBitmapFactory");
        }
    }

    public AndroidBitmapFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e84e28c981f68a55254e9af55afa3c79", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e84e28c981f68a55254e9af55afa3c79", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.core.parser.BitmapFactory.IFactory
    public IBitmap createGrayBitmap(int width, int height, int[] pixels) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height), pixels}, this, changeQuickRedirect, false, "411215b9bec68e55e7fff7060c326e3b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, int[].class}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height), pixels}, this, changeQuickRedirect, false, "411215b9bec68e55e7fff7060c326e3b", new Class[]{Integer.TYPE, Integer.TYPE, int[].class}, IBitmap.class);
        }
        try {
            // Bitmap.createBitmap reads width*height ARGB ints from pixels, so 384 by 100 needs at
            // least 38400 entries. RGB_565 drops alpha and stores each pixel in 16 bits. A short
            // array or non-positive size throws, and the catch below turns that into null.
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
            if (bitmap == null) {
                LOGGER.error("createGrayBitmap() -> bitmap is null ");
                return null;
            }
            return new AndroidBitmap(bitmap);
        } catch (Exception e) {
            LOGGER.error("createGrayBitmap() -> ", e);
            return null;
        }
    }

    @Override // com.sankuai.erp.core.parser.BitmapFactory.IFactory
    public IBitmap createBitmap(IBitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "3316e901881f5d091a02ea740f038b04", 4611686018427387904L, new Class[]{IBitmap.class}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "3316e901881f5d091a02ea740f038b04", new Class[]{IBitmap.class}, IBitmap.class);
        }
        try {
            if (bitmap == null) {
                LOGGER.error("createBitmap() -> bitmap is null ");
                return null;
            }
            // The cast assumes every IBitmap given here is an AndroidBitmap; any other
            // implementation throws ClassCastException, which the catch turns into a null result.
            Bitmap source = ((AndroidBitmap) bitmap).getImage();
            if (source == null) {
                LOGGER.error("createBitmap() -> source is null ");
                return null;
            }
            // Copies the pixels into a separate bitmap so that recycling either result leaves the
            // other one alone.
            Bitmap target = source.copy(source.getConfig(), false);
            return new AndroidBitmap(target);
        } catch (Exception e) {
            LOGGER.error("createBitmap() -> ", e);
            return null;
        }
    }

    @Override // com.sankuai.erp.core.parser.BitmapFactory.IFactory
    public IBitmap addBitmapMargin(IBitmap source, int margin) {
        if (PatchProxy.isSupport(new Object[]{source, new Integer(margin)}, this, changeQuickRedirect, false, "29f2e27fab40ec0fffaa8b20dc35adf4", 4611686018427387904L, new Class[]{IBitmap.class, Integer.TYPE}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(new Object[]{source, new Integer(margin)}, this, changeQuickRedirect, false, "29f2e27fab40ec0fffaa8b20dc35adf4", new Class[]{IBitmap.class, Integer.TYPE}, IBitmap.class);
        } else if (source == null) {
            return null;
        } else {
            Bitmap raw = ((AndroidBitmap) source).getImage();
            // The canvas grows by margin on every side, so a 384x100 source with margin 8 becomes
            // 400x116.
            Bitmap target = Bitmap.createBitmap(raw.getWidth() + (margin * 2), raw.getHeight() + (margin * 2), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(target);
            // Passing -1 for each channel sets all colour bits, giving opaque white; without this
            // fill the border would keep the fresh bitmap's initial black.
            canvas.drawRGB(-1, -1, -1);
            // Drawing at (margin, margin) leaves an equal white border on all four sides.
            canvas.drawBitmap(raw, margin, margin, null);
            // The caller's bitmap is recycled once it has been drawn, so the argument must be
            // treated as consumed and only the returned wrapper used afterwards.
            source.recycle();
            return new AndroidBitmap(target);
        }
    }
}
