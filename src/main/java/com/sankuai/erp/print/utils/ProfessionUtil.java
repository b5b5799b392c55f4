/*
 * Decides whether a professional printer driver may print images only in raster (grating) mode,
 * and if so fixes the image settings on its ESC instruction set. checkOnlySupportGratingMode calls
 * the private check, and the check reads the brand from DriverParams and matches the device
 * identifier mid against a fixed list of prefixes. Each method, like the constructor, first offers
 * the call to PatchProxy.
 */
package com.sankuai.erp.print.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.utils.CommonUtils;

/**
 * 专业打印机相关工具
 *
 */
public class ProfessionUtil {
    /**
     * Passed to every PatchProxy check in this class, and no shown code assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProfessionUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6413849eb4eca87b832f2435183f7bac", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6413849eb4eca87b832f2435183f7bac", new Class[0], Void.TYPE);
        }
    }

    /**
     * 检测是否需要单独指定光栅模式
     */
    public static void checkOnlySupportGratingMode(String mid, DriverParams params, DriverInstructionSet driverInstructionSet) {
        // When PatchProxy reports support, the arguments go to accessDispatch and the settings
        // below are not applied.
        if (PatchProxy.isSupport(new Object[]{mid,params,driverInstructionSet}, null, changeQuickRedirect, true, "3a8e456fef3ac7b7562245bd13a67d4c", 4611686018427387904L, new Class[]{String.class, DriverParams.class, DriverInstructionSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mid,params,driverInstructionSet}, null, changeQuickRedirect, true, "3a8e456fef3ac7b7562245bd13a67d4c", new Class[]{String.class, DriverParams.class, DriverInstructionSet.class}, Void.TYPE);
            return;
        }
        // driverInstructionSet is dereferenced only on a match, so for a driver that does not
        // match it is never touched.
        if (isOnlySupportGratingModeDriver(mid, params)) {
            EscInstructionSet escInstructionSet = driverInstructionSet.getEscInstructionSet();
            // A matching driver gets image mode 1 and a grating split height of 32, overwriting
            // whatever values the ESC set held before.
            escInstructionSet.setImageMode(1);
            escInstructionSet.setGratingSplitHeight(32);
        }
    }

    /**
     * 获取是否需要单独指定光栅模式的标志
     */
    private static boolean isOnlySupportGratingModeDriver(String mid, DriverParams params) {
        if (PatchProxy.isSupport(new Object[]{mid,params}, null, changeQuickRedirect, true, "86bc06af96e0d36a8e7a692fd3beb098", 4611686018427387904L, new Class[]{String.class, DriverParams.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{mid,params}, null, changeQuickRedirect, true, "86bc06af96e0d36a8e7a692fd3beb098", new Class[]{String.class, DriverParams.class}, Boolean.TYPE);
        }
        // The brand test comes first and && short-circuits, so mid is only read for
        // PROFESSION_OTHER drivers; only there does a null mid throw. For example,
        // PROFESSION_OTHER with mid "/1137/85..." yields true, while any other brand yields false
        // whatever mid is.
        return CommonUtils.safeEquals(params.getBrand(), DriverBrand.PROFESSION_OTHER) && (mid.startsWith("/26728/1536") || mid.startsWith("/1137/85") || mid.startsWith("/26728/512") || mid.startsWith("/26728/19796"));
    }

}
