/*
 * Holds the order-service login settings (name, password, server host and an enable flag) and
 * moves them to and from a binary stream or a JSON object through the Saveable contract. The
 * binary write and read handle the same four fields in the same order, so a stream written by one
 * can be read back by the other. Every conversion reports failure through its return value, false
 * or null, rather than by throwing.
 */
package com.chen.easyorder;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 
 * 易订单配置
 */
public class EasyOrderConfig extends Saveable<EasyOrderConfig> {
	public static final int VERSION = 1;

	/**
	 * A shared prototype; generic Saveable code can call newObject and newArray on it to get fresh
	 * instances and arrays.
	 */
	public static final EasyOrderConfig READER = new EasyOrderConfig();
	
	private String name = "";
	private String password = "";
	/**
	 * Default host, kept until read or setServer replaces it.
	 */
	private String server = "yun.easyorder.cn";
	private boolean enable = false;
	
	@Override
	public EasyOrderConfig newObject() {
		return new EasyOrderConfig();
	}

	@Override
	public EasyOrderConfig[] newArray(int len) {
		return new EasyOrderConfig[len];
	}

	@Override
	public boolean write(DataOutput os) {
		try {
			os.writeUTF(name);
            os.writeUTF(password);
			os.writeUTF(server);
			os.writeBoolean(enable);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput is) {
		try {
			// Fields are assigned one at a time, so a failure partway leaves the earlier fields
			// already replaced and the later ones unchanged.
			name = is.readUTF();
			password = is.readUTF();
			server = is.readUTF();
			enable = is.readBoolean();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			name = json.readUTF("name");
			password = json.readUTF("password");
			server = json.readUTF("server");
			enable = json.readBoolean("enable");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("name", name);
			json.put("password", password);
			json.put("server", server);
			json.put("enable", enable);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

}
