/*
 * Identifies a takeout order to delete by hotel id, internal order id and takeout order id, and
 * serializes these to a stream or to JSON. The plain stream methods always write and read the
 * three fields in that order. The versioned pair handles them only when dataVersion exceeds 80.
 * Older versions produce and consume no bytes at all, yet still report success.
 */
package com.px.order.out;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 外卖订单删除信息
 */
public class OutOrderDel extends Saveable<OutOrderDel> {
	/**
	 * 酒店ID
	 */
	private long hotelId;
	/**
	 * 订单id
	 */
	private long pxOrderId;
	/**
	 * 外卖订单id
	 */
	private String wmOrderId;

	/**
	 * 数据版本
	 */
	private int version = 81;

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(hotelId);
			output.writeLong(pxOrderId);
			output.writeUTF(wmOrderId);

			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			hotelId = input.readLong();
			pxOrderId = input.readLong();
			wmOrderId = input.readUTF();

			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput output, int dataVersion) {
		try {
			// For example, dataVersion 80 writes nothing and returns true, while 81 writes two
			// longs and a string. Read must be given the same dataVersion, or the stream falls out
			// of step.
			if(dataVersion > 80) {
				output.writeLong(hotelId);
				output.writeLong(pxOrderId);
				output.writeUTF(wmOrderId);
			}
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input, int dataVersion) {
		try {
			// With dataVersion 80 or lower, the three fields keep whatever values they had before
			// the call; wmOrderId stays null on a new object.
			if(dataVersion > 80) {
				hotelId = input.readLong();
				pxOrderId = input.readLong();
				wmOrderId = input.readUTF();
			}
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("hotelId", hotelId);
			object.put("pxOrderId", pxOrderId);
			object.put("wmOrderId", wmOrderId);
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			hotelId = object.readLong("hotelId");
			pxOrderId = object.readLong("pxOrderId");
			wmOrderId = object.readUTF("wmOrderId");
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	@Override
	public OutOrderDel newObject() {
		return new OutOrderDel();
	}

	@Override
	public OutOrderDel[] newArray(int size) {
		return new OutOrderDel[size];
	}

	public static final OutOrderDel READER = new OutOrderDel();

	public long getHotelId() {
		return hotelId;
	}

	public long getPxOrderId() {
		return pxOrderId;
	}

	public String getWmOrderId() {
		return wmOrderId;
	}

	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	public void setPxOrderId(long pxOrderId) {
		this.pxOrderId = pxOrderId;
	}

	public void setWmOrderId(String wmOrderId) {
		this.wmOrderId = wmOrderId;
	}
}
