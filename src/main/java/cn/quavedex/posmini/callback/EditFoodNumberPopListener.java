/*
 * ensure delivers the edited food, quantity, name and original price; back takes nothing.
 */
package cn.quavedex.posmini.callback;

import cn.quavedex.posmini.bean.FoodBean;

public interface EditFoodNumberPopListener {
	public void ensure(FoodBean food, float number, String name, float originPrice);

	public void back();
}
