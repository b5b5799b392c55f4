/*
 * Stand-in for the Robust hot-patch runtime: a patch framework with no patch installed. isSupport
 * answers false, so every guarded method runs its own body.
 */
package com.meituan.robust;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PatchProxy {
    private static final List<RobustExtension> EXTENSIONS = new CopyOnWriteArrayList<>();

    public static boolean isSupport(Object[] args, Object thiz, ChangeQuickRedirect redirect, boolean isStatic,
                                    String methodId, long flags, Class[] paramTypes, Class returnType) {
        return false;
    }

    public static Object accessDispatch(Object[] args, Object thiz, ChangeQuickRedirect redirect, boolean isStatic,
                                        String methodId, Class[] paramTypes, Class returnType) {
        throw new IllegalStateException("no patch installed for " + methodId);
    }

    public static boolean register(RobustExtension extension) {
        return extension != null && EXTENSIONS.add(extension);
    }
}
