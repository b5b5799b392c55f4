package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A take-out platform order as the POS lists it.
 */
public class OutOrderInfo extends Saveable<OutOrderInfo> {
	public static final OutOrderInfo READER = new OutOrderInfo();

	@Override
	public OutOrderInfo newObject() {
		return new OutOrderInfo();
	}

	@Override
	public OutOrderInfo[] newArray(int size) {
		return new OutOrderInfo[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			return true;
		} catch (Throwable e) {
			return false;
		}
	}
}
