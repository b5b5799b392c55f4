/*
 * Carries a time-frame sales report: order and bill counts, four money totals, one
 * PrintTimeFrameInfo entry per time slot, and the reported start and end times. Setters and
 * getters fill it field by field, and write and read move it through the Saveable binary stream in
 * one fixed order. Unlike the sibling report classes, failures are logged under TAG before false
 * is returned.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class PrintTimeFrame extends Saveable<PrintTimeFrame> {
	/**
	 * Log tag passed to Log.e when write or read fails.
	 */
	public static final String TAG = "PrintTimeFrame";

	/**
	 * Shared instance of this type, in the same role as PrintTimeFrameInfo.READER used by read.
	 */
	public static final PrintTimeFrame READER = new PrintTimeFrame();

	/**
	 * 总订单数
	 */
	private long totalOrderCount;

	/**
	 * 总账单数
	 */
	private long totalBillCount;

	/**
	 * 销售总额
	 */
	private long totalNeedMoney;

	/**
	 * 老板实收
	 */
	private long totalRealMoney;

	/**
	 * 清分实收
	 */
	private long totalCleanMoney;

	/**
	 * 销售总金额
	 */
	private long totalSalesAmount;

	/**
	 * 每个时间点统计
	 */
	private PrintTimeFrameInfo[] printTimeFrameInfo;

	/**
	 * 开始时间
	 */
	private long startTime;

	/**
	 * 结束时间
	 */
	private long endTime;

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setPrintTimeFrameInfo(PrintTimeFrameInfo[] printTimeFrameInfo) {
		this.printTimeFrameInfo = printTimeFrameInfo;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTotalBillCount(long totalBillCount) {
		this.totalBillCount = totalBillCount;
	}

	public void setTotalCleanMoney(long totalCleanMoney) {
		this.totalCleanMoney = totalCleanMoney;
	}

	public void setTotalNeedMoney(long totalNeedMoney) {
		this.totalNeedMoney = totalNeedMoney;
	}

	public void setTotalOrderCount(long totalOrderCount) {
		this.totalOrderCount = totalOrderCount;
	}

	public void setTotalRealMoney(long totalRealMoney) {
		this.totalRealMoney = totalRealMoney;
	}

	public void setTotalSalesAmount(long totalSalesAmount) {
		this.totalSalesAmount = totalSalesAmount;
	}

	public long getTotalOrderCount() {
		return totalOrderCount;
	}

	public long getTotalBillCount() {
		return totalBillCount;
	}

	public long getTotalNeedMoney() {
		return totalNeedMoney;
	}

	public long getTotalRealMoney() {
		return totalRealMoney;
	}

	public long getTotalCleanMoney() {
		return totalCleanMoney;
	}

	public long getTotalSalesAmount() {
		return totalSalesAmount;
	}

	public PrintTimeFrameInfo[] getPrintTimeFrameInfo() {
		return printTimeFrameInfo;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	@Override
	public boolean write(DataOutput output) {
		// Six longs come first, then the slot array, then startTime and endTime, and read must
		// follow the same order. Only Exception is caught, so an Error thrown here escapes instead
		// of yielding false.
		try {
			output.writeLong(totalOrderCount);
			output.writeLong(totalBillCount);
			output.writeLong(totalNeedMoney);
			output.writeLong(totalRealMoney);
			output.writeLong(totalCleanMoney);
			output.writeLong(totalSalesAmount);
			writeSaveableArray(output, printTimeFrameInfo);
			output.writeLong(startTime);
			output.writeLong(endTime);
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		// On an exception, fields read before it keep their new values and the remaining ones stay
		// unchanged; the caller sees only false.
		try {
			totalOrderCount = input.readLong();
			totalBillCount = input.readLong();
			totalNeedMoney = input.readLong();
			totalRealMoney = input.readLong();
			totalCleanMoney = input.readLong();
			totalSalesAmount = input.readLong();
			// Slot entries are decoded by PrintTimeFrameInfo.read, so their layout is nested
			// inside this record between the totals and the time range.
			printTimeFrameInfo = PrintTimeFrameInfo.READER.readArray(input);
			startTime = input.readLong();
			endTime = input.readLong();
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return false;
	}

	@Override
	public PrintTimeFrame newObject() {
		return new PrintTimeFrame();
	}

	@Override
	public PrintTimeFrame[] newArray(int length) {
		return new PrintTimeFrame[length];
	}

}
