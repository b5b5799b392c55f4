package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class LongTimeFoodSheet extends Saveable<LongTimeFoodSheet> {

	public static final int OPTION_SPECIFICATION = 1;
	public static final int OPTION_PRACTICE = 2;

	/**
	 * Shared instance used as a factory for newObject and newArray and as the object read calls go
	 * through; it carries no report data.
	 */
	public static final LongTimeFoodSheet READER = new LongTimeFoodSheet();
	protected long startTime;
	protected long endTime;
	/**
	 * Length of one slice, in the same units as startTime and endTime; -1 means the whole range is
	 * one slice.
	 */
	protected int splitTime;
	protected String foodType;
	protected String foodName;
	protected LongTimeFoodSheetGroup[] groups;
	/**
	 * Bit set of OPTION_SPECIFICATION and OPTION_PRACTICE; for example, 3 turns on both.
	 */
	private int option;

	public LongTimeFoodSheet() {
		startTime = 0;
		endTime = 0;
		splitTime = -1;
		foodType = "";
		foodName = "";
		option = 0;
	}

	@Override
	public LongTimeFoodSheet newObject() {
		return new LongTimeFoodSheet();
	}

	@Override
	public LongTimeFoodSheet[] newArray(int length) {
		return new LongTimeFoodSheet[length];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(startTime);
			output.writeLong(endTime);
			output.writeInt(splitTime);
			output.writeUTF(foodType);
			output.writeUTF(foodName);
			writeSaveableArray(output, groups);
			output.writeInt(option);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeLong(startTime);
			output.writeLong(endTime);
			output.writeInt(splitTime);
			output.writeUTF(foodType);
			output.writeUTF(foodName);
			writeSaveableArray(output, groups, version);
			// Streams at version 51 or below have no option field, so it is left out to keep the
			// layout those readers expect.
			if (version > 51) {
				output.writeInt(option);
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			startTime = input.readLong();
			endTime = input.readLong();
			splitTime = input.readInt();
			foodType = input.readUTF();
			foodName = input.readUTF();
			groups = LongTimeFoodSheetGroup.READER.readArray(input);
			option = input.readInt();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			startTime = input.readLong();
			endTime = input.readLong();
			splitTime = input.readInt();
			foodType = input.readUTF();
			foodName = input.readUTF();
			groups = LongTimeFoodSheetGroup.READER.readArray(input, version);
			// At version 51 or below option is not in the stream, so it keeps its current value,
			// which is 0 on a fresh instance.
			if (version > 51) {
				option = input.readInt();
			}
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

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getSplitTime() {
		return splitTime;
	}

	public void setSplitTime(int splitTime) {
		this.splitTime = splitTime;
	}

	public String getFoodType() {
		return foodType;
	}

	public void setFoodType(String foodType) {
		this.foodType = foodType;
	}

	public String getFoodName() {
		return foodName;
	}

	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}

	public LongTimeFoodSheetGroup[] getGroups() {
		return groups;
	}

	public void setGroups(LongTimeFoodSheetGroup[] groups) {
		this.groups = groups;
	}

	public int getOption() {
		return option;
	}

	public void setOption(int option) {
		this.option = option;
	}

	@Override
	public String toString() {
		return "LongTimeFoodSheet{" + "startTime=" + startTime + ", endTime=" + endTime + ", splitTime=" + splitTime
				+ ", foodType=" + foodType + ", foodName=" + foodName + ", groups=" + groups + '}';
	}

	/**
	 * Converts element by element; a null array gives null, and a null element gives null at the
	 * same index.
	 */
	public static TimeFoodSheet[] toDoubleData(LongTimeFoodSheet[] longData) {
		if (longData == null) {
			return null;
		}
		TimeFoodSheet[] doubleData = new TimeFoodSheet[longData.length];
		for (int i = 0; i < longData.length; i++) {
			doubleData[i] = toDoubleData(longData[i]);
		}
		return doubleData;
	}

	public static TimeFoodSheet toDoubleData(LongTimeFoodSheet longData) {
		if (longData == null) {
			return null;
		}
		TimeFoodSheet doubleData = new TimeFoodSheet();
		doubleData.setStartTime(longData.startTime);
		doubleData.setEndTime(longData.endTime);
		doubleData.setSplitTime(longData.splitTime);
		doubleData.setFoodType(longData.foodType);
		doubleData.setFoodName(longData.foodName);
		// Groups go through the group class, which carries the conversion down to each item.
		doubleData.setGroups(LongTimeFoodSheetGroup.toDoubleData(longData.groups));
		doubleData.setOption(longData.option);
		return doubleData;
	}
}
