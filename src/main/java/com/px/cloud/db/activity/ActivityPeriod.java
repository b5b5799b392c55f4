package com.px.cloud.db.activity;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A period of an activity: its start and end, in milliseconds.
 */
public class ActivityPeriod extends Saveable<ActivityPeriod> {
	public static final ActivityPeriod READER = new ActivityPeriod();

	/**
	 * Both bounds are plain longs, and nothing here checks that startTime is not after endTime.
	 */
	private long startTime;
	private long endTime;

	@Override
	public ActivityPeriod newObject() {
		return new ActivityPeriod();
	}

	@Override
	public ActivityPeriod[] newArray(int size) {
		return new ActivityPeriod[size];
	}

	/**
	 * Two longs, start then end. read takes them in the same order, so swapping them on one side
	 * only swaps the period.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(startTime);
			out.writeLong(endTime);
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
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("startTime", startTime);
			json.put("endTime", endTime);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			startTime = json.readLong("startTime");
			endTime = json.readLong("endTime");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
