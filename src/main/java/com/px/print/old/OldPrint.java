/*
 * Holds one printer's settings (address, ports, place, state) plus an array of OldPrintDetail
 * rules, and moves them to and from a binary stream through the Saveable read/write pairs. The
 * versioned pair passes its version on to each detail and adds placeName only above version 9, so
 * a record must be read with the version it was written with. checkArea and checkType scan the
 * rules to decide whether this printer accepts an area or a type code, and isDrv classifies the
 * printer by the prefix of its ip string.
 */
package com.px.print.old;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.ArrayTool;
import com.chen.util.Saveable;

public class OldPrint extends Saveable<OldPrint>{

	/**
	 * At 62 every version branch here and in OldPrintDetail is taken, since the highest threshold
	 * there is version > 61.
	 */
	public static final int VERSION = 62;
	public static final OldPrint READER = new OldPrint();
	public static int RUN_STATE_OK = 0;
	public static int RUN_STATE_ERR = 1;
	public static int STATE_DISABLE = 0;
	public static int STATE_ENABLE = 1;
	/**
	 * When false, isDrv stops treating "drv:" and "jrv:" addresses as driver mode; "dmg:" is
	 * unaffected.
	 */
	public static boolean USE_DRV_MODEL = true;
	public static final int SIZE_50_WIDTH = 200;
	public static final int SIZE_40_WIDTH = 160;
	public static final int SIZE_58_WIDTH = 192;
	public static final int SIZE_80_WIDTH = 288;
	public static final int DRV_FONT_BASE_58 = 14;
	public static final int DRV_FONT_BASE = 12;
	public static int LABEL_BORDER_40 = 4;
	public static int LABEL_BORDER_50 = 8;
	private String name = "";// 模式名称
	private String ip = "";// IP地址
	private String memo = "";// 说明
	private int dataPort = 0;// 数据端口
	private int cmdPort = 0;// 命令端口
	private int place = 0;// 位置标识
	private int id = 0;// 打印模式编号
	/**
	 * isUsing only compares this with zero, so any nonzero value counts as in use, not just
	 * STATE_ENABLE.
	 */
	private int state = 0;// 状态
	private OldPrintDetail[] prints;// 打印模式详细
	private String placeName = "";
	/**
	 * None of the four serialization methods writes or reads runState or tag, so a freshly read
	 * object has 0 and null here.
	 */
	private int runState = 0;// 运行状态【0正常/1发生错误】
	private Object tag;

