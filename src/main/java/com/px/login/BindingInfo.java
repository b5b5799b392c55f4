package com.px.login;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * The binding of a POS server to a cloud shop; the POS pushes it when the binding goes offline.
 */
public class BindingInfo extends Saveable<BindingInfo> {
	public static final BindingInfo READER = new BindingInfo();

	private long shopId;
	private String serverUuid = "";
	private String serverName = "";
	private long bindTime;

	@Override
	public BindingInfo newObject() {
		return new BindingInfo();
	}

	@Override
	public BindingInfo[] newArray(int size) {
		return new BindingInfo[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// The order shopId, serverUuid, serverName, bindTime is the binary layout. read must take
		// it in the same order.
		try {
			out.writeLong(shopId);
			out.writeUTF(serverUuid);
			out.writeUTF(serverName);
			out.writeLong(bindTime);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		// A failure part way leaves the earlier fields replaced and returns false.
		try {
			shopId = in.readLong();
			serverUuid = in.readUTF();
			serverName = in.readUTF();
			bindTime = in.readLong();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("shopId", shopId);
			json.put("serverUuid", serverUuid);
			json.put("serverName", serverName);
			json.put("bindTime", bindTime);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		// A failure gives null, with the fields read before it already replaced.
		try {
			shopId = json.readLong("shopId");
			serverUuid = json.readUTF("serverUuid");
			serverName = json.readUTF("serverName");
			bindTime = json.readLong("bindTime");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
