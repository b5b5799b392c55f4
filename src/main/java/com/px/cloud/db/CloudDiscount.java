package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A discount of the cloud.
 */
public class CloudDiscount extends Saveable<CloudDiscount> {
	public static final CloudDiscount READER = new CloudDiscount();

	@Override
	public CloudDiscount newObject() {
		return new CloudDiscount();
	}

	@Override
	public CloudDiscount[] newArray(int size) {
		return new CloudDiscount[size];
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
