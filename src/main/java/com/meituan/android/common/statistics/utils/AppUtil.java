package com.meituan.android.common.statistics.utils;

public class AppUtil {

    /**
     * The key that names a page in events: its class name and identity, so two instances of one
     * screen are told apart. A string is taken as a key already made.
     */
    public static String generatePageInfoKey(Object page) {
        if (page == null) {
            return "";
        }
        if (page instanceof String) {
            return (String) page;
        }
        // Uses the identity hash, not hashCode, so an overridden hashCode can't merge two pages
        // into one key.
        return page.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(page));
    }
}
