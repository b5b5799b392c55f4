package com.px.credit;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A credit (on account) customer.
 */
public class Credit extends Saveable<Credit> {
	public static final Credit READER = new Credit();

	@Override
	public Credit newObject() {
		return new Credit();
	}

	@Override
	public Credit[] newArray(int size) {
		return new Credit[size];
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
