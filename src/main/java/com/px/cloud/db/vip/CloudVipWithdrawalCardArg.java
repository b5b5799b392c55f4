/*
 * Holds the arguments for withdrawing a member card: the card id, the balance and deposit handed
 * back, a remark, the print flag, the operator's uuid and a card kind. These are written to and
 * read from a binary stream or a JsonObject through the Saveable overrides. The unversioned pair
 * uses all seven fields in one order. The versioned pair skips opUuid at dataVersion 70 or below
 * and kindCode at 82 or below, so reader and writer must agree on the version.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 退卡操作
 */
public class CloudVipWithdrawalCardArg extends Saveable<CloudVipWithdrawalCardArg> {
	/**
	 * One shared instance with default values (print true, kindCode 1), used as a factory through
	 * newObject and newArray.
	 */
	public static final CloudVipWithdrawalCardArg READER = new CloudVipWithdrawalCardArg();
	//会员卡ID
	private int memberCardId = 0;
	//退卡时退回余额
	private double quitMoney = 0;
	//退卡时的押金
	private double quitDeposit = 0;
	//备注
	private String remark = "";
	//是否打印小票
	private boolean print = true;
	//操作人的uuid
	private String opUuid="";
	//卡类别
	private int kindCode=1;

	public CloudVipWithdrawalCardArg() {
	}

	@Override
	public CloudVipWithdrawalCardArg newObject() {
		return new CloudVipWithdrawalCardArg();
	}

	@Override
	public CloudVipWithdrawalCardArg[] newArray(int len) {
		return new CloudVipWithdrawalCardArg[len];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			// This order (memberCardId, quitMoney, quitDeposit, remark, print, opUuid, kindCode)
			// must match read(DataInput) exactly, because the stream carries no field names.
			output.writeInt(memberCardId);
			output.writeDouble(quitMoney);
			output.writeDouble(quitDeposit);
			output.writeUTF(remark);
			output.writeBoolean(print);
			output.writeUTF(opUuid);
			output.writeInt(kindCode);
		} catch (Throwable t) {
			return false;
		}
		return true;
	}

	@Override
	public boolean write(DataOutput output, int dataVersion) {
		try {
			output.writeInt(memberCardId);
			output.writeDouble(quitMoney);
			output.writeDouble(quitDeposit);
			output.writeUTF(remark);
			output.writeBoolean(print);
			// Worked thresholds: dataVersion 70 writes neither optional field, 80 writes opUuid
			// only, and 83 writes both opUuid and kindCode.
			if(dataVersion>70) {
				output.writeUTF(opUuid);
			}
			if(dataVersion>82) {
				output.writeInt(kindCode);
			}
		} catch (Throwable t) {
			return false;
		}
		return true;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			memberCardId = input.readInt();
			quitMoney = input.readDouble();
			quitDeposit = input.readDouble();
			remark = input.readUTF();
			print = input.readBoolean();
			opUuid=input.readUTF();
			kindCode=input.readInt();
		} catch (Throwable t) {
			return false;
		}
		return true;
	}

	@Override
	public boolean read(DataInput input, int dataVersion) {
		try {
			memberCardId = input.readInt();
			quitMoney = input.readDouble();
			quitDeposit = input.readDouble();
			remark = input.readUTF();
			print = input.readBoolean();
			if(dataVersion>70) {
				opUuid=input.readUTF();
			}
			if(dataVersion>82) {
				// When this read is skipped, kindCode keeps its prior value, which on a new object
				// is 1 rather than 0.
				kindCode=input.readInt();
			}
		} catch (Throwable t) {
			return false;
		}
		return true;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			// Each key is the field name; if any read throws, null is returned and earlier fields
			// stay changed.
			memberCardId = object.readInt("memberCardId");
			quitMoney = object.readDouble("quitMoney");
			quitDeposit = object.readDouble("quitDeposit");
			remark = object.readUTF("remark");
			print = object.readBoolean("print");
			opUuid=object.readUTF("opUuid");
			kindCode=object.readInt("kindCode");
		} catch (Throwable t) {
			return null;
		}
		return object;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("memberCardId", memberCardId);
			object.put("quitMoney", quitMoney);
			object.put("quitDeposit", quitDeposit);
			object.put("remark", remark);
			object.put("print", print);
			object.put("opUuid", opUuid);
			object.put("kindCode", kindCode);
		} catch (Throwable t) {
			return null;
		}
		return object;
	}

	public int getMemberCardId() {
		return memberCardId;
	}

	public void setMemberCardId(int memberCardId) {
		this.memberCardId = memberCardId;
	}

	public double getQuitMoney() {
		return quitMoney;
	}

	public void setQuitMoney(double quitMoney) {
		this.quitMoney = quitMoney;
	}

	public double getQuitDeposit() {
		return quitDeposit;
	}

	public void setQuitDeposit(double quitDeposit) {
		this.quitDeposit = quitDeposit;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean isPrint() {
		return print;
	}

	public void setPrint(boolean print) {
		this.print = print;
	}

	public String getOpUuid() {
		return opUuid;
	}

	public void setOpUuid(String opUuid) {
		this.opUuid = opUuid;
	}

	/**
	 * @return the kindCode
	 */
	public int getKindCode() {
		return kindCode;
	}

	/**
	 * @param kindCode the kindCode to set
	 */
	public void setKindCode(int kindCode) {
		this.kindCode = kindCode;
	}
	
	
}
