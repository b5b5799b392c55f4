package com.sankuai.ng.business.common.monitor.bean.peripheral;

/**
 * Kind of peripheral a monitor record is about, reported as its type number.
 */
public enum PeripheralDeviceEnum {
    /**
     * These numbers are what gets reported, so they must not change.
     */
    PRINTER(1),
    MONEYBOX(2),
    SCALE(3);

    private final int type;

    PeripheralDeviceEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
