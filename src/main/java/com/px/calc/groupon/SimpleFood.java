/*
 * Mutable ICFood holding one food line's id, price, quantity and money, and deriving realPrice
 * from them. The constructor and setInfo compute realPrice the same way: money * 10000 / num, or
 * the plain price when num is zero. Name, tag, specification text and addition price can be
 * changed freely afterwards, and none of them affect realPrice.
 */
package com.px.calc.groupon;

import com.px.calc.data.LongFoodDiscount;

public class SimpleFood implements ICFood {
	private static final String TAG = "SimpleFood";
	/**
	 * name starts as an empty string rather than null, so getName returns "" until setName is
	 * called.
	 */
	private String name = "";
	private final String id;
	private long num;
	private long money;
	private long price;
	private long realPrice;
	private final LongFoodDiscount foodDiscount;
	/**
	 * tag starts null and is changed only by setTag.
	 */
	private Object tag;
	private String foodSpecificationAndPractice;
	private long additionPrice;

	public SimpleFood(String id, long price, int num, long money, LongFoodDiscount foodDiscount,String foodSpecificationAndPractice,long additionPrice) {
		this.id = id;
		this.price = price;
		this.num = num;
		this.money = money;
		// This is per-unit money scaled by 10000; for example, money 2500 and num 2 give
		// 12,500,000. A zero num falls back to price, which avoids dividing by zero.
		this.realPrice = (num == 0 ? this.price : money * 10000L / num);
		this.foodDiscount = foodDiscount;
		this.foodSpecificationAndPractice = foodSpecificationAndPractice;
		// additionPrice is stored times 100, or forced to 0 when num is 0; for example, 3 is
		// stored as 300.
		this.additionPrice = num == 0?0:additionPrice* 100L;
	}
	
	public String getFoodSpecificationAndPractice() {
		return foodSpecificationAndPractice;
	}

	public void setFoodSpecificationAndPractice(String foodSpecificationAndPractice) {
		this.foodSpecificationAndPractice = foodSpecificationAndPractice;
	}

	public long getAdditionPrice() {
		return additionPrice;
	}

	/**
	 * The setter stores its argument as given, without the times-100 scaling the constructor
	 * applies.
	 */
	public void setAdditionPrice(long additionPrice) {
		this.additionPrice = additionPrice;
	}

	/**
	 * realPrice is money * 10000 / num, on the same scale as the one the constructor sets.
	 */
	public void setInfo(long price, long num, long money) {
		this.num = num;
		this.money = money;
		this.price = price;
		// With num 0 the stored value is price itself, not multiplied by 10000, the same as in the
		// constructor.
		this.realPrice = num == 0 ? this.price : money * 10000L / num;
	}

	@Override
	public long getPrice() {
		return this.price;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public long getNum() {
		return this.num;
	}

	@Override
	public long getMoney() {
		return this.money;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "SimpleFood{" +
				"name='" + name + '\'' +
				", id='" + id + '\'' +
				", num=" + num +
				", money=" + money +
				", price=" + price +
				", realPrice=" + realPrice +
				", foodDiscount=" + foodDiscount +
				", tag=" + tag +
				", foodSpecificationAndPractice='" + foodSpecificationAndPractice + '\'' +
				", additionPrice=" + additionPrice +
				'}';
	}

	@Override
	public long getRealPrice() {
		return this.realPrice;
	}

	@Override
	public LongFoodDiscount getFoodDiscount() {
		return this.foodDiscount;
	}

	@Override
	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
	
}
