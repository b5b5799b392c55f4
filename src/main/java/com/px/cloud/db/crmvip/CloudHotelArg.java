/*
 * Carries a hotel id, an oneself flag that starts true and an hqServer string, and converts them
 * to binary and JSON. Only hotelId and oneself travel in the binary form and in
 * read/write(JsonObject). hqServer is added to JSON only through write(json, true), and no method
 * here reads it back. The versioned binary methods ignore version and use the same layout as the
 * unversioned ones.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudHotelArg extends Saveable<CloudHotelArg> {

	public static final CloudHotelArg READER = new CloudHotelArg();

	private long hotelId = 0;
	/**
	 * Defaults to true, so an object built by newObject and never read reports oneself as true.
	 */
	private boolean oneself = true;
	/**
	 * Starts null and stays null unless setHqServer is called, because no read assigns it.
	 */
	private String hqServer = null;

	public long getHotelId() {
		return hotelId;
	}

	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	public boolean isOneself() {
		return oneself;
	}

	public void setOneself(boolean oneself) {
		this.oneself = oneself;
	}

	public String getHqServer() {
		return hqServer;
	}

	public void setHqServer(String hqServer) {
		this.hqServer = hqServer;
	}

	@Override
	public boolean write(DataOutput writer) {
		try {
			writer.writeLong(this.hotelId);
			writer.writeBoolean(this.oneself);

			return true;
		} catch (final Throwable ignored) {

		}

		return false;
	}

	/**
	 * version is never consulted, so every version produces the same hotelId-then-oneself layout
	 * as write(DataOutput).
	 */
	@Override
	public boolean write(DataOutput writer, int version) {
		try {
			writer.writeLong(this.hotelId);
			writer.writeBoolean(this.oneself);

			return true;
		} catch (final Throwable ignored) {

		}

		return false;
	}

	@Override
	public boolean read(DataInput reader) {
		try {
			this.hotelId = reader.readLong();
			this.oneself = reader.readBoolean();

			return true;
		} catch (final Throwable ignored) {

		}

		return false;
	}

	/**
	 * Ignores version just as the writer does, so it reads the same two fields in the same order.
	 */
	@Override
	public boolean read(DataInput reader, int version) {
		try {
			this.hotelId = reader.readLong();
			this.oneself = reader.readBoolean();

			return true;
		} catch (final Throwable ignored) {

		}

		return false;
	}
	@Override
	public CloudHotelArg newObject() {
		return new CloudHotelArg();
	}

	@Override
	public CloudHotelArg[] newArray(int size) {
		return new CloudHotelArg[size];
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {

			this.hotelId = json.readLong("hotelId");
			this.oneself = json.readBoolean("oneself");

			return json;
		} catch (final Throwable ignored) {

		}

		return null;
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {

			json.put("hotelId", this.hotelId);
			json.put("oneself", this.oneself);

			return json;
		} catch (final Throwable ignored) {

		}

		return null;
	}

	/**
	 * With inter false this puts the same two keys as write(JsonObject). With inter true it also
	 * puts hqServer with whatever value it currently holds.
	 */
	public JsonObject write(JsonObject json, boolean inter) {
		try {

			json.put("hotelId", this.hotelId);
			json.put("oneself", this.oneself);
			if (inter) {
				json.put("hqServer", this.hqServer);
			}
			return json;
		} catch (final Throwable ignored) {

		}

		return null;
	}


}
