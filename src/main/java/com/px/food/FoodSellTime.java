package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.util.Calendar;

/**
 * A time range of the day in which a food is sold, in minutes from midnight; the end is
 * exclusive, so 0-1440 is the whole day.
 */
public class FoodSellTime extends Saveable<FoodSellTime> {
	public static final FoodSellTime READER = new FoodSellTime();
	/**
	 * 全天售卖
	 */
	public static final FoodSellTime ALL_TIME_SELL = new FoodSellTime(0, 24 * 60);

	/**
	 * A new object covers the whole day until it is read or constructed with a range.
	 */
	private int startTime = 0;
	private int endTime = 24 * 60;

	public FoodSellTime() {
	}

	public FoodSellTime(int startTime, int endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@Override
	public FoodSellTime newObject() {
		return new FoodSellTime();
	}

	@Override
	public FoodSellTime[] newArray(int size) {
		return new FoodSellTime[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeInt(startTime);
			out.writeInt(endTime);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			startTime = in.readInt();
			endTime = in.readInt();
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
			startTime = json.readInt("startTime");
			endTime = json.readInt("endTime");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Whether today is a sale day of the mask: bit 0 Monday through bit 6 Sunday.
	 */
	public static boolean inSellDay(int salablePeriodDay) {
		// Both this and inSellTime read the clock in the JVM's default time zone.
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		// Calendar counts Sunday as 1, the mask counts Monday as bit 0.
		int bit = day == Calendar.SUNDAY ? 6 : day - Calendar.MONDAY;
		// Saturday (7) gives bit 5 and Sunday bit 6, so a mask of 0x60 sells on Saturday and
		// Sunday only.
		return (salablePeriodDay & (1 << bit)) != 0;
	}

	/**
	 * Whether the present time of day is in this range.
	 */
	public boolean inSellTime() {
		Calendar c = Calendar.getInstance();
		int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
		// The start is inclusive and the end exclusive. With the start above the end, a range past
		// midnight, no time matches.
		return now >= startTime && now < endTime;
	}

	/**
	 * The range as "HH:mm-HH:mm", e.g. "00:00-24:00" for the whole day.
	 */
	public String getFoodSellTime() {
		// 90 minutes prints "01:30" and 1440 prints "24:00".
		return String.format("%02d:%02d-%02d:%02d", startTime / 60, startTime % 60, endTime / 60, endTime % 60);
	}
}
