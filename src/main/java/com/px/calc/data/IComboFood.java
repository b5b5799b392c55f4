package com.px.calc.data;

/**
 * A combo definition as the bill calculators see it; prices are in fen.
 */
public interface IComboFood {
    String getId();

    String getName();

    /**
     * Prices here are int fen, unlike the long 1/10000-yuan money on the order lines.
     */
    int getPrice();

    int getVipPrice();

    int getType();

    IComboFoodItem[] getItems();

    int getPriceType();

    IComboFoodItem findItem(int itemid);
}
