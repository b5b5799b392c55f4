/*
 * Extends a combo order with its ComboFood definition so it can check that the ordered details
 * fill the combo. calcNum derives the combo count from the first item, then calls checkValid,
 * which checks every item of fixed-type combos through checkItemValid. setFood must be called
 * first, because these methods dereference food.
 */
package com.px.service.order.bill;

import com.chen.util.Log;
import com.px.food.ComboFood;
import com.px.db.Commodity;
import com.px.food.ComboFoodItem;
import com.px.food.Food;
import com.px.order.ComboOrder;
import com.px.order.SingleOrder;

import java.math.BigDecimal;

public class SComboOrder extends ComboOrder {
	private static final String TAG = "SComboOrder";
	private ComboFood food;
	
	/**
	 * require is the item quantity scaled by the combo count over 100. For example, item num 200
	 * with combo num 50 gives 100. Matching details are subtracted from it, and a remainder
	 * outside ±0.001 fails the check.
	 */
	private boolean checkItemValid(ComboFoodItem item) {
		SingleOrder[] singles = super.getDetails();
		int count = singles.length;
		Commodity info = item.getFoodInfo();
		String id = info.getId();
		if(id != null) {
			float num = getNum();
			float require = item.getNum() * num / 100;
			float left = require;
			for	(int i = 0; i < count; i++) {
				SingleOrder single = singles[i];
				if(id.equals(single.getFoodId())) {
					left -= single.getNum();
				}
			}
			BigDecimal leftBig = BigDecimal.valueOf(left);
			BigDecimal requireBig = BigDecimal.valueOf(require);
			// no detail of this food ordered: check the switch items instead
			if(requireBig.compareTo(leftBig) == 0) {
				if(item.getOption() == 1) {
					if(item.getSwitchs() != null) {
						ComboFoodItem[] switchs = item.getSwitchs();
						for	(int i = 0; i < switchs.length; i++) {
							ComboFoodItem one = switchs[i];
							if(one == null) {
								continue;
							}

							if(checkItemValid(one) == false) {
								return false;
							}
						}
					}
					return true;
				}
				ComboFoodItem trueItem = null;
				if(item.getSwitchs() != null) {
					for(int j = 0; j < item.getSwitchs().length; j++) {
						ComboFoodItem one = item.getSwitchs()[j];
						if(one == null) {
							continue;
						}

						if(checkItemValid(one) == true) {
							trueItem = one;
							break;
						}
					}
				}
				if(trueItem != null) {
					return true;
				}
			}
			if ((left > 0.001) || (left < (-0.001))) {
				Log.d(TAG, "%s fnum = %f", item, left);
				return false;
			}
		}
		return true;
	}
	
	public boolean checkValid() {
		if(super.getDetails() == null) {
			return false;
		}
		// Only TYPE_CONST combos are checked item by item. Other types pass once details exist.
		if(food.getType() == ComboFood.TYPE_CONST) {
			ComboFoodItem[] items = food.getItems();
			for(int i = 0; i < items.length; i++) {
				ComboFoodItem item = items[i];
				if(checkItemValid(item) == false) {
					return false;
				}
			}
		}
		return true;
	}
	
	public ComboFood getFood() {
		return food;
	}
	public void setFood(ComboFood food) {
		this.food = food;
	}
	public int getPrice(int option) {
		ComboFoodItem item = food.findItem(option);
		
		if(item != null) {
			return item.getPrice();
		}
		return 0;
	}
	
	/**
	 * Sets the combo count as the ordered total of the first item's food times 100 over that
	 * item's num. For example, 400 ordered against item num 200 gives 200. Returns false when
	 * details are null.
	 */
	public boolean calcNum() {
		SingleOrder[] singles = super.getDetails();
		if(singles == null) {
			return false;
		}
		ComboFoodItem[] items = food.getItems();
		int count = singles.length;
		ComboFoodItem item0 = items[0];
		Commodity info = item0.getFoodInfo();
		String id = info.getId();
		if(id != null) {
			float left = 0;
			for	(int i = 0; i < count; i++) {
				SingleOrder single = singles[i];
				if(id.equals(single.getFoodId())) {
					left += single.getNum();
				}
			}
			setNum(left * 100 / item0.getNum());
		}
		return checkValid();
	}
}
