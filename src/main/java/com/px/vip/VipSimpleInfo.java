/*
 * Carries a member card's number, balance, remaining recharge and gift amounts as strings, deposit
 * and points, and serializes them through Saveable in binary or JSON form. Binary reads must
 * consume the fields in exactly the order the matching write produced them. The versioned pair
 * drops deposit for versions 33 and below. Each serializer catches any Throwable and reports
 * failure through its return value.
 */
package com.px.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class VipSimpleInfo extends Saveable<VipSimpleInfo>{
	/**
	 * Shared static instance; any read called on it overwrites fields seen by every holder of
	 * READER.
	 */
	public static final VipSimpleInfo READER=new VipSimpleInfo();
	private String  cardNum = "";// 卡号
	private double	balance = 0.0;// 会员卡余额
	private String  rechargeAmount = "";	////剩余充值款
	private String  giftAmount = "";			////剩余礼金
	private double  deposit = 0.0;
	private long	point = 0;
			
	public VipSimpleInfo() {
	}
	
	@Override
	public VipSimpleInfo newObject() {
		return new VipSimpleInfo();
	}
	@Override
	public VipSimpleInfo[] newArray(int size) {
		return new VipSimpleInfo[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(cardNum);
			out.writeDouble(balance);// 会员卡金额
			out.writeUTF(rechargeAmount);
			out.writeUTF(giftAmount);
			out.writeDouble(deposit);
			out.writeLong(point);
			return true;
		} catch (Throwable t) {
			return false;
		}
	}
	
	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeUTF(cardNum);
			out.writeDouble(balance);// 会员卡金额
			out.writeUTF(rechargeAmount);
			out.writeUTF(giftAmount);
			// Example: at version 33 the stream holds cardNum, balance, the two amount strings and
			// point; at version 34 deposit sits before point.
			if(version > 33) {
				out.writeDouble(deposit);
			}
			out.writeLong(point);
			return true;
		} catch (Throwable t) {
			return false;
		}
	}
	@Override
	public boolean read(DataInput in) {
		try {
			cardNum=in.readUTF();
			balance=in.readDouble();
			rechargeAmount=in.readUTF();
			giftAmount=in.readUTF();
			// This read always expects deposit, so data written at version 33 or lower is read out
			// of step.
			deposit = in.readDouble();
			point=in.readLong();
			return true;
		} catch (Throwable t) {
			return false;
		}
	}
	
	@Override
	public boolean read(DataInput in, int version) {
		try {
			cardNum=in.readUTF();
			balance=in.readDouble();
			rechargeAmount=in.readUTF();
			giftAmount=in.readUTF();
			// When skipped, deposit keeps its current value, 0.0 on a fresh object.
			if(version > 33) {
				deposit = in.readDouble();
			}
			point=in.readLong();
			return true;
		} catch (Throwable t) {
			return false;
		}
	}
	@Override
	public JsonObject read(JsonObject in) {
		try {
			// Keys match those used by write(JsonObject); success returns the same object, any
			// exception returns null.
			cardNum = in.readUTF("cardNum");
			balance = in.readDouble("balance");
			rechargeAmount = in.readUTF("rechargeAmount");
			giftAmount = in.readUTF("giftAmount");
			deposit = in.readDouble("deposit");
			point = in.readLong("point");
			return in;
		} catch (Throwable t) {
			return null;
		}
	}
	@Override
	public JsonObject write(JsonObject out) {
		try {
			out.put("cardNum", cardNum);
			out.put("balance", balance);// 会员卡金额
			out.put("rechargeAmount", rechargeAmount);
			out.put("giftAmount", giftAmount);
			out.put("deposit", deposit);
			out.put("point", point);
			return out;
		} catch (Throwable t) {
			return null;
		}
	}
	public String getCardNum() {
		return cardNum;
	}
	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}
	public double getBalance() {
		return balance;
	}
	public void setBalance(double balance) {
		this.balance = balance;
	}

	public String getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(String rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public String getGiftAmount() {
		return giftAmount;
	}

	public void setGiftAmount(String giftAmount) {
		this.giftAmount = giftAmount;
	}
	/**
	 * @return the deposit
	 */
	public double getDeposit() {
		return deposit;
	}
	/**
	 * @param deposit the deposit to set
	 */
	public void setDeposit(double deposit) {
		this.deposit = deposit;
	}

	/**
	 * 获取积分
	 */
	public long getPoint() {
		return point;
	}

    public void setPoint(long point) {
		this.point = point;
	}
}
