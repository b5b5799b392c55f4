/*
 * Carries the outcome of a payment query: payState, compared against PAY_STATE_NOT_FINISH (0) or
 * PAY_STATE_FINISH (1), plus payType and payMoney, all plain ints set and read without checks.
 */
package com.px.pay;

public class TeQueryPayResult {

    /**
     * 未完成支付
     */
    public static final int PAY_STATE_NOT_FINISH = 0;

    /**
     * 完成支付
     */
    public static final int PAY_STATE_FINISH = 1;

    /**
     * 是否完成支付
     */
    private int payState;

    /**
     * 支付方式
     */
    private int payType;

    /**
     * 支付金额
     */
    private int payMoney;

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayState() {
        return payState;
    }

    public int getPayType() {
        return payType;
    }

    public int getPayMoney() {
        return payMoney;
    }

}
