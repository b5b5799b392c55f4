/*
 * Stores on/off switch states in an SpCache as the strings "1" and "2", and reads them back with a
 * default given by the caller for keys that were never set.
 */
package cn.quavedex.posmini.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 决定开关的状态
 */

public class SwitchViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getOpenStatus compares only against this value, so any stored text other than "1", not just
     * "2", reads as off.
     */
    private static final String STR_STATUS_OPEN = "1";
    private static final String STR_STATUS_CLOSE = "2";

    public SwitchViewUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "891e665316345b502355413e001a3fa3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "891e665316345b502355413e001a3fa3", new Class[0], Void.TYPE);
        }
    }

    /**
     * 获取开关的状态
     * @param cache
     * @param key
     * @param scaleFromVal 初始化时默认状态
     * @return
     */
    public static boolean getOpenStatus(SpCache cache, String key, boolean scaleFromVal) {
        if (PatchProxy.isSupport(new Object[]{cache, key, new Byte(scaleFromVal ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "890481c4cd73c2d798f748785f6d9033", 4611686018427387904L, new Class[]{SpCache.class, String.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cache, key, new Byte(scaleFromVal ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "890481c4cd73c2d798f748785f6d9033", new Class[]{SpCache.class, String.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // With no cache the switch reads as on, whatever scaleFromVal says.
        if (cache == null) {
            return true;
        }
        // The String default makes SpCache use its string reader and return "" for a missing key.
        // So a missing key gives scaleFromVal, "1" gives true and "2" gives false.
        String str = cache.get(key, "");
        if (TextUtils.isEmpty(str)) {
            return scaleFromVal;
        } else {
            return str.equals(STR_STATUS_OPEN);
        }
    }

    public static void setStatus(SpCache cache, String key, boolean scaleFromVal) {
        if (PatchProxy.isSupport(new Object[]{cache, key, new Byte(scaleFromVal ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "49fb3738dec22492531b535a42be6a66", 4611686018427387904L, new Class[]{SpCache.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cache, key, new Byte(scaleFromVal ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "49fb3738dec22492531b535a42be6a66", new Class[]{SpCache.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A null cache makes this do nothing; getOpenStatus then reports on.
        if (cache == null) {
            return;
        }
        // Either value is non-empty, so getOpenStatus uses it instead of falling back to its
        // default.
        cache.put(key, scaleFromVal ? STR_STATUS_OPEN : STR_STATUS_CLOSE);
    }
}
