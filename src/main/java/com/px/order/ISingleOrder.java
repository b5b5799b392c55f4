/*
 * Read-only view of one ordered dish: its identity, method and reason, its count and finished
 * amount, its discounts and commission, and its operator, times and print state.
 */
package com.px.order;

public interface ISingleOrder
{
    String getDetailId();

    String getFoodId();

    String getCartName();

    String getName();

    String getMethod();

    int getCount();

    String getReason();

    float getNum();

    float getFinishNum();

    float getNeed();

    IFoodDiscount getDiscounts();

    int getOption();

    String getOpId();

    long getOpTime();

    long getStartTime();

    long getFinishTime();

    String getMemo();

    String getWaiterId();

    IFoodCommission getCommission();

    int getPrintState();
}
