/*
 * Carries the arguments of one operation on a food item within a bill: the bill and food ids, a
 * quantity, a reason, two mode flags and an option code. It can be built directly or parsed from a
 * StringArrayList message.
 */
package com.px.food;

import com.chen.util.StringArrayList;

public class OpFoodArg {
	private static final String TAG = "OpFoodArg";
	private String billId;
	private String foodId;
	private float num;
	private String reason;
	private boolean byTable;
	private boolean byDetail;
	private int option;

	/**
	 * Leaves reason null and both flags false.
	 */
	public OpFoodArg(String billId, String foodId, float num, int option) {
		this.billId = billId;
		this.foodId = foodId;
		this.num = num;
		this.option = option;
	}

	/**
	 * Values must arrive in this order: bill id, food id, quantity, reason, the table flag and
	 * then the detail flag. The option comes from the caller, not from the message.
	 */
	public OpFoodArg(StringArrayList msg, int option) {
		this.option = option;

		this.billId = msg.readUTF();
		this.foodId = msg.readUTF();
		this.num = msg.readFloat();
		this.reason = msg.readUTF();
		this.byTable = msg.readBoolean();
		this.byDetail = msg.readBoolean();
	}

	public String getBillId() {
		return this.billId;
	}

	public String getFoodId() {
		return this.foodId;
	}

	public float getNum() {
		return this.num;
	}

	public String getReason() {
		return this.reason;
	}

	public boolean isByTable() {
		return this.byTable;
	}

	public boolean isByDetail() {
		return this.byDetail;
	}

	public int getOption() {
		return this.option;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public void setFoodId(String foodId) {
		this.foodId = foodId;
	}

	public void setNum(float num) {
		this.num = num;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setByTable(boolean isByTable) {
		this.byTable = isByTable;
	}

	public void setByDetail(boolean isByDetail) {
		this.byDetail = isByDetail;
	}

	public void setOption(int option) {
		this.option = option;
	}

	@Override
	public String toString() {
		return "OpFoodArg{" + "billId=" + billId + ", foodId=" + foodId
				+ ", num=" + num + ", reason=" + reason + ", isByTable="
				+ byTable + ", isByDetail=" + byDetail + ", option=" + option
				+ "}";
	}
}
