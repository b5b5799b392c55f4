/*
 * Declares the dish-ordering contract: loading dishes, categories and units into caller-owned
 * String-keyed maps, converting remarks between one String and a list, totalling the shopping
 * cart, and building, describing and pricing combos from ComboFoodItem lists.
 */
package cn.quavedex.posmini.logic;

import android.widget.TextView;

import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.bean.FoodCategoryBean;

import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;
import com.px.food.Food;
import com.px.food.FoodInfo;
import com.px.food.FoodPractice;
import com.px.order.SingleOrder;

import java.util.List;
import java.util.Map;

/**
 * 菜品点餐逻辑
 */
public interface FoodLogic extends BaseLogic {

    void onFoodData(Food[] foods, Map<String, FoodCategoryBean> cacheFoodCategoryBean,
                    Map<String, FoodInfo> foodinfos, Map<String, String> foodtypeNames
            , Map<String, String> unitNames);

    /**
     * Paired with foodRemarkListToString, which turns the list form back into a single String.
     */
    List<String> foodRemarkStringToList(String remark);

    void updateFoodListData(boolean loadData);

    String foodRemarkListToString(List<String> remarks);

    void onFoodTypeData(String[] categoryDict, Map<String, FoodCategoryBean> cacheFoodCategoryBean,
                        String defaultFoodType, Map<String, String> allFoodTypeName);
    void addJYComboFoodToShoppingCart(FoodBean foodBean);
    //缓存
    void onUnitsDate(Map<String, String> cacheUnits, String[] units, String unit);

    void getFoodCouponPayMethod(TextView textView);

    /**
     * Both cart methods read the same FoodBean list; the total comes back as a double and the
     * count as a float.
     */
    double getShoppingcartTotalPrice(List<FoodBean> shoppingcartFoodBeans);

    float getShoppingcartCount(List<FoodBean> shoppingcartFoodBeans);

    //----------------------套餐相关接口---------------------
    void getComboFoodDate(Map<String, String> foodtypeNames, Map<String, FoodCategoryBean> allFoodCategoryCache, ComboFood[] comboFoods);

    /**
     * The type is the combo's type (comboFood.getType()); it selects which items are returned.
     */
    List<SingleOrder> getComboDetails(List<ComboFoodItem> comboFoodItems, int type);

    /**
     * Takes the cart beans whose combo total is to be changed. It returns nothing, so any change
     * lands on the beans passed in.
     */
    void changeComboFoodTotalPrice(List<FoodBean> foodBeans);

    List<ComboFoodItem> getComboFoodItem(FoodBean foodBean);

    boolean hasSwitchOrPractice(ComboFood food);

    String getComboFoodDetailStr(ComboFood food);

    /**
     * type is the combo's type (comboFood.getType()); it selects which item prices count.
     */
    float getTotalPrice(List<ComboFoodItem> items, int type);

    /**
     * Takes the same item list and combo type arguments as getTotalPrice.
     */
    float getTotalAddPrice(List<ComboFoodItem> items, int type);

    /**
     * basePrice scales the practice surcharge.
     */
    double getAddPrice(FoodPractice practice, double basePrice);
}
