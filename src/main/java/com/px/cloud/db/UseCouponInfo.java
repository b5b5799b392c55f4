/*
 * Holds a hotel id, a bill id, an open time and an attach string, all converted to and from binary
 * and JSON in one order. The JSON keys are the snake_case field names. toString formats open_time
 * through TimeTool.time3.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

public class UseCouponInfo extends Saveable<UseCouponInfo> {

	/**
	 * The ids are kept as strings here, unlike the long hotelId in TangshiMealTimeDataArg.
	 */
	private String hotel_id = "";
	private String bill_id = "";
	private long open_time = 0;
	private String attach = "";

	@Override
	public UseCouponInfo newObject() {
		return new UseCouponInfo();
	}

	@Override
	public UseCouponInfo[] newArray(int length) {
		return new UseCouponInfo[length];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(hotel_id);
			out.writeUTF(bill_id);
			out.writeLong(open_time);
			out.writeUTF(attach);
			return true;
		} catch (Throwable e) {
		}
		
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			this.hotel_id = in.readUTF();
			this.bill_id = in.readUTF();
			this.open_time = in.readLong();
			this.attach = in.readUTF();
			return true;
		} catch (Throwable e) {
		}
		
		return false;
	}

	@Override
	public JsonObject read(JsonObject in) {
		try {
			this.hotel_id = in.readUTF("hotel_id");
			this.bill_id = in.readUTF("bill_id");
			this.open_time = in.readLong("open_time");
			this.attach = in.readUTF("attach");
			return in;
		} catch (Throwable e) {
		}
		
		return null;
	}

	@Override
	public JsonObject write(JsonObject out) {
		try {
			out.put("hotel_id", this.hotel_id);
			out.put("bill_id", this.bill_id);
			out.put("open_time", this.open_time);
			out.put("attach", this.attach);
			return out;
		} catch (Throwable e) {
		}
		
		return null;
	}

	/**
	 * A shared instance used for object and array creation on the reading side.
	 */
	public static final UseCouponInfo READER = new UseCouponInfo();

	public String getHotel_id() {
		return hotel_id;
	}
	public void setHotel_id(String hotel_id) {
		this.hotel_id = hotel_id;
	}
	public String getBill_id() {
		return bill_id;
	}
	public void setBill_id(String bill_id) {
		this.bill_id = bill_id;
	}
	public long getOpen_time() {
		return open_time;
	}
	public void setOpen_time(long open_time) {
		this.open_time = open_time;
	}
	public String getAttach() {
		return attach;
	}
	public void setAttach(String attach) {
		this.attach = attach;
	}
	@Override
	public String toString() {
		return "UseCouponInfo{" +
				"hotel_id=" + hotel_id +
				", bill_id=" + bill_id +
				", open_time=" + TimeTool.time3(open_time) +
				", attach=" + attach +
				"}";
	}
}
