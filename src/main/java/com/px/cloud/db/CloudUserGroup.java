/*
 * Describes a user group with its discount and rounding-off limits, a remark and an array of
 * CloudPermission entries, and converts it to and from binary and JSON. The six scalar fields are
 * written in a fixed order with the permission array last through writeSaveableArray. Reads take
 * them back in the same order and rebuild the array with CloudPermission.READER.readArray. The
 * versioned and unversioned binary forms lay out the group's own fields identically and differ
 * only in whether ver is passed on to the permission entries.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudUserGroup extends Saveable<CloudUserGroup>
{
	public static final CloudUserGroup READER = new CloudUserGroup();
	private long id = 0L;
	private String groupName = "";
	private long hotelinfoId = 0L;
	private double discountLimit = 0.0; 	//  折扣限制
	private double eraseLimit = 0.0; 		// 抹零上限
	private String remark = ""; 			// 备注
	/**
	 * Starts as null. The getter and setter hand over the same array reference, so changing an
	 * element of the returned array changes the group.
	 */
	private CloudPermission[] modList;

	@Override
	public CloudUserGroup newObject()
	{
		return new CloudUserGroup();
	}

	@Override
	public CloudUserGroup[] newArray(int size) {
		return new CloudUserGroup[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(id);
			output.writeUTF(groupName);
			output.writeLong(hotelinfoId);
			output.writeDouble(discountLimit);
			output.writeDouble(eraseLimit);
			output.writeUTF(remark);
			writeSaveableArray(output, modList);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput output, int ver) {
		try {
			output.writeLong(id);
			output.writeUTF(groupName);
			output.writeLong(hotelinfoId);
			output.writeDouble(discountLimit);
			output.writeDouble(eraseLimit);
			output.writeUTF(remark);
			// Only the permission entries receive ver, and the group's own fields are written the
			// same as in write(output).
			writeSaveableArray(output, modList, ver);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			id = input.readLong();
			groupName = input.readUTF();
			hotelinfoId = input.readLong();
			discountLimit = input.readDouble();
			eraseLimit = input.readDouble();
			remark = input.readUTF();
			// Must come last, matching the position of writeSaveableArray in the write methods.
			modList = CloudPermission.READER.readArray(input);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input, int ver) {
		try {
			id = input.readLong();
			groupName = input.readUTF();
			hotelinfoId = input.readLong();
			discountLimit = input.readDouble();
			eraseLimit = input.readDouble();
			remark = input.readUTF();
			modList = CloudPermission.READER.readArray(input, ver);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject obj) {
		try {
			id = obj.readLong("id");
			groupName = obj.readUTF("groupName");
			hotelinfoId = obj.readLong("hotelinfoId");
			discountLimit = obj.readDouble("discountLimit");
			eraseLimit = obj.readDouble("eraseLimit");
			remark = obj.readUTF("remark");
			// Rebuilds the permission array from the "modList" key using CloudPermission.READER,
			// the same key write(JsonObject) uses.
			modList = obj.readSaveableArray("modList", CloudPermission.READER);
			return obj;
		} catch (Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject obj) {
		try {
			obj.put("id", id);
			obj.put("groupName", groupName);
			obj.put("hotelinfoId", hotelinfoId);
			obj.put("discountLimit", discountLimit);
			obj.put("eraseLimit", eraseLimit);
			obj.put("remark", remark);
			// Puts the array itself under "modList", the key read(JsonObject) reads back with
			// readSaveableArray.
			obj.put("modList", modList);
			return obj;
		} catch (Throwable e) {
		}
		return null;
	}


	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public long getHotelinfoId() {
		return hotelinfoId;
	}

	public void setHotelinfoId(long hotelinfoId) {
		this.hotelinfoId = hotelinfoId;
	}

	public double getDiscountLimit() {
		return discountLimit;
	}

	public void setDiscountLimit(double discountLimit) {
		this.discountLimit = discountLimit;
	}

	public double getEraseLimit() {
		return eraseLimit;
	}

	public void setEraseLimit(double eraseLimit) {
		this.eraseLimit = eraseLimit;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public CloudPermission[] getModList() {
		return modList;
	}

	public void setModList(CloudPermission[] modList) {
		this.modList = modList;
	}

	@Override
	public String toString() {
		// modList is concatenated directly, and Java arrays do not override toString, so the
		// output shows the array's type and hash code rather than its entries.
		return "CloudUserGroup{" +
				"id=" + id +
				", groupName=" + groupName +
				", hotelinfoId=" + hotelinfoId +
				", discountLimit=" + discountLimit +
				", eraseLimit=" + eraseLimit +
				", remark=" + remark +
				", modList=" + modList +
				'}';
	}
}
