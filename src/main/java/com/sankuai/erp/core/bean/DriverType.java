package com.sankuai.erp.core.bean;

/**
 * 打印机的连接方式。prefix 是配置表（PrintDriver_Config）键的前缀，内置打印机（商米、联迪、ACR）的 puid 即其 prefix。
 */
public enum DriverType {
    NETWORK(1, "NETWORK", false),
    USB(2, "USB", false),
    SERIAL(3, "SERIAL", false),
    BLUETOOTH(4, "BLUETOOTH", false),
    /**
     * For built-in printers the prefix is also the puid, so changing a prefix changes that
     * printer's puid.
     */
    SUNMI(5, "T1-GPIOINT", true),
    LANDI(6, "AIDL_LANDI", true),
    ACR(7, "ACR-PRINTER", true),
    NSD_DRIVER(8, "NSD", false),
    PRINTER_APP_DRIVER(9, "PRINTER_APP", false);

    private final int type;
    private final String prefix;
    /**
     * 设备内置的打印机
     */
    public final boolean localDriver;

    DriverType(int type, String prefix, boolean localDriver) {
        this.type = type;
        this.prefix = prefix;
        this.localDriver = localDriver;
    }

    public int getType() {
        return type;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * An unknown type gives null, unlike the other lookups in this package, which fall back to a
     * default. Callers must check for null.
     */
    public static DriverType fromType(int type) {
        for (DriverType driverType : values()) {
            if (driverType.type == type) {
                return driverType;
            }
        }
        return null;
    }
}
