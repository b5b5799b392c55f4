package cn.quavedex.posmini.config;

import com.px.food.Food;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide lookups of the order screens.
 */
public class Constant {
    /**
     * Sold-out state of dishes, by food id.
     */
    public static Map<String, Food> soldMap = new HashMap<>();
    /**
     * The member card entered for an order, by bill id, so the pay screen offers it again.
     */
    public static Map<String, String> orderMember = new HashMap<>();
}
