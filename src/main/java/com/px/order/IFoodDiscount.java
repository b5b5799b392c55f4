/*
 * Read-only view of five float discount amounts, one per discount kind.
 */
package com.px.order;

public interface IFoodDiscount {
    float getVipDiscount();

    float getPartDiscount();

    float getFullDiscount();

    float getSingleDiscount();

    float getComboDiscount();
}
