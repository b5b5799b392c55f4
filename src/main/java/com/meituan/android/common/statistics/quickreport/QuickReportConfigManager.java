/*
 * Keeps one in-memory quick-report configuration and refreshes it from a server. updateConfig
 * hands its work to StatisticsHandler's config runner, which restores the stored Lx switch and
 * asks the version endpoint for the latest config version. It then compares that version with the
 * held ConfigInfo through shouldUpdate, and if needed downloads the config, caches it, encrypts it
 * to the "quick" file and stamps the update time. readConfigToMemory loads that file back, and
 * shouldRequestServer decides from the saved timestamp whether a new round is due. The configInfo
 * field is read or replaced only under the instance lock.
 */
package com.meituan.android.common.statistics.quickreport;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Interface.AbsEnvironment;
import com.meituan.android.common.statistics.Interface.IEnvironment;
import com.meituan.android.common.statistics.StatisticsHandler;
import com.meituan.android.common.statistics.network.NetworkController;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.common.statistics.utils.DESHelper;
import com.meituan.android.common.statistics.utils.FileUtil;
import com.meituan.android.common.statistics.utils.SharedPreferencesHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickReportConfigManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static volatile boolean isLoadingConfig;
    // 旧版本Lx上传开关
    public static volatile boolean lxOldVerSwitch;

    /**
     * Null until readConfigToMemory or a successful download fills it; shouldUpdate treats null as
     * needing a download.
     */
    private ConfigInfo configInfo;

    /**
     * Private, so the only instance is the one InnerClass creates.
     */
    private QuickReportConfigManager() {
        // When a redirect is set in changeQuickRedirect, PatchProxy takes the call instead of the
        // body; the same guard opens every method below, and those methods return right after
        // dispatching.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6dcc94c8b5ac7a90bbe4589f6e3b3ee9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6dcc94c8b5ac7a90bbe4589f6e3b3ee9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Filled from the data object of the version response; any field that fails to parse keeps its
     * default, 0 or null.
     */
    private static class ConfigVersion {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int version;//版本信息
        public String url;//下载新配置的url
        public String fileName;//配置文件名

    }

    /**
     * Holder class: INSTANCE is built when InnerClass is first touched, and the JVM initialises a
     * class once, so concurrent getInstance callers share one object.
     */
    private static class InnerClass {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final static QuickReportConfigManager INSTANCE = new QuickReportConfigManager();

        public InnerClass() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52d9a3cd81caaf36c77a9225677b73bd", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52d9a3cd81caaf36c77a9225677b73bd", new Class[0], Void.TYPE);
            }
        }
    }

    public static final QuickReportConfigManager getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7833f21f54040e32d7d59a5662cef4d1", 6917529027641081856L, new Class[0], QuickReportConfigManager.class) ? (QuickReportConfigManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7833f21f54040e32d7d59a5662cef4d1", new Class[0], QuickReportConfigManager.class) : InnerClass.INSTANCE;
    }

    /**
     * Returns at once; the work runs wherever StatisticsHandler.getConfig runs the Runnable. The
     * listener, if non-null, is notified on every path through run that ends without an exception,
     * including no new version, an empty url and a failed download.
     */
    public void updateConfig(Context context, IEnvironment mEnvironment, UpdateConfigListener updateConfigListener) {
        if (PatchProxy.isSupport(new Object[]{context, mEnvironment, updateConfigListener}, this, changeQuickRedirect, false, "1fa67e96816d7e6ca2aede691a82c841", 6917529027641081856L, new Class[]{Context.class, IEnvironment.class, UpdateConfigListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mEnvironment, updateConfigListener}, this, changeQuickRedirect, false, "1fa67e96816d7e6ca2aede691a82c841", new Class[]{Context.class, IEnvironment.class, UpdateConfigListener.class}, Void.TYPE);
            return;
        }
        final IEnvironment env = mEnvironment;
        StatisticsHandler.getInstance().getConfig(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b24104e4c7b920233004e2bf233bc1d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b24104e4c7b920233004e2bf233bc1d", new Class[0], Void.TYPE);
                    return;
                }
                // 更新Lx上传开关
                lxOldVerSwitch = SharedPreferencesHelper.getInstance(context).getLxOldVerSwitch();
                // 检查是否有新的版本
                ConfigVersion configVersion = getConfigVersion(context, env);
                // Null covers missing input, a failed request and no newer version; the check time
                // is not renewed on this path.
                if (configVersion == null) {
                    if (updateConfigListener != null) {
                        updateConfigListener.onUpdateFinished();
                    }
                    return;
                }
                int serverVersion = configVersion.version;
                // Example: the held config has the same fileName and cnfver 3. A server version of
                // 5 downloads; a server version of 3 only renews the timestamp.
                if (shouldUpdate(configVersion)) {
                    String url = configVersion.url;
                    // An empty or null url skips the download, but the listener is still notified
                    // below.
                    if (!TextUtils.isEmpty(url)) {
                        JSONObject result = getConfigInfo(url);
                        if (result == null) {
                            if (updateConfigListener != null) {
                                updateConfigListener.onUpdateFinished();
                            }
                            return;
                        }
                        // 标记为本地版本
                        try {
                            // The mark is added before caching and saving, so both copies carry
                            // it; a put failure is only logged.
                            result.put("localVer", 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Memory is updated even if the file write fails; the timestamp moves only
                        // after a successful write, so a failed write leaves the old time in
                        // place.
                        saveToMemory(result);
                        if (saveToFile(context, result)) {
                            updateConfigTime(context);
                        }
                    }
                } else {
                    // The held config is current, so only the check time moves forward.
                    updateConfigTime(context);
                }
                if (updateConfigListener != null) {
                    updateConfigListener.onUpdateFinished();
                }
            }
        });
    }

    /**
     * Builds the version request from the app name, the app version and the fixed SDK version,
     * falling back to AppUtil values when the environment gives empty ones. It saves the Lx switch
     * from any response before the no-new-version check, so the switch is refreshed even when no
     * config is offered.
     */
    private ConfigVersion getConfigVersion(Context context, IEnvironment mEnvironment) {
        if (PatchProxy.isSupport(new Object[]{context, mEnvironment}, this, changeQuickRedirect, false, "b290d6a3adf0979744cfac3a9e4927f8", 6917529027641081856L, new Class[]{Context.class, IEnvironment.class}, ConfigVersion.class)) {
            return (ConfigVersion) PatchProxy.accessDispatch(new Object[]{context, mEnvironment}, this, changeQuickRedirect, false, "b290d6a3adf0979744cfac3a9e4927f8", new Class[]{Context.class, IEnvironment.class}, ConfigVersion.class);
        }
        String appName = null;
        if (mEnvironment == null || context == null) {
            return null;
        }
        appName = mEnvironment.getAppName();
        if (TextUtils.isEmpty(appName)) {
            appName = AppUtil.getApplicationName(context);
        }
        String appVersion = null;
        // Only AbsEnvironment exposes getAPP; other IEnvironment types fall back to the package
        // version name.
        if (mEnvironment instanceof AbsEnvironment) {
            appVersion = ((AbsEnvironment) mEnvironment).getAPP();
        }
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = AppUtil.getVersionName(context);
        }
        // sdkVersion
        String sdkVersion = "4.23.0";
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appVersion) || TextUtils.isEmpty(sdkVersion)) {
            return null;
        }
        String ts = "https://config-service.example/delivery/api/configFile?" +
                "appName=" + appName +
                "&appVersion=" + appVersion +
                "&platform=Android" +
                "&sdkVersion=" + sdkVersion;
        QuickReportConfigVersion version;
        version = NetworkController.getQuickReportConfigVersion(ts);
        // A failed request leaves lxOldVerSwitch as run loaded it from SharedPreferences.
        if (version == null) {
            return null;
        }
        // 更新Lx上传开关
        lxOldVerSwitch = version.lxOldVerSwitch;
        SharedPreferencesHelper.getInstance(context).saveLxOldVerSwitch(lxOldVerSwitch);
        // 没有新版本
        if (version.data == null || version.data.isJsonNull()) {
            return null;
        }
        ConfigVersion configVersion = new ConfigVersion();
        // Fields are read in order, and an exception only logs. A later field then stays default
        // and the object is still returned; for example, a null fileName makes shouldUpdate return
        // true, and the null url then skips the download.
        try {
            configVersion.version = version.data.getAsJsonObject().get("configVersion").getAsInt();
            configVersion.url = version.data.getAsJsonObject().get("url").getAsString();
            configVersion.fileName = version.data.getAsJsonObject().get("fileName").getAsString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return configVersion;
    }

    /**
     * True when nothing is held, the server sends no file name, or the file name differs.
     * Otherwise it is true only if the held cnfver is strictly lower than the server version.
     * Synchronized so configInfo is read under the lock that replaces it.
     */
    private synchronized boolean shouldUpdate(ConfigVersion configVersion) {
        if (PatchProxy.isSupport(new Object[]{configVersion}, this, changeQuickRedirect, false, "c26cd9c1db115ef05daf2448d5483e93", 6917529027641081856L, new Class[]{ConfigVersion.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{configVersion}, this, changeQuickRedirect, false, "c26cd9c1db115ef05daf2448d5483e93", new Class[]{ConfigVersion.class}, Boolean.TYPE)).booleanValue();
        }
        if (configInfo == null) {
            return true;
        }
        if (TextUtils.isEmpty(configVersion.fileName)) {
            return true;
        }
        // 判断文件名
        if (!configVersion.fileName.equals(configInfo.getFileName())) {
            return true;
        }
        // 判断cnfver
        return configInfo.getCnfver() < configVersion.version;
    }

    /**
     * Returns null for an empty response or for text that does not parse as a JSON object.
     */
    private JSONObject getConfigInfo(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "b3ec4b6bd50b7f9f3432bee2b62ef896", 6917529027641081856L, new Class[]{String.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "b3ec4b6bd50b7f9f3432bee2b62ef896", new Class[]{String.class}, JSONObject.class);
        }
        String ts = NetworkController.getQuickReportConfig(url);
        if (TextUtils.isEmpty(ts)) {
            return null;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(ts);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return json;
    }

    private void saveToMemory(JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "0966f7eac1293b3e2651af08455a1d14", 6917529027641081856L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "0966f7eac1293b3e2651af08455a1d14", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        if (null == json) {
            return;
        }
        // Parsing and assignment happen under the lock, so readers through getConfigInfo see
        // either the old or the new ConfigInfo.
        synchronized (this) {
            this.configInfo = ConfigInfo.getConfigInfoFromJSON(json);
        }
    }

    /**
     * The JSON text is encrypted by DESHelper and written to the file named quick. Returns
     * FileUtil's result, or false for null arguments.
     */
    private boolean saveToFile(Context context, JSONObject result) {
        if (PatchProxy.isSupport(new Object[]{context, result}, this, changeQuickRedirect, false, "d9438cb125d34d4e895fc0e03ae4debf", 6917529027641081856L, new Class[]{Context.class, JSONObject.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, result}, this, changeQuickRedirect, false, "d9438cb125d34d4e895fc0e03ae4debf", new Class[]{Context.class, JSONObject.class}, Boolean.TYPE)).booleanValue();
        }
        if (null == context || result == null) {
            return false;
        }
        return FileUtil.writeFile(context, "quick", DESHelper.encrypt(result.toString()));
    }

    /**
     * Saves the time that shouldRequestServer later compares.
     */
    private void updateConfigTime(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8ebaba0118dd44203a4ca7246d3895e1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8ebaba0118dd44203a4ca7246d3895e1", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (null == context) {
            return;
        }
        SharedPreferencesHelper.getInstance(context).saveQuickReportConfigTime();
    }

    /**
     * Reverse of saveToFile: reads, decrypts and parses the quick file under the lock. Empty text
     * or bad JSON leaves configInfo unchanged.
     */
    public void readConfigToMemory(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "dba50bfaefdef8436f6d64e1bd0fe5e4", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "dba50bfaefdef8436f6d64e1bd0fe5e4", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (null == context) {
            return;
        }
        synchronized (this) {
            String ts = DESHelper.decrypt(FileUtil.readFile(context, "quick"));
            if (!TextUtils.isEmpty(ts)) {
                try {
                    this.configInfo = ConfigInfo.getConfigInfoFromJSON(new JSONObject(ts));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * May return null before any load or download succeeds.
     */
    public synchronized ConfigInfo getConfigInfo() {
        return configInfo;
    }

    // 从未更新或配置已过期时请求服务器
    public boolean shouldRequestServer(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7bf880498c8c69d2d9b06adc51a65418", 6917529027641081856L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7bf880498c8c69d2d9b06adc51a65418", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // A value of 0 means no check time was ever saved; otherwise the unionid
        // AppUtil.checkOverdue decides from the saved time.
        long time = SharedPreferencesHelper.getInstance(context).getQuickReportConfigTime();
        if (time == 0) {
            return true;
        }
        return com.meituan.android.common.unionid.oneid.util.AppUtil.checkOverdue(time);
    }

    /**
     * Called back from updateConfig's background run, once for each run that ends without an
     * exception.
     */
    interface UpdateConfigListener {
        void onUpdateFinished();
    }
}
