/*
 * Selects which driver manager, driver factory and cash box the print stack uses, based on one
 * static flag. When the flag is set it returns the printer-app implementations and ties the
 * PrintAppManager singleton's init and release to this environment's lifecycle; otherwise every
 * getter defers to AndroidEnvironment. The flag is read at call time, so it must be set through
 * the five-argument init before the getters are relied on.
 */
package com.sankuai.erp.print.support.printerapp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.erp.core.CashBox;
import com.sankuai.erp.core.DriverFactory;
import com.sankuai.erp.core.DriverManager;
import com.sankuai.erp.core.bean.PrinterConfig;
import com.sankuai.erp.peripheral.monitor.ReporterChannel;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.impl.DiskLogConfig;

public class PrintAppEnvironment extends AndroidEnvironment {

    public static volatile PrintAppEnvironment INSTANCE = new PrintAppEnvironment();

    /**
     * 直接强制走printer app 通道
     */
    private static boolean mForcePrinterAppFlag = true;

    public PrintAppEnvironment() {

    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Starts PrintAppManager without consulting or changing the flag.
        PrintAppManager.getInstance().init();
    }

    public void init(Context context, boolean forcePrinterApp) {
        init(context, new PrinterConfig.Builder().build(), new DiskLogConfig.Builder().build(), forcePrinterApp);
    }

    @Override
    public void init(@NonNull Context context, @NonNull PrinterConfig config, @NonNull DiskLogConfig diskLogConfig) {
        // The three-argument overload always forces the printer-app path.
        init(context, config, diskLogConfig, true);
    }

    public void init(@NonNull Context context, @NonNull PrinterConfig config, @NonNull DiskLogConfig diskLogConfig, boolean forcePrinterApp) {
        init(context, config, diskLogConfig, null, forcePrinterApp);
    }

    public void init(@NonNull Context context, @NonNull PrinterConfig config, @NonNull DiskLogConfig diskLogConfig, @NonNull ReporterChannel channel, boolean forcePrinterApp) {
        super.init(context, config, diskLogConfig,channel);
        // Assigned before the check below and before later getter calls, which all read this
        // value.
        mForcePrinterAppFlag = forcePrinterApp;
        if (mForcePrinterAppFlag) {
            PrintAppManager.getInstance().init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release depends on the flag's value now, not on which init overload ran earlier.
        if (mForcePrinterAppFlag) {
            PrintAppManager.getInstance().release();
        }
    }

    @Override
    public DriverManager.IDriverManager getDriverManager() {
        if (mForcePrinterAppFlag) {
            return PrintAppDriverManager.INSTANCE;
        } else {
            return super.getDriverManager();
        }
    }

    @Override
    public DriverFactory.IDriverFactory getDriverFactory() {
        if (mForcePrinterAppFlag) {
            return PrintAppDriverFactory.INSTANCE;
        } else {
            return super.getDriverFactory();
        }
    }

    @Override
    public CashBox.ICashBox getCashBox() {
        if (mForcePrinterAppFlag) {
            return PrintAppAndroidCashBox.INSTANCE;
        } else {
            return super.getCashBox();
        }
    }
}
