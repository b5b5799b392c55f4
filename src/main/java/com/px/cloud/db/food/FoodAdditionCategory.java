package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A category of food additions.
 */
public class FoodAdditionCategory extends Saveable<FoodAdditionCategory> {
	public static final FoodAdditionCategory READER = new FoodAdditionCategory();

	@Override
	public FoodAdditionCategory newObject() {
		return new FoodAdditionCategory();
	}

	@Override
	public FoodAdditionCategory[] newArray(int size) {
		return new FoodAdditionCategory[size];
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
