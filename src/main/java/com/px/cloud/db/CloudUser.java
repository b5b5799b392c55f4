package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A user of the cloud.
 */
public class CloudUser extends Saveable<CloudUser> {
	public static final CloudUser READER = new CloudUser();

	@Override
	public CloudUser newObject() {
		return new CloudUser();
	}

	@Override
	public CloudUser[] newArray(int size) {
		return new CloudUser[size];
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
