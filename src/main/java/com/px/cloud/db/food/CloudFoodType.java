package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A food type of the cloud menu.
 */
public class CloudFoodType extends Saveable<CloudFoodType> {
	public static final CloudFoodType READER = new CloudFoodType();

	@Override
	public CloudFoodType newObject() {
		return new CloudFoodType();
	}

	@Override
	public CloudFoodType[] newArray(int size) {
		return new CloudFoodType[size];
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
