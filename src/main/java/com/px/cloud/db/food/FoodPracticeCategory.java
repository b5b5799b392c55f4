package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A category of food practices; multiSelect 2 lets several practices of the category be chosen.
 */
public class FoodPracticeCategory extends Saveable<FoodPracticeCategory> {
	public static final FoodPracticeCategory READER = new FoodPracticeCategory();

	/**
	 * An int here, written with writeInt, unlike the long ids of the other food records. Changing
	 * its type changes the binary layout.
	 */
	private int id;
	private String categoryName = "";
	private int index;
	private int multiSelect;
	/**
	 * Null until set or read. getMethodList returns the array itself, not a copy.
	 */
	private CloudFoodPractice[] methodList;

	@Override
	public FoodPracticeCategory newObject() {
		return new FoodPracticeCategory();
	}

	@Override
	public FoodPracticeCategory[] newArray(int size) {
		return new FoodPracticeCategory[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// Order: id, categoryName, index, multiSelect, methodList. read must take them in the same
		// order and with the same types.
		try {
			out.writeInt(id);
			out.writeUTF(categoryName);
			out.writeInt(index);
			out.writeInt(multiSelect);
			writeSaveableArray(out, methodList);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			id = in.readInt();
			categoryName = in.readUTF();
			index = in.readInt();
			multiSelect = in.readInt();
			methodList = CloudFoodPractice.READER.readArray(in);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", id);
			json.put("categoryName", categoryName);
			json.put("index", index);
			json.put("multiSelect", multiSelect);
			json.put("methodList", methodList);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			id = json.readInt("id");
			categoryName = json.readUTF("categoryName");
			index = json.readInt("index");
			multiSelect = json.readInt("multiSelect");
			// The practices are rebuilt through CloudFoodPractice.READER under the key methodList.
			methodList = json.readSaveableArray("methodList", CloudFoodPractice.READER);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public int getId() {
		return id;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public int getIndex() {
		return index;
	}

	public int getMultiSelect() {
		return multiSelect;
	}

	public CloudFoodPractice[] getMethodList() {
		return methodList;
	}
}
