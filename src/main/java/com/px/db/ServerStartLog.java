/*
 * Holds one log record for a server event: the account, shop, device and its addresses, server and
 * client versions, screen and machine names, plus an id and a time. All thirteen fields go to a
 * binary stream and to JSON in the same order. Equality and hashing use only userName, hotelId and
 * uuid. Two records for different events by the same account, shop and device therefore compare
 * equal.
 */
package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ObjectTool;
import com.chen.util.Saveable;

//服务器操作日志
public class ServerStartLog extends Saveable<ServerStartLog>{
	
	public static final int VERSION = 0x01;
	
	public static final ServerStartLog READER = new ServerStartLog();
	
	private long id = 0;//pk
	private long time = 0;//时间
	private String userName = "";//账户
	private String hotelId = "";//店铺uuid
	private String name = "";//额外状态，启动之类的事件
	private String ip = "";//ip
	private String uuid = "";//本台手机的uuid
	private String localIp = "";//本机的ip
	private String serverVersion = "";//服务器版本
	private String clientVersion = "";//客户端版本
	private String screenSize = "";//屏幕大小
	private String pcName = "";//电脑名字
	private String pcUserName = "";//电脑用户名

	@Override
	public ServerStartLog newObject() {
		return new ServerStartLog();
	}

	@Override
	public ServerStartLog[] newArray(int size) {
		return new ServerStartLog[size];
	}

	/**
	 * The field order is the binary format: the longs id and time come first, then eleven strings;
	 * read must follow the same order, and any exception gives false.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(id);
			output.writeLong(time);
			output.writeUTF(userName);
			output.writeUTF(hotelId);
			output.writeUTF(name);
			output.writeUTF(ip);
			output.writeUTF(uuid);
			output.writeUTF(localIp);
			output.writeUTF(serverVersion);
			output.writeUTF(clientVersion);
			output.writeUTF(screenSize);
			output.writeUTF(pcName);
			output.writeUTF(pcUserName);
			return true;
		}catch(Throwable ex) {
			return false;
		}
	}

	/**
	 * On an exception, fields read so far stay overwritten, the rest keep their old values, and
	 * the method returns false.
	 */
	@Override
	public boolean read(DataInput input) {
		try {
			id = input.readLong();
			time = input.readLong();
			userName = input.readUTF();
			hotelId =  input.readUTF();
			name =  input.readUTF();
			ip =  input.readUTF();
			uuid = input.readUTF();
			localIp = input.readUTF();
			serverVersion = input.readUTF();
			clientVersion = input.readUTF();
			screenSize = input.readUTF();
			pcName = input.readUTF();
			pcUserName = input.readUTF();
			return true;
		}catch(Throwable ex) {
			return false;
		}
	}

	/**
	 * Keys match the ones write(JsonObject) puts; any failure drops into the empty catch and
	 * reaches return null, possibly after some fields were set.
	 */
	@Override
	public JsonObject read(JsonObject jo) {
		try {
			id = jo.readLong("id");
			time = jo.readLong("time");
			userName = jo.readUTF("userName");
			hotelId = jo.readUTF("hotelId");
			name = jo.readUTF("name");
			ip = jo.readUTF("ip");
			uuid = jo.readUTF("uuid");
			localIp = jo.readUTF("localIp");
			serverVersion = jo.readUTF("serverVersion");
			clientVersion = jo.readUTF("clientVersion");
			screenSize = jo.readUTF("screenSize");
			pcName = jo.readUTF("pcName");
			pcUserName = jo.readUTF("pcUserName");
			return jo;
		}catch(Throwable ex) {
			
		}
		return null;
	}

	/**
	 * Returns the same object filled with all thirteen keys, or null if any put throws.
	 */
	@Override
	public JsonObject write(JsonObject jo) {
		try {
			jo.put("id", id);
			jo.put("time", time);
			jo.put("userName", userName);
			jo.put("hotelId", hotelId);
			jo.put("name", name);
			jo.put("ip", ip);
			jo.put("uuid", uuid);
			jo.put("localIp", localIp);
			jo.put("serverVersion", serverVersion);
			jo.put("clientVersion", clientVersion);
			jo.put("screenSize", screenSize);
			jo.put("pcName", pcName);
			jo.put("pcUserName", pcUserName);
			return jo;
		}catch(Throwable ex) {
			return null;
		}
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getHotelId() {
		return hotelId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getLocalIp() {
		return localIp;
	}

	public void setLocalIp(String localIp) {
		this.localIp = localIp;
	}

	public String getServerVersion() {
		return serverVersion;
	}

	public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public String getScreenSize() {
		return screenSize;
	}

	public void setScreenSize(String screenSize) {
		this.screenSize = screenSize;
	}

	public String getPcName() {
		return pcName;
	}

	public void setPcName(String pcName) {
		this.pcName = pcName;
	}

	public String getPcUserName() {
		return pcUserName;
	}

	public void setPcUserName(String pcUserName) {
		this.pcUserName = pcUserName;
	}

	/**
	 * Starts at 5 and folds in userName, hotelId and uuid with multiplier 97, the same three
	 * fields equals compares, so equal records hash alike. If all three contribute 0 the result is
	 * 5*97*97*97 = 4563365.
	 */
	@Override
	public int hashCode() {
		int hash = 5;
		hash = 97 * hash + ObjectTool.hashCode(this.userName);
		hash = 97 * hash + ObjectTool.hashCode(this.hotelId);
		hash = 97 * hash + ObjectTool.hashCode(this.uuid);
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
	    if(obj == null){
			return false;
		}
		// Compares exact classes rather than using instanceof, so an instance of a subclass never
		// equals a plain ServerStartLog.
		if (getClass()!= obj.getClass()) {
			return false;
		}
		final ServerStartLog other = (ServerStartLog) obj;
		if (!ObjectTool.equals(this.userName, other.userName)) {
			return false;
		}
		if (!ObjectTool.equals(this.hotelId, other.hotelId)) {
			return false;
		}
		if (!ObjectTool.equals(this.uuid, other.uuid)) {
			return false;
		}
		return true;
	}

	
	
}
