package cn.quavedex.posmini.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu category: id, name, its secondary categories (which hold the dishes) and how many dishes
 * of it are ordered. The legacy food loading keeps its dishes in the plain food list instead.
 */
public class FoodCategoryBean {
    private String id;
    private String name;
    /**
     * A float, so part portions add up without rounding.
     */
    private float num;
    /**
     * The lists are final; callers fill the returned lists in place.
     */
    private final List<AssistCategory> assistCategories = new ArrayList<>();
    private final List<FoodBean> foodList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public List<AssistCategory> getAssistCategories() {
        return assistCategories;
    }

    public List<FoodBean> getFoodList() {
        return foodList;
    }

    /**
     * A copy with its own lists (holding the same dishes and secondary categories), so rows added
     * to the copy leave this category as it is.
     */
    public FoodCategoryBean deepClone() {
        FoodCategoryBean copy = new FoodCategoryBean();
        copy.id = id;
        copy.name = name;
        copy.num = num;
        // Copies the lists, not their elements: a dish changed through the copy changes here too.
        copy.assistCategories.addAll(assistCategories);
        copy.foodList.addAll(foodList);
        return copy;
    }
}
