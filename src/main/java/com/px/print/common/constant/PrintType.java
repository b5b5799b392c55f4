/*
 * Names the main category of a print job, each constant holding a fixed integer code and a display
 * name.
 */
package com.px.print.common.constant;

public enum PrintType {

    OREDER(1, "订单"),
    TAKEOUT(2, "外卖订单"),
    VIP(4, "会员"),
    DUTY(5, "交班"),
    REPORT(6, "报表"),
    TEST(10, "测试类");

    private int value;
    private String name;

    private PrintType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public static PrintType valueOf(int value) {
        for (PrintType enumObj : values()) {
            if (enumObj.getValue() == value) {
                return enumObj;
            }
        }
        // Codes without a constant, such as 3 or 7, give null, so callers must check.
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

}
