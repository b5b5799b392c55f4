package com.sankuai.erp.print.driver.serial;

import com.sankuai.erp.core.bean.DriverStatus;

/**
 * 天波串口打印机 checkStatus 的返回值：0 正常，1 缺纸，2 过热。
 */
public enum SerialStatusEnum {
    OK(0, DriverStatus.OK),
    NO_PAPER(1, DriverStatus.MISS_PAPER),
    /**
     * Overheating is mapped to a recoverable error, unlike an unknown code, which is fatal.
     */
    OVER_HEAT(2, DriverStatus.RECOVERABLE_ERROR);

    public final int status;
    private final DriverStatus driverStatus;

    SerialStatusEnum(int status, DriverStatus driverStatus) {
        this.status = status;
        this.driverStatus = driverStatus;
    }

    /**
     * 未知的返回值为不可恢复错误。
     */
    public static DriverStatus convertPrinterStatus(int status) {
        // A code with no matching entry, negatives included, falls through to FATAL_ERROR instead
        // of throwing.
        for (SerialStatusEnum value : values()) {
            if (value.status == status) {
                return value.driverStatus;
            }
        }
        return DriverStatus.FATAL_ERROR;
    }
}
