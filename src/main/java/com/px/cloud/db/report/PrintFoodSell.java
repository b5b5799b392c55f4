/*
 * Holds a food-sales report snapshot: an overall quantity, two money totals, a per-food breakdown
 * array and a start/end time range. It serialises all of this through the Saveable binary
 * contract. write and read walk the same fields in the same order, so a record written by one is
 * read back by the other, and any field change must be mirrored in both.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class PrintFoodSell extends Saveable<PrintFoodSell> {

	/**
	 * Shared instance of this type, in the same role that read below gives FoodSellInfo.READER.
	 */
	public static final PrintFoodSell READER = new PrintFoodSell();

	/**
	 * 销售总额
	 */
	private long totalNeedMoney;

	private long totalRealMoney;

	/**
	 * 菜品销售总数
	 */
	private double totalNum;

	/**
	 * 菜品信息列表
	 */
	private FoodSellInfo[] foodSellInfo;

	private long startTime;

	private long endTime;

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setFoodSellInfo(FoodSellInfo[] foodSellInfo) {
		this.foodSellInfo = foodSellInfo;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTotalNeedMoney(long totalNeedMoney) {
		this.totalNeedMoney = totalNeedMoney;
	}

	public void setTotalNum(double totalNum) {
		this.totalNum = totalNum;
	}

	public void setTotalRealMoney(long totalRealMoney) {
		this.totalRealMoney = totalRealMoney;
	}

	public double getTotalNum() {
		return totalNum;
	}

	public long getTotalNeedMoney() {
		return totalNeedMoney;
	}

	public long getTotalRealMoney() {
		return totalRealMoney;
	}

	public FoodSellInfo[] getFoodSellInfo() {
		return foodSellInfo;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	@Override
	public boolean write(DataOutput output) {
		// The order is the double, two longs, the food array, then the two times, and read
		// consumes exactly this sequence. Any Throwable ends the write with false, possibly after
		// part of the record is already in output.
		try {
			output.writeDouble(totalNum);
			output.writeLong(totalNeedMoney);
			output.writeLong(totalRealMoney);
			writeSaveableArray(output, foodSellInfo);
			output.writeLong(startTime);
			output.writeLong(endTime);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		// Fields are assigned as they are read, so after a failure the ones before the break hold
		// new values, the rest keep old ones, and false is returned.
		try {
			totalNum = input.readDouble();
			totalNeedMoney = input.readLong();
			totalRealMoney = input.readLong();
			foodSellInfo = FoodSellInfo.READER.readArray(input);

			startTime = input.readLong();
			endTime = input.readLong();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public PrintFoodSell newObject() {
		return new PrintFoodSell();
	}

	@Override
	public PrintFoodSell[] newArray(int length) {
		return new PrintFoodSell[length];
	}

}
