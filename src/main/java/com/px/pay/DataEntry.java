/*
 * Holds a string key and string value, both empty by default, and saves or restores them through a
 * binary stream or a JSON object.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class DataEntry extends Saveable<DataEntry> {
	
	private String key = "";
	private String value = "";
	
	public DataEntry() {
		
	}
	
	public DataEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}
	
	/**
	 * Prototype whose newObject and newArray give fresh instances and arrays for readers.
	 */
	public static final DataEntry READER = new DataEntry();
	

	@Override
	public DataEntry newObject() {
		return new DataEntry();
	}

	@Override
	public DataEntry[] newArray(int size) {
		return new DataEntry[size];
	}

	/**
	 * Writes key then value, the order read(DataInput) expects; returns false if either write
	 * throws.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(key);
			output.writeUTF(value);
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			key = input.readUTF();
			value = input.readUTF();
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	/**
	 * Uses the JSON keys "key" and "value"; returns null on any exception and the same object
	 * otherwise.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			key = json.readUTF("key");
			value = json.readUTF("value");
		} catch (Throwable e) {
			return null;
		}
		return json;
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("key", key);
			json.put("value", value);
		} catch (Throwable e) {
			return null;
		}
		return json;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
