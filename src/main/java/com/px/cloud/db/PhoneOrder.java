package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * An order made on a phone (scan or web order).
 */
public class PhoneOrder extends Saveable<PhoneOrder> {
	public static final PhoneOrder READER = new PhoneOrder();

	@Override
	public PhoneOrder newObject() {
		return new PhoneOrder();
	}

	@Override
	public PhoneOrder[] newArray(int size) {
		return new PhoneOrder[size];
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
