/*
 * Holds a hotel id, a start and end time, a statType and an interval. Binary write and read use
 * the same five-field order, and the JSON writer emits the same fields under their own names. No
 * JSON reader is overridden in this class.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class TangshiMealTimeDataArg extends Saveable<TangshiMealTimeDataArg> {

	private long hotelId = 0;
	private long startTime = 0;
	private long endTime = 0;
	/**
	 * statType starts at 1 and interval at 0, so a caller that sets only the hotel and the time
	 * range sends these defaults.
	 */
	private int statType = 1;
	private int interval = 0;

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(hotelId);
			out.writeLong(startTime);
			out.writeLong(endTime);
			out.writeInt(statType);
			out.writeInt(interval);
			return true;
		} catch (Throwable e) {	}
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			this.hotelId = in.readLong();
			this.startTime = in.readLong();
			this.endTime = in.readLong();
			this.statType = in.readInt();
			this.interval = in.readInt();
			return true;
		} catch (Throwable e) {	}
		return false;
	}

	@Override
	public JsonObject write(JsonObject out) {
		try {
			out.put("hotelId", this.hotelId);
			out.put("startTime", this.startTime);
			out.put("endTime", this.endTime);
			out.put("statType", this.statType);
			out.put("interval", this.interval);
			return out;
		} catch (Throwable e) {	}
		return null;
	}

	@Override
	public TangshiMealTimeDataArg newObject() {
		return new TangshiMealTimeDataArg();
	}

	@Override
	public TangshiMealTimeDataArg[] newArray(int length) {
		return new TangshiMealTimeDataArg[length];
	}


	/**
	 * A shared instance for Saveable-based decoding of this type.
	 */
	public static final TangshiMealTimeDataArg READER = new TangshiMealTimeDataArg();

	public long getHotelId() {
		return hotelId;
	}
	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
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
	
	

}
