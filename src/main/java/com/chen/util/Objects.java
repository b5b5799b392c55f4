package com.chen.util;

/**
 * equals/hashCode 的 null 安全形式
 */
public class Objects {

    public static boolean equals(Object a, Object b) {
        // a == b makes two nulls equal; a null a never calls b.equals.
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object o) {
        return o == null ? 0 : o.hashCode();
    }
}
