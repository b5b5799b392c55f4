package com.px.cloud.client;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * The cloud's answer to an uploaded payment: a code (0 success) and its message.
 */
public class UploadPayInfoRet extends Saveable<UploadPayInfoRet> {
	/**
	 * A prototype for newObject and newArray when data is read; its own fields carry no data.
	 */
	public static final UploadPayInfoRet READER = new UploadPayInfoRet();

	private int code;
	private String message = "";

	@Override
	public UploadPayInfoRet newObject() {
		return new UploadPayInfoRet();
	}

	@Override
	public UploadPayInfoRet[] newArray(int size) {
		return new UploadPayInfoRet[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			// read takes the fields in this same order; change both together.
			out.writeInt(code);
			out.writeUTF(message);
			return true;
		} catch (Throwable e) {
			// A failure is reported by false, never thrown; part of the object may already be
			// written.
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			code = in.readInt();
			message = in.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("code", code);
			json.put("message", message);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			code = json.readInt("code");
			message = json.readUTF("message");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
