/*
 * Keeps a most-recent-first list of at most ten login users, stored as one Gson JSON string in
 * CacheUtil under KEY_USER_HISTORY. Each change reads the whole list, parses it into
 * LoginHistoryUser objects, edits it in memory and writes the whole list back, and entries are
 * told apart only by user name through isInHistory. saveUserToHistory moves a user to the front
 * and keeps or blanks the password, deleteUserToHistory removes one, the getters read the list
 * back, and upgradeUserHistory moves the separate single-user keys into it. Each method first lets
 * PatchProxy run a registered replacement via changeQuickRedirect.
 */
package cn.quavedex.posmini.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.quavedex.posmini.bean.LoginHistoryUser;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

public class LoginHistoryUserUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = LoginHistoryUserUtil.class.getSimpleName();

    private static final String KEY_USER_HISTORY = "KEY_USER_HISTORY";
    /**
     * Cap on stored entries; both save and delete cut the list to this many from the front, so the
     * oldest entries are the ones dropped.
     */
    private static final int MAX_HISTORY = 10;

    public LoginHistoryUserUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64b4a35bfc9431008c6b57675e77a7f0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64b4a35bfc9431008c6b57675e77a7f0", new Class[0], Void.TYPE);
        }
    }

    /**
     * Same as the three-argument form with needEncrypt false, so a remembered password is stored
     * unchanged.
     */
    public static void saveUserToHistory(final Context context, final LoginHistoryUser user) {
        if (PatchProxy.isSupport(new Object[]{context, user}, null, changeQuickRedirect, true, "697740beb4a010944120f28feae0afab", 4611686018427387904L, new Class[]{Context.class, LoginHistoryUser.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, user}, null, changeQuickRedirect, true, "697740beb4a010944120f28feae0afab", new Class[]{Context.class, LoginHistoryUser.class}, Void.TYPE);
        } else {
            saveUserToHistory(context, user, false);
        }
    }

    /**
     * Does nothing unless context and user are both non-null. The passed user object is changed in
     * place: its password becomes the stored value, encrypted or blank, and the caller sees that
     * afterwards. Any exception from parsing, encryption or the cache is logged, and the stored
     * history stays as it was because the write is the last step.
     */
    public static void saveUserToHistory(final Context context, final LoginHistoryUser user, final boolean needEncrypt) {
        String password;
        if (PatchProxy.isSupport(new Object[]{context, user, new Byte(needEncrypt ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3428a836e1778d97fc8c0373f3772914", 4611686018427387904L, new Class[]{Context.class, LoginHistoryUser.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, user, new Byte(needEncrypt ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3428a836e1778d97fc8c0373f3772914", new Class[]{Context.class, LoginHistoryUser.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (context != null && user != null) {
            try {
                String history = CacheUtil.getInstance(context).getString(KEY_USER_HISTORY);
                Gson gson = new Gson();
                Type type = new TypeToken<List<LoginHistoryUser>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                }.getType();
                List<LoginHistoryUser> historyUsers = gson.fromJson(history, type);
                // A missing history parses to null; an empty LinkedList takes its place so the
                // first save creates the list.
                if (historyUsers == null) {
                    historyUsers = new LinkedList();
                }
                // Removing an existing entry with the same user name keeps names unique; saving a
                // known user again moves it to the front instead of adding a duplicate.
                int index = isInHistory(historyUsers, user);
                if (index >= 0 && index < historyUsers.size()) {
                    historyUsers.remove(index);
                }

                // Users who did not choose to be remembered are stored with a blank password;
                // remembered ones keep theirs, passed through AESUtil.encrypt when needEncrypt is
                // set.
                if (user.isRememberUser()) {
                    password = user.getPassword();
                    if (needEncrypt) {
                        password = AESUtil.encrypt(user.getPassword());
                    }

                    user.setPassword(password);
                } else {
                    user.setPassword("");
                }

                // 最近登录的用户放在最前面，只保留 MAX_HISTORY 条
                historyUsers.add(0, user);
                // Example: 10 stored users plus a new name make 11 after the insert, so subList(0,
                // 10) keeps the new user and the nine most recent and drops the oldest; saving an
                // existing name stays at 10 because of the removal above. The password variable is
                // reused here to hold the JSON.
                List<LoginHistoryUser> list = historyUsers;
                if (historyUsers.size() > MAX_HISTORY) {
                    list = historyUsers.subList(0, MAX_HISTORY);
                    password = gson.toJson(list);
                } else {
                    password = gson.toJson(list);
                }

                CacheUtil.getInstance(context).cacheString(KEY_USER_HISTORY, password);
            } catch (Exception e) {
                Log.e(TAG, "saveAccountToHistory: ", e);
            }

        }
    }

    /**
     * Returns the stored entry whose user name equals name, with its password as stored, or null
     * when there is no match, no history or any exception.
     */
    public static LoginHistoryUser getUserFromHistoryByName(Context context, String name) {
        if (PatchProxy.isSupport(new Object[]{context, name}, null, changeQuickRedirect, true, "680a5006eba4444846517e0eecead5e6", 4611686018427387904L, new Class[]{Context.class, String.class}, LoginHistoryUser.class)) {
            return (LoginHistoryUser) PatchProxy.accessDispatch(new Object[]{context, name}, null, changeQuickRedirect, true, "680a5006eba4444846517e0eecead5e6", new Class[]{Context.class, String.class}, LoginHistoryUser.class);
        }
        try {
            String history = CacheUtil.getInstance(context).getString(KEY_USER_HISTORY);
            Gson gson = new Gson();
            Type type = new TypeToken<List<LoginHistoryUser>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType();
            List<LoginHistoryUser> historyUsers = gson.fromJson(history, type);
            // With no stored history the list is null; isInHistory then returns -1, and the index
            // < 0 test short-circuits before historyUsers.size() is reached.
            int index = isInHistoryByName(historyUsers, name);
            if (index < 0 || index >= historyUsers.size()) {
                return null;
            }
            return historyUsers.get(index);
        } catch (Exception e) {
            Log.e(TAG, "getRecentUserFromHistory: ", e);
        }
        return null;
    }

    public static int isInHistoryByName(List<LoginHistoryUser> srcUsers, String name) {
        if (PatchProxy.isSupport(new Object[]{srcUsers, name}, null, changeQuickRedirect, true, "16418d8b29947657e7ecb009f0a59db2", 4611686018427387904L, new Class[]{List.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{srcUsers, name}, null, changeQuickRedirect, true, "16418d8b29947657e7ecb009f0a59db2", new Class[]{List.class, String.class}, Integer.TYPE)).intValue();
        }
        // isInHistory compares only getUserName, so the probe's other two constructor arguments do
        // not affect the result.
        return isInHistory(srcUsers, new LoginHistoryUser(name, "", false));
    }

    /**
     * Linear scan that returns the index of the first entry whose user name equals the given
     * user's, or -1 when there is none, when either argument is null or when the list is empty.
     * Example: names [a, b, c] and user b give 1.
     */
    public static int isInHistory(List<LoginHistoryUser> srcUsers, LoginHistoryUser user) {
        if (PatchProxy.isSupport(new Object[]{srcUsers, user}, null, changeQuickRedirect, true, "533aa93eb49779729a48f1304d6ecd20", 4611686018427387904L, new Class[]{List.class, LoginHistoryUser.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{srcUsers, user}, null, changeQuickRedirect, true, "533aa93eb49779729a48f1304d6ecd20", new Class[]{List.class, LoginHistoryUser.class}, Integer.TYPE)).intValue();
        }
        if (user != null && srcUsers != null && srcUsers.size() > 0) {
            int index = -1;

            for (int i = 0; i < srcUsers.size(); ++i) {
                if (srcUsers.get(i).getUserName().equals(user.getUserName())) {
                    index = i;
                    break;
                }
            }

            return index;
        } else {
            return -1;
        }
    }

    /**
     * Returns the parsed list as stored, most recent first with passwords as saved, or null when
     * the history is empty, cleared or not valid JSON; only JsonSyntaxException is caught here, so
     * other failures reach the caller.
     */
    public static List<LoginHistoryUser> getUserHistoryList(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "604875f5ccbbd5bd123cca68c6bf100c", 4611686018427387904L, new Class[]{Context.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "604875f5ccbbd5bd123cca68c6bf100c", new Class[]{Context.class}, List.class);
        } else {
            try {
                String history = CacheUtil.getInstance(context).getString(KEY_USER_HISTORY);
                if (!TextUtils.isEmpty(history)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<LoginHistoryUser>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                    }.getType();
                    return gson.fromJson(history, type);
                } else {
                    return null;
                }
            } catch (JsonSyntaxException e) {
                return null;
            }
        }
    }

    /**
     * Removes the entry with the user's name, if there is one, and writes the list back; with no
     * match the same list is rewritten. Only the user name of user is read. Failures are logged
     * and leave the stored history unchanged.
     */
    public static void deleteUserToHistory(final Context context, final LoginHistoryUser user) {
        if (PatchProxy.isSupport(new Object[]{context, user}, null, changeQuickRedirect, true, "f34bba09d62691c46eb791e32d19c48b", 4611686018427387904L, new Class[]{Context.class, LoginHistoryUser.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, user}, null, changeQuickRedirect, true, "f34bba09d62691c46eb791e32d19c48b", new Class[]{Context.class, LoginHistoryUser.class}, Void.TYPE);
        } else {
            if (context != null && user != null) {
                try {
                    String history = CacheUtil.getInstance(context).getString(KEY_USER_HISTORY);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<LoginHistoryUser>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                    }.getType();
                    List<LoginHistoryUser> historyUsers = gson.fromJson(history, type);
                    if (historyUsers == null) {
                        historyUsers = new LinkedList();
                    }

                    int index = isInHistory(historyUsers, user);
                    if (index >= 0 && index < historyUsers.size()) {
                        historyUsers.remove(index);
                    }

                    List<LoginHistoryUser> list = historyUsers;
                    // Applies the MAX_HISTORY cap again in case the stored list held more than ten
                    // entries.
                    if (historyUsers.size() > MAX_HISTORY) {
                        list = historyUsers.subList(0, MAX_HISTORY);
                    }

                    String json = gson.toJson(list);
                    CacheUtil.getInstance(context).cacheString(KEY_USER_HISTORY, json);
                } catch (Exception e) {
                    Log.e(TAG, "saveAccountToHistory: ", e);
                }
            }

        }
    }

    public static LoginHistoryUser getRecentUserFromHistory(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "edbf2cd69f432c0bcf037239508767b0", 4611686018427387904L, new Class[]{Context.class}, LoginHistoryUser.class)) {
            return (LoginHistoryUser) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "edbf2cd69f432c0bcf037239508767b0", new Class[]{Context.class}, LoginHistoryUser.class);
        } else {
            try {
                String history = CacheUtil.getInstance(context).getString(KEY_USER_HISTORY);
                Gson gson = new Gson();
                Type type = new TypeToken<List<LoginHistoryUser>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                }.getType();
                List<LoginHistoryUser> historyUsers = gson.fromJson(history, type);
                // Index 0 is the most recently saved user, because saveUserToHistory inserts at
                // the front.
                return historyUsers != null && historyUsers.size() > 0 ? historyUsers.get(0) : null;
            } catch (Exception e) {
                Log.e(TAG, "getRecentUserFromHistory: ", e);
                return null;
            }
        }
    }

    public static void cleanUserHistory(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "1b12965111e009943e6bbe656ff595a4", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "1b12965111e009943e6bbe656ff595a4", new Class[]{Context.class}, Void.TYPE);
        } else {
            try {
                // Overwrites the history with an empty string instead of removing the key;
                // getUserHistoryList then treats it as no history and returns null.
                CacheUtil.getInstance(context).cacheString(KEY_USER_HISTORY, "");
            } catch (Exception e) {
                Log.e(TAG, "cleanUserHistory: ", e);
            }

        }
    }

    /**
     * 把旧版单用户登录信息迁移到登录历史中，并清空旧的缓存
     */
    public static void upgradeUserHistory(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "3ff2b9402c865fb00d29ae74cfee7fd2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "3ff2b9402c865fb00d29ae74cfee7fd2", new Class[]{Context.class}, Void.TYPE);
        } else {
            try {
                // Runs only while login_name holds a value; clearing it below makes later calls do
                // nothing.
                String userName = CacheUtil.getInstance(context).getString("login_name");
                if (!TextUtils.isEmpty(userName)) {
                    String password = CacheUtil.getInstance(context).getString("login_pwd");
                    boolean isRememberUser = CacheUtil.getInstance(context).getBoolean("isRememberUser");
                    LoginHistoryUser historyUser = new LoginHistoryUser(userName, password, isRememberUser);
                    // needEncrypt is true here, so a remembered password from these keys is
                    // encrypted before it enters the history. saveUserToHistory catches its own
                    // exceptions, so the keys below are cleared whether or not the save succeeded.
                    saveUserToHistory(context, historyUser, true);
                    CacheUtil.getInstance(context).cacheString("login_name", "");
                    CacheUtil.getInstance(context).cacheString("login_pwd", "");
                    CacheUtil.getInstance(context).cacheBoolean("isRememberUser", false);
                }
            } catch (Throwable e) {
                Log.e(TAG, "upgradeUserHistory: ", e);
            }
        }
    }

}
