/*
 * Holds a second-level category record of one id and four strings, and serializes it through the
 * Saveable doRead and doWrite hooks for both binary streams and JSON. The binary order is id,
 * code, the two names, then parentCode, and doRead must consume exactly what doWrite emits. The
 * JSON form uses the field names as keys in both directions. Exceptions are not caught here but
 * passed to the caller.
 */
package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudSecondaryCategory extends Saveable<CloudSecondaryCategory> {
	private static final String TAG = "CloudSecondaryCategory";
	/**
	 * Shared factory instance, used the same way as the READER fields of the other food types.
	 */
	public static final CloudSecondaryCategory READER = new CloudSecondaryCategory();
	
	public CloudSecondaryCategory () {}
	
	private long secondaryId;
	private String secondaryCode;
	private String secondaryNamecn;
	private String secondaryNameen;
	private String parentCode;
	
	/**
	 * Reads the same five keys doWrite(JsonObject) puts, so a JSON round trip restores every
	 * field.
	 */
	@Override
	public void doRead(JsonObject obj) throws Exception {
		secondaryId = obj.readLong("secondaryId");
		secondaryCode = obj.readUTF("secondaryCode");
		secondaryNamecn = obj.readUTF("secondaryNamecn");
		secondaryNameen = obj.readUTF("secondaryNameen");
		parentCode = obj.readUTF("parentCode");
	}
	@Override
	public boolean doRead(DataInput in) throws Exception {
		secondaryId = in.readLong();
		secondaryCode = in.readUTF();
		secondaryNamecn = in.readUTF();
		secondaryNameen = in.readUTF();
		parentCode = in.readUTF();
		return true;
	}

	@Override
	public void doWrite(DataOutput out) throws Exception {
		out.writeLong(secondaryId);
		out.writeUTF(secondaryCode);
		out.writeUTF(secondaryNamecn);
		out.writeUTF(secondaryNameen);
		out.writeUTF(parentCode);
	}
	
	public long getSecondaryId() {
		return secondaryId;
	}

	public void setSecondaryId(long secondaryId) {
		this.secondaryId = secondaryId;
	}

	public String getSecondaryCode() {
		return secondaryCode;
	}
	public void setSecondaryCode(String secondaryCode) {
		this.secondaryCode = secondaryCode;
	}
	public String getSecondaryNamecn() {
		return secondaryNamecn;
	}
	public void setSecondaryNamecn(String secondaryNamecn) {
		this.secondaryNamecn = secondaryNamecn;
	}
	public String getSecondaryNameen() {
		return secondaryNameen;
	}
	public void setSecondaryNameen(String secondaryNameen) {
		this.secondaryNameen = secondaryNameen;
	}
	@Override
	public void doWrite(JsonObject obj) throws Exception {
		obj.put("secondaryId", secondaryId);
		obj.put("secondaryCode", secondaryCode);
		obj.put("secondaryNamecn", secondaryNamecn);
		obj.put("secondaryNameen", secondaryNameen);
		obj.put("parentCode", parentCode);
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	/**
	 * The new instance starts with secondaryId at 0 and every string null until a read fills it.
	 */
	@Override
	public CloudSecondaryCategory newObject() {
		return new CloudSecondaryCategory();
	}
	@Override
	public CloudSecondaryCategory[] newArray(int size) {
		return new CloudSecondaryCategory[size];
	}
}
