/*
 * Data holder for a named group of dishes with an optional id. Neither constructor sets count or
 * dishes, so they start as 0 and null.
 */
package cn.quavedex.posmini.util;

import cn.quavedex.posmini.bean.FoodBean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DishCategory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String name;
    public int count;//选择菜的个数
    public List<FoodBean> dishes;

    public DishCategory(String name) {
        this.name = name;
    }

    public DishCategory(String id, String name) {
        this.name = name;
        this.id = id;
    }
}
