package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * The result of a CRM card operation: the card and its member, with the balances (in fen) and
 * points after it.
 */
public class CloudCardInfoRet extends Saveable<CloudCardInfoRet> {
	public static final CloudCardInfoRet READER = new CloudCardInfoRet();

	private String cardNo = "";
	private String memberName = "";
	private String mobile = "";
	/**
	 * Balances are in fen after the operation: a main balance of 10000 and a gift balance of 500
	 * mean 100.00 and 5.00 yuan.
	 */
	private long mainBalance;
	private long giftBalance;
	private long pointsNum;

	@Override
	public CloudCardInfoRet newObject() {
		return new CloudCardInfoRet();
	}

	@Override
	public CloudCardInfoRet[] newArray(int size) {
		return new CloudCardInfoRet[size];
	}

	/**
	 * The order is cardNo, memberName, mobile, then the three longs, and read mirrors it exactly.
	 * A change on one side only misreads every later field.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(cardNo);
			out.writeUTF(memberName);
			out.writeUTF(mobile);
			out.writeLong(mainBalance);
			out.writeLong(giftBalance);
			out.writeLong(pointsNum);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Returns false on any failure, with the fields read before it already replaced.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			cardNo = in.readUTF();
			memberName = in.readUTF();
			mobile = in.readUTF();
			mainBalance = in.readLong();
			giftBalance = in.readLong();
			pointsNum = in.readLong();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("cardNo", cardNo);
			json.put("memberName", memberName);
			json.put("mobile", mobile);
			json.put("mainBalance", mainBalance);
			json.put("giftBalance", giftBalance);
			json.put("pointsNum", pointsNum);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			cardNo = json.readUTF("cardNo");
			memberName = json.readUTF("memberName");
			mobile = json.readUTF("mobile");
			mainBalance = json.readLong("mainBalance");
			giftBalance = json.readLong("giftBalance");
			pointsNum = json.readLong("pointsNum");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getMobile() {
		return mobile;
	}

	public long getMainBalance() {
		return mainBalance;
	}

	public long getGiftBalance() {
		return giftBalance;
	}

	public long getPointsNum() {
		return pointsNum;
	}
}
