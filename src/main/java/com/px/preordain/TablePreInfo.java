package com.px.preordain;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A reservation on a table: who booked it, for how many guests and for when.
 */
public class TablePreInfo extends Saveable<TablePreInfo> {
	public static final TablePreInfo READER = new TablePreInfo();

	private String preordainId = "";
	private String name = "";
	private String phone = "";
	private int people;
	private long time;

	@Override
	public TablePreInfo newObject() {
		return new TablePreInfo();
	}

	@Override
	public TablePreInfo[] newArray(int size) {
		return new TablePreInfo[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// Binary layout, which read(DataInput) must mirror in order and type. Reordering breaks
		// records already stored.
		try {
			out.writeUTF(preordainId);
			out.writeUTF(name);
			out.writeUTF(phone);
			out.writeInt(people);
			out.writeLong(time);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			// A false return can leave earlier fields updated and later ones unchanged.
			preordainId = in.readUTF();
			name = in.readUTF();
			phone = in.readUTF();
			people = in.readInt();
			time = in.readLong();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("preordainId", preordainId);
			json.put("name", name);
			json.put("phone", phone);
			json.put("people", people);
			json.put("time", time);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			// Keys must match write(JsonObject). A failure returns null, not an exception.
			preordainId = json.readUTF("preordainId");
			name = json.readUTF("name");
			phone = json.readUTF("phone");
			people = json.readInt("people");
			time = json.readLong("time");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
