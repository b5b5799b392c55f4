/*
 * Persisted record of a device account: credentials, confirmation state, stop details, payment
 * entries, device type and hardware details. It serializes itself three ways: a fixed-order binary
 * form, a binary form where later field groups depend on a version number, and a JSON object keyed
 * by field name. Session data (session count, current uid, last number id) is kept only in memory
 * and is written by none of them. addSession and decSession update that data under the instance
 * lock and drive the connected flag.
 */
package com.px.user;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;

/**
 * 设备用户
 */
public class DevUser extends Saveable<DevUser>{

	private static final String TAG = "DevUser";
	
	public static final String DEFAULT_NAME = "androidPhonePos";
	public static final String ANDROID_FOOD_POS_NAME = "androidPhoneFoodPos";

	//待确定
	public static final int STATE_NOT_CONFIRMED = 0;
	//已确定
	public static final int STATE_CONFIRMED = 1;
	//已停用
	public static final int STATE_STOP_USE = 2;
	//已禁止
	public static final int STATE_FORBIDDEN = 3;
	//连接超时
	public static final int STATE_TIME_OUT = 4;
	//已删除
	public static final int STATE_DEL = 5;

	//微信或支付宝支付
	public static final byte PAY_SOURCE_YD = 0;
	//游多宝话费支付
	public static final byte PAY_SOURCE_DCB = 1;

	/**
	 * Newest binary layout number. The versioned write and read include every field group only for
	 * versions above 71, so 72 matches the layout of the unversioned methods.
	 */
	public static final int VERSION = 72;

	/**
	 * Shared instance used to call the Saveable reader methods for this type, in the same way
	 * DevPay.READER.readArray is used below.
	 */
	public static final DevUser READER = new DevUser();
	
	private long id = 0;
	private int state = STATE_NOT_CONFIRMED;
	private String devId = "";
	private String name = "";
	private String password = "";
	private String displayName = "";
	private String numberId = "";
	private long time = 0;

	private String stopDisplayName = "";
	private String stopNumberId = "";
	private long stopTime = 0;

	private long lastLoginTime = 0;
	
	/**
	 * Stored by every serializer, but at runtime it is also set by addSession and recomputed by
	 * decSession from the session count.
	 */
	private boolean connected = false;

	
	private DevPay[] devPays;

	public static final int TYPE_UNKNOWN = 0;
	public static final int TYPE_PC_POS = 1;
	public static final int TYPE_PHONE_POS = 2;
	public static final int TYPE_FOOD_POS = 3;
	public static final int TYPE_HAND_POS = 4; // 手持机
	public static final int TYPE_DIAN_CAI_BAO = 5; // 点餐宝
	public static final int TYPE_DIAN_CAI_BAO_SYCQ = 6; // 点餐宝搜云超企
	
	/**
	 * A record read with version 70 or lower skips the type block, so a fresh instance keeps this
	 * phone POS default.
	 */
	private int type = TYPE_PHONE_POS;
	
	private boolean main = false;
	
	private String devName = "";
	private String devPassword = "";
	private String[] macs;
	
	public static final String ANDROID_CALL_NUMBER_POS_NAME = "androidCallNumberPos";

	@Override
	public DevUser newObject() {
		return new DevUser();
	}

	@Override
	public DevUser[] newArray(int size) {
		return new DevUser[size];
	}
	
	/**
	 * Only STATE_CONFIRMED counts as enabled. Unconfirmed, stopped, forbidden, timed-out and
	 * deleted records all return false.
	 */
	public boolean isEnable() {
		return state == STATE_CONFIRMED;
	}
	
