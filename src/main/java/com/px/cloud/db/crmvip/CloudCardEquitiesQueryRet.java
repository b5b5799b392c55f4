package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A member card with its equities, as a CRM card query returns it.
 */
public class CloudCardEquitiesQueryRet extends Saveable<CloudCardEquitiesQueryRet> {
	public static final CloudCardEquitiesQueryRet READER = new CloudCardEquitiesQueryRet();

	@Override
	public CloudCardEquitiesQueryRet newObject() {
		return new CloudCardEquitiesQueryRet();
	}

	@Override
	public CloudCardEquitiesQueryRet[] newArray(int size) {
		return new CloudCardEquitiesQueryRet[size];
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
