package com.sankuai.erp.print.support.printerapp;

import android.os.Build;

import com.sankuai.erp.core.Driver;
import com.sankuai.erp.print.v2.AndroidCashBox;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 打印APP管理钱箱
 */
public class PrintAppAndroidCashBox extends AndroidCashBox {
    /**
     * Created in the static block before the table is filled. The constructor stays public, so
     * other instances can exist, and they all share the same static table.
     */
    public static final PrintAppAndroidCashBox INSTANCE;
    private static final Logger LOGGER = LoggerFactory.getLogger("PrintAppAndroidCashBox");
    /**
     * Maps an exact Build.MODEL string to the lowest print-app version code that opens the drawer
     * for local printers on that model. It is written only in the static block and read only by
     * isPrintAppSupportLocalPrinter.
     */
    private static final Map<String, Integer> VERSION_SUPPORT = new HashMap<>();

    public PrintAppAndroidCashBox() {

    }

    static {
        //版本比较表：机型 -> 支持本地打印机开钱箱的最低打印APP版本
        INSTANCE = new PrintAppAndroidCashBox();
        // Keys are matched exactly and case-sensitively, so "D1s" and "D1s_d" need separate
        // entries. A model absent here counts as unsupported for app versions below 2.1.0.0.
        VERSION_SUPPORT.put("dpos", PrintAppVersion.VERSION_1_2_0_2.versionCode);
        VERSION_SUPPORT.put("TPS650", PrintAppVersion.VERSION_1_2_0_2.versionCode);
        VERSION_SUPPORT.put("TPS615", PrintAppVersion.VERSION_1_2_0_2.versionCode);
        VERSION_SUPPORT.put("D1", PrintAppVersion.VERSION_1_2_0_2.versionCode);
        VERSION_SUPPORT.put("ACR1.1", PrintAppVersion.VERSION_1_2_0_3.versionCode);
        VERSION_SUPPORT.put("T1Host-P-A-CM", PrintAppVersion.VERSION_1_2_0_3.versionCode);
        VERSION_SUPPORT.put("ACR2.0", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("MT-A4", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("MT-A5", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("MTDP-618A", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("MTDP-619A", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("TPS650mt1", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("MT-A1", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("TPS680", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("D1s", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("T2", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("L1531", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("D1s_d", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("N2", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("N2_d", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("S12", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("S25", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("S25X", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("ZQ-A8056", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        VERSION_SUPPORT.put("DCS-S1", PrintAppVersion.VERSION_2_0_0_0.versionCode);
        VERSION_SUPPORT.put("DCS-26D", PrintAppVersion.VERSION_2_0_0_0.versionCode);
    }

    @Override
    public void openCashBox() {
        // With no model name the method returns without opening the drawer by either path.
        if (null == Build.MODEL) {
            return;
        }

        try {
            if (PrintAppSupportHelper.isPrintAppAvailable(AndroidEnvironment.getContext())) {
                //先使用打印APP开钱箱，再处理本地打印机通过打印APP开钱箱的问题
                PrintAppManager.getInstance().openCashBox();
                if (!isPrintAppSupportLocalPrinter()) {
                    super.openCashBox();
                }
            } else {
                super.openCashBox();
            }
        } catch (Exception e) {
            // An exception from the availability check, the app call or the version check lands
            // here. If the app call had already succeeded, both paths have now run.
            super.openCashBox();
            LOGGER.error("PrintAppAndroidCashBox->openCashBox ->开钱箱失败", e);
        }
    }

    @Override
    public boolean isSupportDriverCashBox(final Driver driver) {
        if (null == driver) {
            return false;
        }
        // Returns false for null and for print-app service drivers, and true for any other driver.
        return !(driver instanceof PrintAppServiceDriver);
    }

    //判断打印APP版本是否支持本地打印机通过打印APP开钱箱
    private boolean isPrintAppSupportLocalPrinter() {
        int printAppVersion = PrintAppSupportHelper.acquirePrintAppVersion(AndroidEnvironment.getContext());
        if (printAppVersion < PrintAppVersion.VERSION_2_1_0_0.versionCode) {
            //打印APP暂时不支持开钱箱的版本
            return VERSION_SUPPORT.containsKey(Build.MODEL) && VERSION_SUPPORT.get(Build.MODEL) <= printAppVersion;
        } else {
            //打印APP新增支持API，本地打印机是否支持开钱箱
            return PrintAppManager.getInstance().isPrintAppSupportCashBox();
        }
    }
}
