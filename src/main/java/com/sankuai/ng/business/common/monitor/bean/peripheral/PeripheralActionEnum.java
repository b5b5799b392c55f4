package com.sankuai.ng.business.common.monitor.bean.peripheral;

/**
 * What happened to a peripheral; a record carries the constant's name as its action.
 */
public enum PeripheralActionEnum {
    /**
     * Records carry these names as text, so renaming one changes what reports show.
     */
    PRINTER_DEVICE_CONNECT,
    PRINTER_DEVICE_STATUS_CHANGE,
    PRINTER_JOB_ADD,
    PRINTER_JOB_SCHEDULE,
    PRINTER_JOB_RESOLVE,
    PRINTER_JOB_DRAW,
    PRINTER_JOB_TRANSFER,
    PRINTER_JOB_FINISH,
    MONEYBOX_OPEN_BY_POS,
    MONEYBOX_OPEN_BY_PRINTER
}
