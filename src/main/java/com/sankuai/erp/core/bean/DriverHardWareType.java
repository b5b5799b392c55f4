package com.sankuai.erp.core.bean;

/**
 * 打印机的指令类型：ESC/POS 小票机或 TSPL 标签机。
 */
public enum DriverHardWareType {
    /**
     * ESC is the type DriverModel assumes when a model names none.
     */
    ESC,
    TSPL
}
