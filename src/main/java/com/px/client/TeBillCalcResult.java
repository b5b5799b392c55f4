/*
 * Holds the result of a VIP bill calculation: card id, name, level, whether VIP pricing applies,
 * discount name, remaining amount and score, plus order, payment, discount and service-charge
 * amounts. It is a plain holder with setters and getters and no serialization or checks, so values
 * come back exactly as they were set.
 */
package com.px.client;

/**
 * Every amount and VIP value is a String, not a number, and starts null, with vipPrice starting
 * false, until its setter runs; no setter validates or converts.
 */
public class TeBillCalcResult {
    /**
     * vip卡号
     */
    private String vipCardId;
    /**
     * vip名称
     */
    private String vipName;
    /**
     * vip等级
     */
    private String vipLevel;

    /**
     * 是否vip价
     */
    private boolean vipPrice;
    /**
     * vip折扣信息
     */
    private String vipDiscountName;
    /**
     * 剩余额度
     */
    private String vipRemain;
    /**
     * 积分
     */
    private String vipScore;

    /**
     * 订单总金额
     */
    private String orderMoney;
    /**
     * 支付金额
     */
    private String payMoney;
    /**
     * 优惠金额
     */
    private String discountMoney;
    /**
     * 服务费金额
     */
    private String serviceChargeMoney;

    public void setVipCardId(String vipCardId) {
        this.vipCardId = vipCardId;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipPrice(boolean vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setVipDiscountName(String vipDiscountName) {
        this.vipDiscountName = vipDiscountName;
    }

    public void setVipRemain(String vipRemain) {
        this.vipRemain = vipRemain;
    }

    public void setVipScore(String vipScore) {
        this.vipScore = vipScore;
    }

    /**
     * The four money fields are stored independently; nothing here checks that payment relates to
     * order total, discount or service charge.
     */
    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setServiceChargeMoney(String serviceChargeMoney) {
        this.serviceChargeMoney = serviceChargeMoney;
    }

    /**
     * Getters return the stored references unchanged, so a field whose setter was never called
     * reads back as null.
     */
    public String getVipCardId() {
        return vipCardId;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public boolean isVipPrice() {
        return vipPrice;
    }

    public String getVipDiscountName() {
        return vipDiscountName;
    }

    public String getVipRemain() {
        return vipRemain;
    }

    public String getVipScore() {
        return vipScore;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getServiceChargeMoney() {
        return serviceChargeMoney;
    }
}
