/*
 * Delivers the whole list of bought FoodBean dishes in a single call.
 */
package cn.quavedex.posmini.callback;

import cn.quavedex.posmini.bean.FoodBean;

import java.util.List;

public interface OrderDishesListener {
	public void orderDishes(List<FoodBean> boughtDishList);
}
