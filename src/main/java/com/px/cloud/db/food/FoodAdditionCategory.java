package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A category of food additions with the additions it holds.
 */
public class FoodAdditionCategory extends Saveable<FoodAdditionCategory> {
	public static final FoodAdditionCategory READER = new FoodAdditionCategory();

	private long id;
	private String name = "";
	/**
	 * Null until set or read. getAdditionList hands out the array itself, so changes to it change
	 * this category.
	 */
	private FoodAddition[] additionList;

	@Override
	public FoodAdditionCategory newObject() {
		return new FoodAdditionCategory();
	}

	@Override
	public FoodAdditionCategory[] newArray(int size) {
		return new FoodAdditionCategory[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(id);
			out.writeUTF(name);
			// The additions follow id and name. read takes them back at the same place with
			// FoodAddition.READER.readArray, so the two must stay in step.
			writeSaveableArray(out, additionList);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			id = in.readLong();
			name = in.readUTF();
			additionList = FoodAddition.READER.readArray(in);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", id);
			json.put("name", name);
			json.put("additionList", additionList);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			id = json.readLong("id");
			name = json.readUTF("name");
			// In JSON the list sits under the key additionList and is rebuilt through
			// FoodAddition.READER.
			additionList = json.readSaveableArray("additionList", FoodAddition.READER);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public FoodAddition[] getAdditionList() {
		return additionList;
	}

	public void setAdditionList(FoodAddition[] additionList) {
		this.additionList = additionList;
	}
}
