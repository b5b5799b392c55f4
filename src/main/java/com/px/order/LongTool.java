/*
 * Converts discount breakdowns between FoodDiscount and LongFoodDiscount. toLong creates an empty
 * LongFoodDiscount and fills it through add. toFloat maps each of the eight amounts back through
 * MoneyTool.toFloat. A null input gives null from both converters, and add does nothing if either
 * side is null.
 */
package com.px.order;

import com.px.calc.MoneyTool;
import com.px.calc.data.LongFoodDiscount;

public class LongTool {

	private static final String TAG = "LongTool";

	public static LongFoodDiscount toLong(FoodDiscount pd) {
		if (pd == null) {
			return null;
		}
		LongFoodDiscount l = new LongFoodDiscount();
		add(l, pd);
		return l;
	}

	public static void add(LongFoodDiscount l, FoodDiscount pd) {
		if (pd == null || l == null) {
			return;
		}
		// The eight amounts are passed by position, so this order must match the parameter order
		// of LongFoodDiscount.add.
		l.add(pd.vipDiscount, pd.vipPriceDiscount, pd.vipDiscountDiscount,
				pd.singleDiscount, pd.fullDiscount, pd.partDiscount,
				pd.comboDiscount, pd.timeDiscount);
	}

	public static FoodDiscount toFloat(LongFoodDiscount l) {
		if (l == null) {
			return null;
		}
		FoodDiscount pd = new FoodDiscount();
		pd.setComboDiscount(MoneyTool.toFloat(l.getComboDiscount()));
		pd.setFullDiscount(MoneyTool.toFloat(l.getFullDiscount()));
		pd.setPartDiscount(MoneyTool.toFloat(l.getPartDiscount()));
		pd.setSingleDiscount(MoneyTool.toFloat(l.getSingleDiscount()));
		pd.setTimeDiscount(MoneyTool.toFloat(l.getTimeDiscount()));
		pd.setVipDiscount(MoneyTool.toFloat(l.getVipDiscount()));
		pd.setVipPriceDiscount(MoneyTool.toFloat(l.getVipPriceDiscount()));
		pd.setVipDiscountDiscount(MoneyTool.toFloat(l
				.getVipDiscountDiscount()));
		return pd;
	}
}
