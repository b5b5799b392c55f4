package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * Arguments of a paged list request.
 */
public class PageListArg extends Saveable<PageListArg> {
	public static final PageListArg READER = new PageListArg();

	@Override
	public PageListArg newObject() {
		return new PageListArg();
	}

	@Override
	public PageListArg[] newArray(int size) {
		return new PageListArg[size];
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
