/*
 * Opens a point-of-sale cash drawer by choosing one device-specific routine from the model string
 * in Build.MODEL, then reports the open to the printer monitor. A static block runs the SDK init
 * once when the class loads on matching models, so it is ready before the first openCashBox call.
 * Some routines are queued on ExecutorPool so their 500 ms pulse runs off the caller's thread,
 * while others block the caller.
 */
package com.sankuai.erp.print.v2;

import android.content.Intent;
import android.os.Build;

import com.sankuai.erp.core.CashBox;
import com.sankuai.erp.core.Driver;
import com.sankuai.erp.core.ExecutorPool;
import com.sankuai.erp.core.SafeRunnable;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.print.utils.PlatformUtils;
import com.sankuai.erp.print.utils.RootCmdUtils;
import com.sankuai.erp.print.utils.ZQOpenBoxUtil;
import com.sankuai.mtcashboxsdk.MTCashboxSdkHelper;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;
import com.telpo.tps550.api.moneybox.MoneyBox;

public class AndroidCashBox implements CashBox.ICashBox {

    private static final Logger LOGGER = LoggerFactory.getLogger("AndroidCashBox");

    /**
     * Shared instance; the class holds no state, so extra instances from the public constructor
     * behave the same.
     */
    public static final AndroidCashBox INSTANCE = new AndroidCashBox();

    static {
        if (PlatformUtils.isMTPos(Build.MODEL)) {
            MTCashboxSdkHelper.Init();
        }
    }

    public AndroidCashBox() {

    }

    @Override
    public void openCashBox() {
        // A null model returns before reporting, so no monitor event is sent; a non-null model
        // that matches no check opens nothing but is still reported.
        if (Build.MODEL == null) {
            return;
        }
        // Checks run in order and only the first match opens, so a model matching several checks
        // uses the earliest branch.
        if (PlatformUtils.isMTPos(Build.MODEL)) {
            this.openMTCashBox();
        } else if (PlatformUtils.isTPSPos(Build.MODEL)) {
            this.openTPSCashBox();
        } else if (PlatformUtils.isSunmiPos(Build.MODEL)) {
            this.openSunmiCashBox();
        } else if (PlatformUtils.isSaoBaoPos(Build.MODEL) || PlatformUtils.isSaBaoConfigDevice()) {
            this.openSaoBaoCashBox();
        } else if (PlatformUtils.isZQPos(Build.MODEL)) {
            this.openZQCashBox();
        } else if (PlatformUtils.isLandiPos(Build.MODEL)) {
            this.openLandiCashBox();
        } else if (PlatformUtils.isDeliPos(Build.MODEL)) {
            this.openDeliBox();
        }
        PrinterMonitorReporter.getInstance().reportPosOpenBox(Build.BRAND, Build.MODEL);
    }

    private void openMTCashBox() {
        MTCashboxSdkHelper.openCashbox();
    }

    private void openTPSCashBox() {
        // Queued so the caller does not wait out the 500 ms hold.
        ExecutorPool.execute(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Open, hold 500 ms, then close gives the drawer a single pulse.
                MoneyBox.open();
                CommonUtils.quietSleep(500);
                MoneyBox.close();
            }
        });
    }

    private void openSunmiCashBox() {
        SunmiService.openCashBox();
    }

    private void openLandiCashBox() {
        LandiService.openCashBox();
    }

    private void openSaoBaoCashBox() {
        // The broadcast needs a context; when it is null the method returns before the sysfs
        // writes as well.
        if (AndroidEnvironment.getContext() == null) {
            LOGGER.error("openPosDrawer CONTEXT is null");
            return;
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.money_test.action");
                AndroidEnvironment.getContext().sendBroadcast(intent);
            } catch (Exception e) {
                LOGGER.error("openSaoBaoDrawer()->sendBroadcast", e);
            }
        }
        // pulse the drawer line through sysfs
        RootCmdUtils.execRootCmdSilent("echo 0 > /sys/devices/platform/att_test/test");
        // This sleep runs on the caller's thread, so openCashBox blocks about 500 ms here; the
        // writes still run if sendBroadcast threw, since that exception is caught and logged.
        CommonUtils.quietSleep(500);
        RootCmdUtils.execRootCmdSilent("echo 1 > /sys/devices/platform/att_test/test");
    }

    private void openZQCashBox() {
        ExecutorPool.execute(new SafeRunnable() {
            @Override
            public void safeRun() {
                ZQOpenBoxUtil.openBox();
            }
        });
    }

    private void openDeliBox() {
        ExecutorPool.execute(new SafeRunnable() {
            @Override
            public void safeRun() {
                // pulse the drawer GPIO
                RootCmdUtils.execRootCmdSilent("echo 1 > /sys/class/neostra_gpioctl/dev/gpioctl \n");
                CommonUtils.quietSleep(500);
                RootCmdUtils.execRootCmdSilent("echo 0 > /sys/class/neostra_gpioctl/dev/gpioctl \n");
            }
        });
    }

    @Override
    public boolean isSupportDriverCashBox(Driver driver) {
        // Returns true for any driver, including null, without inspecting it.
        return true;
    }
}
