package com.sankuai.erp.core.bean;

/**
 * 打印任务状态：code 为上报与回调使用的编号，status 为说明。
 */
public enum JobStatus {
    WAITING(0, "等待打印"),
    DONE(1, "打印完成"),
    FAULT(2, "打印失败"),
    TIMEOUT(3, "打印超时"),
    PRINTER_NOT_EXIST(4, "打印机不存在"),
    JOB_NOT_EXISTS(5, "任务不存在");

    private final int code;
    private final String status;

    JobStatus(int code, String status) {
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
     * 未知编号为 JOB_NOT_EXISTS。
     */
    public static JobStatus fromCode(int code) {
        for (JobStatus jobStatus : values()) {
            if (jobStatus.code == code) {
                return jobStatus;
            }
        }
        return JOB_NOT_EXISTS;
    }
}
