/*
 * Holds process-wide storage state in static fields and runs a one-time native storage setup.
 * setContext keeps the first application context and runtime it receives, sets the root path
 * cache, calls MMKV.initialize and records in isSoSuccess whether setup worked; once that flag is
 * true, later calls return at once. setUserId replaces the stored user id only on a real change,
 * reruns setContext with the stored context, then notifies the single registered listener. Each
 * method first asks PatchProxy whether to dispatch the call elsewhere, and if so skips its own
 * body.
 */
package com.meituan.android.cipstorage;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CIPStorageContext {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Changed only through setUserId, which compares old and new values null-safely before
     * writing.
     */
    public static volatile String userId;
    public static volatile ICIPReporter reporter;
    public static volatile ICIPRuntime runtime;
    public static volatile Context context;
    /**
     * Starts false and becomes true only at the end of a setContext run whose initialize result
     * passed; from then on setContext does nothing.
     */
    public static volatile boolean isSoSuccess;

    /**
     * Receives the new id first and the previous one second, and is called while the class lock is
     * held.
     */
    interface OnUserIdChangeListener{
        void onUserIdChanged(String userIdNew, String userIdOld);
    }

    /**
     * Only one listener is kept; a later registration replaces the earlier one, and passing null
     * removes it.
     */
    private static volatile OnUserIdChangeListener onUserIdChangeListener;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "90b14b4ea74e295d7f640a024275f289", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "90b14b4ea74e295d7f640a024275f289", new Class[0], Void.TYPE);
        } else {
            isSoSuccess = false;
        }
    }

    public CIPStorageContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "017b1a6473cfa11a76beebbb9470c49c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "017b1a6473cfa11a76beebbb9470c49c", new Class[0], Void.TYPE);
        }
    }

    public static void setUserId(String userId, Context context) {
        if (PatchProxy.isSupport(new Object[]{userId, context}, null, changeQuickRedirect, true, "1540501b91314c201b34c65fe14ddc72", 4611686018427387904L, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{userId, context}, null, changeQuickRedirect, true, "1540501b91314c201b34c65fe14ddc72", new Class[]{String.class, Context.class}, Void.TYPE);
        } else if ((CIPStorageContext.userId != null || userId != null) && (CIPStorageContext.userId == null || !CIPStorageContext.userId.equals(userId))) {
            // Reached only when the ids differ: null to "a" or "a" to "b" proceed, while null to
            // null or "a" to "a" do nothing.
            synchronized (CIPStorageContext.class) {
                String userIdOld = CIPStorageContext.userId;
                CIPStorageContext.userId = userId;
                // setContext is synchronized on the same class, so this nested call reenters the
                // lock already held. Passing null keeps any runtime already set. If both the
                // argument and the stored context are null it throws, leaving the new id stored
                // and the listener not called.
                setContext(context, null);
                if (onUserIdChangeListener != null){
                    onUserIdChangeListener.onUserIdChanged(CIPStorageContext.userId, userIdOld);
                }
            }
        }
    }

    public static void setOnUserIdChangeListener(OnUserIdChangeListener onUserIdChangeListener){
        if (PatchProxy.isSupport(new Object[]{onUserIdChangeListener}, null, changeQuickRedirect, true, "896f8aeeeadc678252c514728993d17c", 4611686018427387904L, new Class[]{OnUserIdChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onUserIdChangeListener}, null, changeQuickRedirect, true, "896f8aeeeadc678252c514728993d17c", new Class[]{OnUserIdChangeListener.class}, Void.TYPE);
            return;
        }
        CIPStorageContext.onUserIdChangeListener = onUserIdChangeListener;
    }

    /**
     * Sets runtime only if none is set yet, so the first runtime from here or from setContext
     * wins; environment must be non-null while runtime is still unset.
     */
    public static synchronized void setCIPSEnvironment(CIPSEnvironment environment) {
        if (PatchProxy.isSupport(new Object[]{environment}, null, changeQuickRedirect, true, "6b40356e92b4404cf12c4fa2f2a6eede", 4611686018427387904L, new Class[]{CIPSEnvironment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{environment}, null, changeQuickRedirect, true, "6b40356e92b4404cf12c4fa2f2a6eede", new Class[]{CIPSEnvironment.class}, Void.TYPE);
            return;
        }
        if (runtime == null) {
            runtime = environment.runtime;
        }
    }

    public static synchronized void setContext(Context context, ICIPRuntime runtime) {
        if (PatchProxy.isSupport(new Object[]{context, runtime}, null, changeQuickRedirect, true, "487bec3e5d62c3d5d27f70825a7c5b0a", 4611686018427387904L, new Class[]{Context.class, ICIPRuntime.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, runtime}, null, changeQuickRedirect, true, "487bec3e5d62c3d5d27f70825a7c5b0a", new Class[]{Context.class, ICIPRuntime.class}, Void.TYPE);
            return;
        }
        // A failed setup leaves the flag false, so the next call tries again, reusing any context
        // and runtime already stored.
        if (isSoSuccess) {
            return;
        }
        if (context == null && CIPStorageContext.context == null) {
            // Thrown outside the try below, so it reaches the caller instead of just leaving
            // isSoSuccess false.
            throw new CIPRuntimeException((short) 1);
        }
        try {
            if (CIPStorageContext.context == null) {
                // Stores the application context rather than the passed one, and only the first
                // one given.
                CIPStorageContext.context = context.getApplicationContext();
            }
            if (CIPStorageContext.runtime == null) {
                // A null argument falls back to DefaultCIPRuntime.
                CIPStorageContext.runtime = runtime == null ? new DefaultCIPRuntime() : runtime;
            }
            CIPUtil.setRootPathCache();
            int initResult = MMKV.initialize(CIPStorageContext.context);
            // Preload the storage classes; failures here are ignored
            try {
                Class.forName(CIPStorageCenter.class.getCanonicalName());
                Class.forName(CIPStorageCenterManager.class.getCanonicalName());
                Class.forName(CIPStorageConfig.class.getCanonicalName());
                Class.forName(MapId.class.getCanonicalName());
                Class.forName(CIPUtil.class.getCanonicalName());
                Class.forName(ICIPStorageOperator.class.getCanonicalName());
                Class.forName(CIPStorageOperator.class.getCanonicalName());
                Class.forName(IKVStorageManager.class.getCanonicalName());
                Class.forName(MMCache.class.getCanonicalName());
                Class.forName(MMKVChannelStorageManager.class.getCanonicalName());
                Class.forName(IKVStorageOperator.class.getCanonicalName());
                Class.forName(MMKVChannelStorageOperator.class.getCanonicalName());
            } catch (Throwable ignored) {
            }
            // an initialize result of 300 counts as failure
            isSoSuccess = initResult != 300;
        } catch (Throwable e) {
            // Any error from getApplicationContext, the root path cache or initialize ends here,
            // keeping the flag false so a later call retries.
            isSoSuccess = false;
        }
    }
}
