package com.px.login;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * The binding of the POS server to a shop.
 */
public class BindingInfo extends Saveable<BindingInfo> {
	public static final BindingInfo READER = new BindingInfo();

	@Override
	public BindingInfo newObject() {
		return new BindingInfo();
	}

	@Override
	public BindingInfo[] newArray(int size) {
		return new BindingInfo[size];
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
