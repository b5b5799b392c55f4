package com.px.food;

/**
 * Resolves a food ID to its food code for callers that hold only the ID.
 */
public interface CodeGeter {
    /**
     * @param foodId 菜品ID
     * @return 菜品编号
     */
    String getFoodCode(String foodId);
}
