/*
 * Holds an order id and a cancel flag, and copies them to and from a binary stream or a JSON
 * object. The stream methods write and read orderId before cancel, so the two methods must keep
 * that order. The JSON methods use the keys "orderId" and "cancel". Each method catches any
 * Throwable and reports failure as false or null instead of throwing.
 */
package com.px.order.out;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class ConfirmSender extends Saveable<ConfirmSender> {
	/**
	 * 订单id
	 */
	private String orderId = "";

	/**
	 * 是否取消
	 */
	private boolean cancel = false;

	@Override
	public ConfirmSender newObject() {
		return new ConfirmSender();
	}

	@Override
	public ConfirmSender[] newArray(int size) {
		return new ConfirmSender[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(orderId);
			output.writeBoolean(cancel);
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		// If the read fails partway, orderId has already been replaced while cancel keeps its old
		// value.
		try {
			orderId = input.readUTF();
			cancel = input.readBoolean();
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			orderId = object.readUTF("orderId");
			cancel = object.readBoolean("cancel");
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("orderId", orderId);
			object.put("cancel", cancel);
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

	public boolean isCancel() {
		return cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	public static final ConfirmSender READER = new ConfirmSender();
}
