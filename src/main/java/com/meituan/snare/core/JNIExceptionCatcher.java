/*
 * Bridges native crash reports into the ExceptionListener contract. register keeps one listener in
 * a static field, so every instance shares it, and on the first registration loads snare_1.0 and
 * calls initSnare. When onNativeCrashed runs, it finds a Java stack for the main thread or for a
 * thread named by the caller. It then merges that stack with the native stack and extra text into
 * one Throwable message, prints it and hands it to the listener.
 */
package com.meituan.snare.core;

import android.os.Looper;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.Set;

public class JNIExceptionCatcher implements ExceptionCatcher {
    /**
     * Patch hook: each method first asks PatchProxy.isSupport, and when a replacement exists it
     * forwards its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "snare";
    private static ExceptionListener exceptionListener = null;

    public JNIExceptionCatcher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7bcf8f0da2e95c35f71bcc83b491a50", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7bcf8f0da2e95c35f71bcc83b491a50", new Class[0], Void.TYPE);
        }
    }

    public void register(ExceptionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "363dfcad05f9cd7613d1941121b8bce7", 4611686018427387904L, new Class[]{ExceptionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "363dfcad05f9cd7613d1941121b8bce7", new Class[]{ExceptionListener.class}, Void.TYPE);
        } else if (exceptionListener == null) {
            exceptionListener = listener;
            initNative();
        }
    }

    public void unregister(ExceptionListener listener) {
        // Nothing here undoes initSnare, so later crashes reaching onNativeCrashed are still
        // printed but not forwarded.
        exceptionListener = null;
    }

    private void initNative() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8f9fa24a35fd96503c0358848dea0f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8f9fa24a35fd96503c0358848dea0f0", new Class[0], Void.TYPE);
            return;
        }
        // Any failure to load the library or in initSnare is caught and dropped, so register does
        // not throw. The listener stays set, so further register calls do not retry.
        try {
            System.loadLibrary("snare_1.0");
            initSnare();
        } catch (Throwable th) {
        }
    }

    public native void initSnare();

    private String stackToStr(StackTraceElement[] elements) {
        if (PatchProxy.isSupport(new Object[]{elements}, this, changeQuickRedirect, false, "3528b111bca3ea5b78d8be362baf191d", 4611686018427387904L, new Class[]{StackTraceElement[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{elements}, this, changeQuickRedirect, false, "3528b111bca3ea5b78d8be362baf191d", new Class[]{StackTraceElement[].class}, String.class);
        }
        StringBuilder sb = new StringBuilder();
        // Each frame gets four leading spaces and a closing newline; two frames give two indented
        // lines, and an empty array gives an empty string.
        for (StackTraceElement stackTraceElement : elements) {
            sb.append("    " + stackTraceElement.toString() + "\n");
        }
        return sb.toString();
    }

    /**
     * Returns the Java stack text for the crashed thread, or an empty string when none is found.
     */
    private String getJavaStackString(String threadName, int threadType) {
        if (PatchProxy.isSupport(new Object[]{threadName, Integer.valueOf(threadType)}, this, changeQuickRedirect, false, "12e92d03491357cb84c35f89fdd00aef", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{threadName, Integer.valueOf(threadType)}, this, changeQuickRedirect, false, "12e92d03491357cb84c35f89fdd00aef", new Class[]{String.class, Integer.TYPE}, String.class);
        }
        // type 1: take the main thread's stack
        if (threadType == 1 && Looper.getMainLooper() != null) {
            Thread thread = Looper.getMainLooper().getThread();
            if (thread != null) {
                return stackToStr(thread.getStackTrace());
            }
        }
        String result = "";
        try {
            // Scans a snapshot of live threads for the first whose name equals threadName. A null
            // or empty name never matches, and any error in the scan is swallowed, so both leave
            // the empty string.
            Set<Thread> keySet = Thread.getAllStackTraces().keySet();
            if (keySet != null) {
                Iterator<Thread> it = keySet.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Thread candidate = it.next();
                        if (!TextUtils.isEmpty(threadName) && threadName.equals(candidate.getName())) {
                            // Reads the stack afresh from the thread instead of the snapshot map's
                            // value, so its frames may differ from the snapshot.
                            result = stackToStr(candidate.getStackTrace());
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        } catch (Throwable th) {
        }
        return result;
    }

    @Keep
    public int onNativeCrashed(String nativeStack, String threadName, int threadType, String extraInfo) {
        if (PatchProxy.isSupport(new Object[]{nativeStack, threadName, Integer.valueOf(threadType), extraInfo}, this, changeQuickRedirect, false, "9760cd52bf76db529d17749a9516cc2d", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{nativeStack, threadName, Integer.valueOf(threadType), extraInfo}, this, changeQuickRedirect, false, "9760cd52bf76db529d17749a9516cc2d", new Class[]{String.class, String.class, Integer.TYPE, String.class}, Integer.TYPE)).intValue();
        }
        String javaStackString = getJavaStackString(threadName, threadType);
        StringBuilder sb = new StringBuilder();
        // Joins the two stacks with exactly one newline. A native stack of "#00 pc 1" gets a
        // newline added before the Java frames, and one already ending in a newline gets none. A
        // null or empty native stack leaves just the Java text.
        if (nativeStack == null || nativeStack.length() <= 0) {
            sb.append(javaStackString);
        } else if (nativeStack.endsWith("\n")) {
            sb.append(nativeStack);
            sb.append(javaStackString);
        } else {
            sb.append(nativeStack);
            sb.append("\n");
            sb.append(javaStackString);
        }
        // Any non-null extraInfo, even an empty one, is set off by a newline at the end.
        if (extraInfo != null) {
            sb.append("\n");
            sb.append(extraInfo);
        }
        // The whole report travels as the message of a plain Throwable; its own trace is the Java
        // path into this method, not the crash.
        Throwable throwable = new Throwable(sb.toString());
        throwable.printStackTrace();
        if (exceptionListener != null) {
            // Passes the thread running this callback, which may differ from the thread named by
            // threadName.
            exceptionListener.onException(Thread.currentThread(), throwable);
        }
        // Fixed value returned to the caller whatever happened above.
        return 66;
    }
}
