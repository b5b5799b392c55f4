/*
 * Records whether one addition is available, and its remaining quantity, in binary and JSON forms.
 * Availability is stored as an int code, 1 for available and 2 for not, and it is read back as a
 * boolean.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudFoodAdditionSoldOut  extends Saveable<CloudFoodAdditionSoldOut>{
	
	public static final int VERSION = 1;
	/**
	 * The default is 2, so a new object reports unavailable until enabled.
	 */
	private int enable = 2;//是否可用 1:可用,2:不可用
	private long additionId = 0;//加料编码
	private int sum = 0;//剩余限量
	
	public CloudFoodAdditionSoldOut() {
	}
	
	/**
	 * Maps true to 1 and false to 2.
	 */
	public CloudFoodAdditionSoldOut(long id, boolean enable, int num) {
		this.additionId = id;
		this.enable = enable ? 1 : 2;
		this.sum = num;
	}

	@Override
	public CloudFoodAdditionSoldOut newObject() {
		return new CloudFoodAdditionSoldOut();
	}
	
	@Override
	public CloudFoodAdditionSoldOut[] newArray(int size) {
		return new CloudFoodAdditionSoldOut[size];
	}
	
	/**
	 * Writes an int, a long and an int in that order, which read mirrors.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeInt(enable);
			out.writeLong(additionId);
			out.writeInt(sum);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	
	@Override
	public boolean read(DataInput in) {
		try {
			enable = in.readInt();
			additionId = in.readLong();
			sum = in.readInt();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			enable = json.readInt("enable");
			additionId = json.readLong("additionId");
			sum = json.readInt("sum");
			return json;
		} catch (Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("enable", enable);
			json.put("additionId", additionId);
			json.put("sum", sum);
			return json;
		} catch (Throwable e) {
		}
		return null;
	}

	/**
	 * Any stored code other than 1, including 0 or 2 coming in from the stream or JSON, reads as
	 * false.
	 */
	public boolean isEnable() {
		return enable==1;
	}

	public void setEnable(boolean enable) {
		this.enable = enable ? 1 : 2;
	}

	public long getAdditionId() {
		return additionId;
	}

	public void setAdditionId(long additionId) {
		this.additionId = additionId;
	}

	public int getSum() {
		return sum;
	}

	public void setSum(int sum) {
		this.sum = sum;
	}
	
	/**
	 * Shared instance for use as a factory.
	 */
	public static final CloudFoodAdditionSoldOut READER = new CloudFoodAdditionSoldOut();
}
