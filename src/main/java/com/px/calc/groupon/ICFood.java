/*
 * Read-only view of one ordered food line: prices, quantity, money, discount, tag, id and
 * specification text.
 */
package com.px.calc.groupon;

import com.px.calc.data.LongFoodDiscount;

public interface ICFood {
	long getPrice();

	long getRealPrice();

	long getNum();

	long getMoney();

	LongFoodDiscount getFoodDiscount();

	Object getTag();

	String getId();
	
	String getFoodSpecificationAndPractice();
	
	long getAdditionPrice();
}
