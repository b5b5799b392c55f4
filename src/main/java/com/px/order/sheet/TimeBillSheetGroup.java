/*
 * One time bucket of a bill report: a start time and a list of TimeBillSheetItem entries, filled
 * by add or by read. It is serialized as the time followed by the item list, and calcMoney
 * forwards a SheetSet rate to each non-null item.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Log;
import com.chen.util.Saveable;

import java.util.ArrayList;

public class TimeBillSheetGroup extends Saveable<TimeBillSheetGroup> {
	private static final String TAG = "TimeBillSheetGroup";
	public static final TimeBillSheetGroup READER = new TimeBillSheetGroup();

	private long startTime = 0;
	/**
	 * Starts as an empty list so add works on a fresh object. setItems may replace it, even with
	 * null, which calcMoney tolerates.
	 */
	private ArrayList<TimeBillSheetItem> items = new ArrayList<>();

	@Override
	public TimeBillSheetGroup newObject() {
		return new TimeBillSheetGroup();
	}

	@Override
	public TimeBillSheetGroup[] newArray(int size) {
		return new TimeBillSheetGroup[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(startTime);
			Saveable.writeSaveableList(out, items);
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	/**
	 * Reads startTime, then hands the current items list to TimeBillSheetItem.READER.readList,
	 * mirroring the order write uses.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			startTime = in.readLong();
			TimeBillSheetItem.READER.readList(items, in);
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public ArrayList<TimeBillSheetItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<TimeBillSheetItem> items) {
		this.items = items;
	}

	@Override
	public String toString() {
		return "TimeBillSheetGroup{" +
				"startTime=" + startTime +
				", items=" + items +
				'}';
	}

	public void add(TimeBillSheetItem item){
		items.add(item);
	}

	public void calcMoney(SheetSet rate){
		if(items != null){
			// Walks the list from the last entry back to the first, skipping null entries; each
			// item gets the same rate.
			for(int i = items.size() - 1; i >= 0; --i){
				var item = items.get(i);
				if(item != null){
					item.calcMoney(rate);
				}
			}
		}
	}
}
