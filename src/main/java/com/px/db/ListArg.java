package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * Arguments of a list request: an option and a page size.
 */
public class ListArg extends Saveable<ListArg> {
	public static final ListArg READER = new ListArg();

	@Override
	public ListArg newObject() {
		return new ListArg();
	}

	@Override
	public ListArg[] newArray(int size) {
		return new ListArg[size];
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
