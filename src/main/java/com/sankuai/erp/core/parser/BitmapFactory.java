/*
 * Static front end for bitmap work that hands creation, grayscale building and margin padding to a
 * pluggable IFactory, and itself rotates raw pixel arrays by 90, 180 or 270 degrees. init must
 * store the factory before any other static call, since every public operation first runs
 * checkArgs and throws IllegalStateException when none is set. Rotation copies pixels into a new
 * row-major array and passes it back to the factory through createGrayBitmap, with width and
 * height swapped for quarter turns.
 */
package com.sankuai.erp.core.parser;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.IBitmap;

public class BitmapFactory {
    public static  ChangeQuickRedirect changeQuickRedirect;
    /**
     * Process-wide factory set by init; it is null until then, and every operation depends on it.
     */
    private static IFactory mFactory;

    /**
     * Implementation supplied through init; the static methods forward to it and return its
     * IBitmap unchanged.
     */
    public interface IFactory {
        IBitmap createBitmap(IBitmap sourceBitmap);

        /**
         * 获得灰度图
         *
         * @param pixels 图像像素
         * @return 黑白图
         */
        IBitmap createGrayBitmap(int width, int height, int[] pixels);

        IBitmap addBitmapMargin(IBitmap tempBitmap, int marginSkip);

    }

