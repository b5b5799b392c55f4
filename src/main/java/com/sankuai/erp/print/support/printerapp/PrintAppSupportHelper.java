/*
 * Answers whether the print app is installed and which features its installed version allows. Each
 * feature check reads the app's version code through acquirePrintAppVersion and compares it with a
 * PrintAppVersion threshold. When the app is not installed, the check returns false before any
 * version is read. Every method first asks PatchProxy whether a patch registered in
 * changeQuickRedirect should handle the call, and returns the patch's result if so.
 */
package com.sankuai.erp.print.support.printerapp;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.print.utils.PrintAppPackageUtils;

public class PrintAppSupportHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrintAppSupportHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8bcb80bb5acf1185ef6cd24e0a4f1ea", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8bcb80bb5acf1185ef6cd24e0a4f1ea", new Class[0], Void.TYPE);
        }
    }

    public static boolean isSupportRawData(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "3b933e79b947262f65267d3ea26aefbc", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "3b933e79b947262f65267d3ea26aefbc", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        if (!PrintAppPackageUtils.hasInstallPrintApk()) {
            return false;
        }
        int version = PrintAppSupportHelper.acquirePrintAppVersion(context);
        return version >= PrintAppVersion.VERSION_2_0_0_0.versionCode;
    }

    /**
     * @param context 环境上下文
     * @return 打印App版本号
     */
    public static int acquirePrintAppVersion(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "db14e26cd6f06540d46c0529e7eee507", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "db14e26cd6f06540d46c0529e7eee507", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        // The package name is fixed here, so every version check in this class reads the same app.
        // The result is whatever getPackageVersionCode reports for it.
        return PrintAppPackageUtils.getPackageVersionCode(context, "com.sankuai.erp.print.app");
    }

    /**
     * 打印App是否可用
     *
     * @param context 环境上下文
     * @return true 可用; false 不可用
     */
    public static boolean isPrintAppAvailable(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "029dd1ac7907a1180a523f9fba2b51d6", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "029dd1ac7907a1180a523f9fba2b51d6", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        return PrintAppPackageUtils.hasInstallPrintApk(context);
    }

    /**
     * @param context 环境上下文
     * @return true 打印APP支持WebSocket Raw数据传输，false 不支持
     */
    public static boolean isSupportWebSocketRawData(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "5ab3256e53177b8c68e066584f877ec8", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "5ab3256e53177b8c68e066584f877ec8", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // This short-circuits so the version is only read when the app is present.
        if (!isPrintAppAvailable(context)) {
            return false;
        }
        int version = acquirePrintAppVersion(context);
        return version >= PrintAppVersion.VERSION_1_2_0_6.versionCode;
    }

    /**
     * 打印APP是否是较新版本，支持指令打印
     *
     * @param context 环境上下文
     * @return 是否是新版本APP
     */
    public static boolean isPrintAppWithNewSdk(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "03748be75e53eaa8669af7125c71cfc6", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "03748be75e53eaa8669af7125c71cfc6", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        if (!isPrintAppAvailable(context)) {
            return false;
        }
        int version = acquirePrintAppVersion(context);
        return version >= PrintAppVersion.VERSION_2_0_0_0.versionCode;
    }
}
