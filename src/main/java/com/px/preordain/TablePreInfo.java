package com.px.preordain;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A reservation of a table.
 */
public class TablePreInfo extends Saveable<TablePreInfo> {
	public static final TablePreInfo READER = new TablePreInfo();

	@Override
	public TablePreInfo newObject() {
		return new TablePreInfo();
	}

	@Override
	public TablePreInfo[] newArray(int size) {
		return new TablePreInfo[size];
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
