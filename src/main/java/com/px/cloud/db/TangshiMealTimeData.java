/*
 * Holds one row of per-period figures: a period label, three long amounts, an order count and
 * three preformatted ratio strings. Binary read and write handle those eight fields in a fixed
 * order. lineNumber, index and the period start and end times live only in memory and appear in
 * neither the binary nor the JSON output. read(JsonObject) also folds the start and end times into
 * the period label, and isEmpty flags a row whose figures are all zero.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.StringTool;

public class TangshiMealTimeData extends Saveable<TangshiMealTimeData> {

	/**
	 * Both start at 1 rather than 0. No read method sets them, so they keep these values unless a
	 * setter is called.
	 */
	private int lineNumber = 1;
	private int index = 1;
	private String period = ""; // 时段
	private long needMoney = 0; // 应收金额
	private long receiveMoney = 0; // 实收金额
	private long excellentFreeMoney = 0; // 优免金额
	private int orderCount = 0; // 单数
	private String needMoneyRatio = ""; // 应收金额占比
	private String receiveMoneyRatio = ""; // 实收金额占比
	private String orderCountRatio = ""; // 单数占比
	private String periodStartTime = ""; // 时段开始时间
	private String periodEndTime = ""; // 时段结束时间

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(period);
			out.writeLong(needMoney);
			out.writeLong(receiveMoney);
			out.writeLong(excellentFreeMoney);
			out.writeInt(orderCount);
			out.writeUTF(needMoneyRatio);
			out.writeUTF(receiveMoneyRatio);
			out.writeUTF(orderCountRatio);
			return true;
		} catch (Throwable e) {	}
		return false;
	}

	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeUTF(period);
			out.writeLong(needMoney);
			out.writeLong(receiveMoney);
			out.writeLong(excellentFreeMoney);
			out.writeInt(orderCount);
			out.writeUTF(needMoneyRatio);
			out.writeUTF(receiveMoneyRatio);
			out.writeUTF(orderCountRatio);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject write(JsonObject out) {
		try {
			out.put("period", period);
			out.put("needMoney", needMoney);
			out.put("receiveMoney", receiveMoney);
			out.put("excellentFreeMoney", excellentFreeMoney);
			out.put("orderCount", orderCount);
			out.put("needMoneyRatio", needMoneyRatio);
			out.put("receiveMoneyRatio", receiveMoneyRatio);
			out.put("orderCountRatio", orderCountRatio);
			return out;
		} catch (Throwable e) {
		}
		return null;
	}

	@Override
	public TangshiMealTimeData newObject() {
		return new TangshiMealTimeData();
	}

	@Override
	public TangshiMealTimeData[] newArray(int length) {
		return new TangshiMealTimeData[length];
	}

	@Override
	public boolean read(DataInput in) {
		try {
			this.period = in.readUTF();
			this.needMoney = in.readLong();
			this.receiveMoney = in.readLong();
			this.excellentFreeMoney = in.readLong();
			this.orderCount = in.readInt();
			this.needMoneyRatio = in.readUTF();
			this.receiveMoneyRatio = in.readUTF();
			this.orderCountRatio = in.readUTF();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput in, int version) {
		try {
			this.period = in.readUTF();
			this.needMoney = in.readLong();
			this.receiveMoney = in.readLong();
			this.excellentFreeMoney = in.readLong();
			this.orderCount = in.readInt();
			this.needMoneyRatio = in.readUTF();
			this.receiveMoneyRatio = in.readUTF();
			this.orderCountRatio = in.readUTF();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject in) {
		try {
			// The start and end times are read first, because whether either is blank decides the
			// final period label.
			this.periodStartTime = in.readUTF("periodStartTime");
			this.periodEndTime = in.readUTF("periodEndTime");
			// If either time is empty or blank, the label is left as read. Otherwise both are
			// appended after a space: period "Lunch" with times "11:00" and "14:00" becomes "Lunch
			// 11:00-14:00".
			boolean isEmpty = StringTool.isEmptyOrBlank(this.periodStartTime)
					|| StringTool.isEmptyOrBlank(this.periodEndTime);
			// Built every time, but used only when both times are present.
			String time = " " + this.periodStartTime + "-" + this.periodEndTime;
			this.period = in.readUTF("period");
			this.period = isEmpty ? this.period : this.period + time;
			this.needMoney = in.readLong("needMoney");
			this.receiveMoney = in.readLong("receiveMoney");
			this.excellentFreeMoney = in.readLong("excellentFreeMoney");
			this.orderCount = in.readInt("orderCount");
			this.needMoneyRatio = in.readUTF("needMoneyRatio");
			this.receiveMoneyRatio = in.readUTF("receiveMoneyRatio");
			this.orderCountRatio = in.readUTF("orderCountRatio");
			return in;
		} catch (Throwable e) {
		}
		return null;
	}

	/**
	 * A shared instance; TangshiMealTimeDataRet calls readArray on it to decode its rows.
	 */
	public static final TangshiMealTimeData READER = new TangshiMealTimeData();

	public int getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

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

	public long getReceiveMoney() {
		return receiveMoney;
	}

	public void setReceiveMoney(long receiveMoney) {
		this.receiveMoney = receiveMoney;
	}

	public long getExcellentFreeMoney() {
		return excellentFreeMoney;
	}

	public void setExcellentFreeMoney(long excellentFreeMoney) {
		this.excellentFreeMoney = excellentFreeMoney;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public String getNeedMoneyRatio() {
		return needMoneyRatio;
	}

	public void setNeedMoneyRatio(String needMoneyRatio) {
		this.needMoneyRatio = needMoneyRatio;
	}

	public String getReceiveMoneyRatio() {
		return receiveMoneyRatio;
	}

	public void setReceiveMoneyRatio(String receiveMoneyRatio) {
		this.receiveMoneyRatio = receiveMoneyRatio;
	}

	public String getOrderCountRatio() {
		return orderCountRatio;
	}

	public void setOrderCountRatio(String orderCountRatio) {
		this.orderCountRatio = orderCountRatio;
	}

	/**
	 * True only when all three amounts and the order count are zero. The label and ratio strings
	 * are not checked, so a row that has text but zero figures still counts as empty.
	 */
	public boolean isEmpty() {
		return this.needMoney == 0 && this.receiveMoney == 0 && this.excellentFreeMoney == 0
				&& this.orderCount == 0;
	}
}
