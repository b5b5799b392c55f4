/*
 * Carries the selection for re-uploading orders: a mode in type, plus a list of bill ids, an
 * opening-time range or a numeric bill id range. Every field is serialised through write and read
 * in a fixed order. checkValid reports whether the fields the chosen mode needs are filled in.
 */
package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class ReUploadOrderArg extends Saveable<ReUploadOrderArg>{

	public static final ReUploadOrderArg READER = new ReUploadOrderArg();
	
	private int type = 0;//0默认，1指定账单号，2指定开台时间范围， 3指定账单id
	private String[] billIds;
	private long startTime = 0;
	private long endTime = 0;
	private long startBillId = 0;
	private long endBillId = 0;
	
	@Override
	public ReUploadOrderArg newObject() {
		return new ReUploadOrderArg();
	}

	@Override
	public ReUploadOrderArg[] newArray(int size) {
		return new ReUploadOrderArg[size];
	}

	/**
	 * The stream carries no field names, so this order must match read exactly; any exception
	 * makes it return false, possibly after part of the data was written.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(type);
			IOTool.writeStringArray(output, billIds);
			output.writeLong(startTime);
			output.writeLong(endTime);
			output.writeLong(startBillId);
			output.writeLong(endBillId);
			return true;
		}catch(Throwable ex) {
			return false;
		}
	}

	/**
	 * Fields read before a failure stay overwritten, and the method then returns false.
	 */
	@Override
	public boolean read(DataInput input) {
		try {
			type = input.readInt();
			billIds = IOTool.readStringArray(input);
			startTime = input.readLong();
			endTime = input.readLong();
			startBillId = input.readLong();
			endBillId = input.readLong();
			return true;
		}catch(Throwable ex) {
			return false;
		}
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String[] getBillIds() {
		return billIds;
	}

	public void setBillIds(String[] billIds) {
		this.billIds = billIds;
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

	public long getStartBillId() {
		return startBillId;
	}

	public void setStartBillId(long startBillId) {
		this.startBillId = startBillId;
	}

	public long getEndBillId() {
		return endBillId;
	}

	public void setEndBillId(long endBillId) {
		this.endBillId = endBillId;
	}

	@Override
	public String toString() {
		return "ReUploadOrderArg{type=" + type + ", billIds=" + billIds + ", startTime=" + startTime + ", endTime="
				+ endTime + ", startBillId=" + startBillId + ", endBillId=" + endBillId + "}";
	}
	
	/**
	 * Mode 0 and any unknown mode are rejected. Mode 1 needs a non-empty billIds. Modes 2 and 3
	 * need a positive start and an end no smaller than it, so equal bounds pass; for example
	 * startTime 100 with endTime 100 is valid, while endTime 99 is not.
	 */
	public boolean checkValid() {
		switch(type) {
		case 1:
			if(billIds == null || billIds.length <= 0) {
				return false;
			}
			break;
		case 2:{
			if(startTime <= 0 || endTime < startTime) {
				return false;
			}
			}
			break;
		case 3:{
			if(startBillId <= 0 || endBillId < startBillId) {
				return false;
			}
			}
			break;
		default:
			return false;
		}
		return true;
	}
	
}
