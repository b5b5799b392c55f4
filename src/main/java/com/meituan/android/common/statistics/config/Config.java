/*
 * Holds reporting settings for the statistics module (a retry count, default 3, and a maximum
 * report count, default 50) and reads or writes an on/off reporting switch through
 * SharedPreferencesHelper. The private obtain fetches a config string from NetworkController and
 * turns it into a switch value, which saveSwitch persists and isSwitchOn later reads back. Most
 * methods first ask PatchProxy whether to hand the call off, and if so return the dispatched
 * result instead of running their own body.
 */
package com.meituan.android.common.statistics.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.statistics.network.NetworkController;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.android.common.statistics.utils.SharedPreferencesHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 用于控制是否发送统计数据到服务器
 *
 * @deprecated User should NO longer use it to control if the data are reported to the server.
 */
@Deprecated
public class Config {

    /**
     * Hook passed to every PatchProxy check below; when PatchProxy.isSupport accepts a call, that
     * method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String CONFIG_CONSTANT_ANDROID = "android";

    private static final String CONFIG_NAME_APPNM = "appname";
    private static final String CONFIG_NAME_PLATFORM = "platform";
    private static final String CONFIG_NAME_APP_VERSION = "version";

    private Context mContext;
    private AtomicBoolean mIsRunning;
    private int mTryCountIfFail;
    private int mReportMaxCount;

    /**
     * Gson target whose "switch" JSON key is bound to switchOff through SerializedName.
     */
    public class ConfigResult {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("switch")
        public String switchOff;
    }

    public Config(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9746934a353cf5dd1517528f37558f35", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9746934a353cf5dd1517528f37558f35", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Later calls use this context for SharedPreferencesHelper and AppUtil lookups, so it must
        // not be null.
        mContext = context;
        mIsRunning = new AtomicBoolean(false);
        mTryCountIfFail = 3;
        mReportMaxCount = 50;
    }

    public void start() {
        return;
    }

    public boolean isSwitchOn() {
        // When a redirect handles the call, its Boolean is unboxed and returned and the stored
        // switch is not read.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96ef09af9652914da8600a353faacede", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96ef09af9652914da8600a353faacede", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Reads the last value that saveSwitch stored.
        return SharedPreferencesHelper.getInstance(mContext).isSwitchOn();
    }

    public void setTryCount(int count) {
        mTryCountIfFail = count;
    }

    public int getTryCount() {
        return mTryCountIfFail;
    }

    public void setReportCount(int count) {
        mReportMaxCount = count;
    }

    public int getReportCount() {
        return mReportMaxCount;
    }

    private void obtain() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53516aa91715e7e2355dd82af035183a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53516aa91715e7e2355dd82af035183a", new Class[0], Void.TYPE);
            return;
        }
        // Request parameters are the app name, the fixed "android" platform and a hard-coded SDK
        // version string.
        Map<String, String> params = new HashMap<String, String>();
        params.put(CONFIG_NAME_APPNM,
                AppUtil.getApplicationName(mContext));
        params.put(CONFIG_NAME_PLATFORM, CONFIG_CONSTANT_ANDROID);
        params.put(CONFIG_NAME_APP_VERSION, "4.23.0");
        String configString = null;
        try {
            configString = NetworkController.obtainConfig(params);
        } catch (Exception e) {
            LogUtil.e("statistics", "Reporter - obtain: " + e.getMessage(), e);
        }
        try {
            // An empty or null response also leaves the stored switch unchanged.
            if (!TextUtils.isEmpty(configString)) {
                // A plain substring test: with version name "5.1", a response containing "5.1" (or
                // "5.10") saves false, and any other response saves true.
                if (configString.contains(AppUtil.getVersionName(mContext))) {
                    saveSwitch(false);
                } else {
                    saveSwitch(true);
                }
            }
        } catch (Exception e) {
            LogUtil.e("statistics", "Config - obtain: " + e.getMessage(), e);
        }
    }

    private void saveSwitch(boolean isOn) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Byte(isOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e73cc2401d88850e1741ad002f7ede5f", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e73cc2401d88850e1741ad002f7ede5f", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            SharedPreferencesHelper.getInstance(mContext).saveSwitch(isOn);
        }
    }

    private boolean isNeedRefreshSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9e30a87408817c260b080d6550c6864", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9e30a87408817c260b080d6550c6864", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // Whether a refresh is due is decided entirely by SharedPreferencesHelper.
            return SharedPreferencesHelper.getInstance(mContext).isNeedRefreshSwitch();
        }
    }

    public Context getContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0bbb460dabbca65b015c1f68e76742a8", 6917529027641081856L, new Class[0], Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0bbb460dabbca65b015c1f68e76742a8", new Class[0], Context.class);
        }
        // Returns the application context rather than the context passed to the constructor, so
        // callers get a context that lives as long as the app.
        return mContext.getApplicationContext();
    }

}
