package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A commission rule: type 1 pays value fen per unit sold, any other type pays value/10000 of the
 * money (a percentage in hundredths); rate is kept as the rule's own rate setting.
 */
public class Commission extends Saveable<Commission> {
	public static final Commission READER = new Commission();

	/**
	 * For example, type 1 with value 150 pays 150 fen per unit, while any other type with value
	 * 500 pays 500/10000, which is 5% of the money.
	 */
	private int type;
	private int rate;
	private int value;

	@Override
	public Commission newObject() {
		return new Commission();
	}

	@Override
	public Commission[] newArray(int size) {
		return new Commission[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// Order: type, rate, value, all ints. read must take them in the same order.
		try {
			out.writeInt(type);
			out.writeInt(rate);
			out.writeInt(value);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			type = in.readInt();
			rate = in.readInt();
			value = in.readInt();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("type", type);
			json.put("rate", rate);
			json.put("value", value);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			type = json.readInt("type");
			rate = json.readInt("rate");
			value = json.readInt("value");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
