/*
 * Holds a result record whose binary and JSON forms carry only five fields: success, err, msg,
 * cloudRet and auth. Both binary methods use the order success, err, msg, cloudRet, auth, and the
 * JSON methods use keys of the same names. id, direct, charset, signkey and uploadUrl are
 * in-memory only and keep their defaults after a read. Conversions catch any Throwable and return
 * false or null.
 */
package com.px.info;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class TableSetInfo extends Saveable<TableSetInfo>{
	private static final String TAG = "TableSetInfo";	
	public static final int VERSION = 49;
	public static final TableSetInfo READER = new TableSetInfo();
	private long id = 0;
	private String direct =  "";
	private String auth =  "";
	private String charset  = "";
	private String signkey = "";
	private String uploadUrl = "";
	/**
	 * Stored and serialized as a boolean.
	 */
	private boolean success = false;// 0：失败，1：成功
	private int err = 0;// 错误码
	private String msg = "";// 提示信息和错误信息
	private String cloudRet = "";
	/**
	 * Starts as a new empty JsonObject; none of the write or read methods touch it, so it is never
	 * serialized.
	 */
	private transient JsonObject jsonObject = new JsonObject();
	
	@Override
	public TableSetInfo[] newArray(int size) {
		return new TableSetInfo[size];
	}

	@Override
	public TableSetInfo newObject() {
		return new TableSetInfo();
	}

	@Override
	public boolean write(DataOutput output) {
		try{
			output.writeBoolean(success);
			output.writeInt(err);
			output.writeUTF(msg);
			output.writeUTF(cloudRet);
			output.writeUTF(auth);
			return true;
		}catch(Throwable e){
			return false;
		}
	}

	
	@Override
	public boolean read(DataInput input) {
		try{
			success = input.readBoolean();
			err = input.readInt();
			msg = input.readUTF();
			cloudRet = input.readUTF();
			auth = input.readUTF();
			return true;
		}catch(Throwable e){
			return false;
		}
	}
	
	@Override
	public JsonObject read(JsonObject object) {
		try{
			success = object.readBoolean("success");
			err = object.readInt("err");
			msg = object.readUTF("msg");
			cloudRet = object.readUTF("cloudRet");
			auth = object.readUTF("auth");
			return object;
		}catch(Throwable e){
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject object) {
		try{
			object.put("success", success);
			object.put("err", err);
			object.put("msg", msg);
			object.put("cloudRet", cloudRet);
			object.put("auth", auth);
			return object;
		}catch(Throwable e){
			return null;
		}
	}
	
	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getErr() {
		return err;
	}

	public void setErr(int err) {
		this.err = err;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getCloudRet() {
		return cloudRet;
	}

	public void setCloudRet(String cloudRet) {
		this.cloudRet = cloudRet;
	}

	public JsonObject getJsonObject() {
		return jsonObject;
	}

	public void setJsonObject(JsonObject jsonObject) {
		this.jsonObject = jsonObject;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDirect() {
		return direct;
	}

	public void setDirect(String direct) {
		this.direct = direct;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getSignkey() {
		return signkey;
	}

	public void setSignkey(String signkey) {
		this.signkey = signkey;
	}

	public String getUploadUrl() {
		return uploadUrl;
	}

	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}
}
