/*
 * Hands out serial numbers that run from start to end and wrap back to start. nextId returns the
 * current id and advances it, and resets it to start once it leaves the range. useNewSerialId
 * switches to the pending range in newStart and newEnd, while reset restarts the current range.
 * Both of these also stamp time with the current clock. All six fields are saved to binary and
 * JSON in one fixed order.
 */
package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

//流水号
public class SerialInfo extends Saveable<SerialInfo>{
	
	public static final int VERSION = 0x01;
	
	public static final SerialInfo READER = new SerialInfo();
	
	/**
	 * Defaults give the range 1 to 9999 with 1 as the next id, and the same pending range.
	 */
	private int start = 1;
	private int end = 9999;
	private int id = 1;
	private long time = 0;
	private int newStart = 1;
	private int newEnd = 9999;

	@Override
	public SerialInfo newObject() {
		return new SerialInfo();
	}

	@Override
	public SerialInfo[] newArray(int size) {
		return new SerialInfo[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(start);
			output.writeInt(end);
			output.writeInt(id);
			output.writeLong(time);
			output.writeInt(newStart);
			output.writeInt(newEnd);
			return true;
		}catch(Throwable ex) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			start = input.readInt();
			end = input.readInt();
			id = input.readInt();
			time = input.readLong();
			newStart = input.readInt();
			newEnd = input.readInt();
			return true;
		}catch(Throwable ex) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject jo) {
		try {
			start = jo.readInt("start");
			end = jo.readInt("end");
			id = jo.readInt("id");
			time = jo.readLong("time");
			newStart = jo.readInt("newStart");
			newEnd = jo.readInt("newEnd");
			return jo;
		}catch(Throwable ex) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jo) {
		try {
			jo.put("start", start);
			jo.put("end", end);
			jo.put("id", id);
			jo.put("time", time);
			jo.put("newStart", newStart);
			jo.put("newEnd", newEnd);
			return jo;
		}catch(Throwable ex) {
			return null;
		}
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getNewStart() {
		return newStart;
	}

	public void setNewStart(int newStart) {
		this.newStart = newStart;
	}

	public int getNewEnd() {
		return newEnd;
	}

	public void setNewEnd(int newEnd) {
		this.newEnd = newEnd;
	}
	
	/**
	 * Any id outside start..end is set back to start; with start 1 and end 9999, id 10000 becomes
	 * 1.
	 */
	public void checkSerial() {
		if(id > end || id < start) {
			this.id = start;
		}
	}
	
	/**
	 * checkSerialValid may raise start to 1, so id is set to start again afterwards to keep it in
	 * range; for example newStart 0 and newEnd -5 give start 1, end 1, id 1. newStart and newEnd
	 * are left unchanged.
	 */
	public void useNewSerialId() {
		start = newStart;
		id = start;
		end = newEnd;
		checkSerialValid();
		id = start;
		time = TimeTool.currentTimeMillis();
	}
	
	public void reset() {
		id = start;
		time = TimeTool.currentTimeMillis();
	}
	
	/**
	 * Post-increment returns the old id. With id 9999 and end 9999 the call returns 9999 and
	 * leaves id at start. An id already out of range is returned as it is before being corrected.
	 */
	public int nextId() {
		int current = id++;
		checkSerial();
		return current;
	}
	
	/**
	 * Forces start to at least 1 and end to at least start; id is not touched here.
	 */
	public void checkSerialValid(){
		start = Math.max(1, start);
		end = Math.max(end, start);
	}
	
}
