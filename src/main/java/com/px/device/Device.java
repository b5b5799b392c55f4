/*
 * Describes one device known to the server: its name, main flag, display label, version, printer
 * details, connection state, last login time, type code and supplier. It is serialized field by
 * field, in a fixed order, to a binary stream and to a JsonObject, with a reader for each format
 * that restores the same fields. The versioned binary methods produce the same layout as the
 * unversioned ones, because they never consult the version argument. sessionCount and lastNumberId
 * live only in memory: no reader or writer touches them, and addSession updates them together with
 * connected.
 */
package com.px.device;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/** 在线设备 **/
public class Device extends Saveable<Device>{

	/**
	 * Format version of this class; read and write handle the same eleven fields whatever version
	 * is passed to them.
	 */
	public static final int VERSION = 71;

	public static final Device READER = new Device();
	
	/**
	 * Type codes stored in type; getTypeName maps each of these six codes to a label and any other
	 * value to an unknown-device label that carries the number.
	 */
	public static final int TYPE_PC_POS = 1; //收银设备
	public static final int TYPE_PHONE_POS = 2; //移动设备
	public static final int TYPE_FOOD_POS = 3; //后厨设备
	public static final int TYPE_PRINTER_POS = 4; //打印机设备
	public static final int TYPE_BALANCE_POS = 5; //电子秤设备
	public static final int TYPE_CASHBOX_POS = 6; //钱箱设备
	
	public static final String DEFAULT_NAME = "androidPhonePos";
	public static final String ANDROID_FOOD_POS_NAME = "androidPhoneFoodPos";
	
	private String devName = "";
	private boolean main = false;
	private String devDisPlay = "单屏";
	/** 该设备版本号 **/
	private String version = "";
	private String printerBrand = "";
	private String printerType = "";
	private String printerWide = "";
	/** 设备联接服务器状态 **/
	private boolean connected = true;
	/** 该设备最后一次登录时间 **/
	private long lastLoginTime = 0L;
	/** 设备类型 1,收银设备,2,移动设, 3后厨设备,4打印机设备,5,电子秤设备 6,钱箱设备 **/
	private int type = TYPE_PHONE_POS;
	/**
	 * Counts addSession calls on this instance; it is not serialized, so a Device built by
	 * newObject and then read starts at 0.
	 */
	private int sessionCount = 0;
	/**
	 * Set by addSession or its setter and null until then; it is not serialized.
	 */
	private String lastNumberId;
	/**
	 * Written last in both binary layouts, so a reader must consume it after type.
	 */
	private String devSupplier = "";
	
	@Override
	public Device newObject() {
		return new Device();
	}

