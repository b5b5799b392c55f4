package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * One time-limited price of a cloud food activity: the food, its activity prices in fen, and the
 * week days and time of day (minutes) it holds.
 */
public class CloudFoodActivityDetail extends Saveable<CloudFoodActivityDetail> {
	public static final CloudFoodActivityDetail READER = new CloudFoodActivityDetail();

	private String foodId = "";
	/**
	 * Activity prices are int fen, so 1880 is 18.80 yuan.
	 */
	private int price;
	private int vipPrice;
	private int date;
	/**
	 * startTime and endTime are minutes of the day, so 11:30 is 690 and 14:00 is 840.
	 */
	private int startTime;
	private int endTime;

	@Override
	public CloudFoodActivityDetail newObject() {
		return new CloudFoodActivityDetail();
	}

	@Override
	public CloudFoodActivityDetail[] newArray(int size) {
		return new CloudFoodActivityDetail[size];
	}

	/**
	 * The fields go out in declaration order, and read must take the same six in the same order.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(foodId);
			out.writeInt(price);
			out.writeInt(vipPrice);
			out.writeInt(date);
			out.writeInt(startTime);
			out.writeInt(endTime);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			foodId = in.readUTF();
			price = in.readInt();
			vipPrice = in.readInt();
			date = in.readInt();
			startTime = in.readInt();
			endTime = in.readInt();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("foodId", foodId);
			json.put("price", price);
			json.put("vipPrice", vipPrice);
			json.put("date", date);
			json.put("startTime", startTime);
			json.put("endTime", endTime);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			foodId = json.readUTF("foodId");
			price = json.readInt("price");
			vipPrice = json.readInt("vipPrice");
			date = json.readInt("date");
			startTime = json.readInt("startTime");
			endTime = json.readInt("endTime");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
