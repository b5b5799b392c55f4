package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * The cloud account that the POS server is bound to: the shop and the account's user name.
 */
public class CloudAccount extends Saveable<CloudAccount> {
	/**
	 * Other code uses this instance as the reader of this type; its fields are not meant as data.
	 */
	public static final CloudAccount READER = new CloudAccount();

	/**
	 * There are no getters or setters, so these fields are reached only through the binary and
	 * JSON forms.
	 */
	private long shopId;
	private String shopName = "";
	private String userName = "";

	@Override
	public CloudAccount newObject() {
		return new CloudAccount();
	}

	@Override
	public CloudAccount[] newArray(int size) {
		return new CloudAccount[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// Order: shopId, shopName, userName. read must take them in the same order.
		try {
			out.writeLong(shopId);
			out.writeUTF(shopName);
			out.writeUTF(userName);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			shopId = in.readLong();
			shopName = in.readUTF();
			userName = in.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("shopId", shopId);
			json.put("shopName", shopName);
			json.put("userName", userName);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			shopId = json.readLong("shopId");
			shopName = json.readUTF("shopName");
			userName = json.readUTF("userName");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
