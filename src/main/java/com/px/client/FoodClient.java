package com.px.client;

import com.chen.message.BaseClient;
import com.px.cloud.db.food.FoodAddition;
import com.px.food.ComboFood;
import com.px.food.Food;
import com.px.food.FoodActivity;
import com.px.food.FoodInfo;
import com.px.food.SecondaryCategory;

/**
 * Client for the food menu, food activities, combo foods and sold-out state.
 */
public interface FoodClient extends BaseClient {

    int size();

    int size(String tag, String Keyword);

    /**
     * add a food object
     *
     * @param food info
     */
    int add(Food food);

    /**
     * add a food object
     *
     * @param name        name
     * @param categoryId  category id
     * @param code        code
     * @param price       price
     * @param sort        sort sequence
     * @param unit        unit
     * @param needDesk    is need in desk
     * @param toLeft      hold on left desk
     * @param taste       taste supported
     * @param picture     picture url
     * @param description description
     * @param type        type
     */
    int add(String name, String categoryId, String code, int price, int sort, String unit, boolean needDesk, boolean toLeft, String taste, String picture, String description, int type);

    /**
     * delete the food
     *
     * @param id the food id
     */
    int del(String id);

    /**
     * update a food object
     *
     * @param id   food to modify
     * @param menu the new info
     */
    int modify(String id, Food menu);

    /**
     * update a food object
     *
     * @param id          id
     * @param name        name
     * @param categoryId  category id
     * @param code        code
     * @param price       price
     * @param sort        sort sequence
     * @param unit        unit
     * @param needDesk    is need in desk
     * @param toLeft      hold on left desk
     * @param taste       taste supported
     * @param picture     picture url
     * @param description description
     * @param type        type
     */
    int modify(String id, String name, String categoryId, String code, int price, int sort, String unit, boolean needDesk, boolean toLeft, String taste, String picture, String description, int type);

    /**
     * list food object
     *
     * @param start    start index
     * @param maxCount max count
     * @return food list
     */
    Food[] listFood(int start, int maxCount, int type);

    /**
     * Paged listing starting at index start and returning at most maxCount entries.
     */
    String[] list(int start, int maxCount);

    String[] list(int start, int maxCount, int type);

    /**
     * list food object
     *
     * @param category category id
     * @param keyword  search keyword
     * @param start    start index
     * @param maxCount max count
     * @return food list
     */
    String[] list(String category, String keyword, int start, int maxCount, int type);

    /**
     * list food activities
     *
     * @return activity list
     */
    FoodActivity[] listFoodActivitys(int page, int rows);

    /**
     * modify a food activity
     */
    int modifyFoodActivity(FoodActivity activity);

    /**
     * add a food activity
     */
    int addFoodActivity(FoodActivity activity);

    /**
     * delete a food activity
     */
    int delFoodActivity(long fid);

    /**
     * count food activities
     */
    int sizeFoodActivity();

    /**
     * list combo food
     *
     * @return combo food list
     */
    ComboFood[] listComboFoods(int start, int count);

    /**
     * modify a combo food
     */
    int modifyComBoFood(String id, ComboFood menu);

    /**
     * add a combo food
     */
    int addComBoFood(ComboFood food);

    /**
     * delete a combo food
     */
    int delComboFood(String foodId);

    /**
     * count combo food
     */
    int sizeComBoFood();

    /**
     * list extra info
     *
     * @return extra info list
     */
    FoodInfo[] listExtraInfo();

    /**
     * list secondary category
     *
     * @return secondary category list
     */
    SecondaryCategory[] listSecondCategories();

    SoldOutInfo[] listSoldOut();

    /**
     * Marks a food as sold out or back on sale; left is the remaining quantity and staffId records
     * who made the change.
     */
    int soldOut(String id, boolean soldOut, int left, boolean allowOrder, boolean ifReset, String staffId);

    /**
     * Clears the sold-out state of every food in one call.
     */
    int clearSoldOut();

    FoodAddition[] listFoodAdditions();
}
