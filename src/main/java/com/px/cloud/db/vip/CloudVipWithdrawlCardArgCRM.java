/*
 * Holds a card-withdrawal request with a wider payload than CloudVipWithdrawalCardArg: long card
 * and hotel ids, the refunded balance and deposit, the operation source, the operator's id and
 * name, a refund reason, the card number, the member name and a card kind. All thirteen fields
 * pass through a binary stream or a JsonObject in one fixed order. The versioned read and write
 * ignore dataVersion, so every version uses the same full layout. Failures are reported as false
 * or null instead of being thrown.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudVipWithdrawlCardArgCRM extends Saveable<CloudVipWithdrawlCardArgCRM> {
	/**
	 * Code 2 for the opSource field; nothing in this class compares opSource with it, since
	 * opSource is written and read as a plain int.
	 */
	public static final int OP_SOURCE_POS = 2;
	//会员卡ID
	private long cardId;
	/**
	 * Unlike the card id in CloudVipWithdrawalCardArg, the ids here are long, so this binary
	 * layout does not line up with that class's layout.
	 */
	private long hotelId;
	//退卡时退回余额
	private double mainRefundMoney;
	//操作来源
	private int opSource;
	// 操作人ID
	private long operatorId;
	// 操作人信息
	private String operatorName;
	//退卡时的押金
	private double refundDeposit;
	//备注
	private String refundReason;
	//是否打印小票
	private boolean print = true;
	//操作人的uuid
	private String opUuid = "";
	/**
	 * cardNo and vipName start empty, while operatorName and refundReason have no initializer and
	 * start as null.
	 */
	private String cardNo = "";
	private String vipName = "";
	//卡类别
	private int kindCode = 1;
	public CloudVipWithdrawlCardArgCRM() {
	}

	/**
	 * One shared instance with default values, reachable for newObject and newArray.
	 */
	public static final CloudVipWithdrawlCardArgCRM READER = new CloudVipWithdrawlCardArgCRM();

	@Override
	public boolean write(DataOutput output) {
		try {
			// Order: cardId, hotelId, mainRefundMoney, opSource, operatorId, operatorName,
			// refundDeposit, refundReason, print, opUuid, cardNo, vipName, kindCode;
			// read(DataInput) consumes the same sequence.
			output.writeLong(cardId);
			output.writeLong(hotelId);
			output.writeDouble(mainRefundMoney);
			output.writeInt(opSource);
			output.writeLong(operatorId);
			output.writeUTF(operatorName);
			output.writeDouble(refundDeposit);
			output.writeUTF(refundReason);
			output.writeBoolean(print);
			output.writeUTF(opUuid);
			output.writeUTF(cardNo);
			output.writeUTF(vipName);
			output.writeInt(kindCode);
		} catch (Throwable e) {
			// Any Throwable yields false, possibly after some fields are already in the stream.
			return false;
		}
		return true;
	}

	@Override
	public boolean write(DataOutput output, int dataVersion) {
		// dataVersion is never consulted, so this body matches write(DataOutput) line for line;
		// changing one of the two without the other would break streams written by one and read by
		// the other.
		try {
			output.writeLong(cardId);
			output.writeLong(hotelId);
			output.writeDouble(mainRefundMoney);
			output.writeInt(opSource);
			output.writeLong(operatorId);
			output.writeUTF(operatorName);
			output.writeDouble(refundDeposit);
			output.writeUTF(refundReason);
			output.writeBoolean(print);
			output.writeUTF(opUuid);
			output.writeUTF(cardNo);
			output.writeUTF(vipName);
			output.writeInt(kindCode);
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			cardId = input.readLong();
			hotelId = input.readLong();
			mainRefundMoney = input.readDouble();
			opSource = input.readInt();
			operatorId = input.readLong();
			operatorName = input.readUTF();
			refundDeposit = input.readDouble();
			refundReason = input.readUTF();
			print = input.readBoolean();
			opUuid = input.readUTF();
			cardNo = input.readUTF();
			vipName = input.readUTF();
			kindCode = input.readInt();
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	@Override
	public boolean read(DataInput input, int dataVersion) {
		try {
			// Like the write side, this reads the full thirteen fields whatever dataVersion is, so
			// it only matches streams written by this class.
			cardId = input.readLong();
			hotelId = input.readLong();
			mainRefundMoney = input.readDouble();
			opSource = input.readInt();
			operatorId = input.readLong();
			operatorName = input.readUTF();
			refundDeposit = input.readDouble();
			refundReason = input.readUTF();
			print = input.readBoolean();
			opUuid = input.readUTF();
			cardNo = input.readUTF();
			vipName = input.readUTF();
			kindCode = input.readInt();
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			// Keys equal the field names; the first read that throws ends the method with null,
			// and fields set before it keep their new values.
			cardId = object.readLong("cardId");
			hotelId = object.readLong("hotelId");
			mainRefundMoney = object.readDouble("mainRefundMoney");
			opSource = object.readInt("opSource");
			operatorId = object.readLong("operatorId");
			operatorName = object.readUTF("operatorName");
			refundDeposit = object.readDouble("refundDeposit");
			refundReason = object.readUTF("refundReason");
			print = object.readBoolean("print");
			opUuid = object.readUTF("opUuid");
			cardNo = object.readUTF("cardNo");
			vipName = object.readUTF("vipName");
			kindCode = object.readInt("kindCode");
		} catch (Throwable e) {
			return null;
		}
		return object;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			// The output uses the same keys read(JsonObject) expects, so a write-then-read round
			// trip restores all thirteen fields.
			object.put("cardId", cardId);
			object.put("hotelId", hotelId);
			object.put("mainRefundMoney", mainRefundMoney);
			object.put("opSource", opSource);
			object.put("operatorId", operatorId);
			object.put("operatorName", operatorName);
			object.put("refundDeposit", refundDeposit);
			object.put("refundReason", refundReason);
			object.put("print", print);
			object.put("opUuid", opUuid);
			object.put("cardNo", cardNo);
			object.put("vipName", vipName);
			object.put("kindCode", kindCode);
		} catch (Throwable e) {
			return null;
		}
		return object;
	}

	@Override
	public CloudVipWithdrawlCardArgCRM newObject() {
		return new CloudVipWithdrawlCardArgCRM();
	}

	@Override
	public CloudVipWithdrawlCardArgCRM[] newArray(int len) {
		return new CloudVipWithdrawlCardArgCRM[len];
	}

	public long getCardId() {
		return cardId;
	}

	public void setCardId(long cardId) {
		this.cardId = cardId;
	}

	public long getHotelId() {
		return hotelId;
	}

	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	public double getMainRefundMoney() {
		return mainRefundMoney;
	}

	public void setMainRefundMoney(double mainRefundMoney) {
		this.mainRefundMoney = mainRefundMoney;
	}

	public int getOpSource() {
		return opSource;
	}

	public void setOpSource(int opSource) {
		this.opSource = opSource;
	}

	public long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(long operatorId) {
		this.operatorId = operatorId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public double getRefundDeposit() {
		return refundDeposit;
	}

	public void setRefundDeposit(double refundDeposit) {
		this.refundDeposit = refundDeposit;
	}

	public String getRefundReason() {
		return refundReason;
	}

	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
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

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getVipName() {
		return vipName;
	}

	public void setVipName(String vipName) {
		this.vipName = vipName;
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
