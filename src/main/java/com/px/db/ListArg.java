package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * Arguments of a list request: the option flags of the list and the number of records wanted.
 */
public class ListArg extends Saveable<ListArg> {
	public static final ListArg READER = new ListArg();

	/**
	 * Only setters exist, so the values are read back only through the binary and JSON forms.
	 */
	private int option;
	private int size;

	@Override
	public ListArg newObject() {
		return new ListArg();
	}

	@Override
	public ListArg[] newArray(int size) {
		return new ListArg[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// Order: option then size. read must take them in the same order.
		try {
			out.writeInt(option);
			out.writeInt(size);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			option = in.readInt();
			size = in.readInt();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("option", option);
			json.put("size", size);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			option = json.readInt("option");
			size = json.readInt("size");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public void setOption(int option) {
		this.option = option;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
