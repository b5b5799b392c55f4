/*
 * Carries one food entry, an id and a name, and copies both to and from a binary stream and a JSON
 * object. The shared READER instance is what CloudCheckGrouponResult uses to read arrays of these
 * entries.
 */
package com.px.cloud.db.groupon;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CheckFood extends Saveable<CheckFood> {
	/**
	 * Shared instance for calling newObject, newArray and array reads without a live entry.
	 */
	public static final CheckFood READER = new CheckFood();

	@Override
	public CheckFood newObject() {
		return new CheckFood();
	}

	@Override
	public CheckFood[] newArray(int size) {
		return new CheckFood[size];
	}

	private String foodId = "";
	private String foodName = "";

	/**
	 * Writes foodId and then foodName, so both read methods take them in that order. Any Throwable
	 * yields false, though foodId may already be on the stream.
	 */
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(foodId);
			output.writeUTF(foodName);

			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public boolean read(DataInput input) {
		try {
			foodId = input.readUTF();
			foodName = input.readUTF();

			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public JsonObject read(JsonObject root) {
		try {
			foodId = root.readUTF("foodId");
			foodName=root.readUTF("foodName");

			return root;
		} catch (Throwable e) {
			return null;
		}
	}

	public JsonObject write(JsonObject root) {
		try {
			root.put("foodId", foodId);
			root.put("foodName", foodName);

			return root;
		} catch (Throwable e) {
			return null;
		}
	}

	public String getFoodId() {
		return foodId;
	}

	public void setFoodId(String foodId) {
		this.foodId = foodId;
	}

	public String getFoodName() {
		return foodName;
	}

	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}

}
