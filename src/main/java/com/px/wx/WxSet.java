/*
 * Holds connection settings: link type, paths, enable flags, local device type and check interval,
 * network IP and port, heartbeat wait, USB vid and pid strings, and a multi flag. It persists them
 * three ways: an unversioned binary form with every field, a versioned binary form that adds field
 * groups only above version thresholds, and a JSON object. Each binary write must be paired with
 * the matching read, because read takes fields back purely by position.
 */
package com.px.wx;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class WxSet extends Saveable<WxSet> {
	/**
	 * Codes for the type field; a new WxSet starts at WX_TYPE_COMM.
	 */
	public static final int WX_TYPE_COMM = 0;
	public static final int WX_TYPE_NET = 1;
	public static final int WX_TYPE_USB = 2;
	public static final int WX_TYPE_AUTO = 3;

	private int type = WX_TYPE_COMM;
	private int useType = 0;
	private String wxPath = "";
	private String txtPath = "";
	private boolean enableOtherWx = true;
	private boolean enableLocalWx = true;
	private int localWxType = 0;
	/**
	 * These defaults survive a versioned read from a stream too old to contain the field.
	 */
	private long localWxCheckTime = 50000;
	private String netLocalWxIp = "";
	private int netLocalWxPort = 4568;
	private long heartBeatWait = 20000;
	private String usbVid = "vid_28e9";
	private String usbPid = "pid_028a";
	private boolean localWxMulti = false;

	@Override
	public WxSet newObject() {
		return new WxSet();
	}

	@Override
	public WxSet[] newArray(int size) {
		return new WxSet[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(type);
			output.writeInt(useType);
			output.writeUTF(wxPath);
			output.writeUTF(txtPath);
			output.writeBoolean(enableOtherWx);
			output.writeBoolean(enableLocalWx);
			output.writeInt(localWxType);
			output.writeLong(localWxCheckTime);
			output.writeUTF(netLocalWxIp);
			output.writeInt(netLocalWxPort);
			output.writeLong(heartBeatWait);
			output.writeUTF(usbVid);
			output.writeUTF(usbPid);
			output.writeBoolean(localWxMulti);
			return true;
		} catch (Throwable t) {
			return false;
		}
	}

	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeInt(type);
			output.writeInt(useType);
			output.writeUTF(wxPath);
			output.writeUTF(txtPath);
			output.writeBoolean(enableOtherWx);
			output.writeBoolean(enableLocalWx);
			// For version 40 this group and heartBeatWait are written, but the USB strings (need
			// above 42) and localWxMulti (need above 71) are not.
			if (version > 38) {
				output.writeInt(localWxType);
				output.writeLong(localWxCheckTime);
				output.writeUTF(netLocalWxIp);
				output.writeInt(netLocalWxPort);
			}
			if (version > 39) {
				output.writeLong(heartBeatWait);
			}
			if (version > 42) {
				output.writeUTF(usbVid);
				output.writeUTF(usbPid);
			}
			if (version > 71) {
				output.writeBoolean(localWxMulti);
			}
			return true;
		} catch (Throwable t) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			this.type = input.readInt();
			this.useType = input.readInt();
			this.wxPath = input.readUTF();
			this.txtPath = input.readUTF();
			this.enableOtherWx = input.readBoolean();
			this.enableLocalWx = input.readBoolean();
			this.localWxType = input.readInt();
			this.localWxCheckTime = input.readLong();
			this.netLocalWxIp = input.readUTF();
			this.netLocalWxPort = input.readInt();
			this.heartBeatWait = input.readLong();
			this.usbVid = input.readUTF();
			this.usbPid = input.readUTF();
			this.localWxMulti = input.readBoolean();
			return true;
		} catch (Throwable t) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			this.type = input.readInt();
			this.useType = input.readInt();
			this.wxPath = input.readUTF();
			this.txtPath = input.readUTF();
			this.enableOtherWx = input.readBoolean();
			this.enableLocalWx = input.readBoolean();
			if (version > 38) {
				this.localWxType = input.readInt();
				this.localWxCheckTime = input.readLong();
				this.netLocalWxIp = input.readUTF();
				this.netLocalWxPort = input.readInt();
			}
			if (version > 39) {
				this.heartBeatWait = input.readLong();
			}
			if (version > 42) {
				this.usbVid = input.readUTF();
				this.usbPid = input.readUTF();
			}
			// Only streams written with a version above 71 carry this flag.
			if (version > 71) {
				this.localWxMulti = input.readBoolean();
			}
			return true;
		} catch (Throwable t) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject output) {
		try {
			output.put("type", this.type);
			output.put("useType", this.useType);
			output.put("wxPath", this.wxPath);
			output.put("txtPath", this.txtPath);
			output.put("enableOtherWx", this.enableOtherWx);
			output.put("enableLocalWx", this.enableLocalWx);
			output.put("localWxType", this.localWxType);
			output.put("localWxCheckTime", this.localWxCheckTime);
			output.put("netLocalWxIp", this.netLocalWxIp);
			output.put("netLocalWxPort", this.netLocalWxPort);
			output.put("heartBeatWait", this.heartBeatWait);
			output.put("usbVid", this.usbVid);
			output.put("usbPid", this.usbPid);
			output.put("localWxMulti", this.localWxMulti);
			return output;
		} catch (Throwable t) {
			return null;
		}
	}

	/**
	 * Prototype instance whose newObject and newArray create fresh settings and arrays.
	 */
	public static final WxSet READER = new WxSet();

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the useType
	 */
	public int getUseType() {
		return useType;
	}

	/**
	 * @param useType
	 *            the useType to set
	 */
	public void setUseType(int useType) {
		this.useType = useType;
	}

	/**
	 * @return the wxPath
	 */
	public String getWxPath() {
		return wxPath;
	}

	/**
	 * @param wxPath
	 *            the wxPath to set
	 */
	public void setWxPath(String wxPath) {
		this.wxPath = wxPath;
	}

	/**
	 * @return the txtPath
	 */
	public String getTxtPath() {
		return txtPath;
	}

	/**
	 * @param txtPath
	 *            the txtPath to set
	 */
	public void setTxtPath(String txtPath) {
		this.txtPath = txtPath;
	}

	/**
	 * @return the enableOtherWx
	 */
	public boolean isEnableOtherWx() {
		return enableOtherWx;
	}

	/**
	 * @param enableOtherWx
	 *            the enableOtherWx to set
	 */
	public void setEnableOtherWx(boolean enableOtherWx) {
		this.enableOtherWx = enableOtherWx;
	}

	/**
	 * @return the enableLocalWx
	 */
	public boolean isEnableLocalWx() {
		return enableLocalWx;
	}

	/**
	 * @param enableLocalWx
	 *            the enableLocalWx to set
	 */
	public void setEnableLocalWx(boolean enableLocalWx) {
		this.enableLocalWx = enableLocalWx;
	}

	/**
	 * @return the localWxType
	 */
	public int getLocalWxType() {
		return localWxType;
	}

	/**
	 * @param localWxType
	 *            the localWxType to set
	 */
	public void setLocalWxType(int localWxType) {
		this.localWxType = localWxType;
	}

	/**
	 * @return the localWxCheckTime
	 */
	public long getLocalWxCheckTime() {
		return localWxCheckTime;
	}

	/**
	 * @param localWxCheckTime
	 *            the localWxCheckTime to set
	 */
	public void setLocalWxCheckTime(long localWxCheckTime) {
		this.localWxCheckTime = localWxCheckTime;
	}

	/**
	 * @return the netLocalWxIp
	 */
	public String getNetLocalWxIp() {
		return netLocalWxIp;
	}

	/**
	 * @param netLocalWxIp
	 *            the netLocalWxIp to set
	 */
	public void setNetLocalWxIp(String netLocalWxIp) {
		this.netLocalWxIp = netLocalWxIp;
	}

	/**
	 * @return the netLocalWxPort
	 */
	public int getNetLocalWxPort() {
		return netLocalWxPort;
	}

	/**
	 * @param netLocalWxPort
	 *            the netLocalWxPort to set
	 */
	public void setNetLocalWxPort(int netLocalWxPort) {
		this.netLocalWxPort = netLocalWxPort;
	}

	/**
	 * @return the heartBeatWait
	 */
	public long getHeartBeatWait() {
		return heartBeatWait;
	}

	/**
	 * @param heartBeatWait
	 *            the heartBeatWait to set
	 */
	public void setHeartBeatWait(long heartBeatWait) {
		this.heartBeatWait = heartBeatWait;
	}

	/**
	 * @return the usbVid
	 */
	public String getUsbVid() {
		return usbVid;
	}

	/**
	 * @param usbVid
	 *            the usbVid to set
	 */
	public void setUsbVid(String usbVid) {
		this.usbVid = usbVid;
	}

	/**
	 * @return the usbPid
	 */
	public String getUsbPid() {
		return usbPid;
	}

	/**
	 * @param usbPid
	 *            the usbPid to set
	 */
	public void setUsbPid(String usbPid) {
		this.usbPid = usbPid;
	}

	/**
	 * @return the localWxMulti
	 */
	public boolean isLocalWxMulti() {
		return localWxMulti;
	}

	/**
	 * @param localWxMulti
	 *            the localWxMulti to set
	 */
	public void setLocalWxMulti(boolean localWxMulti) {
		this.localWxMulti = localWxMulti;
	}

}
