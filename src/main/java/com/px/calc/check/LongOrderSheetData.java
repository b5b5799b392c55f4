package com.px.calc.check;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * Totals of a set of orders in money units of 1/10000 yuan.
 */
public class LongOrderSheetData extends Saveable<LongOrderSheetData> {
	public static final LongOrderSheetData READER = new LongOrderSheetData();

	@Override
	public LongOrderSheetData newObject() {
		return new LongOrderSheetData();
	}

	@Override
	public LongOrderSheetData[] newArray(int size) {
		return new LongOrderSheetData[size];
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
