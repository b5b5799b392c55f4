/*
 * Records one thread id as the main thread and answers whether a given id matches it. The id lives
 * in a static AtomicLong that starts at 0; initMainThreadId writes it and isMainThread reads it,
 * so callers should register the id before checking. Until then, only id 0 matches. Each method
 * first asks PatchProxy whether a replacement is registered through changeQuickRedirect, and if so
 * returns that result instead of running its own body.
 */
package com.sankuai.ng.commonutils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicLong;

public final class ThreadUtils {
    /**
     * When non-null, PatchProxy may route each method here instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The AtomicLong makes an id set on one thread visible to reads on any other.
     */
    private static AtomicLong sMainThreadId;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2b09cb5129b6dcd457203b3731672007", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2b09cb5129b6dcd457203b3731672007", new Class[0], Void.TYPE);
        } else {
            // Stays zero until initMainThreadId runs.
            sMainThreadId = new AtomicLong(0L);
        }
    }

    public ThreadUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ba4eed9b063c0cb3138d3b722398888", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ba4eed9b063c0cb3138d3b722398888", new Class[0], Void.TYPE);
        }
    }

    public static void initMainThreadId(long threadId) {
        if (PatchProxy.isSupport(new Object[]{new Long(threadId)}, null, changeQuickRedirect, true, "6cf967a07c419a4bd9480453b7783062", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(threadId)}, null, changeQuickRedirect, true, "6cf967a07c419a4bd9480453b7783062", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Overwrites any earlier id, so the last call wins.
        sMainThreadId.set(threadId);
    }

    public static boolean isMainThread(long threadId) {
        boolean isMain = true;
        if (PatchProxy.isSupport(new Object[]{new Long(threadId)}, null, changeQuickRedirect, true, "8ccc0d410c8d433944258486eb6b634d", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(threadId)}, null, changeQuickRedirect, true, "8ccc0d410c8d433944258486eb6b634d", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // For example, after initMainThreadId(1), isMainThread(1) returns true and isMainThread(7)
        // returns false.
        if (sMainThreadId.get() != threadId) {
            isMain = false;
        }
        return isMain;
    }
}
