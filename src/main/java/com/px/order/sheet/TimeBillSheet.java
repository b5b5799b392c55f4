/*
 * A bill report over a time range, carrying a split-time value, a check id, a pay type and an
 * array of TimeBillSheetGroup entries. write and read stream the scalar fields first and the group
 * array last, in matching order. calcMoney walks the groups so each one converts its own amounts
 * by a SheetSet rate.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class TimeBillSheet extends Saveable<TimeBillSheet>{
	public static final TimeBillSheet READER = new TimeBillSheet();

	protected long startTime = 0;
	protected long endTime = 0;
	protected int splitTime = 0;
	protected String checkId = "";
	/**
	 * Defaults to -1 rather than 0, so an unset pay type stays distinct from code 0 once streamed.
	 */
	protected int payType = -1;
	protected TimeBillSheetGroup[] groups;

	@Override
	public TimeBillSheet newObject() {
		return new TimeBillSheet();
	}

	@Override
	public TimeBillSheet[] newArray(int size) {
		return new TimeBillSheet[size];
	}

	/**
	 * Every failure returns false without logging. A partial write leaves in out whatever bytes
	 * were already emitted.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(startTime);
			out.writeLong(endTime);
			out.writeInt(splitTime);
			out.writeUTF(checkId);
			out.writeInt(payType);
			writeSaveableArray(out, groups);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean write(DataOutput out, int rev) {
		try {
			out.writeLong(startTime);
			out.writeLong(endTime);
			out.writeInt(splitTime);
			out.writeUTF(checkId);
			out.writeInt(payType);
			writeSaveableArray(out, groups, rev);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			startTime = in.readLong();
			endTime = in.readLong();
			splitTime = in.readInt();
			checkId = in.readUTF();
			payType = in.readInt();
			// The group array is rebuilt through TimeBillSheetGroup.READER. The rev overload below
			// forwards rev to readArray in the same position.
			groups = TimeBillSheetGroup.READER.readArray(in);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in, int rev) {
		try {
			startTime = in.readLong();
			endTime = in.readLong();
			splitTime = in.readInt();
			checkId = in.readUTF();
			payType = in.readInt();
            groups = TimeBillSheetGroup.READER.readArray(in, rev);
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

	public String getCheckId() {
		return checkId;
	}

	public void setCheckId(String checkId) {
		this.checkId = checkId;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public TimeBillSheetGroup[] getGroups() {
		return groups;
	}

	public void setGroups(TimeBillSheetGroup[] groups) {
		this.groups = groups;
	}

	@Override
	public String toString() {
		return "TimeBillSheet{" +
				"startTime=" + startTime +
				", endTime=" + endTime +
				", splitTime=" + splitTime +
				", checkId=" + checkId +
				", payType=" + payType +
				", groups=" + groups +
				'}';
	}

	public void calcMoney(SheetSet rate){
		// A null groups array and null entries are skipped; every other group is given the same
		// rate.
		if(groups != null){
			for(var group : groups){
				if(group != null) {
					group.calcMoney(rate);
				}
			}
		}
	}
}
