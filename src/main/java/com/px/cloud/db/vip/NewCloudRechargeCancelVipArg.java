/*
 * Holds the card id and hotel id for a request to cancel a member recharge, both as longs
 * defaulting to 0. It serializes them either as two consecutive longs or as a JSON object with
 * keys cardId and hotelId. Failures in any of the four serialization methods are swallowed without
 * logging and reported only as false or null.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 新云开放平台 - 会员充值撤销 - POST arg
 */
public class NewCloudRechargeCancelVipArg extends Saveable<NewCloudRechargeCancelVipArg> {

	/**
	 * 对象读取器
	 */
	public static final NewCloudRechargeCancelVipArg READER = new NewCloudRechargeCancelVipArg();
	
	/**
	 * 会员卡ID
	 */
	private long cardId = 0;

	/**
	 * 酒店编号
	 */
	private long hotelId = 0;

	@Override
	public NewCloudRechargeCancelVipArg newObject() {
		return new NewCloudRechargeCancelVipArg();
	}

	@Override
	public NewCloudRechargeCancelVipArg[] newArray(int len) {
		return new NewCloudRechargeCancelVipArg[len];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			// cardId is written before hotelId and read back in the same order; swapping either
			// side would exchange the two ids when the data is read.
			output.writeLong(this.cardId);
			output.writeLong(this.hotelId);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			this.cardId = input.readLong();
			this.hotelId = input.readLong();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject input) {
		try {
			// Returns input on success; on failure returns null, possibly with cardId already
			// replaced.
			this.cardId = input.readLong("cardId");
			this.hotelId = input.readLong("hotelId");
			return input;
		} catch (Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject output) {
		try {
			output.put("cardId", this.cardId);
			output.put("hotelId", this.hotelId);
			return output;
		} catch (Throwable e) {
		}
		return null;
	}

	/**
	 * @return the cardId
	 */
	public long getCardId() {
		return cardId;
	}

	/**
	 * @param cardId
	 *            the cardId to set
	 */
	public void setCardId(long cardId) {
		this.cardId = cardId;
	}

	/**
	 * @return the hotelId
	 */
	public long getHotelId() {
		return hotelId;
	}

	/**
	 * @param hotelId
	 *            the hotelId to set
	 */
	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}
}
