/*
 * Hooks the JVM default uncaught exception handler so a single ExceptionListener hears of uncaught
 * Java exceptions before the earlier default handler runs. register keeps the first listener and,
 * through init, installs this object while saving the prior handler in a static field. unregister
 * clears the listener and puts the prior handler back. Both fields are static, so all instances
 * share this state.
 */
package com.meituan.snare.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class JavaExceptionCatcher implements ExceptionCatcher, Thread.UncaughtExceptionHandler {
    /**
     * Patch hook, checked first in each method in the same way as in JNIExceptionCatcher.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ExceptionListener exceptionListener = null;
    /**
     * Default handler found at install time; init also uses it as its install guard, and it is
     * reset to null on uninstall.
     */
    private static Thread.UncaughtExceptionHandler olderHandler = null;

    public JavaExceptionCatcher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe0312abd8866ef7c251f41535caa1c8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe0312abd8866ef7c251f41535caa1c8", new Class[0], Void.TYPE);
        }
    }

    public void register(ExceptionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "ddfaa3e87cd8d3051d3ed96807c05571", 4611686018427387904L, new Class[]{ExceptionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "ddfaa3e87cd8d3051d3ed96807c05571", new Class[]{ExceptionListener.class}, Void.TYPE);
        } else if (exceptionListener == null) {
            exceptionListener = listener;
            init();
        }
    }

    public void unregister(ExceptionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "f8ebf9c8da86dd9d5176e88b6a6bc24b", 4611686018427387904L, new Class[]{ExceptionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "f8ebf9c8da86dd9d5176e88b6a6bc24b", new Class[]{ExceptionListener.class}, Void.TYPE);
            return;
        }
        // The listener is cleared before the handler is restored, so an exception arriving in
        // between goes only to the prior handler.
        exceptionListener = null;
        unregisterExceptionHandler();
    }

    public void uncaughtException(Thread thread, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{thread, th}, this, changeQuickRedirect, false, "87414694a20f3dfe438c9f9ea67b20dc", 4611686018427387904L, new Class[]{Thread.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{thread, th}, this, changeQuickRedirect, false, "87414694a20f3dfe438c9f9ea67b20dc", new Class[]{Thread.class, Throwable.class}, Void.TYPE);
            return;
        }
        // The listener runs first and then the prior handler, so the usual crash handling still
        // follows; with no prior handler nothing more happens here.
        if (exceptionListener != null) {
            exceptionListener.onException(thread, th);
        }
        if (olderHandler != null) {
            olderHandler.uncaughtException(thread, th);
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27fc02e0a8d9b247e7d754ffa6f785c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27fc02e0a8d9b247e7d754ffa6f785c8", new Class[0], Void.TYPE);
            return;
        }
        // Read before installing, so the saved value is the handler this catcher replaces.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // olderHandler is reset when this catcher is removed as the default handler, so a later
        // register installs this catcher again.
        if (olderHandler == null) {
            olderHandler = defaultUncaughtExceptionHandler;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    private void unregisterExceptionHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d9357177a2047b5a744650c79f1b7cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d9357177a2047b5a744650c79f1b7cb", new Class[0], Void.TYPE);
        } else if (Thread.getDefaultUncaughtExceptionHandler() instanceof JavaExceptionCatcher) {
            Thread.setDefaultUncaughtExceptionHandler(olderHandler);
            olderHandler = null;
        }
    }
}
