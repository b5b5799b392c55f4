package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * The base commodity data of a food: name, unit, type, prices and flags.
 */
public class Commodity extends Saveable<Commodity> {
	public static final Commodity READER = new Commodity();

	@Override
	public Commodity newObject() {
		return new Commodity();
	}

	@Override
	public Commodity[] newArray(int size) {
		return new Commodity[size];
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
