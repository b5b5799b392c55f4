package com.px.food;

/**
 * Read-only view of one item of a combo definition.
 */
public interface IComboFoodItem {
    /**
     * The ids of the foods the item may be filled with.
     */
    String[] getFoodIds();
}
