/*
 * Carries the query arguments for the out-order-by-time report: start and end times, a stat type,
 * an interval and a type code. It serializes to a fixed binary layout of two longs followed by
 * three ints, which read restores in the same order. It also writes to a JsonObject in which a
 * type code of 1 is sent as null. READER serves as a factory through newObject and newArray.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class OutOrderTimeDataArg extends Saveable<OutOrderTimeDataArg> {
	public static final OutOrderTimeDataArg READER = new OutOrderTimeDataArg();
	private long startTime;
	private long endTime;
	private int statType;
	private int interval;
	private int wmType;

	public OutOrderTimeDataArg() {
		this.startTime = 0;
		this.endTime = 0;
		// statType defaults to 1, while wmType is left at Java's default 0.
		this.statType = 1;
		this.interval = 0;
	}

	@Override
	public boolean write(DataOutput dataOutput) {
		try {
			dataOutput.writeLong(startTime);
			dataOutput.writeLong(endTime);
			dataOutput.writeInt(statType);
			dataOutput.writeInt(interval);
			dataOutput.writeInt(wmType);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput dataInput) {
		try {
			// Reads with readLong to match write's writeLong.
			this.startTime = dataInput.readLong();
			this.endTime = dataInput.readLong();
			this.statType = dataInput.readInt();
			this.interval = dataInput.readInt();
			this.wmType = dataInput.readInt();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject jsonObject) {
		try {
			jsonObject.put("startTime", this.startTime);
			jsonObject.put("endTime", this.endTime);
			jsonObject.put("statType", this.statType);
			jsonObject.put("interval", this.interval);
			// A wmType of 1 is put as null rather than as a number; any other value, including the
			// default 0, goes out unchanged.
			jsonObject.put("wmType", this.wmType==1?null:this.wmType);
			return jsonObject;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public OutOrderTimeDataArg newObject() {
		return new OutOrderTimeDataArg();
	}

	@Override
	public OutOrderTimeDataArg[] newArray(int size) {
		return new OutOrderTimeDataArg[size];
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

	public int getStatType() {
		return statType;
	}

	public void setStatType(int statType) {
		this.statType = statType;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public int getWmType() {
		return wmType;
	}

	public void setWmType(int wmType) {
		this.wmType = wmType;
	}
}
