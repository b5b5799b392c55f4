/*
 * Stores login settings: user name, password, an ip string and a save-password flag. Saveable
 * overrides write these to a binary stream or a JSON object and read them back. READER is a shared
 * instance used to create new objects and arrays. Fields start as empty strings and false.
 */
package com.px.client.set;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class LoginSet extends Saveable<LoginSet>{
	
	public static final LoginSet READER = new LoginSet();

	@Override
	public LoginSet newObject() {
		return new LoginSet();
	}
	
	@Override
	public LoginSet[] newArray(int len) {
		return new LoginSet[len];
	}

	private String userName = "";
	private String userPassword = "";
	private String ip = "";
	private boolean savePassword = false;
	
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(userName);
			out.writeUTF(userPassword);
			out.writeUTF(ip);
			out.writeBoolean(savePassword);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	
	@Override
	public boolean read(DataInput in) {
		try {
			userName = in.readUTF();
			userPassword = in.readUTF();
			ip = in.readUTF();
			savePassword = in.readBoolean();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	
	@Override
	public JsonObject read(JsonObject in) {
		try {
			userName = in.readUTF("userName");
			userPassword = in.readUTF("userPassword");
			ip = in.readUTF("ip");
			savePassword = in.readBoolean("savePassword");
			return in;
		} catch (Throwable e) {
		}
		return null;
	}
	
	@Override
	public JsonObject write(JsonObject out) {
		try {
			out.put("userName", userName);
			out.put("userPassword", userPassword);
			out.put("ip", ip);
			out.put("savePassword", savePassword);
			return out;
		} catch (Throwable e) {
		}
		return null;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public boolean isSavePassword() {
		return savePassword;
	}

	public void setSavePassword(boolean savePassword) {
		this.savePassword = savePassword;
	}

	

}
