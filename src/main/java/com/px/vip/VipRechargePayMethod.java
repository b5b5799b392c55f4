/*
 * A plain holder for one recharge pay method, with two int codes and two strings, set through the
 * four-argument constructor or the setters. It has no persistence or checks of its own.
 */
package com.px.vip;

public class VipRechargePayMethod {
    //现金、微信等
    private int payMethodRType;
    //现金、微信等
    private String payMethodName;
    //后台的payMehtodId
    private int payMehtodId;
    //1 现金    2微信    3 支付宝    4银联
    private String payTye;

    public VipRechargePayMethod() {
    }

    /**
     * Arguments go straight into the fields in declaration order, with no validation.
     */
    public VipRechargePayMethod(int payMethodRType, String payMethodName, int payMehtodId, String payTye) {
        this.payMethodRType = payMethodRType;
        this.payMethodName = payMethodName;
        this.payMehtodId = payMehtodId;
        this.payTye = payTye;
    }

    public int getPayMethodRType() {
        return payMethodRType;
    }

    public void setPayMethodRType(int payMethodRType) {
        this.payMethodRType = payMethodRType;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public int getPayMehtodId() {
        return payMehtodId;
    }

    public void setPayMehtodId(int payMehtodId) {
        this.payMehtodId = payMehtodId;
    }

    public String getPayTye() {
        return payTye;
    }

    public void setPayTye(String payTye) {
        this.payTye = payTye;
    }
}
