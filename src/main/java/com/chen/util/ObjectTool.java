package com.chen.util;

/**
 * 对象的常用检查
 */
public class ObjectTool {

    public static boolean equals(Object a, Object b) {
        // This is com.chen.util.Objects from the same package, not java.util.Objects, which is not
        // imported.
        return Objects.equals(a, b);
    }

    public static int hashCode(Object o) {
        return Objects.hashCode(o);
    }

    /**
     * obj 为 null 时抛出 NullPointerException, 否则返回 obj
     */
    public static <T> T checkNotNull(T obj, String name) {
        if (obj == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return obj;
    }
}
