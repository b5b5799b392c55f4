/*
 * Holds a status code and message for a groupon call and copies them in binary and JSON form. The
 * subclasses call the base read or write first, so code and message form the start of each of
 * their layouts. isSuccess interprets the code through GrouponCode.
 */
package com.px.cloud.db.groupon;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class GrouponResult extends Saveable<GrouponResult> {
	public static final GrouponResult READER = new GrouponResult();

	@Override
	public GrouponResult newObject() {
		return new GrouponResult();
	}

	@Override
	public GrouponResult[] newArray(int size) {
		return new GrouponResult[size];
	}

	private int code = 0;
	private String message = "";

	/**
	 * The layout is a four-byte int followed by a writeUTF string, and the read methods consume it
	 * in that order.
	 */
	public boolean write(DataOutput output) {
		try {
			output.writeInt(code);
			output.writeUTF(message);

			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * version is not used, so the output equals the unversioned form.
	 */
	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeInt(code);
			output.writeUTF(message);

			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public boolean read(DataInput input) {
		try {
			code = input.readInt();
			message = input.readUTF();

			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			code = input.readInt();
			message = input.readUTF();

			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public JsonObject read(JsonObject root) {
		try {
			code = root.readInt("code");
			message = root.readUTF("message");

			return root;
		} catch (Throwable e) {
			return null;
		}
	}

	public JsonObject write(JsonObject root) {
		try {
			root.put("code", code);
			root.put("message", message);

			return root;
		} catch (Throwable e) {
			return null;
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Both 200 and 8002 count as success, so a code of 8002 passes while 4 or 500 do not.
	 */
	public boolean isSuccess() {
		return code == GrouponCode.SUCCESS.getCode() || code == GrouponCode.CHANGE_PRICE.getCode();
	}

}
