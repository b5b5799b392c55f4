package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A CRM member's information as a member query returns it, with the query's result code.
 */
public class CloudMemberInfoRet extends Saveable<CloudMemberInfoRet> {
	public static final CloudMemberInfoRet READER = new CloudMemberInfoRet();

	/**
	 * The query's result code and message travel with the member fields, so a query result can be
	 * stored and read back with its outcome.
	 */
	private int code;
	private String message = "";
	private long memberId;
	private String memberName = "";
	private String mobile = "";
	private String cardNo = "";

	@Override
	public CloudMemberInfoRet newObject() {
		return new CloudMemberInfoRet();
	}

	@Override
	public CloudMemberInfoRet[] newArray(int size) {
		return new CloudMemberInfoRet[size];
	}

	/**
	 * code and message come first in the binary form and read takes the same order, so a new field
	 * must be added at the same place in both methods.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeInt(code);
			out.writeUTF(message);
			out.writeLong(memberId);
			out.writeUTF(memberName);
			out.writeUTF(mobile);
			out.writeUTF(cardNo);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			code = in.readInt();
			message = in.readUTF();
			memberId = in.readLong();
			memberName = in.readUTF();
			mobile = in.readUTF();
			cardNo = in.readUTF();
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
			json.put("memberId", memberId);
			json.put("memberName", memberName);
			json.put("mobile", mobile);
			json.put("cardNo", cardNo);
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
			memberId = json.readLong("memberId");
			memberName = json.readUTF("memberName");
			mobile = json.readUTF("mobile");
			cardNo = json.readUTF("cardNo");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
