/*
 * Null-safe emptiness and equality checks for arbitrary values, arrays and collections. All of
 * them are static methods, and the constructor rejects instantiation. Every method first offers
 * its arguments to PatchProxy. When isSupport reports a replacement, the method returns the
 * dispatched result; otherwise its own body runs.
 */
package com.sankuai.ng.commonutils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.Map;

/**
 * @Description: 对象工具类 类似于android.text.TextUtils
 */
public final class ObjectUtils {

    /**
     * Passed to every PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ObjectUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08c7abcce649f78331c60b5215f0f1da",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08c7abcce649f78331c60b5215f0f1da", new Class[0], void.class);
            return;
        }
        // Unless PatchProxy dispatches the call, construction always fails, so the class is used
        // only through its static methods.
        throw new UnsupportedOperationException();
    }

    /**
     * 判断参数是否为空
     *
     * @param object
     * @return boolean
     */
    public static boolean isEmpty(final Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "96be931c1f223bda8e8eb8fc91b874a5",
                4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "96be931c1f223bda8e8eb8fc91b874a5", new Class[]{Object.class}, boolean.class);
        }
        if (object == null) {
            return true;
        }
        // Strings, collections and maps are judged by their own helpers, chosen by the runtime
        // type of the argument.
        if (object instanceof String) {
            return StringUtils.isEmpty((CharSequence) object);
        } else if (object instanceof Collection) {
            return CollectionsUtils.isEmpty((Collection<?>) object);
        } else if (object instanceof Map) {
            return CollectionsUtils.isEmpty((Map<?, ?>) object);
        }
        // Any other non-null value counts as non-empty, including an array whose declared type is
        // Object, because the Object[] overload is picked from the compile-time type only.
        return false;
    }

    public static boolean isEmpty(final Object[] arrays) {
        if (PatchProxy.isSupport(new Object[]{arrays}, null, changeQuickRedirect, true, "d33cb79317434de14393f3d934387d96",
                4611686018427387904L, new Class[]{Object[].class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{arrays}, null, changeQuickRedirect, true, "d33cb79317434de14393f3d934387d96", new Class[]{Object[].class}, boolean.class);
        }
        // Only null or a zero-length array is empty; the contents are not inspected, so an array
        // holding only nulls is not empty.
        return arrays == null || arrays.length <= 0;
    }

    public static boolean safeEquals(Object obj1, Object obj2) {
        if (PatchProxy.isSupport(new Object[]{obj1, obj2}, null, changeQuickRedirect, true, "d1ec83a21beb8eb16c1b4b80610733de",
                4611686018427387904L, new Class[]{Object.class, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{obj1, obj2}, null, changeQuickRedirect, true, "d1ec83a21beb8eb16c1b4b80610733de", new Class[]{Object.class, Object.class}, boolean.class);
        }
        // Two nulls are equal, and a null is never equal to a non-null. Otherwise the result is
        // obj1.equals(obj2), so an asymmetric equals makes the argument order matter.
        if (obj1 == null) {
            return obj2 == null;
        } else {
            return obj1.equals(obj2);
        }
    }
}
