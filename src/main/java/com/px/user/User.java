package com.px.user;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

/**
 * A user (cashier or waiter) of the POS: ids, names, password, the groups the user belongs to
 * and the permission codes the user holds; a root user holds every permission.
 */
public class User extends Saveable<User> {
	/**
	 * Shared instance. Any read called on it overwrites its fields, so it holds no stable data of
	 * its own.
	 */
	public static final User READER = new User();

	private long id;
	private String numberId = "";
	private String name = "";
	private String displayName = "";
	private String printName = "";
	private String password = "";
	private String devPassword = "";
	private boolean root;
	/**
	 * Both arrays are null until a read or setGroups fills them.
	 */
	private long[] groups;
	private int[] permissions;

	@Override
	public User newObject() {
		return new User();
	}

	@Override
	public User[] newArray(int size) {
		return new User[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			// Fixed fields come first, then the two arrays through IOTool. read(DataInput) must
			// use the matching IOTool readers in the same order, or every later field is misread.
			out.writeLong(id);
			out.writeUTF(numberId);
			out.writeUTF(name);
			out.writeUTF(displayName);
			out.writeUTF(printName);
			out.writeUTF(password);
			out.writeUTF(devPassword);
			out.writeBoolean(root);
			IOTool.writeLongArray(out, groups);
			IOTool.writeIntArray(out, permissions);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			// If this fails partway, the fields already read keep their new values and false is
			// returned.
			id = in.readLong();
			numberId = in.readUTF();
			name = in.readUTF();
			displayName = in.readUTF();
			printName = in.readUTF();
			password = in.readUTF();
			devPassword = in.readUTF();
			root = in.readBoolean();
			groups = IOTool.readLongArray(in);
			permissions = IOTool.readIntArray(in);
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
			json.put("printName", printName);
			json.put("password", password);
			json.put("devPassword", devPassword);
			json.put("root", root);
			json.put("groups", groups);
			json.put("permissions", permissions);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			// Keys must match write(JsonObject). A failure returns null and can leave some fields
			// already replaced.
			id = json.readLong("id");
			numberId = json.readUTF("numberId");
			name = json.readUTF("name");
			displayName = json.readUTF("displayName");
			printName = json.readUTF("printName");
			password = json.readUTF("password");
			devPassword = json.readUTF("devPassword");
			root = json.readBoolean("root");
			groups = json.readLongArray("groups");
			permissions = json.readIntArray("permissions");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public long getId() {
		return id;
	}

	public String getNumberId() {
		return numberId;
	}

	public void setNumberId(String numberId) {
		this.numberId = numberId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPrintName() {
		return printName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setDevPassword(String devPassword) {
		this.devPassword = devPassword;
	}

	public boolean isRoot() {
		return root;
	}

	/**
	 * Returns the stored array itself, so changes by the caller change this user.
	 */
	public long[] getGroups() {
		return groups;
	}

	/**
	 * Keeps the caller's array without copying it.
	 */
	public void setGroups(long[] groups) {
		this.groups = groups;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public int[] getPermissions() {
		return permissions;
	}
}
