package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * Arguments of a take-out order list request.
 */
public class OutOrderListArg extends Saveable<OutOrderListArg> {
	public static final OutOrderListArg READER = new OutOrderListArg();

	@Override
	public OutOrderListArg newObject() {
		return new OutOrderListArg();
	}

	@Override
	public OutOrderListArg[] newArray(int size) {
		return new OutOrderListArg[size];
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
