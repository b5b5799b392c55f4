/*
 * Adds two app-identity values to an analytics extension map: the "APP_NAME" meta-data entry from
 * the application's manifest and the installed version name. process writes both keys, taking them
 * from getAppnm and getVersionName, and each of those looks its value up through the
 * PackageManager of the stored Context. Any lookup failure is swallowed and leaves an empty
 * string. Every method first asks PatchProxy.isSupport whether a redirect applies; if so, it hands
 * the call to PatchProxy.accessDispatch and skips its own body.
 */
package com.meituan.android.common.analyse.mtanalyse;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meituan.android.common.analyse.mtanalyse.interfaces.AnalyseInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class AppInfoInterceptor implements AnalyseInterceptor {
    /**
     * Static handle passed to every PatchProxy check in this class, so it is shared by all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both lookups depend on this Context; if it is null, the calls throw inside their try blocks
     * and each getter returns an empty string.
     */
    public Context mContext;

    public AppInfoInterceptor(Context mContext) {
        // When the call is redirected, the field is never assigned here and mContext stays null.
        if (PatchProxy.isSupport(new Object[]{mContext}, this, changeQuickRedirect, false, "a41a6c85baf7a0e62c8ee6b0f62f00be", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mContext}, this, changeQuickRedirect, false, "a41a6c85baf7a0e62c8ee6b0f62f00be", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.mContext = mContext;
        }
    }

    @Override
    public void process(Map<String, Object> ext) {
        if (PatchProxy.isSupport(new Object[]{ext}, this, changeQuickRedirect, false, "53071a8d860990db8ff4082c9e52a124", 6917529027641081856L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ext}, this, changeQuickRedirect, false, "53071a8d860990db8ff4082c9e52a124", new Class[]{Map.class}, Void.TYPE);
        } else {
            // put replaces any earlier "appnm" or "app" entry in ext, so ext must be a mutable
            // map; getAppnm can put a null value (see below).
            ext.put("appnm", getAppnm());
            ext.put("app", getVersionName());
        }
    }

    public String getAppnm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dba0397dbb27170bb4ac2645d00dab3", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dba0397dbb27170bb4ac2645d00dab3", new Class[0], String.class);
        }
        String appnm = "";
        try {
            // GET_META_DATA is required to populate metaData; without it metaData is null, and the
            // resulting exception is caught, leaving "".
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest has meta-data but no APP_NAME key, getString returns null, so null
            // rather than "" is returned.
            appnm = appInfo.metaData.getString("APP_NAME");
        } catch (Exception e) {

        }
        return appnm;
    }

    public String getVersionName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "708dacd48c57014bea7213513b901dc1", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "708dacd48c57014bea7213513b901dc1", new Class[0], String.class);
        }
        String versionName = "";
        try {
            // A missing package or any other exception leaves the empty default.
            PackageInfo pinfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            versionName = pinfo.versionName;
        } catch (Exception e) {

        }
        return versionName;
    }
}