	/**
	 * Writes every field in one fixed order that read(DataInput) consumes field for field, so a
	 * new field must go at the same position in both. Any Throwable ends the write and returns
	 * false, possibly after part of the record was already written.
	 */
	@Override
	public boolean write(DataOutput out) {

		try {
			out.writeLong(id);
			
			out.writeInt(state);
			out.writeUTF(devId);
			out.writeUTF(name);
			out.writeUTF(password);
			out.writeUTF(displayName);
			out.writeUTF(numberId);
			out.writeLong(time);
			
			out.writeUTF(stopDisplayName);
			out.writeUTF(stopNumberId);
			out.writeLong(stopTime);
			
			out.writeLong(lastLoginTime);
			out.writeBoolean(connected);
			
			writeSaveableArray(out, devPays);
			
			out.writeInt(type);
			out.writeBoolean(main);
			out.writeUTF(devName);
			out.writeUTF(devPassword);
			
			IOTool.writeStringArray(out, macs);
			
			out.writeUTF(devVersion);
			out.writeUTF(devSupplier);
			out.writeUTF(devModelNum);
			out.writeUTF(imei);
			
			out.writeBoolean(isApos);
			
			return true;
			
		} catch (Throwable e) {
			return false;
		}
	}
	
	/**
	 * Uses the same order as write(DataOutput), but later groups are written only when the target
	 * version is high enough. For example, version 70 writes devPays (70 > 68) but neither the
	 * type block (needs > 70) nor the device-detail block (needs > 71). Each gate must match the
	 * one in read(DataInput, int), or every later field is read from the wrong bytes.
	 */
	@Override
	public boolean write(DataOutput out, int version) {

		try {
			out.writeLong(id);
			
			out.writeInt(state);
			out.writeUTF(devId);
			out.writeUTF(name);
			out.writeUTF(password);
			out.writeUTF(displayName);
			out.writeUTF(numberId);
			out.writeLong(time);
			
			out.writeUTF(stopDisplayName);
			out.writeUTF(stopNumberId);
			out.writeLong(stopTime);
			
			out.writeLong(lastLoginTime);
			out.writeBoolean(connected);
			
			// The payment entries are written with the same version number as the outer record.
			if (version > 68) {
				writeSaveableArray(out, devPays, version);
			}
				
			if (version > 70) {
				out.writeInt(type);
				out.writeBoolean(main);
				out.writeUTF(devName);
				out.writeUTF(devPassword);
				IOTool.writeStringArray(out, macs);
			}
			
			if (version > 71) {
				out.writeUTF(devVersion);
				out.writeUTF(devSupplier);
				out.writeUTF(devModelNum);
				out.writeUTF(imei);
				
				out.writeBoolean(isApos);
			}
			
			return true;
			
		} catch (Throwable e) {
			return false;
		}
	}
	