	@Override
	public boolean write(DataOutput data) {
		try {
			data.writeUTF(name);
			data.writeUTF(ip);
			data.writeUTF(memo);
			data.writeInt(dataPort);
			data.writeInt(cmdPort);
			data.writeInt(place);
			data.writeInt(id);
			data.writeInt(state);
			Saveable.writeSaveableArray(data, prints);
			data.writeUTF(placeName);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput data, int version) {
		try {
			data.writeUTF(name);
			data.writeUTF(ip);
			data.writeUTF(memo);
			data.writeInt(dataPort);
			data.writeInt(cmdPort);
			data.writeInt(place);
			data.writeInt(id);
			data.writeInt(state);
			Saveable.writeSaveableArray(data, prints, version);
			if (version > 9) {
				data.writeUTF(placeName);
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput data) {
		try {
			name = data.readUTF();
			ip = data.readUTF();
			memo = data.readUTF();
			dataPort = data.readInt();
			cmdPort = data.readInt();
			place = data.readInt();
			id = data.readInt();
			state = data.readInt();
			prints = OldPrintDetail.READER.readArray(data);
			placeName = data.readUTF();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput data, int version) {
		try {
			name = data.readUTF();
			ip = data.readUTF();
			memo = data.readUTF();
			dataPort = data.readInt();
			cmdPort = data.readInt();
			place = data.readInt();
			id = data.readInt();
			state = data.readInt();
			prints = OldPrintDetail.READER.readArray(data, version);
			if (version > 9) {
				placeName = data.readUTF();
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	public String getName() {
		return name;
	}

	public String getIp() {
		return ip;
	}

	public String getMemo() {
		return memo;
	}

	public int getDataPort() {
		return dataPort;
	}

	public int getCmdPort() {
		return cmdPort;
	}

	public int getPlace() {
		return place;
	}

	public int getId() {
		return id;
	}

	public int getState() {
		return state;
	}

	public OldPrintDetail[] getPrints() {
		return prints;
	}

	public int getRunState() {
		return runState;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setDataPort(int dataPort) {
		this.dataPort = dataPort;
	}

	public void setCmdPort(int cmdPort) {
		this.cmdPort = cmdPort;
	}

	public void setPlace(int place) {
		// The short cast keeps only the low 16 bits, sign-extended: 70000 is stored as 4464 and
		// 40000 as -25536.
		this.place = (short) place;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setPrints(OldPrintDetail[] prints) {
		this.prints = prints;
	}

	public void setRunState(int runState) {
		this.runState = runState;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	@Override
	public OldPrint newObject() {
		return new OldPrint();
	}

	@Override
	public OldPrint[] newArray(int length) {
		return new OldPrint[length];
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void addPrintDetails(OldPrintDetail[] ds) {
		prints = OldPrintDetail.READER.mergeArray(prints, ds);
	}

	public boolean checkArea(String areaid) {
		// Each detail accepts the area when findObj gives a non-negative index for areaid in its
		// area ids, flipped when OPTION_AREA_OPPOSE is set; the first accepting detail returns
		// true. Example: a detail listing only "A1" with the oppose bit rejects "A1" but accepts
		// "B2".
		for (OldPrintDetail d : prints) {
			boolean resp = ArrayTool.findObj(d.getAreaIds(), areaid) >= 0;
			if ((d.getOption() & OldPrintDetail.OPTION_AREA_OPPOSE) > 0) {
				resp = !resp;
			}
			if (resp) {
				return true;
			}
		}
		return false;
	}

	public boolean checkType(int type) {
		// Same scheme as checkArea, over the detail's type codes and OPTION_TYPE_OPPOSE; an empty
		// prints array gives false.
		for (OldPrintDetail d : prints) {
			boolean resp = ArrayTool.findInt(d.getTypes(), type) >= 0;
			if ((d.getOption() & OldPrintDetail.OPTION_TYPE_OPPOSE) > 0) {
				resp = !resp;
			}
			if (resp) {
				return true;
			}
		}
		return false;
	}

	/* 验证是否驱动模式 */
	private boolean isDrv(String ip, boolean drv) {
		// A "pos:" prefix is unwrapped once: the text after the next colon found from index 4 is
		// checked again with drv false, so a second "pos:" is not unwrapped. Example:
		// "pos:x:drv:y" finds the colon at 5, rechecks "drv:y" and returns true while
		// USE_DRV_MODEL is set.
		if (ip != null) {
			if (ip.startsWith("dmg:")) {
				return true;
			} else if (USE_DRV_MODEL && (ip.startsWith("drv:") || ip.startsWith("jrv:"))) {
				return true;
			} else if (drv && ip.startsWith("pos:")) {
				int p = ip.indexOf(':', 4);
				if (p > 0) {
					return isDrv(ip.substring(p + 1), false);
				}
			}
		}
		return false;
	}

	public boolean isDrv() {
		return isDrv(ip, true);
	}

	public boolean isUsing() {
		return state != 0;
	}

	@Override
	public String toString() {
		return "Print{" + "name=" + name + ", ip=" + ip + ", memo=" + memo + ", dataPort=" + dataPort + ", cmdPort="
				+ cmdPort + ", place=" + place + ", id=" + id + ", state=" + state + ", prints=" + prints
				+ ", placeName=" + placeName + ", runState=" + runState + ", tag=" + tag + '}';
	}

}
