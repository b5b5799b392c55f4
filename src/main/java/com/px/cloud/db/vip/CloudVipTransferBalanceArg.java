/*
 * Holds the arguments for moving balance from one member card (memberCardId) to another
 * (inMemberCardId), and converts them to and from a binary stream and a JsonObject through the
 * Saveable overrides. The plain read/write pair always handles all seven fields in one fixed
 * order. The versioned pair drops opUuid at dataVersion 70 or below and operatorId at 80 or below,
 * so a stream must be read with the same version it was written with. Failures come back as false
 * or null rather than as exceptions.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 酒店会员互转
 * */
public class CloudVipTransferBalanceArg extends Saveable<CloudVipTransferBalanceArg> {

	/**
	 * One shared instance built with the default field values, so callers can reach newObject and
	 * newArray without constructing their own.
	 */
	public static final CloudVipTransferBalanceArg READER = new CloudVipTransferBalanceArg();
	// out会员卡id
	private int memberCardId = 0;
	// in会员卡id
	private int inMemberCardId = 0;
	// out充值金额
	private double outRechargeAmount = 0;
	// 卡密码
	private String password = "";
	// 是否打印小票
	private boolean print = true;
	//操作人的uuid
	private String opUuid="";
	// 操作人id
	private long operatorId;

	public CloudVipTransferBalanceArg() {
	}

	@Override
	public CloudVipTransferBalanceArg newObject() {
		return new CloudVipTransferBalanceArg();
	}

	@Override
	public CloudVipTransferBalanceArg[] newArray(int length) {
		return new CloudVipTransferBalanceArg[length];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(memberCardId);
			output.writeInt(inMemberCardId);
			output.writeDouble(outRechargeAmount);
			output.writeUTF(password);
			output.writeBoolean(print);
			output.writeUTF(opUuid);
			output.writeLong(operatorId);
		} catch (Throwable t) {
			return false;
		}
		return true;
	}

	@Override
	public boolean write(DataOutput output, int dataVersion) {
		try {
			output.writeInt(memberCardId);
			output.writeInt(inMemberCardId);
			output.writeDouble(outRechargeAmount);
			output.writeUTF(password);
			output.writeBoolean(print);
			// Worked thresholds: dataVersion 70 writes neither opUuid nor operatorId, 75 writes
			// opUuid only, and 81 writes both.
			if (dataVersion > 70) {
				output.writeUTF(opUuid);
			}
			if(dataVersion>80) {
				output.writeLong(operatorId);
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
			inMemberCardId = input.readInt();
			outRechargeAmount = input.readDouble();
			password = input.readUTF();
			print = input.readBoolean();
			opUuid = input.readUTF();
			operatorId = input.readLong();
		} catch (Throwable t) {
			return false;
		}
		return true;
	}

	@Override
	public boolean read(DataInput input, int dataVersion) {
		try {
			memberCardId = input.readInt();
			inMemberCardId = input.readInt();
			outRechargeAmount = input.readDouble();
			password = input.readUTF();
			print = input.readBoolean();
			// A field skipped for an older version keeps whatever value it held before, which is
			// "" for opUuid and 0 for operatorId on a fresh object.
			if (dataVersion > 70) {
				opUuid = input.readUTF();
			}
			if(dataVersion>80) {
				operatorId = input.readLong();
			}
		} catch (Throwable t) {
			return false;
		}
		return true;
	}

	@Override
	public JsonObject read(JsonObject object) {
		// All seven keys are read; a missing or mistyped key that throws ends the method with
		// null, and fields assigned before it keep their new values.
		try {
			memberCardId = object.readInt("memberCardId");
			inMemberCardId = object.readInt("inMemberCardId");
			outRechargeAmount = object.readDouble("outRechargeAmount");
			password = object.readUTF("password");
			print = object.readBoolean("print");
			opUuid = object.readUTF("opUuid");
			operatorId = object.readLong("operatorId");
		} catch (Throwable t) {
			return null;
		}
		return object;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("memberCardId", memberCardId);
			object.put("inMemberCardId", inMemberCardId);
			object.put("outRechargeAmount", outRechargeAmount);
			object.put("password", password);
			object.put("print", print);
			object.put("opUuid", opUuid);
			object.put("operatorId", operatorId);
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

	public int getInMemberCardId() {
		return inMemberCardId;
	}

	public void setInMemberCardId(int inMemberCardId) {
		this.inMemberCardId = inMemberCardId;
	}

	public double getOutRechargeAmount() {
		return outRechargeAmount;
	}

	public void setOutRechargeAmount(double outRechargeAmount) {
		this.outRechargeAmount = outRechargeAmount;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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

	public long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(long operatorId) {
		this.operatorId = operatorId;
	}
}
