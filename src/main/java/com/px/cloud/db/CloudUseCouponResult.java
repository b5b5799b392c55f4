/*
 * Wraps a numeric result code, a message and a nested UseCouponInfo payload, and moves them
 * between binary and JSON. The binary writes put code and msg first and then pass data to
 * writeSaveable, and the matching reads get it back through UseCouponInfo.READER.readCheckObject.
 * The versioned pair passes ver down to the nested object. Two JSON readers exist: read takes the
 * message from key "msg" and readCrm from key "message", while both read code and data the same
 * way. Write always emits "msg", so its output suits read, not readCrm.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * @description: 优免券使用结果
 */
public class CloudUseCouponResult extends Saveable<CloudUseCouponResult> {

	public static final CloudUseCouponResult READER = new CloudUseCouponResult();

	private  int code = 0; // 返回码
	private  String msg = ""; // 消息返回
	/**
	 * Has no initial value, so it stays null until a setter or a read assigns it.
	 */
	private  UseCouponInfo data; // 数据

	@Override
	public CloudUseCouponResult newObject() {
		return new CloudUseCouponResult();
	}

	@Override
	public CloudUseCouponResult[] newArray(int size) {
		return new CloudUseCouponResult[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(this.code);
			output.writeUTF(this.msg);
			writeSaveable(output,this.data);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput output, int ver) {
		try {
			output.writeInt(this.code);
			output.writeUTF(this.msg);
			// ver is handed on so the nested payload uses the same layout version as this object.
			writeSaveable(output,this.data,ver);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			this.code = input.readInt();
			this.msg = input.readUTF();
			this.data = UseCouponInfo.READER.readCheckObject(input);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input, int ver) {
		try {
			this.code = input.readInt();
			this.msg = input.readUTF();
			this.data = UseCouponInfo.READER.readCheckObject(input,ver);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject obj) {
		try {
			this.code = obj.readInt("code");
			this.msg = obj.readUTF("msg");
			this.data = obj.readSaveable("data",UseCouponInfo.READER);
			return obj;
		} catch (Throwable e) {
		}
		return null;
	}

	/**
	 * Reads a response whose message sits under "message" instead of "msg". It returns null if any
	 * lookup throws, with the earlier fields already set.
	 */
	public JsonObject readCrm(JsonObject obj) {
		try {
			this.code = obj.readInt("code");
			this.msg = obj.readUTF("message");
			this.data = obj.readSaveable("data",UseCouponInfo.READER);
			return obj;
		} catch (Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject obj) {
		try {
			obj.put("code",this.code);
			obj.put("msg",this.msg);
			obj.put("data",this.data);
			return obj;
		} catch (Throwable e) {
		}
		return null;
	}

 	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public UseCouponInfo getData() {
		return data;
	}

	public void setData(UseCouponInfo data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "CloudUseCouponResult{" +
				"code=" + code +
				", msg=" + msg +
				", data=" + data +
				'}';
	}
}
