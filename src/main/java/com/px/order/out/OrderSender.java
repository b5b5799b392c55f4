/*
 * Records the sender assigned to an order: an access type, name, phone, third-party id, amount and
 * expected wait. It moves them through a binary stream or a JSON object. The stream write and read
 * handle the six fields in one fixed order (int, three strings, float, long), so a new field must
 * go in at the same position in both. JSON keys equal the field names. Every method catches any
 * Throwable and returns false or null.
 */
package com.px.order.out;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 送单信息
 */
public class OrderSender extends Saveable<OrderSender> {
	/**
	 * 接入类型
	 */
	private int type = 0;

	/**
	 * 名称
	 */
	private String name = "";

	/**
	 * 手机号码
	 */
	private String phone = "";

	/**
	 * 第三方id
	 */
	private String id = "";

	/**
	 * 金额
	 */
	private float money = 0;

	/**
	 * 预计等待时间
	 */
	private long waitTime = 0;

	@Override
	public OrderSender newObject() {
		return new OrderSender();
	}

	@Override
	public OrderSender[] newArray(int size) {
		return new OrderSender[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(type);
			output.writeUTF(name);
			output.writeUTF(phone);
			output.writeUTF(id);
			output.writeFloat(money);
			output.writeLong(waitTime);
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	/**
	 * Fields are assigned as they are read, so a short stream leaves the earliest fields updated
	 * and the rest at their earlier values, and the method returns false.
	 */
	@Override
	public boolean read(DataInput input) {
		try {
			type = input.readInt();
			name = input.readUTF();
			phone = input.readUTF();
			id = input.readUTF();
			money = input.readFloat();
			waitTime = input.readLong();
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			type = object.readInt("type");
			name = object.readUTF("name");
			phone = object.readUTF("phone");
			id = object.readUTF("id");
			// money is a float in both the stream and the JSON form, so amounts keep float
			// precision, unlike the double used in DiscountInfo.
			money = object.readFloat("money");
			waitTime = object.readLong("waitTime");
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("type", type);
			object.put("name", name);
			object.put("phone", phone);
			object.put("id", id);
			object.put("money", money);
			object.put("waitTime", waitTime);
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public long getWaitTime() {
		return waitTime;
	}

	public void setWaitTime(long waitTime) {
		this.waitTime = waitTime;
	}

	public static final OrderSender READER = new OrderSender();
}
