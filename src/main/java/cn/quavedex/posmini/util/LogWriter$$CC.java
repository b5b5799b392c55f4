/*
 * Static helpers that build LogWriter implementations: one returns a new Console writer, one wraps
 * the given writers in an ArrayWriter, and one touches the interface's shared level-name table.
 * Each first asks PatchProxy whether a replacement is registered through changeQuickRedirect and,
 * if so, returns the dispatched result instead.
 */
package cn.quavedex.posmini.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressWarnings("ALL")
public abstract class LogWriter$$CC {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static LogWriter console$$STATIC$$() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3d7ae7c283755a1fab7434a6354b9a9d", 4611686018427387904L, new Class[0], LogWriter.class)) {
            return (LogWriter) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3d7ae7c283755a1fab7434a6354b9a9d", new Class[0], LogWriter.class);
        }
        LogWriter obtain = new LogWriter.Console();
        return obtain;
    }

    public static LogWriter array$$STATIC$$(LogWriter... writers) {
        if (PatchProxy.isSupport(new Object[]{writers}, null, changeQuickRedirect, true, "c98c15bb91569c64acb4b6da0222ca37", 4611686018427387904L, new Class[]{LogWriter[].class}, LogWriter.class)) {
            return (LogWriter) PatchProxy.accessDispatch(new Object[]{writers}, null, changeQuickRedirect, true, "c98c15bb91569c64acb4b6da0222ca37", new Class[]{LogWriter[].class}, LogWriter.class);
        }
        // The varargs array is passed on as is, so the ArrayWriter keeps a reference to that same
        // array.
        LogWriter obtain = new LogWriter.ArrayWriter(writers);
        return obtain;
    }

    public static void $$triggerInterfaceInit() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2d7b8feb35f0beb355fca4c8c0ff6c03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2d7b8feb35f0beb355fca4c8c0ff6c03", new Class[0], Void.TYPE);
            return;
        }
        // Reading LEVEL_NAMES, an array and so not a compile-time constant, forces LogWriter to be
        // initialized; the local itself is never used.
        String[] strArr = LogWriter.LEVEL_NAMES;
    }
}
