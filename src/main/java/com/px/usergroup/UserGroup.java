/*
 * Holds one user group (id, name, permission codes and two numeric limits) and converts it to and
 * from a binary stream or a JSON object through the Saveable contract. Each read method has to
 * consume fields in exactly the order its matching write method produced them. The versioned pair
 * changes the layout by version: below 28 the id is an int and neither limit is present. READER is
 * a shared instance whose newObject and newArray produce fresh objects and arrays. Every
 * serializer catches any Throwable and reports failure as false or null instead of throwing.
 */
package com.px.usergroup;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class UserGroup extends Saveable<UserGroup> {

	public static final int VERSION = 86;

	public static final UserGroup READER = new UserGroup();

	@Override
	public UserGroup newObject() {
		return new UserGroup();
	}

	@Override
	public UserGroup[] newArray(int size) {
		return new UserGroup[size];
	}

	private long id;
	private String name;
	private int[] permissions;
	private double discountLimit = 0;
	private double eraseLimit = 0;

	/**
	 * Unversioned form always writes the full current layout: long id, UTF name, int array, then
	 * both limits.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(id);
			output.writeUTF(name);
			IOTool.writeIntArray(output, permissions);
			output.writeDouble(discountLimit);
			output.writeDouble(eraseLimit);
			return true;
		} catch (Throwable t) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			// Field order must mirror write(DataOutput); a mismatch shifts every later field and
			// misreads the stream.
			id = input.readLong();
			name = input.readUTF();
			permissions = IOTool.readIntArray(input);
			discountLimit = input.readDouble();
			eraseLimit = input.readDouble();
			return true;
		} catch (Throwable t) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput output, int version) {
		try {
			// For version 27 the id is narrowed to int, which keeps only its low 32 bits, and
			// neither limit is written; from version 28 the stream holds the long id and both
			// doubles.
			if (version < 28) {
				output.writeInt((int) id);
			} else {
				output.writeLong(id);
			}
			output.writeUTF(name);
			IOTool.writeIntArray(output, permissions);
			// The test "version > 27" matches the id branch's "version < 28", so both splits fall
			// on the same version boundary.
			if (version > 27) {
				output.writeDouble(discountLimit);
				output.writeDouble(eraseLimit);
			}
			return true;
		} catch (Throwable t) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			if (version < 28) {
				// Widening the int back to long gives the same value for any id that fits in an
				// int.
				id = input.readInt();
			} else {
				id = input.readLong();
			}
			name = input.readUTF();
			permissions = IOTool.readIntArray(input);
			// For streams older than 28 both limits keep their current values, which is 0 on an
			// object just made by newObject.
			if (version > 27) {
				discountLimit = input.readDouble();
				eraseLimit = input.readDouble();
			}
			return true;
		} catch (Throwable t) {
		}
		return false;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the permissions
	 */
	public int[] getPermissions() {
		return permissions;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param permissions the permissions to set
	 */
	public void setPermissions(int[] permissions) {
		this.permissions = permissions;
	}

	/**
	 * @return the discountLimit
	 */
	public double getDiscountLimit() {
		return discountLimit;
	}

	/**
	 * @param discountLimit the discountLimit to set
	 */
	public void setDiscountLimit(double discountLimit) {
		this.discountLimit = discountLimit;
	}

	/**
	 * @return the eraseLimit
	 */
	public double getEraseLimit() {
		return eraseLimit;
	}

	/**
	 * @param eraseLimit the eraseLimit to set
	 */
	public void setEraseLimit(double eraseLimit) {
		this.eraseLimit = eraseLimit;
	}

	/**
	 * Puts five keys named after the fields; if any put throws, null is returned and the JSON may
	 * already hold some of the keys.
	 */
	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", id);
			json.put("name", name);
			json.put("permissions", permissions);
			json.put("discountLimit", discountLimit);
			json.put("eraseLimit", eraseLimit);
			return json;
		} catch (Throwable t) {
		}
		return null;
	}
}
