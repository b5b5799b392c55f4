package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * The sales of one group-buy coupon kind on a daily sheet: how many were used, their face value
 * and what they cost the customers.
 */
public class Groupon extends Saveable<Groupon> {
	public static final Groupon READER = new Groupon();

	private String name = "";
	private int num;
	/**
	 * value and price are floats, so sums over many coupons can pick up rounding error.
	 */
	private float value;
	private float price;

	@Override
	public Groupon newObject() {
		return new Groupon();
	}

	@Override
	public Groupon[] newArray(int size) {
		return new Groupon[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// The binary order is name, num, value, price, with each float taking four bytes. read
		// must match it.
		try {
			out.writeUTF(name);
			out.writeInt(num);
			out.writeFloat(value);
			out.writeFloat(price);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			// A failure part way leaves the fields already read replaced and returns false.
			name = in.readUTF();
			num = in.readInt();
			value = in.readFloat();
			price = in.readFloat();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("name", name);
			json.put("num", num);
			json.put("value", value);
			json.put("price", price);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			name = json.readUTF("name");
			num = json.readInt("num");
			value = json.readFloat("value");
			price = json.readFloat("price");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public float getValue() {
		return value;
	}

	public float getPrice() {
		return price;
	}
}
