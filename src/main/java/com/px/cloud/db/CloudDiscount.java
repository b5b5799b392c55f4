package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A discount scheme of the cloud: its id, name, type, rate and validity.
 */
public class CloudDiscount extends Saveable<CloudDiscount> {
	/**
	 * Prototype for reading objects and arrays of this type.
	 */
	public static final CloudDiscount READER = new CloudDiscount();

	private long id;
	private String name = "";
	private int type;
	private int discount;
	private long startTime;
	private long endTime;

	@Override
	public CloudDiscount newObject() {
		return new CloudDiscount();
	}

	@Override
	public CloudDiscount[] newArray(int size) {
		return new CloudDiscount[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			// Layout: long, string, two ints, two longs; read takes them in the same order, so a
			// new field changes both.
			out.writeLong(id);
			out.writeUTF(name);
			out.writeInt(type);
			out.writeInt(discount);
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
			id = in.readLong();
			name = in.readUTF();
			type = in.readInt();
			discount = in.readInt();
			startTime = in.readLong();
			endTime = in.readLong();
			return true;
		} catch (Throwable e) {
			// A read failure gives false, not an exception; earlier fields keep the values just
			// read.
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", id);
			json.put("name", name);
			json.put("type", type);
			json.put("discount", discount);
			json.put("startTime", startTime);
			json.put("endTime", endTime);
			return json;
		} catch (Throwable e) {
			// null marks a failed write; keys put before the failure stay in the json object.
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			id = json.readLong("id");
			name = json.readUTF("name");
			type = json.readInt("type");
			discount = json.readInt("discount");
			startTime = json.readLong("startTime");
			endTime = json.readLong("endTime");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
