/*
 * Holds a process-wide on/off flag, set to true when the class initializes and read or replaced
 * through isOpen and setOpen. It also offers a deprecated init that passes the context on to
 * Logan.init. Each member first asks PatchProxy.isSupport and, when it is true, hands the call to
 * PatchProxy.accessDispatch instead of running its own body.
 */
package com.dianping.networklog;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 网络日志
 */
public class NetLogGlobal {

    /**
     * Static, so one value is shared by every caller in the process; on the normal initializer
     * path it starts as true and stays so until setOpen changes it.
     */
    private static boolean isOpen;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "035ef055d16fce7a291ac872d4253a5d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "035ef055d16fce7a291ac872d4253a5d", new Class[0], Void.TYPE);
        } else {
            isOpen = true;
        }
    }

    public NetLogGlobal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be5644a966d28ab6e413cc4c01e55d36", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be5644a966d28ab6e413cc4c01e55d36", new Class[0], Void.TYPE);
        }
    }

    @Deprecated
    public static void init(Context context, UnionidCallback unionidCallback) {
        if (PatchProxy.isSupport(new Object[]{context, unionidCallback}, null, changeQuickRedirect, true, "7eb7fd2e0d7bbc4861ae5eb989aa70d5", 6917529027641081856L, new Class[]{Context.class, UnionidCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, unionidCallback}, null, changeQuickRedirect, true, "7eb7fd2e0d7bbc4861ae5eb989aa70d5", new Class[]{Context.class, UnionidCallback.class}, Void.TYPE);
        } else {
            Logan.init(context);
        }
    }

    public static boolean isOpen() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "94983b6aa1febe016f7a94bc8255c7c9", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            // The dispatched result is cast to Boolean and unboxed, so a null result would throw
            // NullPointerException here.
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "94983b6aa1febe016f7a94bc8255c7c9", new Class[0], Boolean.TYPE);
        } else {
            return isOpen;
        }
    }

    public static void setOpen(boolean val) {
        // The boolean reaches PatchProxy boxed as a Byte holding 1 or 0, while the declared
        // parameter class stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (val ? 1 : 0))}, null, changeQuickRedirect, true, "614261fdb8281672416f72011309019b", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (val ? 1 : 0))}, null, changeQuickRedirect, true, "614261fdb8281672416f72011309019b", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            isOpen = val;
        }
    }

    /**
     * Single-method callback returning a String, taken as the second argument of init.
     */
    public interface UnionidCallback {
        String unionid();
    }
}
