package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A food unit of the cloud menu.
 */
public class CloudFoodUnit extends Saveable<CloudFoodUnit> {
	public static final CloudFoodUnit READER = new CloudFoodUnit();

	@Override
	public CloudFoodUnit newObject() {
		return new CloudFoodUnit();
	}

	@Override
	public CloudFoodUnit[] newArray(int size) {
		return new CloudFoodUnit[size];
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
