/*
 * Caches monospace Paint objects keyed by font size, horizontal scale, vertical scale and bold
 * flag, so that repeated measuring with the same font reuses one Paint. getPaint builds and stores
 * a Paint on first request and returns the stored one afterwards. destroy empties the cache so
 * later requests build fresh instances. Both methods lock on the shared map, and each public entry
 * first defers to PatchProxy when a redirect applies.
 */
package com.sankuai.erp.print.image;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AndroidPaintCache {
    /**
     * Shared process-wide; a caller that changes a returned Paint changes it for every later user
     * of the same key.
     */
    private static Map<String, Paint> PAINT_MAP;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "567f8e677bdc0b981278bcfcab6d80f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "567f8e677bdc0b981278bcfcab6d80f0", new Class[0], Void.TYPE);
        } else {
            PAINT_MAP = new ConcurrentHashMap();
        }
    }

    public AndroidPaintCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac9e4df10851d16921e2909f3907f16c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac9e4df10851d16921e2909f3907f16c", new Class[0], Void.TYPE);
        }
    }

    public static Paint getPaint(int fontSize, float xFontScale, float yFontScale, boolean bold) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fontSize), new Float(xFontScale), new Float(yFontScale), new Byte(bold ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "55316aa84e4a106ba0d6b8ed4bb2d00c", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE, Float.TYPE, Boolean.TYPE}, Paint.class)) {
            return (Paint) PatchProxy.accessDispatch(new Object[]{new Integer(fontSize), new Float(xFontScale), new Float(yFontScale), new Byte(bold ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "55316aa84e4a106ba0d6b8ed4bb2d00c", new Class[]{Integer.TYPE, Float.TYPE, Float.TYPE, Boolean.TYPE}, Paint.class);
        }
        // The four values are concatenated without separators, so size 24, x scale 1.0, y scale
        // 2.0 and not bold give the key "241.02.0false".
        String key = String.valueOf(fontSize) + xFontScale + yFontScale + bold;
        // Holding the lock makes the lookup and insert one step, so two threads asking for a new
        // key cannot both build and store a Paint.
        synchronized (PAINT_MAP) {
            if (PAINT_MAP.containsKey(key)) {
                return PAINT_MAP.get(key);
            }
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFakeBoldText(bold);
            paint.setTypeface(Typeface.MONOSPACE);
            // The vertical scale sets glyph height and the ratio of the two scales sets horizontal
            // stretch: size 24, x 1.0 and y 2.0 give textSize 48 and scaleX 0.5.
            paint.setTextSize(((float) fontSize) * yFontScale);
            paint.setTextScaleX(xFontScale / yFontScale);
            PAINT_MAP.put(key, paint);
            return paint;
        }
    }

    public static void destroy() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "af91c752996c58e6ae741c9bcd8664ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "af91c752996c58e6ae741c9bcd8664ee", new Class[0], Void.TYPE);
            return;
        }
        synchronized (PAINT_MAP) {
            // Paints already handed out keep working; only the cached references are dropped.
            PAINT_MAP.clear();
        }
    }
}
