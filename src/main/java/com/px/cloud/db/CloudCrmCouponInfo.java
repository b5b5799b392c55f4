package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A member coupon of the CRM.
 */
public class CloudCrmCouponInfo extends Saveable<CloudCrmCouponInfo> {
	public static final CloudCrmCouponInfo READER = new CloudCrmCouponInfo();

	@Override
	public CloudCrmCouponInfo newObject() {
		return new CloudCrmCouponInfo();
	}

	@Override
	public CloudCrmCouponInfo[] newArray(int size) {
		return new CloudCrmCouponInfo[size];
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
