/*
 * Asks the update server whether a newer build exists. check() gathers seven request parameters
 * from UpgradeEnvironment and sends them through HttpUtil.checkVersionUpgrade to the URL that
 * UpgradeEnvironment builds. It then maps the JSON reply through Gson to UpdateInfo and returns
 * only its VersionInfo, wrapped in ObjectData. A single instance is created at class load and
 * returned by getInstance, though check is static and needs no instance.
 */
package cn.quavedex.posmini.upgrade;

import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.util.HttpUtil;
import cn.quavedex.posmini.util.LogUtil;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class UpgradeManager {
    public static final int UPGRADE_NEED = 1;
    public static final int UPGRADE_NONEED = 2;
    public static final int UPGRADE_NONEED_HINT = 3;
    public static ChangeQuickRedirect changeQuickRedirect = null;
    public static boolean isTaskRuning = false;
    private static UpgradeManager upgradeManager;
    private static final String TAG = UpgradeManager.class.getSimpleName();

    static {
        // Creates the shared instance eagerly at class load. If PatchProxy dispatches instead,
        // upgradeManager stays null and getInstance returns null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "72dfa5fefd41a58d2807134574a6be38", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "72dfa5fefd41a58d2807134574a6be38", new Class[0], Void.TYPE);
        } else {
            upgradeManager = new UpgradeManager();
        }
    }

    public UpgradeManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1893244365318c986494f630279898d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1893244365318c986494f630279898d", new Class[0], Void.TYPE);
        }
    }

    public static UpgradeManager getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0e695b87c25ef0023a16a0397f3f46cd", 4611686018427387904L, new Class[0], UpgradeManager.class) ? (UpgradeManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0e695b87c25ef0023a16a0397f3f46cd", new Class[0], UpgradeManager.class) : upgradeManager;
    }

    public static ObjectData<UpdateInfo.VersionInfo> check() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "422696f20bb7c49c2dcd4893114910bb", 4611686018427387904L, new Class[0], ObjectData.class)) {
            return (ObjectData) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "422696f20bb7c49c2dcd4893114910bb", new Class[0], ObjectData.class);
        }
        // Stays null unless parsing succeeds, so every failure past the empty-reply check still
        // returns an ObjectData, one that wraps null.
        UpdateInfo.VersionInfo versionInfo = null;
        // All values are strings: numbers go through String.valueOf, so getVersion's constant
        // becomes "version" = "212009" and getCityId gives "ci" = "0".
        Map<String, String> params = new HashMap();
        params.put("type", UpgradeEnvironment.getType());
        params.put("name", UpgradeEnvironment.getName());
        params.put("version", String.valueOf(UpgradeEnvironment.getVersion()));
        params.put("channel", UpgradeEnvironment.getChannel());
        params.put("apilevel", String.valueOf(UpgradeEnvironment.getApilevel()));
        params.put("userid", UpgradeEnvironment.getUserid());
        params.put("ci", String.valueOf(UpgradeEnvironment.getCityId()));
        try {
            // A null reply would throw at isEmpty and land in the catch, which gives the
            // null-wrapping result rather than code 100.
            String ret = HttpUtil.checkVersionUpgrade(UpgradeEnvironment.getCheckUpgradeUrl(), params);
            if (ret.isEmpty()) {
                // Code 100 with an error message marks an empty reply, separating it from a thrown
                // error, which yields an ObjectData holding null.
                return new ObjectData(100, "获取版本信息失败");
            }
            LogUtil.logI("check upgrade result:" + ret);
            // Only the VersionInfo part of the parsed UpdateInfo is kept; the rest of the reply is
            // discarded.
            versionInfo = new Gson().fromJson(ret, UpdateInfo.class).getVersionInfo();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return new ObjectData(versionInfo);
    }
}
