package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A practice of a food in a practice category of the cloud menu; the category's sort, id, name
 * and selection mode are stamped on it when the menu is read.
 */
public class CloudFoodPractice extends Saveable<CloudFoodPractice> {
	public static final CloudFoodPractice READER = new CloudFoodPractice();

	private int id;
	private String name = "";
	private boolean isdefault;
	/**
	 * These four belong to the practice category, not the practice itself. The setters below stamp
	 * them, and both formats carry them so a stored practice keeps its category.
	 */
	private int practiceCategorySort;
	private int practiceCategoryId;
	private String practiceCategoryName = "";
	private boolean multiSelect;

	@Override
	public CloudFoodPractice newObject() {
		return new CloudFoodPractice();
	}

	@Override
	public CloudFoodPractice[] newArray(int size) {
		return new CloudFoodPractice[size];
	}

	/**
	 * The binary order matches read field for field. The booleans sit between ints and strings, so
	 * moving one misreads every later field.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeInt(id);
			out.writeUTF(name);
			out.writeBoolean(isdefault);
			out.writeInt(practiceCategorySort);
			out.writeInt(practiceCategoryId);
			out.writeUTF(practiceCategoryName);
			out.writeBoolean(multiSelect);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			id = in.readInt();
			name = in.readUTF();
			isdefault = in.readBoolean();
			practiceCategorySort = in.readInt();
			practiceCategoryId = in.readInt();
			practiceCategoryName = in.readUTF();
			multiSelect = in.readBoolean();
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
			json.put("isdefault", isdefault);
			json.put("practiceCategorySort", practiceCategorySort);
			json.put("practiceCategoryId", practiceCategoryId);
			json.put("practiceCategoryName", practiceCategoryName);
			json.put("multiSelect", multiSelect);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			id = json.readInt("id");
			name = json.readUTF("name");
			isdefault = json.readBoolean("isdefault");
			practiceCategorySort = json.readInt("practiceCategorySort");
			practiceCategoryId = json.readInt("practiceCategoryId");
			practiceCategoryName = json.readUTF("practiceCategoryName");
			multiSelect = json.readBoolean("multiSelect");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isdefault() {
		return isdefault;
	}

	/**
	 * Only the category fields have setters. id, name and isdefault change only by reading.
	 */
	public void setPracticeCategorySort(int practiceCategorySort) {
		this.practiceCategorySort = practiceCategorySort;
	}

	public void setPracticeCategoryId(int practiceCategoryId) {
		this.practiceCategoryId = practiceCategoryId;
	}

	public void setPracticeCategoryName(String practiceCategoryName) {
		this.practiceCategoryName = practiceCategoryName;
	}

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}
}
