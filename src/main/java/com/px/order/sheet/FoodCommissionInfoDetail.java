package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * One food line's commission on a commission sheet: the food, its price, number and money, the
 * commission (in fen, type 0 a rate, else fixed) and the waiter who earned it.
 */
public class FoodCommissionInfoDetail extends Saveable<FoodCommissionInfoDetail> {
	/**
	 * Shared instance. Any read called on it overwrites its fields, so it holds no stable data of
	 * its own.
	 */
	public static final FoodCommissionInfoDetail READER = new FoodCommissionInfoDetail();

	private long time;
	private String foodId = "";
	private String foodName = "";
	private float price;
	private float num;
	private float money;
	private int commission;
	private int type;
	private String numberId = "";
	private String name = "";

	@Override
	public FoodCommissionInfoDetail newObject() {
		return new FoodCommissionInfoDetail();
	}

	@Override
	public FoodCommissionInfoDetail[] newArray(int size) {
		return new FoodCommissionInfoDetail[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// This field order is the binary layout and must match read(DataInput) exactly. Adding,
		// removing or reordering a field makes data stored earlier unreadable. Any failure returns
		// false, possibly after part of the record was written.
		try {
			out.writeLong(time);
			out.writeUTF(foodId);
			out.writeUTF(foodName);
			out.writeFloat(price);
			out.writeFloat(num);
			out.writeFloat(money);
			out.writeInt(commission);
			out.writeInt(type);
			out.writeUTF(numberId);
			out.writeUTF(name);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		// On failure, fields read so far keep their new values and the rest keep their old ones,
		// so a false return can leave a mixed record.
		try {
			time = in.readLong();
			foodId = in.readUTF();
			foodName = in.readUTF();
			price = in.readFloat();
			num = in.readFloat();
			money = in.readFloat();
			commission = in.readInt();
			type = in.readInt();
			numberId = in.readUTF();
			name = in.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		// Keys must stay in step with read(JsonObject). A failure returns null instead of
		// throwing.
		try {
			json.put("time", time);
			json.put("foodId", foodId);
			json.put("foodName", foodName);
			json.put("price", price);
			json.put("num", num);
			json.put("money", money);
			json.put("commission", commission);
			json.put("type", type);
			json.put("numberId", numberId);
			json.put("name", name);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			time = json.readLong("time");
			foodId = json.readUTF("foodId");
			foodName = json.readUTF("foodName");
			price = json.readFloat("price");
			num = json.readFloat("num");
			money = json.readFloat("money");
			commission = json.readInt("commission");
			type = json.readInt("type");
			numberId = json.readUTF("numberId");
			name = json.readUTF("name");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public long getTime() {
		return time;
	}

	public String getFoodId() {
		return foodId;
	}

	public String getFoodName() {
		return foodName;
	}

	public float getPrice() {
		return price;
	}

	public float getNum() {
		return num;
	}

	public float getMoney() {
		return money;
	}

	public int getCommission() {
		return commission;
	}

	public int getType() {
		return type;
	}

	public String getNumberId() {
		return numberId;
	}

	public String getName() {
		return name;
	}
}
