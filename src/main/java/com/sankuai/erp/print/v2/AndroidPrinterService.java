/*
 * Starts and stops each device-specific printer service used on Android, acting as the platform
 * hook for PrinterService's lifecycle. onInit brings the services up in a fixed order and
 * onDestroy shuts them down. A single INSTANCE is built when the class loads, and each method
 * first lets an installed Robust patch take the call.
 */
package com.sankuai.erp.print.v2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.PrinterService;
import com.sankuai.erp.print.driver.serial.SerialService;
import com.sankuai.erp.print.utils.PlatformUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 打印服务实现
 */
public class AndroidPrinterService implements PrinterService.IPrinterService {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "12b92e4d7274b017d52ebb688341f1f8", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "12b92e4d7274b017d52ebb688341f1f8", new Class[0], void.class);
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger("AndroidPrinterService");

    public static final AndroidPrinterService INSTANCE = new AndroidPrinterService();

    public AndroidPrinterService() {
        // No early return is needed here because the constructor has no body after the patch
        // check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d684fd123a75e1c85e700e54b8c6675f", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d684fd123a75e1c85e700e54b8c6675f", new Class[0], void.class);
        }
    }


    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b11da22b56bcb5eb8defa88058c652ee", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b11da22b56bcb5eb8defa88058c652ee", new Class[0], void.class);
            return;
        }
        LOGGER.info("onInit()");
        AndroidUsbService.init();
        SunmiService.init();
        SerialService.init();
        // This service is skipped on devices that PlatformUtils reports as the mobile printer
        // model, yet onDestroy still calls its destroy on those devices.
        if (!PlatformUtils.isLandiMobliePrinter()) {
            LandiSdkService.init();
        }
        LandiService.init();
        ACR2Service.init();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42d7e30a15dee2216a0b8a184d83a1b4", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42d7e30a15dee2216a0b8a184d83a1b4", new Class[0], void.class);
            return;
        }
        LOGGER.info("onDestroy()");
        // Teardown runs in a different order from onInit, so no service may rely on another still
        // being up while it is destroyed.
        AndroidUsbService.destroy();
        SunmiService.destroy();
        LandiService.destroy();
        ACR2Service.destroy();
        LandiSdkService.destroy();
    }
}
