/*
 * One time slot of the time-frame report: a period label, three money amounts and two int
 * counters. It is serialised as a nested element of PrintTimeFrame's slot array. write and read
 * use the same field order, so they stay paired.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class PrintTimeFrameInfo extends Saveable<PrintTimeFrameInfo> {

	public static final PrintTimeFrameInfo READER = new PrintTimeFrameInfo();

	/**
	 * 时间段
	 */
	private String period;

	/**
	 * 销售总额
	 */
	private long needMoney;

	/**
	 * 老板实收
	 */
	private long realMoney;

	/**
	 * 清分实收
	 */
	private long cleanMoney;

	/**
	 * 订单数
	 */
	private int orderCount;

	/**
	 * 销售额
	 */
	private int salesAmount;

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public long getNeedMoney() {
		return needMoney;
	}

	public void setNeedMoney(long needMoney) {
		this.needMoney = needMoney;
	}

	public long getRealMoney() {
		return realMoney;
	}

	public void setRealMoney(long realMoney) {
		this.realMoney = realMoney;
	}

	public long getCleanMoney() {
		return cleanMoney;
	}

	public void setCleanMoney(long cleanMoney) {
		this.cleanMoney = cleanMoney;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public int getSalesAmount() {
		return salesAmount;
	}

	public void setSalesAmount(int salesAmount) {
		this.salesAmount = salesAmount;
	}

	@Override
	public boolean write(DataOutput output) {
		// The layout is the period string, three longs, then two ints. Changing a field's type or
		// order here also breaks decoding of whatever PrintTimeFrame writes after the slot array.
		try {
			output.writeUTF(period);
			output.writeLong(needMoney);
			output.writeLong(realMoney);
			output.writeLong(cleanMoney);
			output.writeInt(orderCount);
			output.writeInt(salesAmount);
			return true;
		} catch (Throwable e) {
			return false;
		}

	}

	@Override
	public boolean read(DataInput input) {
		// Any Throwable returns false, with earlier fields already overwritten and later ones
		// untouched.
		try {
			period = input.readUTF();
			needMoney = input.readLong();
			realMoney = input.readLong();
			cleanMoney = input.readLong();
			orderCount = input.readInt();
			salesAmount = input.readInt();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public PrintTimeFrameInfo newObject() {
		return new PrintTimeFrameInfo();
	}

	@Override
	public PrintTimeFrameInfo[] newArray(int length) {
		return new PrintTimeFrameInfo[length];
	}

}
