/*
 * A flat record of a long id, an int type and three strings (data, reason, version), with binary
 * and JSON round trips. The binary fields go out in the fixed order id, type, data, reason,
 * version, and read depends on that same order. The string fields start empty rather than null.
 */
package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class UploadFailData extends Saveable<UploadFailData>
{
	public static final int VERSION = 1;

	public static final UploadFailData READER = new UploadFailData();


	@Override
	public UploadFailData newObject() {
		return new UploadFailData();
	}

	@Override
	public UploadFailData[] newArray(int size) {
		return new UploadFailData[size];
	}


	@Override
	public boolean write(final DataOutput dst) {
		try
		{
			dst.writeLong(id);
			dst.writeInt(type);
			// data uses the long UTF form while reason and version use the plain one. Read must
			// pair readLongUTF with it, or every later field is read from the wrong offset.
			dst.writeLongUTF(data);
			dst.writeUTF(reason);
			dst.writeUTF(version);
			return true;
		}
		catch (Throwable t) {
			return false;
		}
	}

	@Override
	public boolean read(final DataInput src) {
		try
		{
			// Fields are assigned as they are read. If an exception occurs part way, the earlier
			// fields are already updated and the later ones keep their old values, while false is
			// returned.
			id = src.readLong();
			type = src.readInt();
			data = src.readLongUTF();
			reason = src.readUTF();
			version = src.readUTF();
			return true;
		}
		catch (Throwable t) {
			return false;
		}
	}


	@Override
	public JsonObject read(JsonObject jo)
	{
		try
		{
			id = jo.readLong("id");
			type = jo.readInt("type");
			// These keys must match the ones used by the JSON write below.
			data = jo.readUTF("data");
			reason = jo.readUTF("reason");
			version = jo.readUTF("version");
			return jo;
		}
		catch (Throwable t) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jo)
	{
		try
		{
			jo.put("id", id);
			jo.put("type", type);
			jo.put("data", data);
			jo.put("reason", reason);
			jo.put("version", version);
			return jo;
		}
		catch (Throwable t) {
			return null;
		}
	}


	private long id;
	private int type;
	private String data;
	private String reason;
	private String version;

	public UploadFailData() {
		id = 0;
		type = 0;
		data = "";
		reason = "";
		version = "";
	}


	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
