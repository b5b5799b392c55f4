/*
 * Immutable record of one voucher use: the ICGroupon plus the money it covers, with an optional
 * food discount and use count. The two-argument constructor sets both of those to zero.
 */
package com.px.calc.groupon;

import com.px.groupon.calc.ICGroupon;

public class GrouponUseData {
	private static final String TAG = "GrouponUseData";
	private final ICGroupon groupon;
	private final long useMoney;
	private final long foodDiscount;
	private final long useNum;

	public GrouponUseData(ICGroupon groupon, long useMoney,long foodDiscount,long useNum) {
		this.groupon = groupon;
		this.useMoney = useMoney;
		this.foodDiscount = foodDiscount;
		this.useNum = useNum;
	}

	public GrouponUseData(ICGroupon groupon, long useMoney) {
		this.groupon = groupon;
		this.useMoney = useMoney;
		this.foodDiscount = 0;
		this.useNum = 0; 
	}

	/**
	 * foodDiscount is left out of this text, so two instances that differ only in it print the
	 * same.
	 */
	@Override
	public String toString() {
		return "GrouponUseData{" +
				"groupon=" + groupon +
				", useMoney=" + useMoney +
				", useNum=" + useNum +
				'}';
	}

	public ICGroupon getGroupon() {
		return groupon;
	}

	public long getUseMoney() {
		return useMoney;
	}

	public long getFoodDiscount() {
		return foodDiscount;
	}
}
