/*
 * Holds an order id with a long time value and moves them through a binary stream or JSON. The
 * stream methods write and read orderId before time, and the JSON methods use the keys "orderId"
 * and "time". Each method catches any Throwable and reports failure as false or null; a failed
 * read may already have replaced orderId.
 */
package com.px.order.out;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * Same shape as ConfirmSender, except that the second field is a long time instead of a boolean.
 */
public class OutOrderNoSender extends Saveable<OutOrderNoSender> {
	/**
	 * 订单id
	 */
	private String orderId = "";

	/**
	 * 时间
	 */
	private long time = 0;

	@Override
	public OutOrderNoSender newObject() {
		return new OutOrderNoSender();
	}

	@Override
	public OutOrderNoSender[] newArray(int size) {
		return new OutOrderNoSender[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(orderId);
			output.writeLong(time);
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			orderId = input.readUTF();
			time = input.readLong();
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			orderId = object.readUTF("orderId");
			time = object.readLong("time");
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("orderId", orderId);
			object.put("time", time);
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public static final OutOrderNoSender READER = new OutOrderNoSender();
}
