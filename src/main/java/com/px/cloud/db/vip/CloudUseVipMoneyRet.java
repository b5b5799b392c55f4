/*
 * Holds the result of a cloud member-card deduction: success flag, error code and message,
 * transaction number, how much was taken from the gift and recharge parts, and the balances and
 * points left afterwards. The setObject overloads fill it from another result of this type, from a
 * NewCloudUseVipMoneyRet, or from a CloudCardInfoRet. They turn main and gift balances into
 * rechargeAmount, giftAmount and their sum, balance. The binary and JSON forms cover all ten
 * fields, and the binary order in write and read must match.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.cloud.db.crmvip.CloudCardInfoRet;

/**云端会员扣款返回
 * 
 *
 */
public class CloudUseVipMoneyRet extends Saveable<CloudUseVipMoneyRet>{
	/**
	 * Shared instance for creating and reading results through Saveable.
	 */
	public static final CloudUseVipMoneyRet READER = new CloudUseVipMoneyRet();
	
	/**是否成功*/
	private boolean success=false;
	/**错误码*/
	private int errorCode=0;
	/**错误信息*/
	private String errorMsg="";
	/**交易流水号*/
	private String txNo="";
	/**赠送抵扣金额*/
	private double giftConsume=0;
	/**充值抵扣金额*/
	private double rechargeConsume=0;
	/**当前余额*/
	private double balance=0;
	/**当前赠送余额*/
	private double giftAmount=0;
	/**当前充值余额*/
	private double rechargeAmount=0;
	/**当前积分*/
	private long points=0;
	
	/**
	 * Copies all ten fields from res; res must not be null.
	 */
	public void setObject(CloudUseVipMoneyRet res) {
		this.balance = res.getBalance();
		this.errorCode = res.getErrorCode();
		this.errorMsg = res.getErrorMsg();
		this.giftAmount = res.getGiftAmount();
		this.giftConsume = res.getGiftConsume();
		this.rechargeAmount = res.getRechargeAmount();
		this.rechargeConsume = res.getRechargeConsume();
		this.success = res.isSuccess();
		this.txNo = res.getTxNo();
		this.points = res.getPoints();
	}
	
	/**
	 * Maps the response field by field but takes txNo from the caller rather than from res. For
	 * example, a main balance of 80 and a gift balance of 20 give rechargeAmount 80, giftAmount 20
	 * and balance 100. res must not be null, since it is dereferenced without a check.
	 */
	public void setObject(NewCloudUseVipMoneyRet res,String txNo) {
		this.balance = res.getMainBalance()+res.getGiftBalance();
		this.errorCode = res.getCode();
		this.errorMsg = res.getMessage();
		this.giftAmount = res.getGiftBalance();
		this.giftConsume = res.getGiftConsumeMoney();
		this.rechargeAmount = res.getMainBalance();
		this.rechargeConsume = res.getMainConsumeMoney();
		this.success = res.isSuccess();
		this.txNo = txNo;
		this.points = res.getPointsNum();
	}
	
	/**
	 * Uses the same mapping as the two-argument overload, but the transaction number is
	 * res.getBillId() turned into text. A null res leaves every field unchanged.
	 */
	public void setObject(NewCloudUseVipMoneyRet res) {
		if(null != res) {
			this.balance = res.getMainBalance()+res.getGiftBalance();
			this.errorCode = res.getCode();
			this.errorMsg = res.getMessage();
			this.giftAmount = res.getGiftBalance();
			this.giftConsume = res.getGiftConsumeMoney();
			this.rechargeAmount = res.getMainBalance();
			this.rechargeConsume = res.getMainConsumeMoney();
			this.success = res.isSuccess();
			this.txNo = String.valueOf(res.getBillId());
			this.points = res.getPointsNum();
		}
	}
	
	/**
	 * Fills only the balances, points and txNo from a card lookup and marks the result successful.
	 * errorCode, errorMsg and both consume amounts keep their current values. A null res changes
	 * nothing, so success stays as it was, which is false on a fresh object.
	 */
	public void setObject(CloudCardInfoRet res,String txNo) {
		if(null != res) {
			this.balance = res.getMainBalance()+res.getGiftBalance();
			this.giftAmount = res.getGiftBalance();
			this.rechargeAmount = res.getMainBalance();
			this.success = true;
			this.txNo = txNo;
			this.points = res.getPointsNum();
		}
	}
	
	@Override
	public CloudUseVipMoneyRet newObject() {
		return new CloudUseVipMoneyRet();
	}

	@Override
	public CloudUseVipMoneyRet[] newArray(int len) {
		return new CloudUseVipMoneyRet[len];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeBoolean(success);
			out.writeInt(errorCode);
			out.writeUTF(errorMsg);
			out.writeUTF(txNo);
			out.writeDouble(giftConsume);
			out.writeDouble(rechargeConsume);
			out.writeDouble(balance);
			out.writeDouble(giftAmount);
			out.writeDouble(rechargeAmount);
			out.writeLong(points);
			return true;
		}catch(Throwable e) {return false;}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			this.success = in.readBoolean();
			this.errorCode = in.readInt();
			this.errorMsg = in.readUTF();
			this.txNo = in.readUTF();
			this.giftConsume = in.readDouble();
			this.rechargeConsume = in.readDouble();
			this.balance = in.readDouble();
			this.giftAmount = in.readDouble();
			this.rechargeAmount = in.readDouble();
			this.points = in.readLong();
			return true;
		}catch(Throwable e) {return false;}
	}

	@Override
	public JsonObject read(JsonObject in) {
		try {
			this.success = in.readBoolean("success");
			this.errorCode = in.readInt("errorCode");
			this.errorMsg = in.readUTF("errorMsg");
			this.txNo = in.readUTF("txNo");
			this.giftConsume = in.readDouble("giftConsume");
			this.rechargeConsume = in.readDouble("rechargeConsume");
			this.balance = in.readDouble("balance");
			this.giftAmount = in.readDouble("giftAmount");
			this.rechargeAmount = in.readDouble("rechargeAmount");
			this.points=in.readLong("points");
			return in;
		}catch(Throwable e) {return null;}
	}

	@Override
	public JsonObject write(JsonObject out) {
		try {
			out.put("success", success);
			out.put("errorCode", errorCode);
			out.put("errorMsg", errorMsg);
			out.put("txNo", txNo);
			out.put("giftConsume", giftConsume);
			out.put("rechargeConsume", rechargeConsume);
			out.put("balance", balance);
			out.put("giftAmount", giftAmount);
			out.put("rechargeAmount", rechargeAmount);
			out.put("points", points);
			return out;
		}catch(Throwable e) {return null;}
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getTxNo() {
		return txNo;
	}

	public void setTxNo(String txNo) {
		this.txNo = txNo;
	}

	public double getGiftConsume() {
		return giftConsume;
	}

	public void setGiftConsume(double giftConsume) {
		this.giftConsume = giftConsume;
	}

	public double getRechargeConsume() {
		return rechargeConsume;
	}

	public void setRechargeConsume(double rechargeConsume) {
		this.rechargeConsume = rechargeConsume;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getGiftAmount() {
		return giftAmount;
	}

	public void setGiftAmount(double giftAmount) {
		this.giftAmount = giftAmount;
	}

	public double getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(double rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public long getPoints() {
		return points;
	}

	public void setPoints(long points) {
		this.points = points;
	}
}