    public BitmapFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "822811286a1daeb9d3f292021763332e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "822811286a1daeb9d3f292021763332e", new Class[0], Void.TYPE);
        }
    }

    /**
     * Replaces any earlier factory; passing null makes later calls throw from checkArgs again.
     */
    public static void init(IFactory factory) {
        if (PatchProxy.isSupport(new Object[]{factory}, null, changeQuickRedirect, true, "f62bd701974d1b7e6c5f7e8a4b4e5e47", 4611686018427387904L, new Class[]{IFactory.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{factory}, null, changeQuickRedirect, true, "f62bd701974d1b7e6c5f7e8a4b4e5e47", new Class[]{IFactory.class}, Void.TYPE);
            return;
        }
        mFactory = factory;
    }

    public static IBitmap createGrayBitmap(int width, int height, int[] pixels) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height), pixels}, null, changeQuickRedirect, true, "9bba9648d3b698f099fc59ab7b07a117", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, int[].class}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height), pixels}, null, changeQuickRedirect, true, "9bba9648d3b698f099fc59ab7b07a117", new Class[]{Integer.TYPE, Integer.TYPE, int[].class}, IBitmap.class);
        }
        checkArgs();
        return mFactory.createGrayBitmap(width, height,pixels);
    }


    public static IBitmap createBitmap(IBitmap sourceBitmap) {
        if (PatchProxy.isSupport(new Object[]{sourceBitmap}, null, changeQuickRedirect, true, "058fa053561e4b42a1d440915dbe386f", 4611686018427387904L, new Class[]{IBitmap.class}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(new Object[]{sourceBitmap}, null, changeQuickRedirect, true, "058fa053561e4b42a1d440915dbe386f", new Class[]{IBitmap.class}, IBitmap.class);
        }
        checkArgs();
        return mFactory.createBitmap(sourceBitmap);
    }

    public static IBitmap addBitmapMargin(IBitmap tempBitmap, int marginSkip) {
        if (PatchProxy.isSupport(new Object[]{tempBitmap, new Integer(marginSkip)}, null, changeQuickRedirect, true, "99db81c38dcad1385fbb02718d539c16", 4611686018427387904L, new Class[]{IBitmap.class, Integer.TYPE}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(new Object[]{tempBitmap, new Integer(marginSkip)}, null, changeQuickRedirect, true, "99db81c38dcad1385fbb02718d539c16", new Class[]{IBitmap.class, Integer.TYPE}, IBitmap.class);
        }
        checkArgs();
        // A margin of zero or less bypasses the factory and hands back the same tempBitmap
        // reference; only positive values reach addBitmapMargin.
        if (marginSkip <= 0) {
            // 无需处理，交由调用者处理。
            return tempBitmap;
        }
        return mFactory.addBitmapMargin(tempBitmap, marginSkip);
    }

    /**
     * Only the exact angles 90, 180 and 270 are handled, compared as floats, so 90.0f works while
     * 0, 360, -90 or 89.9 fall through and return null; pixels must be a row-major array of at
     * least width*height entries.
     */
    public static IBitmap rotateBitmap(int[] pixels, int width, int height, float degree) {
        if (PatchProxy.isSupport(new Object[]{pixels, new Integer(width), new Integer(height), new Float(degree)}, null, changeQuickRedirect, true, "94978f80da5a2167c895d90ee46c0af8", 4611686018427387904L, new Class[]{int[].class, Integer.TYPE, Integer.TYPE, Float.TYPE}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(new Object[]{pixels, new Integer(width), new Integer(height), new Float(degree)}, null, changeQuickRedirect, true, "94978f80da5a2167c895d90ee46c0af8", new Class[]{int[].class, Integer.TYPE, Integer.TYPE, Float.TYPE}, IBitmap.class);
        }
        // The factory check runs before the null test, so a missing factory throws even when
        // pixels is null.
        checkArgs();
        if (pixels == null) {
            return null;
        }
        if (90 == degree) {
            return rotateBitmap90(pixels, width, height);
        } else if (180 == degree) {
            return rotateBitmap180(pixels, width, height);
        } else if (270 == degree) {
            return rotateBitmap270(pixels, width, height);
        }
        return null;
    }

    private static IBitmap rotateBitmap90(int[] pixels, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{pixels, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, "8cb07f6d12019a4a772db58fdcb94472", 4611686018427387904L, new Class[]{int[].class, Integer.TYPE, Integer.TYPE}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(new Object[]{pixels, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, "8cb07f6d12019a4a772db58fdcb94472", new Class[]{int[].class, Integer.TYPE, Integer.TYPE}, IBitmap.class);
        }
        // Clockwise quarter turn: the output pixel at row x, column y takes input row height-y-1,
        // column x, so the result is height wide and width tall. For a 3x2 input with rows [a b c]
        // and [d e f], the output rows are [d a], [e b], [f c].
        int[] rotatePixels = new int[width * height];
        int source;
        int rotation;
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                source = x + (height - y - 1) * width;
                rotation = y + x * height;
                rotatePixels[rotation] = pixels[source];
            }
        }
        // Width and height are swapped to match the new orientation; createGrayBitmap checks the
        // factory again and may itself be redirected by a patch.
        return createGrayBitmap(height, width, rotatePixels);
    }

    private static IBitmap rotateBitmap180(int[] pixels, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{pixels, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, "117cee3da7a435286b34ae9b1f279896", 4611686018427387904L, new Class[]{int[].class, Integer.TYPE, Integer.TYPE}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(new Object[]{pixels, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, "117cee3da7a435286b34ae9b1f279896", new Class[]{int[].class, Integer.TYPE, Integer.TYPE}, IBitmap.class);
        }
        int[] rotatePixels = new int[width * height];
        int source;
        int rotation;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Output row y, column x reads input row height-y-1, column width-x-1, reversing
                // both axes; rows [a b c] and [d e f] become [f e d] and [c b a], with the same
                // dimensions.
                source = (height - y - 1) * width + (width - x - 1);
                rotation = x + y * width;
                rotatePixels[rotation] = pixels[source];
            }
        }
        return createGrayBitmap(width, height, rotatePixels);
    }

    private static IBitmap rotateBitmap270(int[] pixels, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{pixels, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, "519e7a9b51129a4c6fe34cce1f1947a1", 4611686018427387904L, new Class[]{int[].class, Integer.TYPE, Integer.TYPE}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(new Object[]{pixels, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, "519e7a9b51129a4c6fe34cce1f1947a1", new Class[]{int[].class, Integer.TYPE, Integer.TYPE}, IBitmap.class);
        }
        int[] rotatePixels = new int[width * height];
        int source;
        int rotation;
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Counter-clockwise quarter turn: output row x, column y reads input row y, column
                // width-x-1, so the rightmost column becomes the top row; rows [a b c] and [d e f]
                // become [c f], [b e], [a d].
                source = (y * width) + width - x - 1;
                rotation = x * height + y;
                rotatePixels[rotation] = pixels[source];
            }
        }
        return createGrayBitmap(height, width, rotatePixels);
    }

    private static void checkArgs() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bb33b2181d6dd719c54c87588a55f677", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bb33b2181d6dd719c54c87588a55f677", new Class[0], Void.TYPE);
            return;
        }
        // Guards every public operation; the IllegalStateException means init was never called or
        // was given null.
        if (mFactory == null) {
            throw new IllegalStateException("No ImageTool ！ You must onInit an ImageTools");
        }
    }
}
