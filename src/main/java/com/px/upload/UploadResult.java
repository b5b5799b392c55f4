package com.px.upload;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * The result of an upload to the cloud: a code (0 success) and its message.
 */
public class UploadResult extends Saveable<UploadResult> {
	public static final UploadResult READER = new UploadResult();

	private int code;
	private String message = "";

	@Override
	public UploadResult newObject() {
		return new UploadResult();
	}

	@Override
	public UploadResult[] newArray(int size) {
		return new UploadResult[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// The int code comes before the message, and read(DataInput) relies on that order. A
		// failure returns false.
		try {
			out.writeInt(code);
			out.writeUTF(message);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			// On failure, code may already be replaced while message keeps its old value.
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
