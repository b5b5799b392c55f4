package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A practice of a food as the cloud menu has it.
 */
public class CloudFoodPractice extends Saveable<CloudFoodPractice> {
	public static final CloudFoodPractice READER = new CloudFoodPractice();

	@Override
	public CloudFoodPractice newObject() {
		return new CloudFoodPractice();
	}

	@Override
	public CloudFoodPractice[] newArray(int size) {
		return new CloudFoodPractice[size];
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
