/*
 * Carries the arguments of a cloud member-card deduction: the bill, card and password, the amounts
 * paid in money and in points, a transaction number and the payment lines. It extends Saveable and
 * has both a binary and a JSON form. The binary writer and reader walk the same fields in the same
 * order, and the JSON pair uses one key per field. dutyOpId and hotelInfoId are reached only
 * through their accessors, because none of the four serializers writes or reads them.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.order.Pay;

/**云端会员扣款传参
 * 
 *
 */
public class CloudUseVipMoneyArg extends Saveable<CloudUseVipMoneyArg>{
	/**
	 * Shared instance used to create and read objects, in the same way Pay.READER is used below to
	 * read the payment array.
	 */
	public static final CloudUseVipMoneyArg READER = new CloudUseVipMoneyArg();
	
	/**单号*/
	private String billId="";
	/**
	 * Written right after billId in both forms; it is a long and stays zero until set.
	 */
	private long openTime=0;
	/**会员卡号*/
	private String cardId="";
	/**密码*/
	private String password="";
	/**实收金额*/
	private double money=0;
	/**积分抵扣金额*/
	private double scoreMoney=0;
	/**积分抵扣数量*/
	private int score=0;
	/**下单操作员userId*/
	private long dutyOpId;
	/**酒店Id*/
	private long hotelInfoId;
	/**交易流水号*/
	private String txNo;
	/**
	 * Stays null until set or read; no default array is created.
	 */
	private Pay[] pays;
	
	
	@Override
	public CloudUseVipMoneyArg newObject() {
		return new CloudUseVipMoneyArg();
	}

	@Override
	public CloudUseVipMoneyArg[] newArray(int len) {
		return new CloudUseVipMoneyArg[len];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(billId);
			out.writeLong(openTime);
			out.writeUTF(cardId);
			out.writeUTF(password);
			out.writeDouble(money);
			out.writeDouble(scoreMoney);
			out.writeInt(score);
			out.writeUTF(txNo);
			// Payments go last through the inherited array writer, which read(DataInput) pairs
			// with Pay.READER.readArray.
			writeSaveableArray(out, pays);
			return true;
		}catch(Throwable e) {return false;}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			this.billId = in.readUTF();
			this.openTime = in.readLong();
			this.cardId = in.readUTF();
			this.password = in.readUTF();
			this.money = in.readDouble();
			this.scoreMoney = in.readDouble();
			this.score = in.readInt();
			this.txNo = in.readUTF();
			this.pays = Pay.READER.readArray(in);
			return true;
		}catch(Throwable e) {return false;}
	}

	@Override
	public JsonObject read(JsonObject in) {
		try {
			this.billId = in.readUTF("billId");
			this.openTime = in.readLong("openTime");
			this.cardId = in.readUTF("cardId");
			this.password = in.readUTF("password");
			this.money = in.readDouble("money");
			this.scoreMoney = in.readDouble("scoreMoney");
			this.score = in.readInt("score");
			this.txNo= in.readUTF("txNo");
			this.pays = in.readSaveableArray("pays", Pay.READER);
			return in;
		}catch(Throwable e) {return null;}
	}

	@Override
	public JsonObject write(JsonObject out) {
		try {
			out.put("billId", billId);
			out.put("openTime", openTime);
			out.put("cardId", cardId);
			out.put("password", password);
			out.put("money", money);
			out.put("scoreMoney", scoreMoney);
			out.put("score", score);
			out.put("txNo", txNo);
			out.put("pays", pays);
			return out;
		}catch(Throwable e) {return null;}
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public long getOpenTime() {
		return openTime;
	}

	public void setOpenTime(long openTime) {
		this.openTime = openTime;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public double getScoreMoney() {
		return scoreMoney;
	}

	public void setScoreMoney(double scoreMoney) {
		this.scoreMoney = scoreMoney;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public long getDutyOpId() {
		return dutyOpId;
	}

	public void setDutyOpId(long dutyOpId) {
		this.dutyOpId = dutyOpId;
	}

	public long getHotelInfoId() {
		return hotelInfoId;
	}

	public void setHotelInfoId(long hotelInfoId) {
		this.hotelInfoId = hotelInfoId;
	}

	public String getTxNo() {
		return txNo;
	}

	public void setTxNo(String txNo) {
		this.txNo = txNo;
	}

	public Pay[] getPays() {
		return pays;
	}

	public void setPays(Pay[] pays) {
		this.pays = pays;
	}
}
