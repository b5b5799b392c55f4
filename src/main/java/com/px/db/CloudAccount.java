package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * The cloud account that the POS server is bound to.
 */
public class CloudAccount extends Saveable<CloudAccount> {
	public static final CloudAccount READER = new CloudAccount();

	@Override
	public CloudAccount newObject() {
		return new CloudAccount();
	}

	@Override
	public CloudAccount[] newArray(int size) {
		return new CloudAccount[size];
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
