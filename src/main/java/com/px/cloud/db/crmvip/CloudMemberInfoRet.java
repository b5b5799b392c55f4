package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A CRM member's information.
 */
public class CloudMemberInfoRet extends Saveable<CloudMemberInfoRet> {
	public static final CloudMemberInfoRet READER = new CloudMemberInfoRet();

	@Override
	public CloudMemberInfoRet newObject() {
		return new CloudMemberInfoRet();
	}

	@Override
	public CloudMemberInfoRet[] newArray(int size) {
		return new CloudMemberInfoRet[size];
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
