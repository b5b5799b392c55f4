package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A dictionary entry of the cloud.
 */
public class CloudDic extends Saveable<CloudDic> {
	public static final CloudDic READER = new CloudDic();

	@Override
	public CloudDic newObject() {
		return new CloudDic();
	}

	@Override
	public CloudDic[] newArray(int size) {
		return new CloudDic[size];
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
