package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.pay.DisCount;

/**
 * A discount of an order as the cloud records it: the discount's id, name, type and rate.
 */
public class CloudDiscountDetail extends Saveable<CloudDiscountDetail> {
	/**
	 * Shared instance for callers that read this type; filling it with data would change what
	 * every other user of READER sees.
	 */
	public static final CloudDiscountDetail READER = new CloudDiscountDetail();

	private String discountId = "";
	private String name = "";
	private int type;
	private int discount;

	public CloudDiscountDetail() {
	}

	/**
	 * Copies the four fields of the discount once, so later changes to src are not seen here. src
	 * must not be null.
	 */
	public CloudDiscountDetail(DisCount src) {
		this.discountId = src.getId();
		this.name = src.getName();
		this.type = src.getType();
		this.discount = src.getDiscount();
	}

	@Override
	public CloudDiscountDetail newObject() {
		return new CloudDiscountDetail();
	}

	@Override
	public CloudDiscountDetail[] newArray(int size) {
		return new CloudDiscountDetail[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// The field order here is the binary format, and read must take exactly the same order and
		// types.
		try {
			out.writeUTF(discountId);
			out.writeUTF(name);
			out.writeInt(type);
			out.writeInt(discount);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			discountId = in.readUTF();
			name = in.readUTF();
			type = in.readInt();
			discount = in.readInt();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("discountId", discountId);
			json.put("name", name);
			json.put("type", type);
			json.put("discount", discount);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			discountId = json.readUTF("discountId");
			name = json.readUTF("name");
			type = json.readInt("type");
			discount = json.readInt("discount");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
