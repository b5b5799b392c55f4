package com.sankuai.ng.commonutils;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when every char is a digit; an empty string counts as digits only, as in
     * TextUtils.isDigitsOnly.
     */
    public static boolean isDigitsOnly(CharSequence str) {
        // A null str throws NullPointerException. Character.isDigit also accepts non-ASCII Unicode
        // digits.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
