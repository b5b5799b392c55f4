package com.px.food;

/**
 * Read-only view of a combo definition; prices are in fen.
 */
public interface IComboFood {
    String getId();

    String getCode();

    String getName();

    String getEnName();

    String getMemo();

    int getImg();

    int getPrice();

    int getVipPrice();

    int getType();

    int getState();

    int getPriority();

    int getRecommend();

    int getSpicy();

    /**
     * The combo's items. Each says how many of it the combo holds and its prices.
     */
    ComboFoodItem[] getItems();
}
