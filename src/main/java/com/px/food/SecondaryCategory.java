/*
 * Describes a secondary category by its id, code and Chinese and English names, and links it to
 * its parent through parentCode. It serializes through Saveable both as JSON keyed by field name
 * and as a binary stream in a fixed field order. Both forms carry the same six fields, so a field
 * added to one must be added to the other.
 */
package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class SecondaryCategory extends Saveable<SecondaryCategory> {
	private static final String TAG = "SecondaryCategory";

	/**
	 * Shared instance used as a factory for reading.
	 */
	public final static SecondaryCategory READER = new SecondaryCategory();
	public final static int VERSION = 24200;
	private long pid;
	private long secondaryId;               //小类的 id
    private String secondaryCode;           //小类的代码
    private String secondaryNamecn;         //小类的中文名称
    private String secondaryNameen;         //小类的英文名称

    private String parentCode;  // 大类代码


    /**
     * Reads every key with no check first; JsonObject decides what happens when a key is missing.
     */
    @Override
	public void doRead(JsonObject json) throws Exception {
		pid = json.readLong("pid");
		secondaryId = json.readLong("secondaryId");
		secondaryCode = json.readUTF("secondaryCode");
		secondaryNamecn = json.readUTF("secondaryNamecn");
		secondaryNameen = json.readUTF("secondaryNameen");
		parentCode = json.readUTF("parentCode");

	}

	/**
	 * Order must mirror doWrite(DataOutput): two longs, then four strings. It returns true once
	 * all six are read, and a read error leaves this method as an exception, not as a false
	 * result.
	 */
	@Override
	public boolean doRead(DataInput input) throws Exception {
		pid = input.readLong();
		secondaryId = input.readLong();
		secondaryCode = input.readUTF();
		secondaryNamecn = input.readUTF();
		secondaryNameen = input.readUTF();
		parentCode = input.readUTF();
		return true;
	}

	/**
	 * The stream holds no field names, so any change here must be matched in doRead(DataInput).
	 */
	@Override
	public void doWrite(DataOutput output) throws Exception {
		output.writeLong(pid);
		output.writeLong(secondaryId);
		output.writeUTF(secondaryCode);
		output.writeUTF(secondaryNamecn);
		output.writeUTF(secondaryNameen);
		output.writeUTF(parentCode);
	}

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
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

	/**
	 * Keys must stay the same as the ones doRead(JsonObject) looks up.
	 */
	@Override
	public void doWrite(JsonObject json) throws Exception {
		json.put("pid", pid);
		json.put("secondaryId", secondaryId);
		json.put("secondaryCode", secondaryCode);
		json.put("secondaryNamecn", secondaryNamecn);
		json.put("secondaryNameen", secondaryNameen);
		json.put("parentCode", parentCode);
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	@Override
	public SecondaryCategory newObject() {
		return new SecondaryCategory();
	}

	@Override
	public SecondaryCategory[] newArray(int size) {
		return new SecondaryCategory[size];
	}
}
