package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * An addition (extra ingredient) that can be ordered with a food.
 */
public class FoodAddition extends Saveable<FoodAddition> {
	public static final FoodAddition READER = new FoodAddition();

	@Override
	public FoodAddition newObject() {
		return new FoodAddition();
	}

	@Override
	public FoodAddition[] newArray(int size) {
		return new FoodAddition[size];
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
