/*
 * Pairs a text note with an int order index. It can be stored in binary form, index first and then
 * text, or as JSON under the keys "orderIndex" and "memo". Errors produce false or null instead of
 * an exception.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class Memo extends Saveable<Memo> {

	public static final Memo READER = new Memo();

	private String memo = "";
	private int orderIndex = 0;

	public Memo() {
	}

	/**
	 * Note the argument order: the index comes first, then the text.
	 */
	public Memo(int orderIndex, String memo) {
		this.orderIndex = orderIndex;
		this.memo = memo;
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			// The index is written before the text, and read(DataInput) relies on this order.
			output.writeInt(orderIndex);
			output.writeUTF(memo);
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			orderIndex = input.readInt();
			memo = input.readUTF();
			return true;

		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			// Uses the same keys as write(JsonObject); returns the object on success or null on
			// any exception.
			orderIndex = object.readInt("orderIndex");
			memo = object.readUTF("memo");
			return object;
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("orderIndex", orderIndex);
			object.put("memo", memo);
			return object;
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public Memo newObject() {
		return new Memo();
	}

	@Override
	public Memo[] newArray(int length) {
		return new Memo[length];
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

	/**
	 * @return the orderIndex
	 */
	public int getOrderIndex() {
		return orderIndex;
	}

	/**
	 * @param orderIndex
	 *            the orderIndex to set
	 */
	public void setOrderIndex(int orderIndex) {
		this.orderIndex = orderIndex;
	}

}
