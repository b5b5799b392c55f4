/*
 * Carries the data for reporting a member card lost: member and card ids, password, the stock card
 * id and card number of the replacement, user id, operator uuid and operator id. The plain binary
 * pair and the JSON pair carry all eight fields. The versioned binary pair adds opUuid only above
 * version 70 and operatorId only above version 80, so one object can talk to older peers.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**云端会员挂失传参
 * 
 *
 */
public class CloudVipReportLossArg extends Saveable<CloudVipReportLossArg>{
	/**
	 * Shared instance for creating and reading objects.
	 */
	public static final CloudVipReportLossArg READER = new CloudVipReportLossArg();
	
	/**会员Id*/
	private long memberId=0;
	/**会员卡Id*/
	private long memberCardId=0;
	/**密码*/
	private String password="";
	/**新会员卡StockMembercardId*/
	private long stockMembercardId=0;
	//会员卡编号
	private String cardNum = "";
	private long userId=0;
	private String opUuid="";
	/**
	 * Has no initializer, so it starts at 0 as any Java long field does.
	 */
	private long operatorId;
	
	@Override
	public CloudVipReportLossArg newObject() {
		return new CloudVipReportLossArg();
	}

	@Override
	public CloudVipReportLossArg[] newArray(int len) {
		return new CloudVipReportLossArg[len];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(memberId);
			out.writeLong(memberCardId);
			out.writeUTF(password);
			out.writeLong(stockMembercardId);
			out.writeUTF(cardNum);
			out.writeLong(userId);
			out.writeUTF(opUuid);
			out.writeLong(operatorId);

			return true;
		}catch(Throwable e) {return false;}
	}
	
	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeLong(memberId);
			out.writeLong(memberCardId);
			out.writeUTF(password);
			out.writeLong(stockMembercardId);
			out.writeUTF(cardNum);
			out.writeLong(userId);
			if (version > 70) {
				out.writeUTF(opUuid);
			}
			if (version > 80) {
				out.writeLong(operatorId);
				
			}
			return true;
		}catch(Throwable e) {return false;}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			this.memberId = in.readLong();
			this.memberCardId = in.readLong();
			this.password = in.readUTF();
			this.stockMembercardId = in.readLong();
			this.cardNum = in.readUTF();
			this.userId = in.readLong();
			this.opUuid = in.readUTF();
			this.operatorId = in.readLong();
			return true;
		}catch(Throwable e) {return false;}
	}
	
	@Override
	public boolean read(DataInput in, int version) {
		try {
			this.memberId = in.readLong();
			this.memberCardId = in.readLong();
			this.password = in.readUTF();
			this.stockMembercardId = in.readLong();
			this.cardNum = in.readUTF();
			this.userId = in.readLong();
			if (version > 70) {
				this.opUuid = in.readUTF();
			}
			if (version > 80) {
				this.operatorId=in.readLong();
			}
			return true;
		}catch(Throwable e) {return false;}
	}

	@Override
	public JsonObject read(JsonObject in) {
		try {
			this.memberId = in.readLong("memberId");
			this.memberCardId = in.readLong("memberCardId");
			this.password = in.readUTF("password");
			this.stockMembercardId = in.readLong("stockMembercardId");
			this.cardNum = in.readUTF("cardNum");
			this.userId = in.readLong("userId");
			this.opUuid = in.readUTF("opUuid");
			this.operatorId = in.readLong("operatorId");
			return in;
		}catch(Throwable e) {return null;}
	}

	@Override
	public JsonObject write(JsonObject out) {
		try {
			out.put("memberId", memberId);
			out.put("memberCardId", memberCardId);
			out.put("password", password);
			out.put("stockMembercardId", stockMembercardId);
			out.put("cardNum", cardNum);
			out.put("userId", userId);	
			out.put("opUuid", opUuid);
			out.put("operatorId", operatorId);
			return out;
		}catch(Throwable e) {return null;}
	}

	public long getMemberCardId() {
		return memberCardId;
	}

	public void setMemberCardId(long memberCardId) {
		this.memberCardId = memberCardId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public long getMemberId() {
		return memberId;
	}

	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	public long getStockMembercardId() {
		return stockMembercardId;
	}

	public void setStockMembercardId(long stockMembercardId) {
		this.stockMembercardId = stockMembercardId;
	}

	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getOpUuid() {
		return opUuid;
	}

	public void setOpUuid(String opUuid) {
		this.opUuid = opUuid;
	}

	public long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(long operatorId) {
		this.operatorId = operatorId;
	}
}
