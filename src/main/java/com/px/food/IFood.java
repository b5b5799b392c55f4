package com.px.food;

import com.px.db.Commodity;

/**
 * Read-only view of a menu food: its commodity data, menu details and sold-out state.
 */
public interface IFood {
    Commodity getCommodity();

    String getCode();

    String getFoodStyle();

    String getSuperId();

    String getSuperName();

    String getMemo();

    int getImg();

    int getState();

    int getRecommend();

    int getSpicy();

    /**
     * The sold-out getters give the food's sold-out state, kept apart from the commodity data.
     */
    String getSoldOutName();

    int getSoldOutState();

    int getSoldOutCount();

    int getSoldOutRemain();

    long getSoldOutTime();
}