	@Override
	public Device[] newArray(int len) {
		return new Device[len];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			// This order must match read(DataInput) exactly: name, main, display, version, the
			// three printer strings, connected, lastLoginTime, type, supplier.
			out.writeUTF(devName);
			out.writeBoolean(main);
			out.writeUTF(devDisPlay);
			out.writeUTF(version);
			out.writeUTF(printerBrand);
			out.writeUTF(printerType);
			out.writeUTF(printerWide);
			out.writeBoolean(connected);
			out.writeLong(lastLoginTime);
			out.writeInt(type);
			out.writeUTF(devSupplier);
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public boolean write(DataOutput out, int ver) {
		// ver is ignored, so a stream written here has the unversioned layout and either reader
		// can consume it.
		try {
			out.writeUTF(devName);
			out.writeBoolean(main);
			out.writeUTF(devDisPlay);
			out.writeUTF(version);
			out.writeUTF(printerBrand);
			out.writeUTF(printerType);
			out.writeUTF(printerWide);
			out.writeBoolean(connected);
			out.writeLong(lastLoginTime);
			out.writeInt(type);
			out.writeUTF(devSupplier);
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			devName = in.readUTF();
			main = in.readBoolean();
			devDisPlay = in.readUTF();
			version = in.readUTF();
			printerBrand = in.readUTF();
			printerType = in.readUTF();
			printerWide = in.readUTF();
			connected = in.readBoolean();
			lastLoginTime = in.readLong();
			type = in.readInt();
			devSupplier = in.readUTF();
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public boolean read(DataInput in, int ver) {
		try {
			devName = in.readUTF();
			main = in.readBoolean();
			devDisPlay = in.readUTF();
			version = in.readUTF();
			printerBrand = in.readUTF();
			printerType = in.readUTF();
			printerWide = in.readUTF();
			connected = in.readBoolean();
			lastLoginTime = in.readLong();
			type = in.readInt();
			devSupplier = in.readUTF();
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public JsonObject read(JsonObject obj) {
		// If any read throws, null is returned and the fields assigned before the failure keep
		// their new values.
		try {
			devName = obj.readUTF("devName");
			main = obj.readBoolean("main");
			devDisPlay = obj.readUTF("devDisPlay");
			version = obj.readUTF("version");
			printerBrand = obj.readUTF("printerBrand");
			printerType = obj.readUTF("printerType");
			printerWide = obj.readUTF("printerWide");
			connected = obj.readBoolean("connected");
			lastLoginTime = obj.readLong("lastLoginTime");
			type = obj.readInt("type");
			devSupplier = obj.readUTF("devSupplier");
			return obj;
		} catch (Throwable e) {}
		return null;
	}

	@Override
	public JsonObject write(JsonObject obj) {
		try {
			obj.put("devName", devName);
			obj.put("main", main);
			obj.put("devDisPlay", devDisPlay);
			obj.put("version", version);
			obj.put("printerBrand", printerBrand);
			obj.put("printerType", printerType);
			obj.put("printerWide", printerWide);
			obj.put("connected", connected);
			obj.put("lastLoginTime", lastLoginTime);
			obj.put("type", type);
			obj.put("devSupplier", devSupplier);
			return obj;
		} catch (Throwable e) {}
		return null;
	}

	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public boolean isMain() {
		return main;
	}

	public void setMain(boolean main) {
		this.main = main;
	}

	public String getDevDisPlay() {
		return devDisPlay;
	}

	public void setDevDisPlay(String devDisPlay) {
		this.devDisPlay = devDisPlay;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String verisonCode) {
		this.version = verisonCode;
	}

	public String getPrinterBrand() {
		return printerBrand;
	}

	public void setPrinterBrand(String printerBrand) {
		this.printerBrand = printerBrand;
	}

	public String getPrinterType() {
		return printerType;
	}

	public void setPrinterType(String printerType) {
		this.printerType = printerType;
	}

	public String getPrinterWide() {
		return printerWide;
	}

	public void setPrinterWide(String printerWide) {
		this.printerWide = printerWide;
	}

	public boolean isConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public long getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(long lastLogin) {
		this.lastLoginTime = lastLogin;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSessionCount() {
		return sessionCount;
	}

	public void setSessionCount(int sessionCount) {
		this.sessionCount = sessionCount;
	}

	public void setLastNumberId(String lastNumber) {
		this.lastNumberId = lastNumber;
	}

	public String getLastNumberId() {
		return lastNumberId;
	}
	
	public String getDevSupplier() {
		return devSupplier;
	}

	public void setDevSupplier(String devSupplier) {
		this.devSupplier = devSupplier;
	}

	/**
	 * Values outside 1 to 6 fall to the default label with the number appended, so type 9 yields
	 * "未知设备9".
	 */
	public String getTypeName() {
		switch (type) {
			case TYPE_PC_POS:
				return "电脑收银设备";
				
			case TYPE_PHONE_POS:
				return "移动收银设备";
				
			case TYPE_FOOD_POS:
				return "后厨设备";
				
			case TYPE_PRINTER_POS:
				return "打印机设备";
				
			case TYPE_BALANCE_POS:
				return "电子称设备";
				
			case TYPE_CASHBOX_POS:
				return "钱箱设备";
			default:
				return "未知设备" + type;
		}
	}

	/**
	 * Synchronized so that concurrent session registrations on the same Device each increment the
	 * counter; it also marks the device connected and records numId. Example: two calls with ids a
	 * and then b leave sessionCount at 2 and lastNumberId at b.
	 */
	public synchronized void addSession(String numId) {
		sessionCount ++;
		connected = true;
		lastNumberId = numId;
	}
	
}
