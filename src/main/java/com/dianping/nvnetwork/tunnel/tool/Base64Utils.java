/*
 * Wraps Android's Base64 with the DEFAULT flags in both directions, so text from encode can be
 * passed back to decode. Each method first lets PatchProxy take over the call when a redirect is
 * registered.
 */
package com.dianping.nvnetwork.tunnel.tool;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Base64Utils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String encode(byte[] value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "3106213fcd72e2219dfd226de071a7e5", 6917529027641081856L, new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "3106213fcd72e2219dfd226de071a7e5", new Class[]{byte[].class}, String.class);
        }
        // DEFAULT wraps output lines at 76 characters and ends it with a newline, so the three
        // bytes {1, 2, 3} become "AQID" followed by a line break.
        return Base64.encodeToString(value, Base64.DEFAULT);
    }
    
    public static byte[] decode(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "d636d6cd3e00e3650afbfbe1e65ac001", 6917529027641081856L, new Class[]{String.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "d636d6cd3e00e3650afbfbe1e65ac001", new Class[]{String.class}, byte[].class);
        }
        return Base64.decode(value, Base64.DEFAULT);
    }
}
