/*
 * Stores one layout attribute as a short type code and a string value, saved in binary as the
 * short followed by a UTF string, or in JSON under "type" and "value".
 */
package com.chen.ui.reader;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class IntUiAttr extends Saveable<IntUiAttr>{

	/**
	 * Shared instance used as a factory; IntUiElement reads attribute arrays through
	 * READER.readArray.
	 */
	public static final IntUiAttr READER = new IntUiAttr();

	private short type = 0;
	private String value = "";

	@Override
	public IntUiAttr newObject() {
		return new IntUiAttr();
	}

	@Override
	public IntUiAttr[] newArray(int length) {
		return new IntUiAttr[length];
	}

	/**
	 * Failures are swallowed: the binary methods return false and the JSON methods return null
	 * instead of throwing, so callers must check the result.
	 */
	@Override
	public boolean write(DataOutput dataOutput) {
		try {
			dataOutput.writeShort(type);
			dataOutput.writeUTF(value);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput dataInput) {
		try {
			this.type = dataInput.readShort();
			this.value = dataInput.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject jsonObject) {
		try {
			this.type = jsonObject.readShort("type");
			this.value = jsonObject.readUTF("value");
			return jsonObject;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jsonObject) {
		try {
			jsonObject.put("type", type);
			jsonObject.put("value", value);
			return jsonObject;
		} catch (Throwable e) {
			return null;
		}
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
