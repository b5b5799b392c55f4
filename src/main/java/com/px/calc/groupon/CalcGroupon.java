/*
 * Tracks how much of one money coupon is still available. The total is money value times count,
 * used money grows through addUsedMoney, and the coupon counts as finished once nothing remains.
 */
package com.px.calc.groupon;

import com.px.groupon.calc.ICGroupon;

/**
 * 计算抵扣卷信息
 */
public class CalcGroupon {
	/** TAG */
	private static final String TAG = "CalcGroupon";
	
	/** 抵扣的劵总额 */
	private final long totalMoney;
	/** 已用额度 */
	private long usedMoney;
	private final ICGroupon groupon;
	
	public CalcGroupon(ICGroupon groupon) {
		this.groupon = groupon;
		// E.g. a value of 2000 and a count of 3 give 6000.
		this.totalMoney = groupon.getMoneyValue() * groupon.getCount();
		this.usedMoney = 0;
	}
	
	public void addUsedMoney(long money) {
		this.usedMoney += money;
	}
	
	public long getUsedMoney() {
		return usedMoney;
	}
	
	public long getRemainMoney() {
		return totalMoney - usedMoney;
	}
	
	public ICGroupon getGroupon() {
		return groupon;
	}
	
	public String[] getExcudeFoodIds() {
		return groupon.getExcudeFoodIds();
	}
	
	public String getName() {
		return groupon.getName();
	}
	
	public boolean isFinish() {
		return getRemainMoney() <= 0;
	}
	
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		
		buff.append("CalcGroupon{");
		buff.append("groupon=" + groupon);
		buff.append(", totalMoney=");
		buff.append(totalMoney);	
		buff.append("}");		
		return buff.toString();
	}
}
