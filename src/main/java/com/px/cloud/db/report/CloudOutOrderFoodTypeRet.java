/*
 * Holds a result listing OutOrderFoodType entries together with a success flag, a status code and
 * a message. The binary form is the same four values in the same order whether or not a version is
 * given, because neither versioned method uses its version. JSON is only read here, and the entry
 * list comes from the key "data" rather than a key named after the field.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class CloudOutOrderFoodTypeRet extends Saveable<CloudOutOrderFoodTypeRet> {
	public static final CloudOutOrderFoodTypeRet READER = new CloudOutOrderFoodTypeRet();

	private boolean success = false;
	private int code;
	private String message = "";

	/**
	 * No default, so it is null until set or read.
	 */
	private OutOrderFoodType[] outOrderFoodTypes;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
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

	public OutOrderFoodType[] getOutOrderFoodTypes() {
		return outOrderFoodTypes;
	}

	public void setOutOrderFoodTypes(OutOrderFoodType[] outOrderFoodTypes) {
		this.outOrderFoodTypes = outOrderFoodTypes;
	}
	@Override
	public boolean write(DataOutput out) {
		try {
			// Order is success, code, message, then the entry array. Both read methods expect
			// exactly this sequence.
			out.writeBoolean(success);
			out.writeInt(code);
			out.writeUTF(message);
			writeSaveableArray(out,outOrderFoodTypes);
		} catch (IOException e) {
			return false;
		}
		return true;
	}

	/**
	 * The version argument is not used, so this emits the same bytes as write(DataOutput).
	 */
	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeBoolean(success);
			out.writeInt(code);
			out.writeUTF(message);
			writeSaveableArray(out,outOrderFoodTypes);
		} catch (IOException e) {
			return false;
		}
		return true;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			success = in.readBoolean();
			code = in.readInt();
			message = in.readUTF();
			// The array is read last, matching its last place in both writers.
			outOrderFoodTypes = OutOrderFoodType.READER.readArray(in);
		} catch (IOException e) {
			return false;
		}
		return true;
	}

	@Override
	public boolean read(DataInput in, int version) {
		try {
			success = in.readBoolean();
			code = in.readInt();
			message = in.readUTF();
			outOrderFoodTypes = OutOrderFoodType.READER.readArray(in);
		} catch (IOException e) {
			return false;
		}
		return true;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			success = object.readBoolean("success");
			code = object.readInt("code");
			message = object.readUTF("message");
			// Entries are read from the key "data", while the status fields use their own names.
			outOrderFoodTypes = object.readSaveableArray("data",OutOrderFoodType.READER);
		} catch (Throwable t) {
			// Throwable is caught, so any failure yields null after the earlier fields may already
			// be set.
			return null;
		}
		return object;
	}

	@Override
	public CloudOutOrderFoodTypeRet newObject() {
		return new CloudOutOrderFoodTypeRet();
	}

	@Override
	public CloudOutOrderFoodTypeRet[] newArray(int size) {
		return new CloudOutOrderFoodTypeRet[size];
	}
}
