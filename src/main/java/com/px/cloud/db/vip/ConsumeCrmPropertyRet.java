/*
 * Holds the outcome of a consume call: a hotel id, a card id, payments, and success, code and
 * message fields. Only hotelId, cardId and payments go through the binary and JSON read/write;
 * success, code and message keep their constructor defaults after a read. getPaymentIds flattens
 * the payments into an array of their ids. Exceptions are logged under TAG, then false or null is
 * returned.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class ConsumeCrmPropertyRet extends Saveable<ConsumeCrmPropertyRet> {

	private static final String TAG = "ConsumeCrmPropertyRet";
	public static final ConsumeCrmPropertyRet READER = new ConsumeCrmPropertyRet();

	private long hotelId;

	private boolean success;

	private int code;

	private String message;
	
	/**
	 * Unlike the long card id in ConsumeCrmPropertyArg, this one is a String, written with
	 * writeUTF.
	 */
	private String cardId;

	private ConsumePayment[] payments;

	public ConsumeCrmPropertyRet() {
		super();
		// Defaults: success false, code 0, message and cardId empty; payments stays null until set
		// or read.
		this.success = false;
		this.code = 0;
		this.message = "";
		this.cardId = "";
	}
	
	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public void setCode(int code) {
		this.code = code;
	}
	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPayments(ConsumePayment[] payments) {
		this.payments = payments;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}


	public boolean isSuccess() {
		return success;
	}


	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public long getHotelId() {
		return hotelId;
	}

	public String getCardId() {
		return cardId;
	}

	public ConsumePayment[] getPayments() {
		return payments;
	}


	@Override
	public ConsumeCrmPropertyRet newObject() {
		return new ConsumeCrmPropertyRet();
	}

	@Override
	public ConsumeCrmPropertyRet[] newArray(int len) {
		return new ConsumeCrmPropertyRet[len];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(hotelId);
			// The binary layout is hotelId, cardId, then the nested payments array;
			// read(DataInput) takes them back in that order.
			output.writeUTF(cardId);
			Saveable.writeSaveableArray(output, payments);
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			hotelId = input.readLong();
			cardId = input.readUTF();
			// Elements are built through the shared ConsumePayment.READER.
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
			cardId = object.readUTF("cardId");
			// Reads only three keys; success, code and message are not in the JSON and stay as
			// they were.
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
			object.put("payments", payments);
			return object;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return null;
	}

	public long[] getPaymentIds() {
		// Ids are copied in array order; e.g. payments with ids 5 and 9 give [5, 9]. If
		// ArrayTool.isNotEmpty rejects the array, a new zero-length array is returned, never null.
		if (ArrayTool.isNotEmpty(payments)) {
			long[] paymentIds = new long[payments.length];
			for (int ii = 0; ii < payments.length; ii++) {
				paymentIds[ii] = payments[ii].getPaymentId();
			}
			return paymentIds;
		}
		return new long[0];
	}

}
