/*
 * Wraps one typed blob: a type code saying what the bytes hold, a version used when they are
 * decoded, and the raw bytes. It converts to and from binary streams and JSON objects with the
 * same three fields. SaveableArrayDataGroup later picks blobs by type and decodes them.
 */
package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class SaveableArrayData extends Saveable<SaveableArrayData>{
	
	/**
	 * These nine codes match the first nine in PxSaveableArrayDataGroup.
	 */
	public static final int TYPE_FOOD = 0x01;
	public static final int TYPE_COMBO_FOOD = 0x02;
	public static final int TYPE_USER = 0x03;
	public static final int TYPE_USER_GROUP = 0x04;
	public static final int TYPE_DIC = 0x05;
	public static final int TYPE_RSET = 0x06;
	public static final int TYPE_HOTEL_INFO = 0x07;
	public static final int TYPE_AREA = 0x08;
	public static final int TYPE_CLIENT_TABLE = 0x09;
	
	public static final SaveableArrayData READER = new SaveableArrayData();
	private int type = 0;
	/**
	 * Passed as the version argument when SaveableArrayDataGroup decodes the bytes, so it has to
	 * describe the format the bytes were written in.
	 */
	private int version = 0;
	private byte[] data;
	
	@Override
	public SaveableArrayData newObject() {
		return new SaveableArrayData();
	}

	@Override
	public SaveableArrayData[] newArray(int size) {
		return new SaveableArrayData[size];
	}

	/**
	 * Written as type, version, then the bytes; read expects the same order and returns false on
	 * any exception.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(type);
			output.writeInt(version);
			IOTool.writeByteArray(output, data);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			type = input.readInt();
			version = input.readInt();
			data = IOTool.readByteArray(input);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Returns the object on success and null on any failure, after which some fields may already
	 * be set.
	 */
	@Override
	public JsonObject read(JsonObject jo) {
		try {
			type = jo.readInt("type");
			version = jo.readInt("version");
			data = jo.readByteArray("data");
			return jo;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jo) {
		try {
			jo.put("type", type);
			jo.put("version", version);
			jo.put("data", data);
			return jo;
		} catch (Throwable e) {
			return null;
		}
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

}
