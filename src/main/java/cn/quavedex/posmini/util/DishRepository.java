package cn.quavedex.posmini.util;

import cn.quavedex.posmini.bean.AssistCategory;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.bean.FoodCategoryBean;
import cn.quavedex.posmini.logic.FoodLogicNew;

import com.px.food.Food;
import com.px.food.FoodPractice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The menu as loaded from the POS (categories, their secondary categories and the dishes in
 * them), and what the waiter has picked from it: each dish's FoodBean carries its count and chosen
 * items while the order screen is open.
 */
public class DishRepository {
    private static final String TAG = "DishRepository";

    private static Map<String, FoodCategoryBean> sCategories = new LinkedHashMap<>();

    public static synchronized void init(Map<String, FoodCategoryBean> categories) {
        // The map is kept as given, not copied; later changes to it show here. Null gives an empty
        // menu.
        sCategories = categories == null ? new LinkedHashMap<>() : categories;
    }

    /**
     * The categories in menu order; a new list, which the caller may extend.
     */
    public static synchronized List<FoodCategoryBean> getAllCategories() {
        return new ArrayList<>(sCategories.values());
    }

    public static synchronized FoodCategoryBean getCategory(String categoryId) {
        return sCategories.get(categoryId);
    }

    public static synchronized AssistCategory getAssistantCategory(String categoryId, String code) {
        return FoodAssemble.getAssistantCategory(sCategories.get(categoryId), code);
    }

    /**
     * Every dish in menu order.
     */
    public static synchronized List<FoodBean> getAllDishes() {
        List<FoodBean> dishes = new ArrayList<>();
        for (FoodCategoryBean category : sCategories.values()) {
            for (AssistCategory assist : category.getAssistCategories()) {
                // These are the menu's own beans, so counts set on them change the repository.
                dishes.addAll(assist.foods);
            }
        }
        return dishes;
    }

    /**
     * Every dish in menu order, each secondary category led by a header row: a FoodBean of status
     * -1 named after it, with the food id "categoryId#code" that the order screen's scrolling reads.
     */
    public static synchronized List<FoodBean> getAllDishesWithCategoryItem() {
        List<FoodBean> list = new ArrayList<>();
        for (FoodCategoryBean category : sCategories.values()) {
            List<AssistCategory> assists = category.getAssistCategories();
            for (AssistCategory assist : assists) {
                // An empty secondary category gets no header.
                if (assist.foods.isEmpty()) {
                    continue;
                }
                FoodBean head = new FoodBean();
                // A category with only one secondary category is headed by the category name
                // alone.
                head.setName(assists.size() == 1 ? category.getName() : category.getName() + " · " + assist.name);
                head.setStatus(FoodBean.STATUS_TITLE);
                head.setFoodId(category.getId() + "#" + assist.code);
                list.add(head);
                list.addAll(assist.foods);
            }
        }
        return list;
    }

    public static synchronized FoodBean findFoodBean(String foodId) {
        if (foodId == null) {
            return null;
        }
        // A linear scan over the whole menu; a dish listed under two secondary categories is found
        // in the first.
        for (FoodBean bean : getAllDishes()) {
            if (foodId.equals(bean.getId())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * The dishes on special offer.
     */
    public static synchronized List<FoodBean> findSpecialFoods() {
        List<FoodBean> list = new ArrayList<>();
        for (FoodBean bean : getAllDishes()) {
            if (FoodLogicNew.isSpecialSale(bean)) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * The dishes every new table must order, with their counts set: per guest (the dish's number
     * times the guests) or per table.
     */
    public static synchronized List<FoodBean> getMandatoryDishes(int num) {
        List<FoodBean> list = new ArrayList<>();
        for (FoodBean bean : getAllDishes()) {
            Food food = bean.getFood();
            // A must type of 0 means the dish is not mandatory.
            if (food == null || food.getMustFoodType() == 0) {
                continue;
            }
            // Numbers below 1, and guest counts below 1, count as 1. Example: number 2 per guest
            // with 4 guests gives 8; per table it gives 2.
            int each = Math.max(1, food.getMustFoodNum());
            // Sets the count on the menu bean itself, so the dish is selected in the repository
            // too.
            bean.setCount(food.getMustFoodType() == Food.MUST_TYPE_PEOPLE ? each * Math.max(1, num) : each);
            list.add(bean);
        }
        return list;
    }

    /**
     * Dishes whose name or code holds the keyword (case ignored).
     */
    public static synchronized List<FoodBean> searchDishes(String keyword) {
        List<FoodBean> list = new ArrayList<>();
        if (keyword == null) {
            return list;
        }
        // An empty or blank keyword matches every dish, since every string contains "".
        String key = keyword.trim().toLowerCase();
        for (FoodBean bean : getAllDishes()) {
            String name = bean.getName() == null ? "" : bean.getName().toLowerCase();
            String code = bean.getCode() == null ? "" : bean.getCode().toLowerCase();
            if (name.contains(key) || code.contains(key)) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * The dishes with a count above zero, as the cart lists them: a dish ordered with a spec,
     * practices or a seasonal price gives each of its chosen items (one row each, with its own
     * spec, practices, price and count).
     */
    public static synchronized List<FoodBean> getSelectedDishes() {
        List<FoodBean> list = new ArrayList<>();
        for (FoodBean bean : getAllDishes()) {
            if (bean.getCount() <= 0) {
                continue;
            }
            // A combo is always one row. A dish whose items all have count 0 gives no row.
            if (!bean.isCombo() && !bean.getAllSpecPracticeItem().isEmpty()) {
                for (FoodBean item : bean.getAllSpecPracticeItem()) {
                    if (item.getCount() > 0) {
                        list.add(item);
                    }
                }
            } else {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Clears every dish's count and chosen items.
     */
    public static synchronized void resetSelection() {
        for (FoodBean bean : getAllDishes()) {
            bean.clearSelect();
        }
    }

    /**
     * Sets the menu's counts and chosen items from a table's cart; cart dishes not on the menu
     * (temporary dishes) are left out.
     */
    public static synchronized void initOrderNumber(List<FoodBean> cartDishes) {
        // The cart may hold these very beans, so its counts and items are read before clearing.
        // A cart row that is another bean than the menu's own is a chosen item of that dish.
        List<FoodBean> picked = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        List<FoodBean> items = new ArrayList<>();
        if (cartDishes != null) {
            for (FoodBean cart : cartDishes) {
                FoodBean bean = findFoodBean(cart.getId());
                if (bean == null) {
                    continue;
                }
                picked.add(bean);
                counts.add(cart.getCount());
                // Combos, simple dishes and rows that are the menu's own bean carry only a count.
                items.add(cart != bean && !bean.isCombo() && !bean.isSimpleFood() ? cart : null);
            }
        }
        resetSelection();
        for (int i = 0; i < picked.size(); i++) {
            FoodBean bean = picked.get(i);
            // Counts add up: two cart rows of one dish, with counts 1 and 2, give the dish a count
            // of 3.
            bean.setCount(bean.getCount() + counts.get(i));
            if (items.get(i) != null) {
                bean.addSpecPracticeItem(items.get(i));
            }
        }
    }

    /**
     * The practices a dish offers, or null for a dish not on the menu.
     */
    public static synchronized FoodPractice[] getPractices(String foodId) {
        FoodBean bean = findFoodBean(foodId);
        return bean == null ? null : bean.getPractices();
    }
}
