/*
 * Commission entry exposed as name, number id, rate, value and type.
 */
package com.px.order;

public interface IFoodCommission {

    String getName();

    int getRate();

    String getNumberId();

    int getValue();

    int getType();
}
