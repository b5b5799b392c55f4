package com.px.food;

/**
 * Read-only view of one item of a combo definition: how many of it, its prices in fen, its
 * option flags, the foods it may be filled with and the items it may be switched for.
 */
public interface IComboFoodItem {
    int getNum();

    int getPrice();

    int getVipPrice();

    int getOption();

    /**
     * The ids of the foods the item may be filled with.
     */
    String[] getFoodIds();

    /**
     * The items this one may be switched for, in the same read-only view.
     */
    IComboFoodItem[] getSwitchs();
}
