/*
 * Collects the report lines that fall into one time slice, which begins at startTime. add folds an
 * incoming item into an existing entry when LongTimeFoodSheetItem.equals matches, and appends it
 * otherwise, so each distinct line appears once with summed quantity and money. read and write
 * must keep the order startTime, then items.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

import java.util.ArrayList;

public class LongTimeFoodSheetGroup extends Saveable<LongTimeFoodSheetGroup> {

	public static final LongTimeFoodSheetGroup READER = new LongTimeFoodSheetGroup();
	private long startTime;
	private ArrayList<LongTimeFoodSheetItem> items;

	/**
	 * items starts empty, not null, so add and write work on a fresh group.
	 */
	public LongTimeFoodSheetGroup() {
		startTime = 0;
		items = new ArrayList<>();
	}

	@Override
	public LongTimeFoodSheetGroup newObject() {
		return new LongTimeFoodSheetGroup();
	}

	@Override
	public LongTimeFoodSheetGroup[] newArray(int length) {
		return new LongTimeFoodSheetGroup[length];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(startTime);
			Saveable.writeSaveableList(output, items);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			startTime = input.readLong();
			LongTimeFoodSheetItem.READER.readList(items, input);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public ArrayList<LongTimeFoodSheetItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<LongTimeFoodSheetItem> items) {
		this.items = items;
	}

	@Override
	public String toString() {
		return "LongTimeFoodSheetGroup{" + "startTime=" + startTime + ", items=" + items + '}';
	}

	public void add(LongTimeFoodSheetItem item) {
		// indexOf relies on the item's equals, which ignores quantity, money, time and discounts,
		// so two sales of the same dish in one slice land on one entry.
		int index = items.indexOf(item);
		if (index >= 0) {
			// merge changes the entry already in the list; the incoming item is not stored.
			items.get(index).merge(item);
		} else {
			items.add(item);
		}
	}

	public static TimeFoodSheetGroup[] toDoubleData(LongTimeFoodSheetGroup[] longData) {
		if (longData == null) {
			return null;
		}
		TimeFoodSheetGroup[] doubleData = new TimeFoodSheetGroup[longData.length];
		for (int i = 0; i < longData.length; i++) {
			doubleData[i] = toDoubleData(longData[i]);
		}
		return doubleData;
	}

	public static TimeFoodSheetGroup toDoubleData(LongTimeFoodSheetGroup longData) {
		if (longData == null) {
			return null;
		}
		TimeFoodSheetGroup doubleData = new TimeFoodSheetGroup();
		doubleData.setStartTime(longData.startTime);
		doubleData.setItems(LongTimeFoodSheetItem.toDoubleData(longData.items));
		return doubleData;
	}
}
