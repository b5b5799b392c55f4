package com.px.calc.data;

/**
 * What the bill calculators need to know of a menu food.
 */
public interface ICalcFood {
    /**
     * Both are plain strings, like the type and style of ClientFood.
     */
    String getFoodType();

    String getFoodStyle();
}
