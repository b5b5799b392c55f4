/*
 * Links a long order id to a string order id and a phone number. It stores them in binary as a
 * long followed by two UTF strings, or reads them from a JSON object by key. The binary write and
 * read must keep that order. A failed binary call returns false, and a failed JSON read returns
 * null.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class Demotion extends Saveable<Demotion> {
	public static final Demotion READER = new Demotion();
	private long pxOrderId;
	private String wmOrderId;
	private String phone;

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPxOrderId(long pxOrderId) {
		this.pxOrderId = pxOrderId;
	}

	public void setWmOrderId(String wmOrderId) {
		this.wmOrderId = wmOrderId;
	}

	public long getPxOrderId() {
		return pxOrderId;
	}

	public String getWmOrderId() {
		return wmOrderId;
	}

	public String getPhone() {
		return phone;
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(pxOrderId);
			output.writeUTF(wmOrderId);
			output.writeUTF(phone);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			pxOrderId = input.readLong();
			wmOrderId = input.readUTF();
			phone = input.readUTF();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Returns the same map on success. On any exception it returns null, and fields assigned
	 * before the failure keep their new values.
	 */
	@Override
	public JsonObject read(JsonObject map) {
		try {
			pxOrderId = map.readLong("pxOrderId");
			wmOrderId = map.readUTF("wmOrderId");
			phone = map.readUTF("phone");
			return map;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public Demotion newObject() {
		return new Demotion();
	}

	@Override
	public Demotion[] newArray(int size) {
		return new Demotion[size];
	}

}
