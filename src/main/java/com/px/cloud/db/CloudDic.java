package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A dictionary entry of the cloud (unit, style, reason, ...): its type, code, name and order.
 */
public class CloudDic extends Saveable<CloudDic> {
	/**
	 * Prototype for reading objects and arrays of this type.
	 */
	public static final CloudDic READER = new CloudDic();

	private int type;
	private String code = "";
	private String name = "";
	/**
	 * The entry's order, stored under the key "sort" in JSON.
	 */
	private int sort;

	@Override
	public CloudDic newObject() {
		return new CloudDic();
	}

	@Override
	public CloudDic[] newArray(int size) {
		return new CloudDic[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			// Layout: int, two strings, int; read must take them in the same order.
			out.writeInt(type);
			out.writeUTF(code);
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
			type = in.readInt();
			code = in.readUTF();
			name = in.readUTF();
			sort = in.readInt();
			return true;
		} catch (Throwable e) {
			// false on any failure; the fields read before it keep their new values.
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("type", type);
			json.put("code", code);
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
			type = json.readInt("type");
			code = json.readUTF("code");
			name = json.readUTF("name");
			sort = json.readInt("sort");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
