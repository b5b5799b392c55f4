package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A category of food practices.
 */
public class FoodPracticeCategory extends Saveable<FoodPracticeCategory> {
	public static final FoodPracticeCategory READER = new FoodPracticeCategory();

	@Override
	public FoodPracticeCategory newObject() {
		return new FoodPracticeCategory();
	}

	@Override
	public FoodPracticeCategory[] newArray(int size) {
		return new FoodPracticeCategory[size];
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
