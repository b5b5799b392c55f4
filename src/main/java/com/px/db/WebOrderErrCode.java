/*
 * Holds two amount-warning error codes, 3004 and 3005, which WebOrderErrEnum also defines.
 */
package com.px.db;

/**
 * 联网单相关错误码
 */
public class WebOrderErrCode {

    /**
     * 私有构造
     */
    private WebOrderErrCode() {
    }

    /**
     * 单笔订单金额超过预警
     */
    public static final int WEB_ORDER_MONEY_OVER_CODE = 3004;
    public static final int ORDER_TOTAL_MONEY_OVER_CODE = 3005;
}
