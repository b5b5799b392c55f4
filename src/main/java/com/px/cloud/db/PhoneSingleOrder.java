package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A food line of a phone order as the cloud sends it.
 */
public class PhoneSingleOrder extends Saveable<PhoneSingleOrder> {
	public static final PhoneSingleOrder READER = new PhoneSingleOrder();

	private String foodId = "";
	private String name = "";
	/**
	 * num and price are floats in both formats. Changing one to double changes the binary layout
	 * and shifts every later field.
	 */
	private float num;
	private float price;
	private String memo = "";

	@Override
	public PhoneSingleOrder newObject() {
		return new PhoneSingleOrder();
	}

	@Override
	public PhoneSingleOrder[] newArray(int size) {
		return new PhoneSingleOrder[size];
	}

	/**
	 * The order foodId, name, num, price, memo is the binary format that read mirrors. Any failure
	 * gives false.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(foodId);
			out.writeUTF(name);
			out.writeFloat(num);
			out.writeFloat(price);
			out.writeUTF(memo);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			foodId = in.readUTF();
			name = in.readUTF();
			num = in.readFloat();
			price = in.readFloat();
			memo = in.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("foodId", foodId);
			json.put("name", name);
			json.put("num", num);
			json.put("price", price);
			json.put("memo", memo);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			foodId = json.readUTF("foodId");
			name = json.readUTF("name");
			num = json.readFloat("num");
			price = json.readFloat("price");
			memo = json.readUTF("memo");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
