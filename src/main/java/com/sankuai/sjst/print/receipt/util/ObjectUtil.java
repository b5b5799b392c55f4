/*
 * Gives a null-tolerant equality test for any two objects, with the same patch check before its
 * body.
 */
package com.sankuai.sjst.print.receipt.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ObjectUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ObjectUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "401e7fa72d69f1c9439e1a5848c0219a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "401e7fa72d69f1c9439e1a5848c0219a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Two nulls are equal, and a null is never equal to a non-null. Otherwise o1.equals decides,
     * so a class whose equals is not symmetric can answer differently when the arguments are
     * swapped. Example: (null, null) gives true and (null, "a") gives false.
     */
    public static boolean safeEquals(Object o1, Object o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, changeQuickRedirect, true, "5c79bf074cb7faa2f4a7e663ea77354e", 4611686018427387904L, new Class[]{Object.class, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, changeQuickRedirect, true, "5c79bf074cb7faa2f4a7e663ea77354e", new Class[]{Object.class, Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }
}
