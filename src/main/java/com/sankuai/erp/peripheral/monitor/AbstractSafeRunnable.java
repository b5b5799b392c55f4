/*
 * Gives executor tasks a guarded entry point: subclasses put their work in safeRun, and run calls
 * it inside a try block that prints any Exception's stack trace instead of letting it reach the
 * thread or executor. Errors and other Throwables that are not Exceptions still propagate.
 */
package com.sankuai.erp.peripheral.monitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractSafeRunnable implements Runnable {
    public AbstractSafeRunnable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67da6328341b5bf9c2239679f0fff8fe", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67da6328341b5bf9c2239679f0fff8fe", new Class[0], Void.TYPE);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void safeRun();

    @Override // java.lang.Runnable
    public void run() {
        // When the PatchProxy check succeeds, the dispatched call replaces the body and safeRun is
        // never invoked.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dee9b2fae79e56edb38544df9e548938", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dee9b2fae79e56edb38544df9e548938", new Class[0], Void.TYPE);
            return;
        }
        try {
            safeRun();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
