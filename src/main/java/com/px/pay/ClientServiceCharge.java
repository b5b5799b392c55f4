package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A service charge that a client may add to a bill. type 0 is a rate of the money (discount in
 * hundredths of a percent), 1 a fixed amount, 2 a minimum spend, 3 charged per started time unit
 * of time milliseconds; rValue is the amount in fen.
 */
public class ClientServiceCharge extends Saveable<ClientServiceCharge> {
	/**
	 * Shared instance. Any read called on it overwrites its fields, so it holds no stable data of
	 * its own.
	 */
	public static final ClientServiceCharge READER = new ClientServiceCharge();

	private long id;
	private String name = "";
	private int type;
	private int discount;
	private int rValue;
	private long time;

	@Override
	public ClientServiceCharge newObject() {
		return new ClientServiceCharge();
	}

	@Override
	public ClientServiceCharge[] newArray(int size) {
		return new ClientServiceCharge[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// Binary layout: id, name, type, discount, rValue, time. read(DataInput) must read them in
		// the same order and widths. Changing either side breaks existing data.
		try {
			out.writeLong(id);
			out.writeUTF(name);
			out.writeInt(type);
			out.writeInt(discount);
			out.writeInt(rValue);
			out.writeLong(time);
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
			name = in.readUTF();
			type = in.readInt();
			discount = in.readInt();
			rValue = in.readInt();
			time = in.readLong();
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
			json.put("type", type);
			json.put("discount", discount);
			json.put("rValue", rValue);
			json.put("time", time);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		// Keys must match write(JsonObject). A failure returns null and can leave some fields
		// already replaced.
		try {
			id = json.readLong("id");
			name = json.readUTF("name");
			type = json.readInt("type");
			discount = json.readInt("discount");
			rValue = json.readInt("rValue");
			time = json.readLong("time");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public int getDiscount() {
		return discount;
	}

	public int getRValue() {
		return rValue;
	}

	public long getTime() {
		return time;
	}
}
