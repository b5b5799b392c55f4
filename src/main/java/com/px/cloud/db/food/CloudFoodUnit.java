package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A food unit of the cloud menu.
 */
public class CloudFoodUnit extends Saveable<CloudFoodUnit> {
	/**
	 * Other records use this instance as the reader of this type; its own id and name are not
	 * meant as data.
	 */
	public static final CloudFoodUnit READER = new CloudFoodUnit();

	private long id;
	private String name = "";

	@Override
	public CloudFoodUnit newObject() {
		return new CloudFoodUnit();
	}

	@Override
	public CloudFoodUnit[] newArray(int size) {
		return new CloudFoodUnit[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// The binary layout is id then name. read must take them in the same order, or every field
		// after a mismatch comes out wrong.
		try {
			out.writeLong(id);
			out.writeUTF(name);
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
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
