package com.sankuai.erp.core.bean;

/**
 * 打印任务的内容：ESC / TSPL 的 XML 模板，或直接发送的指令数据。
 */
public enum JobType {
    ESC_XML,
    TSPL_XML,
    RAW_DATA,
    RAW_DATA_ESC,
    RAW_DATA_TSPL
}
