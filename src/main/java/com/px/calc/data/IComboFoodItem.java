package com.px.calc.data;

/**
 * One item of a combo definition, with the items it may be switched for.
 */
public interface IComboFoodItem {
    int getNum();

    boolean isMulti();

    /**
     * An int amount, in fen like the prices of the combo it belongs to.
     */
    int getAddPrice();

    int getItemid();

    IComboFoodItem[] getSwitchs();

    IComboFoodItem findItem(int itemid);
}
