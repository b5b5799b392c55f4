package cn.quavedex.posmini.common;

import android.text.TextUtils;

/**
 * The name under which this phone acts on the POS (for example as the waiter who opens a table):
 * the logged-in user, or the device account when no user name is known.
 */
public class UserInfo {
    private static String sUserName = "";

    public static void cacheShowUserName(String userName, String devUser) {
        // Null or empty user names fall back to devUser, which may itself be empty.
        sUserName = TextUtils.isEmpty(userName) ? devUser : userName;
    }

    public static String getUserName() {
        return sUserName;
    }
}
