/*
 * Holds one member label as an id and a name, stored in binary as a long followed by a UTF string
 * and in JSON under "labelId" and "labelName". Failures come back as false or null instead of
 * exceptions.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CRMModifyLabel extends Saveable<CRMModifyLabel> {
	/**
	 * CRMModifyLabelArg uses this shared instance to read label arrays, both from a binary stream
	 * and from JSON.
	 */
	public static final CRMModifyLabel READER = new CRMModifyLabel();
	
	private long labelId;
	private String labelName;

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(labelId);
			output.writeUTF(labelName);
		} catch (Throwable ignored) {
			return false;
		}
		return true;
	}

	/**
	 * If readUTF fails, labelId has already been replaced, so a false return can leave the object
	 * half updated.
	 */
	@Override
	public boolean read(DataInput input) {
		try {
			labelId = input.readLong();
			labelName = input.readUTF();
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	@Override
	public CRMModifyLabel newObject() {
		return new CRMModifyLabel();
	}

	@Override
	public CRMModifyLabel[] newArray(int length) {
		return new CRMModifyLabel[length];
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			labelId = object.readLong("labelId");
			labelName = object.readUTF("labelName");
		} catch (Throwable e) {
			return null;
		}
		return object;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("labelId", labelId);
			object.put("labelName", labelName);
		} catch (Throwable e) {
			return null;
		}
		return object;
	}

	
	public long getLabelId() {
		return labelId;
	}

	public void setLabelId(long labelId) {
		this.labelId = labelId;
	}

	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

}
