/*
 * Exposes a DriverConfig through the public field mDriverConfig and passes each getter straight to
 * it, adding no state or defaults of its own.
 */
package com.sankuai.erp.core.bean;

public class DriverConfigWrapper {

    /**
     * 驱动配置信息
     */
    public DriverConfig mDriverConfig;

    public DriverConfigWrapper() { }

    /**
     * The no-arg constructor leaves mDriverConfig null, so the field must be assigned before any
     * getter is called, or these calls throw NullPointerException.
     */
    public DriverConfigItemStatus getPrintCodeStatus() {
        return mDriverConfig.getPrintCodeStatus();
    }

    public String getStartPrintCodeFormat() {
        return mDriverConfig.getStartPrintCodeFormat();
    }

    public String getEndPrintCodeFormat() {
        return mDriverConfig.getEndPrintCodeFormat();
    }

    public boolean isOpenWinDriverDrawMode() {
        return mDriverConfig.isOpenWinDriverDrawMode();
    }

    @Override
    public String toString() {
        return "DriverConfigWrapper{" +
                "mDriverConfig=" + mDriverConfig +
                '}';
    }
}
