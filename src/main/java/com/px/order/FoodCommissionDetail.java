package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * One commission earned by a waiter: who (number id and name), how much (in 1/10000 yuan) and
 * when.
 */
public class FoodCommissionDetail extends Saveable<FoodCommissionDetail> {
	public static final FoodCommissionDetail READER = new FoodCommissionDetail();

	private String numberId = "";
	private String name = "";
	/**
	 * In 1/10000 yuan, so 12.5 yuan is 125000. A long keeps large sums exact.
	 */
	private long value;
	private long time;

	@Override
	public FoodCommissionDetail newObject() {
		return new FoodCommissionDetail();
	}

	@Override
	public FoodCommissionDetail[] newArray(int size) {
		return new FoodCommissionDetail[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			// This order is the binary layout. read takes the same order, so a new field goes at
			// the same place in both.
			out.writeUTF(numberId);
			out.writeUTF(name);
			out.writeLong(value);
			out.writeLong(time);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			// A failure part way leaves the earlier fields replaced and returns false.
			numberId = in.readUTF();
			name = in.readUTF();
			value = in.readLong();
			time = in.readLong();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("numberId", numberId);
			json.put("name", name);
			json.put("value", value);
			json.put("time", time);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			numberId = json.readUTF("numberId");
			name = json.readUTF("name");
			value = json.readLong("value");
			time = json.readLong("time");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public String getNumberId() {
		return numberId;
	}

	public String getName() {
		return name;
	}

	public long getValue() {
		return value;
	}

	public long getTime() {
		return time;
	}
}
