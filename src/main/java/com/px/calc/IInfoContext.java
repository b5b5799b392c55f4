/*
 * Lookups the calculators use: a food by its id and a user's display name.
 */
package com.px.calc;

import com.px.calc.data.ICalcFood;

public interface IInfoContext {

    /**
     * 查找菜品
     * 
     * @param foodId
     * @return
     */
    ICalcFood findFoodById(String foodId);

    String getUserDisplayName(String userId);
}
