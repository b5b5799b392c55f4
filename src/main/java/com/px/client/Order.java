/*
 * Holds client-side state for one ordered item: food id, price, quantity (default 1), a turn flag,
 * text fields, a linked ClientFood and an option bit mask. In that mask, bits 4, 8 and 0x10 mark
 * gift, cancel and vip.
 */
package com.px.client;

public class Order {
    public float price = 0;
    public float num = 1f;
    public boolean isTurn = false;
    public String orderID;
    public String foodId;
    public String method = "";
    public String reason = "";
    public ClientFood food;
    /**
     * Bits tested by isGift, isCancel and isVip; option 0x14 is gift and vip but not cancel.
     */
    public int option = 0;
    public String orderTime;
    public String packageId = "";


    public boolean isGift() {
        return (option & 4) > 0;
    }

    public boolean isCancel() {
        return (option & 8) > 0;
    }

    public boolean isVip() {
        return (option & 0x10) > 0;
    }

    /**
     * Only foodId is set here. orderID, food and orderTime stay null until assigned, through the
     * public fields or the one setter for orderTime.
     */
    public Order(String foodId) {
        this.foodId = foodId;
    }

    public String getFoodId() {
        return foodId;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getMethod() {
        return method;
    }

    public String getReason() {
        return reason;
    }

    public float getNum() {
        return num;
    }

    public int getOption() {
        return option;
    }

    public ClientFood getFood() {
        return food;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }


    public boolean isIsTurn() {
        return isTurn;
    }

    public void setIsTurn(boolean isTurn) {
        this.isTurn = isTurn;
    }

    public String getOrderID() {
        return orderID;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
