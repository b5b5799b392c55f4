/*
 * Helpers for finding and checking a separate print helper app, identified by a fixed package name
 * and service class, through PackageManager and ActivityManager. Install detection resolves an
 * explicit intent aimed at that service, and the running check scans the running-service list for
 * the same package and class pair. Another helper turns an implicit service intent into an
 * explicit one when exactly one service answers it, and a version lookup returns -1 for every
 * failure case.
 */
package com.sankuai.erp.print.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;

public class PrintAppPackageUtils {

    private static final Logger LOGGER =LoggerFactory.getLogger("PrintAppPackageUtils");

    /**
     * 打印小助手包名
     */
    public static final String PRINTER_APP_PACKAGE_NAME = "com.sankuai.erp.print.app";

    public static final String PRINTER_SERVICE_CLASSNAME =  "com.sankuai.erp.print.linkedup.AidlService";

    /**
     * 小助手提供的服务
     */
    public static final String PRINTER_SERVICE_ACTION = "com.sankuai.erp.print.app.PRINTER_SERVICE";


    public PrintAppPackageUtils() {
    }

    /**
     * Returns -1 for a null context, an empty package name, a package that is not installed, or a
     * null PackageInfo, so callers cannot tell these cases apart by the result.
     */
    public static int getPackageVersionCode(Context context, String packageName) {
        if (context == null || StringUtil.isEmpty(packageName)) {
            LOGGER.warn("PrintAppPackageUtils.getPackageVersionCode,packageName:{},context={}",packageName,context);
            return -1;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LOGGER.error("PrintAppPackageUtils->getPackageVersionCode失败:packageName:{}",packageName,e);
            return -1;
        }
        return -1;
    }


    /**
     * Uses the context held by AndroidEnvironment and reports false if none has been set, before
     * delegating to the Context overload.
     */
    public static boolean hasInstallPrintApk() {
        Context context = AndroidEnvironment.getContext();
        if(context == null){
            return false;
        }
        return hasInstallPrintApk(context);
    }

    /**
     * 是否安印小助手
     */
    public static boolean hasInstallPrintApk(final Context context) {
        if(context == null){
            return false;
        }

        // Sets both package and component so the query can resolve only the helper's service
        // class; the app counts as installed when that query returns at least one match.
        Intent explicitIntent = new Intent();
        explicitIntent.setPackage(PRINTER_APP_PACKAGE_NAME);
        ComponentName component = new ComponentName(PRINTER_APP_PACKAGE_NAME, PRINTER_SERVICE_CLASSNAME);
        explicitIntent.setComponent(component);

        PackageManager pm = context.getPackageManager();

        return !CollectionsUtil.isEmpty(pm.queryIntentServices(explicitIntent, 0));
    }

    public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        if (context == null || implicitIntent == null) {
            return null;
        }

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);

        // Zero matches or two or more matches both give null, so an ambiguous action is never
        // bound to an arbitrary service.
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }

        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);

        // The copy keeps the action, extras and other fields of the implicit intent, and only the
        // resolved component is added.
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);

        return explicitIntent;
    }

    /**
     * 打印小助手打印服务是否在运行
     */
    public static boolean isPrintServiceRunning(Context context) {
        if(context == null){
            return true;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(activityManager==null){
            return false;
        }
        // Integer.MAX_VALUE asks for every running service so that the helper's service cannot be
        // missed because of a size limit.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (CollectionsUtil.isEmpty(runningServiceInfos)) {
            return false;
        }
        boolean isSvc = false;
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceInfos) {
            if (serviceInfo.service != null) {
                // Both class name and package must match, so a class with the same name in another
                // package is not counted.
                if (PRINTER_SERVICE_CLASSNAME.equals(serviceInfo.service.getClassName())
                        && PRINTER_APP_PACKAGE_NAME.equals(serviceInfo.service.getPackageName())) {
                    isSvc = true;
                    LOGGER.info("打印服务存在");
                    break;
                }
            }
        }
        if(!isSvc){
            LOGGER.info("打印服务不存在!");
        }
        return isSvc;
    }
}
