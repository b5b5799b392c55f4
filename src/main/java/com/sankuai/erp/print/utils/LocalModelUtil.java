/*
 * Maps a device model string to a DriverModel and keeps it only when that model marks a built-in
 * printer. checkLocalModel applies this to the running device's Build.MODEL, so a null result
 * means the device is not recognised as having a built-in printer.
 */
package com.sankuai.erp.print.utils;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.DriverModel;

public class LocalModelUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LocalModelUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcf54cd24d921fbe361048fcdc5dabe9", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcf54cd24d921fbe361048fcdc5dabe9", new Class[0], void.class);
        }
    }

    /**
     * 检测本地打印机机型，获取机型对应的打印机驱动
     *
     * @return 返回的结果不等于null的话，代表是内置打印机
     */
    public static DriverModel checkLocalModel() {
        // Applies getDriverModel to the current Build.MODEL unless PatchProxy redirects the call.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fcec402f7a3203bfbceabde87c0c77da", 4611686018427387904L, new Class[0], DriverModel.class) ? (DriverModel) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fcec402f7a3203bfbceabde87c0c77da", new Class[0], DriverModel.class) : getDriverModel(Build.MODEL);
    }

    public static DriverModel getDriverModel(String model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "edc79a2c9a137f0fc5642f2d40e6d4b8", 4611686018427387904L, new Class[]{String.class}, DriverModel.class)) {
            return (DriverModel) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "edc79a2c9a137f0fc5642f2d40e6d4b8", new Class[]{String.class}, DriverModel.class);
        }
        // DriverModel.fromModel does the matching; this method only filters on isInner.
        DriverModel dm = DriverModel.fromModel(model);
        // A model that is known but not built-in gives null, the same result callers see for a
        // device without a built-in printer.
        if (dm.isInner()) {
            return dm;
        } else {
            return null;
        }
    }
}
