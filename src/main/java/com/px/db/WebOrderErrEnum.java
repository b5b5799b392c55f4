/*
 * Maps numeric error codes for online orders to the prompt text shown for each. The 1xxx and 2xxx
 * entries report why an order was cancelled or refunded, or why staff need to check with the
 * customer. The 3xxx entries ask staff to resolve a condition or to accept the order by hand.
 * getByCode scans all constants, and getMsgByCode builds on it. Both return null for an unknown
 * code.
 */
package com.px.db;

/**
 * 服务端联网单错误码及提示信息
 */
public enum WebOrderErrEnum {
    /**
     * 此订单同步超时，订单已取消，请和顾客确认是否重新点餐
     */
    ORDER_TIMEOUT(1001, "此订单同步超时，订单已取消，请和顾客确认是否重新点餐"),
    /**
     * 该桌台正在进行反结，订单已取消，请和顾客确认是否重新点餐
     */
    TABLE_REOPT(1002, "该桌台正在进行反结，订单已取消，请和顾客确认是否重新点餐"),
    /**
     * 扫码点餐端菜品信息和收银机不一致，订单已取消，更新收银机数据后，请和顾客确认是否重新点餐
     */
    FOOD_DIFF(1003, "扫码点餐端菜品信息和收银机不一致，订单已取消，更新收银机数据后，请和顾客确认是否重新点餐"),
    /**
     * 收银机磁盘已满，不能接单了，和顾客确认并重新点餐
     */
    DB_FULL(1004, "收银机磁盘已满，不能接单了，和顾客确认并重新点餐"),
    /**
     * 主收银机未开班，订单已取消，开班后请和顾客确认是否重新点餐
     */
    DUTY_NOT_STARTED(1005, "主收银机未开班，订单已取消，开班后请和顾客确认是否重新点餐"),
    /**
     * 收银机未找到该桌台，订单已取消，更新数据后，请和顾客确认是否重新点餐
     */
    TABLE_NOT_FOUND(1006, "收银机未找到该桌台，订单已取消，更新数据后，请和顾客确认是否重新点餐"),
    /**
     * 顾客点菜的数量小于0.001，不符合规则，订单已取消，请和顾客确认是否重新点餐
     */
    FOOD_NUM_SMALL(1007, "顾客点菜的数量小于0.001，不符合规则，订单已取消，请和顾客确认是否重新点餐"),
    /**
     * 商家进行了桌台变更的操作，快找服务员小姐姐确认一下
     */
    TABLE_ORDER_CHARGE(1008, "商家进行了桌台变更的操作，快找服务员小姐姐确认一下"),
    /**
     * 商家进行了撤台操作，快找服务员小姐姐确认一下
     */
    TABLE_CANCEL(1009, "商家进行了撤台操作，快找服务员小姐姐确认一下"),
    /**
     * 系统找不到此订单，订单已取消，请和顾客确认是否重新点餐
     */
    ORDER_NOT_FOUND(2001, "系统找不到此订单，订单已取消，请和顾客确认是否重新点餐"),
    /**
     * 系统找不到您的订单，已为您自动退款，快找服务员小姐姐重新点餐
     */
    ORDER_CANCEL_OR_CONFIRM(2002, "系统找不到您的订单，已为您自动退款，快找服务员小姐姐重新点餐"),
    /**
     * 扫码点餐端菜品信息和收银机不一致，订单已取消，更新数据后，请和顾客确认是否重新点餐
     */
    FOOD_DIFF2(2003, "扫码点餐端菜品信息和收银机不一致，订单已取消，更新数据后，请和顾客确认是否重新点餐"),
    /**
     * 商家的收银机接不了单了，已为您自动退款，快找服务员小姐姐重新点餐
     */
    DB_FULL_2(2004, "商家的收银机接不了单了，已为您自动退款，快找服务员小姐姐重新点餐"),
    /**
     * 主收银机未开班，订单已取消，开班后请和顾客确认是否重新点餐
     */
    DUTY_NOT_STARTED_2(2005, "主收银机未开班，订单已取消，开班后请和顾客确认是否重新点餐"),
    /**
     * 收银机未找到该桌台，订单已取消，更新收银机数据后，请和顾客确认是否重新点餐
     */
    TABLE_NOT_FOUND_2(2006, "收银机未找到该桌台，订单已取消，更新收银机数据后，请和顾客确认是否重新点餐"),
    /**
     * 该桌台已经结账，加菜订单已取消，请和顾客确认是否重新点餐
     */
    POS_BILL(2010, "该桌台已经结账，加菜订单已取消，请和顾客确认是否重新点餐"),
    /**
     * 该桌台已经结账，加菜订单已取消，请和顾客确认是否重新点餐
     */
    POS_BILL_2(2011, "该桌台已经结账，加菜订单已取消，请和顾客确认是否重新点餐"),
    /**
     * 该桌台正在进行反结，请及时处理后，再进行手动下单操作
     */
    POS_BILL_REOPT(3001, "该桌台正在进行反结，请及时处理后，再进行手动下单操作"),
    /**
     * 主收银机未开班，请及时处理后，再进行手动下单操作
     */
    DUTY_NOT_STARTED_3(3002, "主收银机未开班，请及时处理后，再进行手动下单操作"),
    /**
     * 收银机未找到该桌台，请及时处理后，再进行手动下单操作
     */
    TABLE_NOT_FOUND_3(3003, "收银机未找到该桌台，请及时处理后，再进行手动下单操作"),

    /**
     * 单次下单金额%s元，大于接单金额预警值，该订单需要手动处理接单
     */
    WEB_ORDER_MONEY_OVER(3004, "单次下单金额%s元，大于接单金额预警值，该订单需要手动处理接单"),

    /**
     * 桌台订单总金额已超过%s元，大于接单金额预警值，该订单需要手动处理接单
     */
    ORDER_TOTAL_MONEY_OVER(3005, "桌台订单总金额已超过%s元，大于接单金额预警值，该订单需要手动处理接单");

    /**
     * Every constant has a distinct code, so a lookup matches at most one entry.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Enum constructors are implicitly private; the 22 constants above are the only instances.
     */
    WebOrderErrEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * code获取描述
     * @param code code
     * @return String
     */
    public static String getMsgByCode(int code) {
        // Returns the raw message. For 3004 and 3005 the %s placeholder for the amount is still
        // unfilled, so callers must format it, e.g. with String.format(message, amount).
        WebOrderErrEnum look = getByCode(code);
        if (look == null) {
            return null;
        }
        return look.getMessage();
    }

    /**
     * code获取
     * @param code code
     * @return WebOrderErrEnum
     */
    public static WebOrderErrEnum getByCode(int code) {
        // Linear scan over the 22 constants. Example: 2010 returns POS_BILL, while 2007 matches
        // nothing and returns null.
        for (WebOrderErrEnum woee : WebOrderErrEnum.values()) {
            if (woee.getCode() == code) {
                return woee;
            }
        }
        return null;
    }
}
