/*
 * Stores the global takeout settings: a bit field autoOrder for automatic order handling and a
 * separate autoSend boolean. They go to streams as an int then a boolean, and to JSON under the
 * field names. Helper methods read and change single bits of autoOrder with masks, leaving the
 * other bits untouched.
 */
package com.px.order.out;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 外卖全局设置
 */
public class OutOrderSet extends Saveable<OutOrderSet> {
	/**
	 * 网络自动接单
	 */
	public static final int AUTO_ORDER_NET = 1;
	/**
	 * 自动送单
	 */
	public static final int AUTO_ORDER_SEND = 2;
	/**
	 * 版本号
	 */
	public static final int VERSION = 1;

	/**
	 * 自动接单标志位
	 */
	private int autoOrder = 0;

	/**
	 * 是否自动送单
	 */
	private boolean autoSend = false;

	@Override
	public OutOrderSet newObject() {
		return new OutOrderSet();
	}

	@Override
	public OutOrderSet[] newArray(int size) {
		return new OutOrderSet[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(autoOrder);
			output.writeBoolean(autoSend);
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			autoOrder = input.readInt();
			autoSend = input.readBoolean();
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			autoOrder = object.readInt("autoOrder");
			autoSend = object.readBoolean("autoSend");
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("autoOrder", autoOrder);
			object.put("autoSend", autoSend);
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	public int getAutoOrder() {
		return autoOrder;
	}

	public void setAutoOrder(int autoOrder) {
		this.autoOrder = autoOrder;
	}

	public boolean isAutoSend() {
		return autoSend;
	}

	public void setAutoSend(boolean autoSend) {
		this.autoSend = autoSend;
	}

	public static final OutOrderSet READER = new OutOrderSet();

	/**
	 * Tests bit 1; for example, autoOrder 3 gives true here and also in isAutoOrderSend.
	 */
	public boolean isAutoOrderNet() {
		return (autoOrder & AUTO_ORDER_NET) > 0;
	}

	public boolean isAutoOrderSend() {
		return (autoOrder & AUTO_ORDER_SEND) > 0;
	}

	public void setAutoOrderNet(boolean enable) {
		if(enable) {
			autoOrder |= AUTO_ORDER_NET;
		} else {
			// Clearing with the inverted mask keeps the other bits, so 3 becomes 2.
			autoOrder &= ~AUTO_ORDER_NET;
		}
	}

	/**
	 * Works on bit 2 of autoOrder only; it does not touch the autoSend boolean, which is set
	 * separately.
	 */
	public void setAutoOrderSend(boolean enable) {
		if(enable) {
			autoOrder |= AUTO_ORDER_SEND;
		} else {
			autoOrder &= ~AUTO_ORDER_SEND;
		}
	}

	/**
	 * True if either known bit is set; any other bit, as in autoOrder 4, does not count.
	 */
	public boolean haveAutoOrder() {
		return isAutoOrderNet() || isAutoOrderSend();
	}
}
