package cn.quavedex.posmini.util;

import com.px.RSet;

/**
 * What the app knows of the POS server it is paired with: its version ("2.28.0"-like text) and
 * its shop settings, both filled by GlobalObjects from the server or from the cache.
 */
public class ServerEnv {
    /**
     * Both fields stay null until GlobalObjects fills them, and every check in this class treats
     * null settings as off.
     */
    public static String version;
    public static RSet settings;

    /**
     * Whether the server keeps each waiter's "my tables".
     */
    public static boolean isHasMyTables() {
        return ServerVersionChecker.isVersionGraterOrEqual(InterestTables.MIN_MY_TABLE_VERSION);
    }

    /**
     * Compares against 22800 in ServerVersionChecker's own number form, and that value itself
     * counts as passing.
     */
    public static boolean isServerVersionBigThan227() {
        return ServerVersionChecker.isVersionGraterOrEqual(22800);
    }

    /**
     * Whether the shop checks group-buy coupons, which turns on the coupon entries.
     */
    public static boolean isMeituanAuthorized() {
        // False until the settings load, so the coupon entries stay off until then.
        return settings != null && settings.isCheckGroupon();
    }

    /**
     * Whether the system wipe applies only to bills paid in cash alone.
     */
    public static boolean isWipeOnlyCash() {
        return settings != null && settings.isWipeOnlyCash();
    }
}
