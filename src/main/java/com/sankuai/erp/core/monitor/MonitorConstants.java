/*
 * Holds string keys for job, driver and hardware monitor fields and one int module type. Each
 * key's value is its constant name in camelCase; CASH_BOX_JOB is the exception, its value starting
 * with a capital letter.
 */
package com.sankuai.erp.core.monitor;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Only static members, reached through the class name.
 */
public class MonitorConstants
{
    /**
     * Redirect handle of the same kind the monitor classes keep, though no method here uses it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only int constant; all the rest are string keys.
     */
    public static final int MONITOR_MODULE_TYPE = 100;
    /**
     * 生成任务时间戳
     */
    public static final String JOB_ADD_TIMESTAMP = "jobAddTimestamp";
    /**
     * Key for a job's schedule timestamp, the scheduling counterpart of JOB_ADD_TIMESTAMP above.
     */
    public static final String JOB_SCHEDULE_TIMESTAMP = "jobScheduleTimestamp";
    /**
     * 任务类型
     */
    public static final String JOB_TYPE = "jobType";
    /**
     * 任务渲染时间戳
     */
    public static final String JOB_RENDER_TIMESTAMP = "jobRenderTimestamp";
    /**
     * 钱箱任务
     */
    public static final String CASH_BOX_JOB = "CashBoxJob";
    /**
     * 任务传输数据的大小
     */
    public static final String JOB_TRANSMIT_DATA_SIZE = "jobTransmitDataSize";
    /**
     * 任务解析时间戳
     */
    public static final String JOB_PARSE_TIMESTAMP = "jobParseTimestamp";
    /**
     * 驱动类型
     */
    public static final String DRIVER_TYPE = "driverType";
    /**
     * 驱动PUID
     */
    public static final String DRIVER_PUID = "driverPuid";
    /**
     * 选中的品牌
     */
    public static final String DRIVER_SELECT_BRAND = "driverSelectBrand";
    /**
     * 选中的型号
     */
    public static final String DRIVER_SELECT_MODEL = "driverSelectModel";
    /**
     * 驱动状态
     */
    public static final String DRIVER_STATUS = "driverStatus";
    /**
     * 硬件设备产品
     */
    public static final String HARDWARE_PRODUCT = "hardwareProduct";
    /**
     * 硬件设备品牌
     */
    public static final String HARDWARE_BRAND = "hardwareBrand";
    /**
     * 硬件设备型号
     */
    public static final String HARDWARE_MODEL = "hardwareModel";
    /**
     * 硬件设备厂商
     */
    public static final String HARDWARE_MANUFACTURER = "hardwareManufacturer";
    /**
     * 硬件设备固件版本
     */
    public static final String HARDWARE_FIRMWARE_VERSION = "hardwareFirmwareVersion";
    /**
     * 驱动上一次上报状态的时间戳
     */
    public static final String DRIVER_LAST_STATUS_TIMESTAMP = "driverLastStatusTimestamp";
}
