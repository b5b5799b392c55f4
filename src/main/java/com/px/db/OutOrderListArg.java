package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * Arguments of a take-out order list request: the platform type, the order state and a page.
 */
public class OutOrderListArg extends Saveable<OutOrderListArg> {
	public static final OutOrderListArg READER = new OutOrderListArg();

	/**
	 * There are no getters or setters, so these fields are filled only by read and reached only
	 * through write.
	 */
	private int type;
	private int state;
	private int page;
	private int size;

	@Override
	public OutOrderListArg newObject() {
		return new OutOrderListArg();
	}

	@Override
	public OutOrderListArg[] newArray(int size) {
		return new OutOrderListArg[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// Order: type, state, page, size, all ints. read must take them in the same order.
		try {
			out.writeInt(type);
			out.writeInt(state);
			out.writeInt(page);
			out.writeInt(size);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			type = in.readInt();
			state = in.readInt();
			page = in.readInt();
			size = in.readInt();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("type", type);
			json.put("state", state);
			json.put("page", page);
			json.put("size", size);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			type = json.readInt("type");
			state = json.readInt("state");
			page = json.readInt("page");
			size = json.readInt("size");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
