package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A commission rule: how much a waiter earns for selling a food or serving a table.
 */
public class Commission extends Saveable<Commission> {
	public static final Commission READER = new Commission();

	@Override
	public Commission newObject() {
		return new Commission();
	}

	@Override
	public Commission[] newArray(int size) {
		return new Commission[size];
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
