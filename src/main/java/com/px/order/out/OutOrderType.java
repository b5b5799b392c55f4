/*
 * Describes a takeout platform type: its number, platform name, sender name, whether it has a
 * sender, cancel and reject reason lists, a logo image and an in-memory image cache. The versioned
 * stream methods handle the fixed fields, then the reject reasons only when dataVersion is above
 * 80, which matches VERSION 81. The unversioned stream methods always include the reject reasons.
 * JSON methods copy every field except imgCache, which is transient and never written or read by
 * any of them.
 */
package com.px.order.out;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

/**
 * 外卖订单类型
 */
public class OutOrderType extends Saveable<OutOrderType> {
	/**
	 * 数据版本
	 */
	public static final int VERSION = 81;

	/**
	 * 外卖类型编号
	 */
	private int type = 0;

	/**
	 * 外卖平台的名称
	 */
	private String typeName = "";

	/**
	 * 送单名称
	 */
	private String sendName = "";

	/**
	 * 是否有送单
	 */
	private boolean haveSender = false;

	/**
	 * 取消的理由
	 */
	private String[] cancelReasons;
	/** 外卖logo */
	private byte[] logoImage;
	/** 图片缓存 */
	private transient Object imgCache;

	/** 拒单理由 */
	private String[] rejectReasons;

	@Override
	public OutOrderType newObject() {
		return new OutOrderType();
	}

	@Override
	public OutOrderType[] newArray(int size) {
		return new OutOrderType[size];
	}

	@Override
	public boolean write(DataOutput output, int dataVersion) {
		try {
			output.writeInt(type);
			output.writeUTF(typeName);
			output.writeUTF(sendName);
			output.writeBoolean(haveSender);
			IOTool.writeStringArray(output, cancelReasons);
			IOTool.writeByteArray(output, logoImage);
			// For example, dataVersion 80 ends the record after the logo bytes, and 81 appends the
			// reject reasons. The reader must receive the same dataVersion to stay aligned.
			if(dataVersion > 80) {
				IOTool.writeStringArray(output, rejectReasons);
			}
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input, int dataVersion) {
		try {
			type = input.readInt();
			typeName = input.readUTF();
			sendName = input.readUTF();
			haveSender = input.readBoolean();
			cancelReasons = IOTool.readStringArray(input);
			logoImage = IOTool.readByteArray(input);

			// When dataVersion is 80 or lower, rejectReasons is not assigned, so it keeps any
			// value from before the call, which is null on a new object.
			if(dataVersion > 80) {
				rejectReasons = IOTool.readStringArray(input);
			}
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(type);
			output.writeUTF(typeName);
			output.writeUTF(sendName);
			output.writeBoolean(haveSender);
			IOTool.writeStringArray(output, cancelReasons);
			IOTool.writeByteArray(output, logoImage);

			// There is no version check here, so this output matches write(output, 81), not the
			// older layouts.
			IOTool.writeStringArray(output, rejectReasons);
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			type = input.readInt();
			typeName = input.readUTF();
			sendName = input.readUTF();
			haveSender = input.readBoolean();
			cancelReasons = IOTool.readStringArray(input);
			logoImage = IOTool.readByteArray(input);
			rejectReasons = IOTool.readStringArray(input);
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			type = object.readInt("type");
			typeName = object.readUTF("typeName");
			sendName = object.readUTF("sendName");
			haveSender = object.readBoolean("haveSender");
			cancelReasons = object.readStringArray("cancelReasons");
			logoImage = object.readByteArray("logoImage");
			rejectReasons = object.readStringArray("rejectReasons");
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("type", type);
			object.put("typeName", typeName);
			object.put("sendName", sendName);
			object.put("haveSender", haveSender);
			object.put("cancelReasons", cancelReasons);
			object.put("logoImage", logoImage);
			object.put("rejectReasons", rejectReasons);
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getSendName() {
		return sendName;
	}

	public void setSendName(String sendName) {
		this.sendName = sendName;
	}

	public boolean isHaveSender() {
		return haveSender;
	}

	public void setHaveSender(boolean haveSender) {
		this.haveSender = haveSender;
	}

	/**
	 * The array getters and setters pass the array reference itself, so a caller who changes an
	 * element changes this object.
	 */
	public String[] getCancelReasons() {
		return cancelReasons;
	}

	public void setCancelReasons(String[] cancelReasons) {
		this.cancelReasons = cancelReasons;
	}

	public byte[] getLogoImage() {
		return logoImage;
	}

	public void setLogoImage(byte[] logoImage) {
		this.logoImage = logoImage;
	}

	/**
	 * imgCache is only held in memory; a deserialized object starts with it null, and it stays
	 * null until setImgCache is called.
	 */
	public Object getImgCache() {
		return imgCache;
	}

	public void setImgCache(Object imgCache) {
		this.imgCache = imgCache;
	}

	public String[] getRejectReasons() {
		return rejectReasons;
	}

	public void setRejectReasons(String[] rejectReasons) {
		this.rejectReasons = rejectReasons;
	}

	public static final OutOrderType READER = new OutOrderType();
}
