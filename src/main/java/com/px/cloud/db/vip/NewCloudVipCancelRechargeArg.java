/*
 * Carries the arguments for cancelling a VIP-card recharge and converts them through the
 * overridden read and write methods, either by position over DataInput/DataOutput or by key in a
 * JsonObject. The binary order follows the declared field order, except that cancelGiftPointsNum
 * comes before cancelGiftMoney, and read mirrors write exactly. Errors are caught, logged under
 * TAG and reported by return value: false for the binary methods, null for the JSON ones. On
 * success the JSON methods return the same JsonObject they were given. An error partway through
 * leaves the fields read so far overwritten and the output written so far in place.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

import java.io.IOException;

public class NewCloudVipCancelRechargeArg extends Saveable<NewCloudVipCancelRechargeArg> {
	private static final String TAG = "NewCloudVipCancelRechargeArg";
	/**
	 * cancelReason has no initializer, so it is null until set or read, unlike operatorName and
	 * rechargePayMethodId, which start empty.
	 */
	private String cancelReason;		//撤销原因
	private long cardId;			//会员卡id
	private long hotelId = 0;			//酒店id
	private int opSource = 0;			//操作来源
	private long operatorId = 0;			//操作员id
	private String operatorName = "";		//操作员姓名
	private long rechargeId;			//充值流水号id
	/**
	 * Amounts are doubles, so both forms carry fractional values such as 100.5; the card balances
	 * in NewCloudUseVipMoneyRet are int.
	 */
	private double cancelRechargeMoney;		//撤销充值金额
	private double cancelGiftMoney;			//撤销赠送金额
	private long cancelGiftPointsNum;		//撤销赠送积分
	private int	payType ;			//充值的支付类型;【现金、刷卡、微信、支付宝、其他】
	/**
	 * Starts at 1 rather than 0, so an argument built without setKindCode still sends kind code 1
	 * in both forms.
	 */
	private int kindCode = 1;	//付款方式所属的大类kindCode
	/**
	 * Converted under the JSON key payMethodId, not under the field name;
	 * NewCloudVipCancelRechargeRet uses the same key, but for an int.
	 */
	private String rechargePayMethodId = "";			//付款方式Id;

	public static final int OPSOURCE_POS = 2;

	public static final NewCloudVipCancelRechargeArg READER = new NewCloudVipCancelRechargeArg();
	@Override
	public boolean write(DataOutput dataOutput) {
		try {
			dataOutput.writeUTF(this.cancelReason);
			dataOutput.writeLong(this.cardId);
			dataOutput.writeLong(this.hotelId);
			dataOutput.writeInt(this.opSource);
			dataOutput.writeLong(this.operatorId);
			dataOutput.writeUTF(this.operatorName);
			dataOutput.writeLong(this.rechargeId);
			dataOutput.writeDouble(this.cancelRechargeMoney);
			dataOutput.writeLong(this.cancelGiftPointsNum);
			dataOutput.writeDouble(this.cancelGiftMoney);
			dataOutput.writeInt(this.payType);
			dataOutput.writeInt(this.kindCode);
			dataOutput.writeUTF(this.rechargePayMethodId);
			return  true;
		} catch (IOException e) {
			Log.e(TAG,e);
			return false;
		}
	}

	@Override
	public boolean read(DataInput dataInput) {
		try {
			this.cancelReason = dataInput.readUTF();
			this.cardId = dataInput.readLong();
			this.hotelId = dataInput.readLong();
			this.opSource = dataInput.readInt();
			this.operatorId = dataInput.readLong();
			this.operatorName = dataInput.readUTF();
			this.rechargeId = dataInput.readLong();
			this.cancelRechargeMoney = dataInput.readDouble();
			this.cancelGiftPointsNum = dataInput.readLong();
			this.cancelGiftMoney = dataInput.readDouble();
			this.payType = dataInput.readInt();
			this.kindCode = dataInput.readInt();
			this.rechargePayMethodId = dataInput.readUTF();
			return true;
		} catch (IOException e) {
			Log.e(TAG,e);
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject jIn) {
		try {
			this.cancelReason = jIn.readUTF("cancelReason");
			this.cardId = jIn.readLong("cardId");
			this.hotelId = jIn.readLong("hotelId");
			this.opSource = jIn.readInt("opSource");
			this.operatorId = jIn.readLong("operatorId");
			this.operatorName = jIn.readUTF("operatorName");
			this.rechargeId = jIn.readLong("rechargeId");
			this.cancelRechargeMoney = jIn.readDouble("cancelRechargeMoney");
			this.cancelGiftPointsNum = jIn.readLong("cancelGiftPointsNum");
			this.cancelGiftMoney = jIn.readDouble("cancelGiftMoney");
			this.payType = jIn.readInt("payType");
			this.kindCode = jIn.readInt("kindCode");
			// The key is payMethodId while the field is rechargePayMethodId; renaming either side
			// breaks the match with write(JsonObject).
			this.rechargePayMethodId = jIn.readUTF("payMethodId");
			return jIn;
		} catch (Throwable throwable) {
			Log.e(TAG,throwable);
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jOut) {
		try {
			jOut.put("cancelReason", this.cancelReason);
			jOut.put("cardId", this.cardId);
			jOut.put("hotelId", this.hotelId);
			jOut.put("opSource", this.opSource);
			jOut.put("operatorId", this.operatorId);
			jOut.put("operatorName", this.operatorName);
			jOut.put("rechargeId", this.rechargeId);
			jOut.put("cancelRechargeMoney", this.cancelRechargeMoney);
			jOut.put("cancelGiftPointsNum", this.cancelGiftPointsNum);
			jOut.put("cancelGiftMoney", this.cancelGiftMoney);
			jOut.put("payType", this.payType);
			jOut.put("kindCode", this.kindCode);
			jOut.put("payMethodId", this.rechargePayMethodId);
			return jOut;
		} catch (Throwable throwable) {
			Log.e(TAG,throwable);
			return null;
		}
	}

	@Override
	public NewCloudVipCancelRechargeArg newObject() {
		return new NewCloudVipCancelRechargeArg();
	}

	@Override
	public NewCloudVipCancelRechargeArg[] newArray(int size) {
		return new NewCloudVipCancelRechargeArg[size];
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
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

	public long getRechargeId() {
		return rechargeId;
	}

	public void setRechargeId(long rechargeId) {
		this.rechargeId = rechargeId;
	}

	public double getCancelRechargeMoney() {
		return cancelRechargeMoney;
	}

	public void setCancelRechargeMoney(double cancelRechargeMoney) {
		this.cancelRechargeMoney = cancelRechargeMoney;
	}

	public double getCancelGiftMoney() {
		return cancelGiftMoney;
	}

	public void setCancelGiftMoney(double cancelGiftMoney) {
		this.cancelGiftMoney = cancelGiftMoney;
	}

	public long getCancelGiftPointsNum() {
		return cancelGiftPointsNum;
	}

	public void setCancelGiftPointsNum(long cancelGiftPointsNum) {
		this.cancelGiftPointsNum = cancelGiftPointsNum;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getKindCode() {
		return kindCode;
	}

	public void setKindCode(int kindCode) {
		this.kindCode = kindCode;
	}

	public String getRechargePayMethodId() {
		return rechargePayMethodId;
	}

	public void setRechargePayMethodId(String rechargePayMethodId) {
		this.rechargePayMethodId = rechargePayMethodId;
	}
}
