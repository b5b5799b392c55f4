/*
 * Carries a member id, three strings and two ints, and converts them to and from a JsonObject and
 * a binary stream. JSON reading goes through getValue(...).toString() and parses the numbers
 * itself, while JSON writing puts typed values. The binary methods share the positional order
 * memberId, memberName, mobile, remark, sex, status. Failures are caught and turned into a null or
 * false return.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudGetMemberByIdRet extends Saveable<CloudGetMemberByIdRet> {

	public static final CloudGetMemberByIdRet READER = new CloudGetMemberByIdRet( );

	/**
	 * This constant is not one of the serialized fields; it is exposed only through
	 * getListOptionNoPwd.
	 */
	public static final int LIST_OPTION_NO_PWD = 0x01;

	/**
	 * The strings have no initializer and start null, unlike memberId's explicit zero.
	 */
	private long memberId = 0;//long,
	private String memberName;//string,
	private String mobile;// string,
	private String remark;// string,
	private int sex;//int,
	private int status;// int,

	/**
	 * Numbers are parsed from each value's toString text, so a value whose text is "42" gives 42.
	 * A sex value with text "m" makes Integer.parseInt throw, and the method then returns null
	 * with memberId through remark already replaced.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			this.memberId = Long.parseLong(json.getValue("memberId").toString());
			this.memberName = json.getValue("memberName").toString();
			this.mobile = json.getValue("mobile").toString();
			this.remark = json.getValue("remark").toString();
			this.sex = Integer.parseInt(json.getValue("sex").toString());
			this.status = Integer.parseInt(json.getValue("status").toString());
			return json;
		} catch (final Throwable ignored) {
		}

		return null;
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {

			json.put("memberId", this.memberId);
			json.put("memberName", this.memberName);
			json.put("mobile", this.mobile);
			json.put("remark", this.remark);
			json.put("sex", this.sex);
			json.put("status", this.status);
			return json;
		} catch (final Throwable ignored) {
		}

		return null;
	}

	/**
	 * The order here is the wire layout; read(DataInput) must follow it field for field.
	 */
	@Override
	public boolean write(DataOutput writer) {
		try {
			writer.writeLong(this.memberId);
			writer.writeUTF(this.memberName);
			writer.writeUTF(this.mobile);
			writer.writeUTF(this.remark);
			writer.writeInt(this.sex);
			writer.writeInt(this.status);

			return true;
		} catch (final Throwable ignored) {
		}

		return false;
	}

	/**
	 * Reads in the order write(DataOutput) wrote. A false return can leave the earlier fields
	 * updated.
	 */
	@Override
	public boolean read(DataInput reader) {
		try {

			this.memberId = reader.readLong();
			this.memberName = reader.readUTF();
			this.mobile = reader.readUTF();
			this.remark = reader.readUTF();
			this.sex = reader.readInt();
			this.status = reader.readInt();
			return true;
		} catch (final Throwable ignored) {
		}

		return false;
	}
	@Override
	public CloudGetMemberByIdRet newObject() {
		return new CloudGetMemberByIdRet();
	}

	@Override
	public CloudGetMemberByIdRet[] newArray(int size) {
		return new CloudGetMemberByIdRet[size];
	}

	public static CloudGetMemberByIdRet getREADER() {
		return READER;
	}

	public long getMemberId() {
		return memberId;
	}

	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public static int getListOptionNoPwd() {
		return LIST_OPTION_NO_PWD;
	}
}
