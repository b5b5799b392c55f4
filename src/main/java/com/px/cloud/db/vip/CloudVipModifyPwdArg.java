/*
 * Carries a member card id, the old and new passwords and an operator uuid for a cloud password
 * change. Besides the plain binary pair it has a versioned pair in which opUuid appears only when
 * version is above 70, so older peers get the shorter record. The JSON form always has all four
 * keys.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**云端会员修改密码 传参
 * 
 *
 */
public class CloudVipModifyPwdArg extends Saveable<CloudVipModifyPwdArg>{
	/**
	 * Shared instance for creating and reading objects.
	 */
	public static final CloudVipModifyPwdArg READER = new CloudVipModifyPwdArg();
	
	/**会员卡Id*/
	private long memberCardId=0;
	/**原密码*/
	private String pwd="";
	/**新密码*/
	private String newPwd="";
	/**
	 * Defaults to "". When a versioned read skips this field, it keeps its current value.
	 */
	private String opUuid="";
	
	@Override
	public CloudVipModifyPwdArg newObject() {
		return new CloudVipModifyPwdArg();
	}

	@Override
	public CloudVipModifyPwdArg[] newArray(int len) {
		return new CloudVipModifyPwdArg[len];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(memberCardId);
			out.writeUTF(pwd);
			out.writeUTF(newPwd);
			out.writeUTF(opUuid);
			return true;
		}catch(Throwable e) {return false;}
	}
	
	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeLong(memberCardId);
			out.writeUTF(pwd);
			out.writeUTF(newPwd);
			if (version > 70) {
				out.writeUTF(opUuid);
			}
			return true;
		}catch(Throwable e) {return false;}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			this.memberCardId = in.readLong();
			this.pwd = in.readUTF();
			this.newPwd = in.readUTF();
			this.opUuid = in.readUTF();
			return true;
		}catch(Throwable e) {return false;}
	}
	
	@Override
	public boolean read(DataInput in, int version) {
		try {
			this.memberCardId = in.readLong();
			this.pwd = in.readUTF();
			this.newPwd = in.readUTF();
			if (version > 70) {
				this.opUuid = in.readUTF();
			}
			return true;
		}catch(Throwable e) {return false;}
	}

	@Override
	public JsonObject read(JsonObject in) {
		try {
			this.memberCardId = in.readLong("memberCardId");
			this.pwd = in.readUTF("pwd");
			this.newPwd = in.readUTF("newPwd");
			this.opUuid = in.readUTF("opUuid");
			return in;
		}catch(Throwable e) {return null;}
	}

	@Override
	public JsonObject write(JsonObject out) {
		try {
			out.put("memberCardId", memberCardId);
			out.put("pwd", pwd);
			out.put("newPwd", newPwd);
			out.put("opUuid", opUuid);
			return out;
		}catch(Throwable e) {return null;}
	}

	public long getMemberCardId() {
		return memberCardId;
	}

	public void setMemberCardId(long memberCardId) {
		this.memberCardId = memberCardId;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	public String getOpUuid() {
		return opUuid;
	}

	public void setOpUuid(String opUuid) {
		this.opUuid = opUuid;
	}
}
