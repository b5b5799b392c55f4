/*
 * Lists the receipts the system prints, each with an integer code, a display name, the printer
 * receipt Type it is sent to, and a split flag. Codes are all distinct but not in declaration
 * order, and the two test receipts use negative codes. valueOf(int) scans every constant and
 * returns null for an unknown code.
 */
package com.px.print.common.constant;

public enum ReceiptType {
    ORDER_PAY(2, "结账单", PrinterEnum.Type.CASHIER, false),
    ORDER_PREPAY(3, "预结单", PrinterEnum.Type.CASHIER, false),
    ORDER_CUSTOMER(4, "客单", PrinterEnum.Type.CASHIER, false),
    ORDER_INVOICE(72, "发票单", PrinterEnum.Type.CASHIER, false),
    ORDER_ADD_MERGE(5, "点菜整单", PrinterEnum.Type.KITCHEN, false),
    /**
     * The split flag is true for only five constants: the add, refund, urge and serving split
     * receipts plus ORDER_LABEL. All other constants, including the merge receipts and the
     * LABEL-type CODE_FOOD and CODE_TABLE, carry false.
     */
    ORDER_ADD_SPLIT(6, "点菜分单", PrinterEnum.Type.KITCHEN, true),
    ORDER_REFUND_MERGE(49, "整单退菜", PrinterEnum.Type.KITCHEN, false),
    ORDER_REFUND_SPLIT(12, "单品退菜", PrinterEnum.Type.KITCHEN, true),
    ORDER_URGE_MERGE(10, "整桌催菜", PrinterEnum.Type.KITCHEN, false),
    ORDER_URGE_SPLIT(11, "单品催菜", PrinterEnum.Type.KITCHEN, true),
    ORDER_SERVING_MERGE(57, "叫起整单", PrinterEnum.Type.KITCHEN, false),
    ORDER_SERVING_SPLIT(80, "叫起分单", PrinterEnum.Type.KITCHEN, true),
    ORDER_TABLE_TURN(7, "换台单", PrinterEnum.Type.KITCHEN, false),
    ORDER_TABLE_MERGE(8, "并台单", PrinterEnum.Type.KITCHEN, false),
    ORDER_FOOD_TURN(16, "转菜单", PrinterEnum.Type.KITCHEN, false),
    ORDER_LABEL(31, "标签单", PrinterEnum.Type.LABEL, true),
    TAKEOUT(34, "外卖单", PrinterEnum.Type.CASHIER, false),
    VIP_RECHARGE(13, "会员卡充值", PrinterEnum.Type.CASHIER, false),
    VIP_CONSUME(14, "会员卡消费", PrinterEnum.Type.CASHIER, false),
    VIP_REFUND(58, "退卡单", PrinterEnum.Type.CASHIER, false),
    DUTY(1, "交班单", PrinterEnum.Type.CASHIER, false),
    REPORT_DAILY(61, "营业日报表", PrinterEnum.Type.CASHIER, false),
    REPORT_FOOD(62, "菜品销售表", PrinterEnum.Type.CASHIER, false),
    REPORT_PERIOD(63, "餐时段营业统计表", PrinterEnum.Type.CASHIER, false),
    CREDIT_REPAY(36, "挂账还款单", PrinterEnum.Type.CASHIER, false),
    CREDIT_FREE(37, "挂账免账单", PrinterEnum.Type.CASHIER, false),
    CREDIT_TRANSFER(38, "挂账转账单", PrinterEnum.Type.CASHIER, false),
    DEPOSIT(55, "押金单", PrinterEnum.Type.CASHIER, false),
    BOOKING(56, "美大预订单", PrinterEnum.Type.CASHIER, false),
    CODE_FOOD(52, "菜品码", PrinterEnum.Type.LABEL, false),
    CODE_TABLE(53, "桌台码", PrinterEnum.Type.LABEL, false),
    /**
     * TEST_ESC and TEST_TSPL pair with the two Instruct values, sending a test slip to a non-label
     * or a label printer.
     */
    TEST_ESC(-1, "非标签测试单", PrinterEnum.Type.TEST, false),
    TEST_TSPL(-2, "标签测试单", PrinterEnum.Type.TEST, false),
    /**
     * Java accepts the comma after the last constant, so a new entry can go above this semicolon
     * without editing the line before it.
     */
    ;

    private int value;
    private String name;
    private PrinterEnum.Type type;
    private boolean split;

    private ReceiptType(int value, String name, PrinterEnum.Type type, boolean split) {
        this.value = value;
        this.name = name;
        this.type = type;
        this.split = split;
    }

    public static ReceiptType valueOf(int value) {
        for (ReceiptType enumObj : values()) {
            if (enumObj.getValue() == value) {
                return enumObj;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public PrinterEnum.Type getType() {
        return type;
    }

    public boolean isSplit() {
        return split;
    }

    @Override
    public String toString() {
        // super.toString() returns the constant name, so ORDER_PAY prints as "order_pay"; the
        // built-in valueOf(String) still needs the upper-case name and would throw on this
        // lower-case text.
        return super.toString().toLowerCase();
    }

}
