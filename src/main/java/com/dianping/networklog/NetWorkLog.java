/*
 * Keeps two deprecated static entry points that forward to Logan. send wraps its url in a
 * one-element array and passes it to Logan.s with an empty string, and w passes its text to
 * Logan.w with the constant 4. Each member first gives the call to PatchProxy.accessDispatch when
 * PatchProxy.isSupport is true.
 */
package com.dianping.networklog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetWorkLog {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Instances carry no state; both methods are static.
     */
    public NetWorkLog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9798383b925d0c6bb0f6e8af27d7dc8e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9798383b925d0c6bb0f6e8af27d7dc8e", new Class[0], Void.TYPE);
        }
    }

    @Deprecated
    public static void send(String url, String tag, String text) {
        if (PatchProxy.isSupport(new Object[]{url, tag, text}, null, changeQuickRedirect, true, "c421e861c80da442e5689092b628eb6d", 6917529027641081856L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, tag, text}, null, changeQuickRedirect, true, "c421e861c80da442e5689092b628eb6d", new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else {
            Logan.s(new String[]{url}, "");
        }
    }

    @Deprecated
    public static void w(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "40beb109f761322bd686dbcfb88db575", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "40beb109f761322bd686dbcfb88db575", new Class[]{String.class}, Void.TYPE);
        } else {
            Logan.w(text, 4);
        }
    }
}
