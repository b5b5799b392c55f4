package com.sankuai.erp.print.driver.bluetooth;

/**
 * 蓝牙打印的错误码与说明。
 */
public enum BluetoothErrorCode {
    /**
     * Codes run 2000 to 2007 in declaration order, and each entry has its own number; a new entry
     * takes an unused number.
     */
    SYSTEM_ERROR(2000, "系统错误"),
    BLUETOOTH_NULL(2001, "设备不支持蓝牙"),
    BLUETOOTH_CONTEXT_NULL(2002, "上下文为空"),
    ACCESS_COARSE_LOCATION_UNAUTHORIZED(2003, "未授予定位权限"),
    BLUETOOTH_ADDRESS_ILLEGAL(2004, "蓝牙地址不合法"),
    BLUETOOTH_CLOSE(2005, "蓝牙未开启"),
    BLUETOOTH_SCANING(2006, "正在扫描蓝牙设备"),
    BLUETOOTH_BOUND_ERROR(2007, "蓝牙配对失败");

    private final int code;
    private final String message;

    BluetoothErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
