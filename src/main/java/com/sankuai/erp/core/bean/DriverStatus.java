package com.sankuai.erp.core.bean;

/**
 * 打印机状态：code 为上报与回调使用的编号，status 为说明。
 */
public enum DriverStatus {
    OK(0, "正常"),
    INIT(1, "初始化"),
    CONNECTING(2, "连接中"),
    DISCONNECT(3, "未连接"),
    OFFLINE(4, "离线"),
    MISS_PAPER(5, "缺纸"),
    OPEN_BOX(6, "开盖"),
    CUT_ERROR(7, "切刀异常"),
    RECOVERABLE_ERROR(8, "可恢复错误"),
    FATAL_ERROR(9, "不可恢复错误"),
    PERMISSION(10, "无权限"),
    BLUETOOTH_OFF(11, "蓝牙未开启"),
    NOT_EXIST(12, "打印机不存在");

    private final int code;
    private final String status;

    DriverStatus(int code, String status) {
        this.code = code;
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    /**
     * 未知编号为 NOT_EXIST。
     */
    public static DriverStatus fromCode(int code) {
        for (DriverStatus driverStatus : values()) {
            if (driverStatus.code == code) {
                return driverStatus;
            }
        }
        return NOT_EXIST;
    }
}
