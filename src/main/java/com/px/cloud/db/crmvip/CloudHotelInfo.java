/*
 * Holds an id, a name and a hotelId, and converts them to and from a binary stream and a
 * JsonObject in the order id, name, hotelId. Each conversion catches any Throwable and signals
 * failure with false or null instead of throwing.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudHotelInfo extends Saveable<CloudHotelInfo> {

	public static final CloudHotelInfo READER = new CloudHotelInfo( );

	private long id = 0;//long,
	/**
	 * Starts as "" rather than null, so a fresh instance has an empty name.
	 */
	private String name = "";// string,
	private long hotelId = 0;// long,

	@Override
	public boolean write(DataOutput writer) {
		try {
			writer.writeLong(this.id);
			writer.writeUTF(this.name);
			writer.writeLong(this.hotelId);
			return true;
		} catch (final Throwable ignored) {
		}

		return false;
	}

	/**
	 * Must read in the same order as write(DataOutput). A failure after id leaves id replaced
	 * while returning false.
	 */
	@Override
	public boolean read(DataInput reader) {
		try {
			this.id = reader.readLong();
			this.name = reader.readUTF();
			this.hotelId = reader.readLong();
			return true;
		} catch (final Throwable ignored) {
		}

		return false;
	}
	@Override
	public CloudHotelInfo newObject() {
		return new CloudHotelInfo();
	}

	@Override
	public CloudHotelInfo[] newArray(int size) {
		return new CloudHotelInfo[size];
	}


	/**
	 * Returns the same json on success, or null if any lookup throws. Fields read before the throw
	 * keep their new values.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			this.id = json.readLong("id");
			this.name = json.readUTF("name");
			this.hotelId = json.readLong("hotelId");
			return json;
		} catch (final Throwable ignored) {

		}

		return null;
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", this.id);
			json.put("name", this.name);
			json.put("hotelId", this.hotelId);

			return json;
		} catch (final Throwable ignored) {
		}

		return null;
	}


	public long getHotelId() {
		return hotelId;
	}

	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
