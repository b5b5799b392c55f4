/*
 * Holds one request record (charset, auth token, timestamp, developer id, signature and an array
 * of Epoi items) and converts it to and from a binary stream and a JsonObject through the Saveable
 * contract. The binary methods write and read the five scalar fields in one fixed order and then
 * the Epoi array; the versioned overloads only differ in passing the version down to the array.
 * Every conversion catches any Throwable and reports failure as false or null instead of throwing.
 * READER is a shared instance, in the same way that Epoi.READER is used here to read the array.
 */
package com.px.info;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class HeartRequest  extends Saveable<HeartRequest> {
	public static final int VERSION = 71;
	public static final HeartRequest READER = new HeartRequest();
	/**
	 * Stays null until setParam, read or the JSON read assigns it, and is written as is.
	 */
	private Epoi param [];
	private String charset  = "";	
	private String appAuthToken = ""; 
	private long timestamp = 0;
	private String developerId = ""; 
	private String sign = ""; 

	@Override
	public boolean write(DataOutput output) {
		try{
			output.writeUTF(charset);
			output.writeUTF(appAuthToken);
			output.writeLong(timestamp);
			output.writeUTF(developerId);
			output.writeUTF(sign);
			Saveable.writeSaveableArray(output, param);
			return true;
		}catch(Throwable e){
			return false;
		}
	}

	@Override
	public boolean write(DataOutput output, int version) {
		try{
			output.writeUTF(charset);
			output.writeUTF(appAuthToken);
			output.writeLong(timestamp);
			output.writeUTF(developerId);
			output.writeUTF(sign);
			Saveable.writeSaveableArray(output, param, version);
			return true;
		}catch(Throwable e){
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try{
			charset = input.readUTF();
			appAuthToken = input.readUTF();
			timestamp = input.readLong();
			developerId = input.readUTF();
			sign = input.readUTF();
			param  = Epoi.READER.readArray(input);
			return true;
		}catch(Throwable e){
			return false;
		}
	}

	@Override
	public boolean read(DataInput input, int version) {
		try{
			charset = input.readUTF();
			appAuthToken = input.readUTF();
			timestamp = input.readLong();
			developerId = input.readUTF();
			sign = input.readUTF();
			param  = Epoi.READER.readArray(input, version);
			return true;
		}catch(Throwable e){
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject object) {
		try{
			charset = object.readUTF("charset");
			appAuthToken = object.readUTF("appAuthToken");
			timestamp = object.readLong("timestamp");
			developerId = object.readUTF("developerId");
			sign = object.readUTF("sign");
			// The JSON key read here is "param", matching what write below emits.
			param  =object.readSaveableArray("param", Epoi.READER);
			return object;
		}catch(Throwable e){
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject object) {
		try{
			object.put("charset", charset);
			object.put("appAuthToken", appAuthToken);
			object.put("timestamp", timestamp);
			object.put("developerId", developerId);
			object.put("sign", sign);
			// Written under "param", the key that read looks up.
			object.put("param", param);
			return object;
		}catch(Throwable e){
			return null;
		}
	}

	@Override
	public HeartRequest newObject() {
		return new HeartRequest();
	}

	@Override
	public HeartRequest[] newArray(int size) {
		return new HeartRequest[size];
	}

	public Epoi[] getParam() {
		return param;
	}

	public void setParam(Epoi [] param) {
		this.param = param;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getAppAuthToken() {
		return appAuthToken;
	}

	public void setAppAuthToken(String appAuthToken) {
		this.appAuthToken = appAuthToken;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getDeveloperId() {
		return developerId;
	}

	public void setDeveloperId(String developerId) {
		this.developerId = developerId;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