	/**
	 * Mirrors write(DataOutput). Fields are assigned as they are read, so after a failure (false)
	 * the fields read so far hold new values and the rest keep their old ones.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			id = in.readLong();
			
			state = in.readInt();
			devId = in.readUTF();
			name = in.readUTF();
			password = in.readUTF();
			displayName = in.readUTF();
			numberId = in.readUTF();
			time = in.readLong();
			
			stopDisplayName = in.readUTF();
			stopNumberId = in.readUTF();
			stopTime = in.readLong();
			
			lastLoginTime = in.readLong();
			connected = in.readBoolean();
			
			devPays = DevPay.READER.readArray(in);
			type = in.readInt();
			main = in.readBoolean();
			devName = in.readUTF();
			devPassword = in.readUTF();
			
			macs = IOTool.readStringArray(in);
			
			devVersion = in.readUTF();
			devSupplier = in.readUTF();
			devModelNum = in.readUTF();
			imei = in.readUTF();
			
			isApos = in.readBoolean();
			
			return true;
			
		} catch (Throwable e) {
			return false;
		}
	}
	
	/**
	 * Reads the layout written by write(DataOutput, int). Skipped groups are not reset: with
	 * version 68, devPays, type, macs and the device details keep whatever this instance already
	 * held, which for a fresh object are the defaults.
	 */
	@Override
	public boolean read(DataInput in, int version) {
		try {
			id = in.readLong();
			
			state = in.readInt();
			devId = in.readUTF();
			name = in.readUTF();
			password = in.readUTF();
			displayName = in.readUTF();
			numberId = in.readUTF();
			time = in.readLong();
			
			stopDisplayName = in.readUTF();
			stopNumberId = in.readUTF();
			stopTime = in.readLong();
			
			lastLoginTime = in.readLong();
			connected = in.readBoolean();
			
			if (version > 68) {
				devPays = DevPay.READER.readArray(in, version);
			}
			
			if (version > 70) {
				type = in.readInt();
				main = in.readBoolean();
				devName = in.readUTF();
				devPassword = in.readUTF();
				
				macs = IOTool.readStringArray(in);
			}
			
			if (version > 71) {
				devVersion = in.readUTF();
				devSupplier = in.readUTF();
				devModelNum = in.readUTF();
				imei = in.readUTF();
				
				isApos = in.readBoolean();
			}
			
			return true;
			
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Reads each field from the same key that write(JsonObject) uses. Returns the same json on
	 * success, or null if any read throws; fields read before the failure stay assigned.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			id = json.readLong("id");
			
			state = json.readInt("state");
			devId = json.readUTF("devId");
			name = json.readUTF("name");
			password = json.readUTF("password");
			displayName = json.readUTF("displayName");
			numberId = json.readUTF("numberId");
			time = json.readLong("time");
			
			stopDisplayName = json.readUTF("stopDisplayName");
			stopNumberId = json.readUTF("stopNumberId");
			stopTime = json.readLong("stopTime");
			
			lastLoginTime = json.readLong("lastLoginTime");
			connected = json.readBoolean("connected");
			
			devPays = json.readSaveableArray("devPays", DevPay.READER);
			type = json.readInt("type");
			main = json.readBoolean("main");
			devName = json.readUTF("devName");
			devPassword = json.readUTF("devPassword");
			
			macs = json.readStringArray("macs");
			
			devVersion = json.readUTF("devVersion");
			devSupplier = json.readUTF("devSupplier");
			devModelNum = json.readUTF("devModelNum");
			imei = json.readUTF("imei");
			
			isApos = json.readBoolean("isApos");
			
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Puts every stored field under its field name, including password and devPassword; the
	 * session data is left out. Returns null if any put throws.
	 */
	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", id);
			
			json.put("state", state);
			json.put("devId", devId);
			json.put("name", name);
			json.put("password", password);
			json.put("displayName", displayName);
			json.put("numberId", numberId);
			json.put("time", time);
			
			json.put("stopDisplayName", stopDisplayName);
			json.put("stopNumberId", stopNumberId);
			json.put("stopTime", stopTime);
			
			json.put("lastLoginTime", lastLoginTime);
			json.put("connected", connected);
			
			json.put("devPays", devPays);
			json.put("type", type);
			json.put("main", main);
			json.put("devName", devName);
			json.put("devPassword", devPassword);
			
			json.put("macs", macs);
			
			json.put("devVersion", devVersion);
			json.put("devSupplier", devSupplier);
			json.put("devModelNum", devModelNum);
			json.put("imei", imei);
			
			json.put("isApos", isApos);
			
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}


	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getDevId() {
		return devId;
	}

	public void setDevId(String devId) {
		Log.d(TAG, "setDevId = %s", devId);
		this.devId = devId;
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

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getNumberId() {
		return numberId;
	}

	public void setNumberId(String numberId) {
		this.numberId = numberId;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getStopDisplayName() {
		return stopDisplayName;
	}

	public void setStopDisplayName(String stopDisplayName) {
		this.stopDisplayName = stopDisplayName;
	}

	public String getStopNumberId() {
		return stopNumberId;
	}

	public void setStopNumberId(String stopNumberId) {
		this.stopNumberId = stopNumberId;
	}

	public long getStopTime() {
		return stopTime;
	}

	public void setStopTime(long stopTime) {
		this.stopTime = stopTime;
	}

	public long getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}


	public boolean isConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public DevPay[] getDevPays() {
		return devPays;
	}

	public void setDevPays(DevPay[] devPays) {
		this.devPays = devPays;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		Log.d(TAG, "setType = %s", type);
		this.type = type;
	}

	public boolean isMain() {
		return main;
	}

	public void setMain(boolean main) {
		this.main = main;
	}

	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public String getDevPassword() {
		return devPassword;
	}

	public void setDevPassword(String devPassword) {
		this.devPassword = devPassword;
	}

	public String[] getMacs() {
		return macs;
	}

	public void setMacs(String[] macs) {
		this.macs = macs;
	}

	/**
	 * Memory-only uid; decSession clears it when the last session closes.
	 */
	private String currentUid = "";
	public String getCurrentUid() {
		return currentUid;
	}

	public void setCurrentUid(String currentUid) {
		this.currentUid = currentUid;
	}

	/**
	 * Only the PC, phone and food POS types have labels. Every other value, including
	 * TYPE_UNKNOWN, TYPE_HAND_POS and both TYPE_DIAN_CAI_BAO types, gets the unknown label with
	 * the number appended, so 4 yields that label followed by 4.
	 */
	public String getTypeName() {
		switch (type) {
		case TYPE_PC_POS:
			return "电脑收银设备";
		case TYPE_PHONE_POS:
			return "移动收银设备";
		case TYPE_FOOD_POS:
			return "后厨设备";
		}
		return "未知设备" + type;
	}

	/**
	 * Only states 0 to 3 have labels. STATE_TIME_OUT and STATE_DEL get the unknown label with the
	 * state number appended.
	 */
	public String getStateName() {

		switch(state) {
		case DevUser.STATE_NOT_CONFIRMED:
			return "未确认";
		case DevUser.STATE_CONFIRMED:
			return "已确认";
		case DevUser.STATE_STOP_USE:
			return "已停用";
		case DevUser.STATE_FORBIDDEN:
			return "已禁止";
		}
		return "未知状态" + state;
	}

	/**
	 * Count of open sessions for this device, kept only in memory. Each addSession must be matched
	 * by one decSession for connected to stay accurate.
	 */
	private int sessionCount = 0;
	/**
	 * Marks the device connected and overwrites lastNumberId with the value from the newest
	 * session.
	 */
	public synchronized void addSession(String lastNumberId) {
		sessionCount++;
		connected = true;
		this.lastNumberId = lastNumberId;
	}
	/**
	 * connected stays true while at least one session remains. After two adds followed by two decs
	 * the count reaches zero, connected becomes false and currentUid is reset to empty.
	 */
	public synchronized void decSession() {
		sessionCount--;
		connected = sessionCount > 0;

		if (!connected) {
			currentUid = "";
		}
	}

	/**
	 * Set only by addSession, so it is null until the first session; it is not serialized.
	 */
	private String lastNumberId;
	public String getLastNumberId() {
		return lastNumberId;
	}

	
	/**
	 * These device-detail fields form the last group in every serializer and are written only for
	 * versions above 71 in the versioned form.
	 */
	private String imei = "";
	private boolean isApos = false;
	private String devVersion = "";
	private String devSupplier = "";
	private String devModelNum = "";
	
	public String getDevVersion() {
		return devVersion;
	}

	public void setDevVersion(String devVersion) {
		this.devVersion = devVersion;
	}

	public String getDevSupplier() {
		return devSupplier;
	}

	public void setDevSupplier(String devSupplier) {
		this.devSupplier = devSupplier;
	}

	public String getDevModelNum() {
		return devModelNum;
	}

	public void setDevModelNum(String devModelNum) {
		this.devModelNum = devModelNum;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public boolean isApos() {
		return isApos;
	}

	public void setApos(boolean isApos) {
		this.isApos = isApos;
	}
}
