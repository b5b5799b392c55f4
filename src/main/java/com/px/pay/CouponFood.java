/*
 * Pairs a food code with a display name and moves the pair to and from a binary stream or a JSON
 * object. Coupon keeps arrays of these for included and excluded foods, and only the code reaches
 * GrouponInfo.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CouponFood extends Saveable<CouponFood>{
	
	private String code = "";
	private String name = "";

	public CouponFood() {
		
	}
	
	public CouponFood(String code, String name) {
		this.code = code;
		this.name = name;
	}
	
	/**
	 * Prototype through which Coupon reads arrays of this type.
	 */
	public static final CouponFood READER = new CouponFood();
	
	@Override
	public CouponFood newObject() {
		return new CouponFood();
	}

	@Override
	public CouponFood[] newArray(int size) {
		return new CouponFood[size];
	}

	/**
	 * Writes code then name, the order read(DataInput) reads them back in; returns false if either
	 * write throws.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(code);
			output.writeUTF(name);
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			code = input.readUTF();
			name = input.readUTF();
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	/**
	 * Reads the "code" and "name" keys written by write(JsonObject); returns null on any exception
	 * and the same object otherwise.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			code = json.readUTF("code");
			name = json.readUTF("name");
		} catch (Throwable e) {
			return null;
		}
		return json;
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("code", code);
			json.put("name", name);
		} catch (Throwable e) {
			return null;
		}
		return json;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "CouponFood{" +
				"code=" + code +
				", name=" + name +
				'}';
	}
}
