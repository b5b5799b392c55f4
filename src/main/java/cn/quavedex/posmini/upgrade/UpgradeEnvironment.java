/*
 * Supplies the parameters UpgradeManager sends with an update check and the address it sends them
 * to. Most getters return fixed values. getApilevel reads the device SDK level, getUserid reads
 * the hotel id from ServerEnv.settings, and getCheckUpgradeUrl reads an optional host override
 * from SpCache. The constructor and each static getter consult PatchProxy and use the dispatched
 * result instead when it reports a redirect.
 */
package cn.quavedex.posmini.upgrade;

import android.os.Build;

import cn.quavedex.posmini.PosMiniApplication;
import cn.quavedex.posmini.util.ServerEnv;
import cn.quavedex.posmini.util.SpCache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UpgradeEnvironment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The check URL is the production base (or the "upgrade_host" setting) plus this path;
     * EVA_DEBUG_URL is never read here.
     */
    private static final String EVA_PATH = "/appupdate/legacy/appstatus";
    private static final String EVA_BASE_URL = "https://api.mobile.upgrade.example";
    private static final String EVA_DEBUG_URL = "https://api.mobile.test.upgrade.example";
    /** SpCache key of the update server's address, when it is not the production one. */
    public static final String KEY_UPGRADE_HOST = "upgrade_host";

    /**
     * Holds no state; callers use the static getters without an instance.
     */
    public UpgradeEnvironment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0eac55b7a81885199ce51c754bd13f6f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0eac55b7a81885199ce51c754bd13f6f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Reports the device's Android API level from Build.VERSION.SDK_INT, for example 21 on Android
     * 5.0, sent as "apilevel".
     */
    public static int getApilevel() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1e09d954317e2d18f6119a1ce8e96b11", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1e09d954317e2d18f6119a1ce8e96b11", new Class[0], Integer.TYPE)).intValue() : Build.VERSION.SDK_INT;
    }

    public static String getUserid() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d2eb0c9b15e6f6f0fbf0887520be0eef", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d2eb0c9b15e6f6f0fbf0887520be0eef", new Class[0], String.class);
        }
        // Returns "0" while ServerEnv.settings is still null. Otherwise it returns the hotel id as
        // decimal text, so an id of 1234 is sent as userid "1234".
        if (ServerEnv.settings == null) {
            return "0";
        }
        return String.valueOf(ServerEnv.settings.getHotelId());
    }

    public static String getChannel() {
        // Returns an empty channel string unless PatchProxy dispatches.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8ce868e4320ed1c1e17589485040894c", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8ce868e4320ed1c1e17589485040894c", new Class[0], String.class) : "";
    }

    public static String getCheckUpgradeUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "736bc8a5a4102eb2687b4d244dd77be1", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "736bc8a5a4102eb2687b4d244dd77be1", new Class[0], String.class);
        }
        // The setting "upgrade_host" ("http://host:port") aims the check at another update server.
        String host = new SpCache(PosMiniApplication.getApplication()).get(KEY_UPGRADE_HOST, "");
        // The stored host is joined to EVA_PATH as is, so it must include its scheme. A host
        // ending in a slash would produce a double slash before the path.
        return (host.isEmpty() ? EVA_BASE_URL : host) + EVA_PATH;
    }

    public static int getCityId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9793e272994f4bfa38948c13d87f3c30", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9793e272994f4bfa38948c13d87f3c30", new Class[0], Integer.TYPE)).intValue();
        }
        // City id is a fixed 0, sent to the server as "ci".
        return 0;
    }

    public static String getName() {
        // Fixed app name, sent as "name".
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "69e8560db8182db311183a673f7aa2d0", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "69e8560db8182db311183a673f7aa2d0", new Class[0], String.class) : "px_waiter";
    }

    public static String getType() {
        // Fixed platform type, sent as "type".
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9fada92ce51350f2b6a7288caa4f3423", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9fada92ce51350f2b6a7288caa4f3423", new Class[0], String.class) : "android";
    }

    public static int getVersion() {
        // Fixed build number, sent as "version". It comes from this constant and not from the
        // installed package.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "16e096a82dc231117f52dd55f063bc8e", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "16e096a82dc231117f52dd55f063bc8e", new Class[0], Integer.TYPE)).intValue() : 212009;
    }
}
