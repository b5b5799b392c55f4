package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A coupon as the cloud describes it when a coupon code is looked up.
 */
public class CloudCouponInfo extends Saveable<CloudCouponInfo> {
	/**
	 * Prototype that reads objects and arrays of this type.
	 */
	public static final CloudCouponInfo READER = new CloudCouponInfo();

	/**
	 * Strings start empty rather than null, so a fresh object writes and reads back as empty text.
	 */
	private String code = "";
	private String name = "";
	private int type;
	private long value;
	private long minMoney;
	private long startTime;
	private long endTime;
	private int state;

	@Override
	public CloudCouponInfo newObject() {
		return new CloudCouponInfo();
	}

	@Override
	public CloudCouponInfo[] newArray(int size) {
		return new CloudCouponInfo[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			// Binary layout: two strings, an int, four longs, an int; read must follow the same
			// order, and data written before a change no longer reads.
			out.writeUTF(code);
			out.writeUTF(name);
			out.writeInt(type);
			out.writeLong(value);
			out.writeLong(minMoney);
			out.writeLong(startTime);
			out.writeLong(endTime);
			out.writeInt(state);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			code = in.readUTF();
			name = in.readUTF();
			type = in.readInt();
			value = in.readLong();
			minMoney = in.readLong();
			startTime = in.readLong();
			endTime = in.readLong();
			state = in.readInt();
			return true;
		} catch (Throwable e) {
			// On failure the fields read so far keep their new values, the rest their old ones.
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("code", code);
			json.put("name", name);
			json.put("type", type);
			json.put("value", value);
			json.put("minMoney", minMoney);
			json.put("startTime", startTime);
			json.put("endTime", endTime);
			json.put("state", state);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			code = json.readUTF("code");
			name = json.readUTF("name");
			type = json.readInt("type");
			value = json.readLong("value");
			minMoney = json.readLong("minMoney");
			startTime = json.readLong("startTime");
			endTime = json.readLong("endTime");
			state = json.readInt("state");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
