/*
 * Plain ICGroupon of one of two kinds: a food voucher tied to a single food id, or a money voucher
 * with an amount and a list of excluded food ids. The constructor that is called fixes the kind,
 * and the kind cannot change later. Count and money stay mutable through setters. newOtherPay
 * builds a money voucher with count 1 and the given amount.
 */
package com.px.calc.groupon;

import com.px.groupon.calc.ICGroupon;

public class SimpleGroupon implements ICGroupon {
	private static final String TAG = "SimpleGroupon";
	/**
	 * groupon starts false and changes only through setGroupon.
	 */
	private boolean groupon;
	private final String id;
	private final String name;
	private final boolean foodGroupon;
	private final String[] excudeFoodIds;
	private final String foodId;
	private long money;
	private int num;

	public SimpleGroupon(int num, String id, String name, String foodId) {
		this.num = num;
		this.id = id;
		this.name = name;
		// A food voucher carries no money and no exclusion list.
		this.foodGroupon = true;
		this.foodId = foodId;
		this.excudeFoodIds = null;
		this.money = 0;
	}

	public SimpleGroupon(int num, String id, String name, long money, String... excudeFoodIds) {
		this.num = num;
		this.id = id;
		this.name = name;
		// The varargs array may be null, as it is when newOtherPay passes it; in that case
		// getExcudeFoodIds returns null.
		this.excudeFoodIds = excudeFoodIds;
		this.money = money;
		this.foodGroupon = false;
		this.foodId = null;
	}
	
	public static SimpleGroupon newOtherPay(long money) {
		// The explicit String[] cast makes the varargs array itself null, instead of a one-element
		// array holding a null string.
		return new SimpleGroupon(1, "其他支付", "其他支付", money, (String[]) null);
	}

	public String getId() {
		return this.id;
	}

	@Override
	public boolean isFoodGroupon() {
		return foodGroupon;
	}

	@Override
	public String[] getExcudeFoodIds() {
		return this.excudeFoodIds;
	}

	@Override
	public String getFoodId() {
		return this.foodId;
	}

	@Override
	public String getFoodSpecificationAndPractice() {
		return this.foodId;
	}

	@Override
	public Object getTag() {
		return null;
	}

	@Override
	public long getMoneyValue() {
		return this.money;
	}

	public String getName() {
		return name;
	}
	@Override
	public String toString() {
		return "SimpleGroupon{" +
				name +
				'}';
	}
	@Override
	public boolean isCrm() {
		return false;
	}
	@Override
	public int getCount() {
		return this.num;
	}
	
	public void setMoney(long money) {
        this.money = money;
    }
	
	public void setNum(int num) {
		this.num = num;
	}

	public boolean isGroupon() {
		return groupon;
	}

	public void setGroupon(boolean groupon) {
		this.groupon = groupon;
	}
}
