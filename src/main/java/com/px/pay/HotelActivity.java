/*
 * Carries a hotel activity's name and numeric id and converts them to and from a binary stream and
 * a JSON object with keys name and id. The binary form is the name as UTF, then the id as a long,
 * which is the order read expects; toString renders both values.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class HotelActivity extends Saveable<HotelActivity> {
	public static final HotelActivity READER = new HotelActivity();

	private String name = ""; // 名称
	private long id = 0; // ID

	@Override
	public HotelActivity newObject() {
		return new HotelActivity();
	}

	@Override
	public HotelActivity[] newArray(int size) {
		return new HotelActivity[size];
	}

	/**
	 * Returns false instead of throwing when the stream fails; the output may then hold only the
	 * name.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(name);
			output.writeLong(id);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			name = input.readUTF();
			id = input.readLong();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Returns the same object on success, or null if either key read throws, leaving name possibly
	 * already replaced.
	 */
	@Override
	public JsonObject read(JsonObject jObject) {
		try {
			name = jObject.readUTF("name");
			id = jObject.readLong("id");
			return jObject;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jObject) {
		try {
			jObject.put("name", name);
			jObject.put("id", id);
			return jObject;
		} catch (Throwable e) {
			return null;
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("HotelActivity{");
		builder.append("name=").append(name);
		builder.append(", id=").append(id);
		builder.append("}");
		return builder.toString();
	}
}
