package cn.quavedex.posmini.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.quavedex.posmini.bean.AssistCategory;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.bean.FoodCategoryBean;

import com.px.food.Food;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DishRepositoryTest {
    private FoodBean rice;
    private FoodBean tea;

    @Before
    public void setUp() {
        rice = dish("f1", "米饭");
        tea = dish("f2", "茶水");
        FoodCategoryBean category = new FoodCategoryBean();
        category.setId("c1");
        category.setName("主食");
        AssistCategory other = new AssistCategory();
        // The code is the string "null". The header row's id joins category id and code with #,
        // giving "c1#null".
        other.code = "null";
        other.name = "其它";
        other.foods.addAll(Arrays.asList(rice, tea));
        category.getAssistCategories().add(other);
        Map<String, FoodCategoryBean> categories = new LinkedHashMap<>();
        categories.put("c1", category);
        // DishRepository is static, so init runs before each test to reset counts and rows.
        DishRepository.init(categories);
    }

    private static FoodBean dish(String id, String name) {
        Food food = new Food();
        food.setId(id);
        food.setName(name);
        FoodBean bean = new FoodBean(food);
        bean.setFoodId(id);
        return bean;
    }

    @Test
    public void theCartsCountsComeBackEvenWhenTheCartHoldsTheMenusOwnDishes() {
        rice.setCount(2);
        // The cart holds the very FoodBean objects of the menu. initOrderNumber must not lose
        // their counts while resetting the others.
        List<FoodBean> cart = new ArrayList<>(DishRepository.getSelectedDishes());
        DishRepository.initOrderNumber(cart);
        assertEquals(2f, rice.getCount(), 0f);
        assertEquals(0f, tea.getCount(), 0f);
        assertEquals(Arrays.asList(rice), DishRepository.getSelectedDishes());
    }

    @Test
    public void headerRowsLeadEachGroupAndUnknownDishesAreNotFound() {
        List<FoodBean> rows = DishRepository.getAllDishesWithCategoryItem();
        // One header row (status -1) for c1's 其它 group, then its two dishes.
        assertEquals(3, rows.size());
        assertEquals(-1, rows.get(0).getStatus());
        assertEquals("c1#null", rows.get(0).getFoodId());
        // The search matches part of a name; 茶水 has no 米.
        assertEquals(Arrays.asList(rice), DishRepository.searchDishes("米"));
        assertNull(DishRepository.findFoodBean("nope"));
    }
}
