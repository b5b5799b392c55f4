package com.sankuai.erp.core.bean;

/**
 * 打印任务的内容：ESC / TSPL 的 XML 模板，或直接发送的指令数据。code 为上报与跨进程传递使用的编号。
 */
public enum JobType {
    /**
     * Codes are passed across processes, so existing numbers must not change.
     */
    ESC_XML(1),
    TSPL_XML(2),
    RAW_DATA(3),
    RAW_DATA_ESC(4),
    RAW_DATA_TSPL(5);

    private final int code;

    JobType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
