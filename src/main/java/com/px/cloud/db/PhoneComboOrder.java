/*
 * Describes a set meal for phone display: its id, code and name, float price, member price and
 * quantity, plus the PhoneSingleOrder dishes it contains. It round-trips through binary and JSON
 * by the Saveable contract. The versioned binary pair passes the version down to the nested dish
 * array, while the plain pair writes and reads the dishes without one. Both pairs lay out this
 * class's own fields identically.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 特点: 1.专门用于手机端显示带菜品具体信息的套餐
 */
public class PhoneComboOrder extends Saveable<PhoneComboOrder> {

	private static final String TAG = "PhoneComboOrder";

	public static final PhoneComboOrder READER = new PhoneComboOrder();

	private String id;// 单品订单ID
	private String comboCode;
	private String comboName;
	private float price;
	private float vipPrice;
	private float num;
	private PhoneSingleOrder[] details = null;

	@Override
	public PhoneComboOrder newObject() {
		return new PhoneComboOrder();
	}

	@Override
	public PhoneComboOrder[] newArray(int size) {
		return new PhoneComboOrder[size];
	}

	/**
	 * Strings default to empty and numbers to zero, so a fresh object has no null string fields;
	 * details stays null until it is set or read.
	 */
	public PhoneComboOrder() {
		this.id = "";
		this.comboCode = "";
		this.comboName = "";
		this.price = .0F;
		this.vipPrice = .0F;
		this.num = .0F;
		this.details = null;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getComboCode() {
		return comboCode;
	}

	public void setComboCode(String comboCode) {
		this.comboCode = comboCode;
	}

	public String getComboName() {
		return comboName;
	}

	public void setComboName(String comboName) {
		this.comboName = comboName;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(float vipPrice) {
		this.vipPrice = vipPrice;
	}

	public float getNum() {
		return num;
	}

	public void setNum(float num) {
		this.num = num;
	}

	public PhoneSingleOrder[] getDetails() {
		return details;
	}

	public void setDetails(PhoneSingleOrder[] details) {
		this.details = details;
	}

	/**
	 * The field order here is the layout read(DataInput) expects: three strings, three floats,
	 * then the dish array. Any Throwable yields false.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(id);
			out.writeUTF(comboCode);
			out.writeUTF(comboName);
			out.writeFloat(price);
			out.writeFloat(vipPrice);
			out.writeFloat(num);
			writeSaveableArray(out, details);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			id = in.readUTF();
			comboCode = in.readUTF();
			comboName = in.readUTF();
			price = in.readFloat();
			vipPrice = in.readFloat();
			num = in.readFloat();
			details = PhoneSingleOrder.READER.readArray(in);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * Uses the same layout as read(DataInput). Only the nested dishes see the version, so a
	 * version change cannot alter how this class's own fields are read.
	 */
	@Override
	public boolean read(DataInput in, int version) {
		try {
			id = in.readUTF();
			comboCode = in.readUTF();
			comboName = in.readUTF();
			price = in.readFloat();
			vipPrice = in.readFloat();
			num = in.readFloat();
			details = PhoneSingleOrder.READER.readArray(in,version);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeUTF(id);
			out.writeUTF(comboCode);
			out.writeUTF(comboName);
			out.writeFloat(price);
			out.writeFloat(vipPrice);
			out.writeFloat(num);
			// Data written here should be read back with read(DataInput, int) and the same
			// version, since the dishes were written with it.
			writeSaveableArray(out, details,version);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			this.id = json.readUTF("id");
			this.comboCode = json.readUTF("comboCode");
			this.comboName = json.readUTF("comboName");
			this.price = json.readFloat("price");
			this.vipPrice = json.readFloat("vipPrice");
			this.num = json.readFloat("num");
			// Dishes are decoded with PhoneSingleOrder.READER. Any failure returns null instead of
			// json, with the fields read before it already overwritten.
			this.details = json.readSaveableArray("details", PhoneSingleOrder.READER);
			return json;
		} catch (Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", id);
			json.put("comboCode", comboCode);
			json.put("comboName", comboName);
			json.put("price", price);
			json.put("vipPrice", vipPrice);
			json.put("num", num);
			// Puts the array even when it is null.
			json.put("details", this.details);

			return json;
		} catch (Throwable e) {
		}
		return null;
	}
}
