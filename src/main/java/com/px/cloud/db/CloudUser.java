package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

/**
 * A user of the shop as the cloud keeps it: id, number, names and the groups of the user.
 */
public class CloudUser extends Saveable<CloudUser> {
	public static final CloudUser READER = new CloudUser();

	private long id;
	private String numberId = "";
	private String name = "";
	private String displayName = "";
	/**
	 * Has no default, so it stays null until read fills it, and a fresh user passes null to
	 * IOTool.writeLongArray.
	 */
	private long[] groups;

	@Override
	public CloudUser newObject() {
		return new CloudUser();
	}

	@Override
	public CloudUser[] newArray(int size) {
		return new CloudUser[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// The binary order (id, numberId, name, displayName, groups) must match read. Changing it
		// breaks data written before the change.
		try {
			out.writeLong(id);
			out.writeUTF(numberId);
			out.writeUTF(name);
			out.writeUTF(displayName);
			IOTool.writeLongArray(out, groups);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			id = in.readLong();
			numberId = in.readUTF();
			name = in.readUTF();
			displayName = in.readUTF();
			groups = IOTool.readLongArray(in);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", id);
			json.put("numberId", numberId);
			json.put("name", name);
			json.put("displayName", displayName);
			json.put("groups", groups);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			id = json.readLong("id");
			numberId = json.readUTF("numberId");
			name = json.readUTF("name");
			displayName = json.readUTF("displayName");
			groups = json.readLongArray("groups");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
