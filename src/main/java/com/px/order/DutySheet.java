/*
 * Keeps a start time, an end time and an array of Duty records, and saves them in that order. The
 * array is paged for display through size and list, and both treat a null array as empty.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.px.duty.Duty;

import java.util.ArrayList;

public class DutySheet extends Saveable<DutySheet>{
	public static final DutySheet READER = new DutySheet();
	private long startTime = 0;
	private long endTime = 0;
	/**
	 * Stays null until it is set or read. size() reports 0 in that case.
	 */
	private Duty[] dutys;
	@Override
	public DutySheet newObject() {
		return new DutySheet();
	}

	@Override
	public DutySheet[] newArray(int size) {
		return new DutySheet[size];
	}
	/**
	 * Any exception is swallowed and reported as false. The versioned forms pass the version on to
	 * each Duty.
	 */
	@Override
	public boolean write(DataOutput output) {
		 try {
			output.writeLong(startTime);
			output.writeLong(endTime);
			Saveable.writeSaveableArray(output, dutys);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		 try {
			 this.startTime = input.readLong();
			 this.endTime = input.readLong();
			 this.dutys = Duty.READER.readArray(input);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	@Override
	public boolean read(DataInput input,int version){
		try {
			this.startTime = input.readLong();
			this.endTime = input.readLong();
			this.dutys = Duty.READER.readArray(input,version);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	@Override
	public boolean write(DataOutput output,int version){
		try {
			output.writeLong(startTime);
			output.writeLong(endTime);
			Saveable.writeSaveableArray(output, dutys,version);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	
	public long getStartTime() {
		return startTime;
	}
	
	public long getEndTime() {
		return endTime;
	}
	
	public Duty[] getDutys() {
		return dutys;
	}

	
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	
	public void setDutys(Duty[] dutys) {
		this.dutys = dutys;
	}
	
	public int size(){
		return dutys == null ? 0:dutys.length;
	}
	
	/**
	 * Returns the items from start up to start+size, clipped to the array length. A start at or
	 * past the end gives an empty list. Example: 5 duties, start 3, size 10 gives end 5, so the
	 * list holds items 3 and 4.
	 */
	public ArrayList<Duty> list(int start,int size){
		int end = Math.min(size(), start+size);
		ArrayList<Duty> list = new ArrayList<Duty>();
		for(int i=start;i<end;i++){
			list.add(dutys[i]);
		}
		return list;
	}
}
