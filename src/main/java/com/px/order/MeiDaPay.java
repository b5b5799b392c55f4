/*
 * Records one payment entry: method id, display name, memo, an int amount, and an int status
 * compared against the STATE constants. The binary read and write handle the five fields in one
 * fixed order. Both binary write variants emit the same bytes regardless of version, so either
 * read can decode them. The JSON form uses keys equal to the field names. Failures return false or
 * null instead of throwing.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class MeiDaPay extends Saveable<MeiDaPay> {
	/**
	 * Shared prototype used when deserializing MeiDaPay records.
	 */
	public static final MeiDaPay READER = new MeiDaPay();

	/**
	 * Values meant for the status field; nothing in this class checks status against them.
	 */
	public static final int STATE_CUSTOMER_PAY = 1;// 收银宝收款
	public static final int STATE_MEIDA_REFUND = 2;// 收银宝退款
	public static final int STATE_MEIDA_PAY = 3;// 收银宝支付

	private static final String TAG = "MeiDaPay";

	/**
	 * 客户支付的支付方式Id
	 */
	private String payMethodId = "";
	/**
	 * 支付方式名称
	 */
	private String name = "";
	/**
	 * 支付的条形码或者是收银宝的TradeNo
	 */
	private String memo = "";
	/**
	 * 收银宝收款的金额（分）
	 */
	private int money = 0;
	/**
	 * 支付状态
	 */
	private int status = 0;

	@Override
	public MeiDaPay newObject() {
		return new MeiDaPay();
	}

	@Override
	public MeiDaPay[] newArray(int length) {
		return new MeiDaPay[length];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			// The order payMethodId, name, memo, money, status must match both read methods.
			output.writeUTF(payMethodId);
			output.writeUTF(name);
			output.writeUTF(memo);
			output.writeInt(money);
			output.writeInt(status);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput output, int version) {
		try {
			// The version argument is not consulted, so this writes exactly what write(DataOutput)
			// writes.
			output.writeUTF(payMethodId);
			output.writeUTF(name);
			output.writeUTF(memo);
			output.writeInt(money);
			output.writeInt(status);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			payMethodId = input.readUTF();
			name = input.readUTF();
			memo = input.readUTF();
			money = input.readInt();
			status = input.readInt();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			// Same order as the writes; the version is ignored here too.
			payMethodId = input.readUTF();
			name = input.readUTF();
			memo = input.readUTF();
			money = input.readInt();
			status = input.readInt();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			// Reads each value by its key and returns the same object on success, or null on any
			// Throwable.
			payMethodId = object.readUTF("payMethodId");
			name = object.readUTF("name");
			memo = object.readUTF("memo");
			money = object.readInt("money");
			status = object.readInt("status");
			return object;
		} catch (Throwable t) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			// Writes the same five keys that read(JsonObject) expects, so the two forms
			// round-trip.
			object.put("payMethodId", payMethodId);
			object.put("name", name);
			object.put("memo", memo);
			object.put("money", money);
			object.put("status", status);
			return object;
		} catch (Throwable t) {
		}
		return null;
	}

	/**
	 * @return the payMethodId
	 */
	public String getPayMethodId() {
		return payMethodId;
	}

	/**
	 * @param payMethodId
	 *            the payMethodId to set
	 */
	public void setPayMethodId(String payMethodId) {
		this.payMethodId = payMethodId;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the memo
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * @param memo
	 *            the memo to set
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

}
