/*
 * Declares the same onItemClick signature as OnFoodItemClick, but as a separate, unrelated
 * interface.
 */
package cn.quavedex.posmini.callback;

import android.view.View;

import cn.quavedex.posmini.bean.FoodBean;

public interface OnSearchFoodItemClick {
	public void onItemClick(View addView, FoodBean bean, int position, View rootView);
}
