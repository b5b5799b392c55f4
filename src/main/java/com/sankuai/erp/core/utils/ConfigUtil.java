package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.DriverConfigItemStatus;
import com.sankuai.erp.core.bean.DriverConfigWrapper;

/**
 * 读取驱动配置，没有配置时按关闭处理。
 */
public final class ConfigUtil {

    private ConfigUtil() {
    }

    public static boolean isEnablePrintCode(DriverConfigWrapper wrapper) {
        // Both the wrapper and its mDriverConfig are checked before the getter is called; a
        // missing config means the feature is off.
        return wrapper != null && wrapper.mDriverConfig != null
                && wrapper.getPrintCodeStatus() == DriverConfigItemStatus.ENABLE;
    }

    public static String getStartPrintCodeFormat(DriverConfigWrapper wrapper) {
        // null when there is no config.
        return wrapper != null && wrapper.mDriverConfig != null ? wrapper.getStartPrintCodeFormat() : null;
    }

    public static String getEndPrintCodeFormat(DriverConfigWrapper wrapper) {
        return wrapper != null && wrapper.mDriverConfig != null ? wrapper.getEndPrintCodeFormat() : null;
    }

    public static boolean isOpenWinDriverDrawMode(DriverConfigWrapper wrapper) {
        // false when there is no config.
        return wrapper != null && wrapper.mDriverConfig != null && wrapper.isOpenWinDriverDrawMode();
    }
}
