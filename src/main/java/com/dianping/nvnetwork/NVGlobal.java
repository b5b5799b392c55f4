package com.dianping.nvnetwork;

import android.content.Context;

/**
 * Process-wide settings of the network library: the app's context, its app id and the source of
 * its union id. Set once by init before any request or push tunnel is made.
 */
public class NVGlobal {
    private static Context context;
    private static int appId;
    private static int appVersion;
    private static String source;
    private static UnionidCallback unionidCallback;
    private static boolean wnsDisabled;
    private static boolean backgroundMode;
    private static volatile boolean initialized;

    public interface UnionidCallback {
        String unionid();
    }

    /**
     * @param appId      the app's id with the network servers
     * @param appVersion the version code reported with requests; 0 takes the package's own
     * @param source     the distribution source sent with requests
     */
    public static synchronized void init(Context ctx, int appId, int appVersion, String source, UnionidCallback callback) {
        // Only the application context is kept, so no Activity is held. A null ctx throws
        // NullPointerException.
        NVGlobal.context = ctx.getApplicationContext();
        NVGlobal.appId = appId;
        NVGlobal.appVersion = appVersion;
        NVGlobal.source = source;
        NVGlobal.unionidCallback = callback;
        // Set last. The fields above are written before this volatile write, so a thread that sees
        // isInitialized() true also sees them.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void disableWns(boolean disable) {
        wnsDisabled = disable;
    }

    public static boolean isWnsDisabled() {
        return wnsDisabled;
    }

    public static void setBackgroundMode(boolean background) {
        backgroundMode = background;
    }

    public static boolean isBackgroundMode() {
        return backgroundMode;
    }

    public static Context context() {
        return context;
    }

    public static int appId() {
        return appId;
    }

    /**
     * The version given to init, or the package's version code when init was given 0.
     */
    public static int appVersion() {
        // With 0, the package manager is asked on every call, and a failed lookup gives 0.
        if (appVersion == 0 && context != null) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                return 0;
            }
        }
        return appVersion;
    }

    public static String source() {
        return source;
    }

    /**
     * Asked of the callback each time, so an id that arrives after init is seen; "" until then.
     */
    public static String unionid() {
        String id = unionidCallback == null ? null : unionidCallback.unionid();
        return id == null ? "" : id;
    }
}
