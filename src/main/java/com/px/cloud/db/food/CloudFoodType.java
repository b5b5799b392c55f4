package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A food type (category) of the cloud menu.
 */
public class CloudFoodType extends Saveable<CloudFoodType> {
	public static final CloudFoodType READER = new CloudFoodType();

	private long id;
	private String name = "";
	/**
	 * sort is carried in both formats, and nothing in this class orders types by it.
	 */
	private int sort;

	@Override
	public CloudFoodType newObject() {
		return new CloudFoodType();
	}

	@Override
	public CloudFoodType[] newArray(int size) {
		return new CloudFoodType[size];
	}

	/**
	 * id, name and sort go out in that order. read takes the same order and returns false on any
	 * failure.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(id);
			out.writeUTF(name);
			out.writeInt(sort);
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
			sort = in.readInt();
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
			json.put("sort", sort);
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
			sort = json.readInt("sort");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
