/*
 * Deprecated set of printer driver states, each pairing a numeric code with a Chinese label. Codes
 * run from -1 for INIT to 13 in declaration order, so each code equals the ordinal minus one.
 */
package com.px.print;

@Deprecated
public enum DriverStatus {
    INIT(-1, "初始状态"),
    DISCONNECT(0, "断开连接"),
    CONNECTING(1, "正在连接"),
    CONNECTED(2, "连接成功"),
    MISS_PAPER(3, "缺纸状态"),
    CUT_ERROR(4, "切刀故障"),
    BOX_ERROR(5, "钱箱故障"),
    RECOVERABLE_ERROR(6, "可恢复错误"),
    FATAL_ERROR(7, "不可恢复错误"),
    OK(8, "工作状态"),
    PERMISSION(9, "没有权限"),
    OFFLINE(10, "脱机状态"),
    OPEN_BOX(11, "开盖状态"),
    NOT_EXIST(12, "打印机不存在"),
    BLUETOOTH_OFF(13,"蓝牙设备关闭"),
    ;

    private int code;
    private String status;

    DriverStatus(int code, String status) {
        this.code = code;
        this.status = status;
    }

    public int getCode() {
        return this.code;
    }

    public String getStatus() {
        return status;
    }
}
