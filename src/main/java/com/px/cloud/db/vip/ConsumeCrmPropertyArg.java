/*
 * Carries a hotel id, a card id, a transaction number and an array of ConsumePayment entries,
 * written to and read from a binary stream or a JsonObject. The payments array is nested using
 * ConsumePayment's own format: Saveable.writeSaveableArray on write, and ConsumePayment.READER on
 * read. The class has no versioned overrides. Any Exception is logged under TAG, then false or
 * null is returned.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class ConsumeCrmPropertyArg extends Saveable<ConsumeCrmPropertyArg> {

	/**
	 * Log tag, identical to the class name.
	 */
	private static final String TAG = "ConsumeCrmPropertyArg";
	public static final ConsumeCrmPropertyArg READER = new ConsumeCrmPropertyArg();

	private long hotelId;

	private long cardId;

	/**
	 * txNo has no initializer, so it is null until set or read.
	 */
	private String txNo;

	private ConsumePayment[] payments;

	public ConsumeCrmPropertyArg() {
		super();
	}
	
	public void setCardId(long cardId) {
		this.cardId = cardId;
	}

	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	public void setPayments(ConsumePayment[] payments) {
		this.payments = payments;
	}


	public void setTxNo(String txNo) {
		this.txNo = txNo;
	}


	public long getHotelId() {
		return hotelId;
	}

	public long getCardId() {
		return cardId;
	}

	public String getTxNo() {
		return txNo;
	}

	public ConsumePayment[] getPayments() {
		return payments;
	}


	@Override
	public ConsumeCrmPropertyArg newObject() {
		return new ConsumeCrmPropertyArg();
	}

	@Override
	public ConsumeCrmPropertyArg[] newArray(int len) {
		return new ConsumeCrmPropertyArg[len];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(hotelId);
			output.writeLong(cardId);
			output.writeUTF(txNo);
			// Payments go last, after the three scalars, and read(DataInput) expects them in that
			// position.
			Saveable.writeSaveableArray(output, payments);
			return true;
		} catch (Exception e) {
			// Only Exception is caught here, so an Error is not turned into false.
			Log.e(TAG, e);
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			hotelId = input.readLong();
			cardId = input.readLong();
			txNo = input.readUTF();
			// The shared ConsumePayment.READER builds the array, so the element type comes from
			// ConsumePayment, not from this class.
			payments = ConsumePayment.READER.readArray(input);
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			hotelId = object.readLong("hotelId");
			cardId = object.readLong("cardId");
			txNo = object.readUTF("txNo");
			payments = object.readSaveableArray("payments", ConsumePayment.READER);
			return object;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("hotelId", hotelId);
			object.put("cardId", cardId);
			object.put("txNo", txNo);
			// The whole array goes under one key, which read(JsonObject) expects to read back
			// through readSaveableArray.
			object.put("payments", payments);
			return object;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return null;
	}

}
