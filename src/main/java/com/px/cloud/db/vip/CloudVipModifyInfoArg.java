/*
 * Carries the member profile fields sent to the cloud when a member is edited: id, name, phone,
 * birthday, sex, user id and birthday type. The binary write and read handle all seven fields in
 * one fixed order, and the JSON pair uses one key per field. A field added to one method must be
 * added at the same place in its partner.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**云端会员信息传参
 * 
 *
 */
public class CloudVipModifyInfoArg extends Saveable<CloudVipModifyInfoArg>{
	/**
	 * Shared instance for creating and reading objects through Saveable.
	 */
	public static final CloudVipModifyInfoArg READER = new CloudVipModifyInfoArg();
	
	/**会员Id*/
	private long memberId=0;
	/**会员姓名*/
	private String memberName="";
	/**手机号码*/
	private String telephone="";
	/**生日*/
	private String birthDay="";
	/**性别*/
	private boolean sex=false;
	/**userId*/
	private long userId=0;
	/**生日类型*/
	private int lunar = 0;
	
	
	public int getLunar() {
		return lunar;
	}

	public void setLunar(int lunar) {
		this.lunar = lunar;
	}

	@Override
	public CloudVipModifyInfoArg newObject() {
		return new CloudVipModifyInfoArg();
	}

	@Override
	public CloudVipModifyInfoArg[] newArray(int len) {
		return new CloudVipModifyInfoArg[len];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(memberId);
			out.writeUTF(memberName);
			out.writeUTF(telephone);
			out.writeUTF(birthDay);
			out.writeBoolean(sex);
			out.writeLong(userId);
			out.writeInt(lunar);
			return true;
		}catch(Throwable e) {return false;}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			this.memberId = in.readLong();
			this.memberName = in.readUTF();
			this.telephone = in.readUTF();
			this.birthDay = in.readUTF();
			this.sex = in.readBoolean();
			this.userId = in.readLong();
			this.lunar = in.readInt();
			return true;
		}catch(Throwable e) {return false;}
	}

	@Override
	public JsonObject read(JsonObject in) {
		try {
			this.memberId = in.readLong("memberId");
			this.memberName = in.readUTF("memberName");
			this.telephone = in.readUTF("telephone");
			this.birthDay = in.readUTF("birthDay");
			this.sex = in.readBoolean("sex");
			this.userId = in.readLong("userId");
			this.lunar = in.readInt("lunar");
			return in;
		}catch(Throwable e) {return null;}
	}

	@Override
	public JsonObject write(JsonObject out) {
		try {
			out.put("memberId", memberId);
			out.put("memberName", memberName);
			out.put("telephone", telephone);
			out.put("birthDay", birthDay);
			out.put("sex", sex);
			out.put("userId", userId);	
			out.put("lunar", lunar);
			return out;
		}catch(Throwable e) {return null;}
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

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	public boolean isSex() {
		return sex;
	}

	public void setSex(boolean sex) {
		this.sex = sex;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}
