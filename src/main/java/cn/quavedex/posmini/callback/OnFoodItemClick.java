/*
 * Click callback carrying the added view, the FoodBean, its position and the root view.
 */
package cn.quavedex.posmini.callback;

import android.view.View;

import cn.quavedex.posmini.bean.FoodBean;

public interface OnFoodItemClick {
	public void onItemClick(View addView, FoodBean bean, int position, View rootView);
}
