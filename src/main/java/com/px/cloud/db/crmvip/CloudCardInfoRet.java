package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * The result of a CRM card operation.
 */
public class CloudCardInfoRet extends Saveable<CloudCardInfoRet> {
	public static final CloudCardInfoRet READER = new CloudCardInfoRet();

	@Override
	public CloudCardInfoRet newObject() {
		return new CloudCardInfoRet();
	}

	@Override
	public CloudCardInfoRet[] newArray(int size) {
		return new CloudCardInfoRet[size];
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
