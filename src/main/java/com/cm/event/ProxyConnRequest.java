/*
 * Describes a connection request with an id, a time, a connection type, a service type, a uuid and
 * free-form extra info. It converts to and from a binary stream and a JSON object. The four
 * conversion methods catch every Throwable and signal failure by returning false or null. Any
 * fields read before the failure keep their new values.
 */
package com.cm.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class ProxyConnRequest extends Saveable<ProxyConnRequest> {
	public static final ProxyConnRequest READER=new ProxyConnRequest();

	private long sid=0;
	private long time=0;
	private int  type=0;
	private int  serviceType=0;
	private String uuid="";
	private String extraInfo="";
	
	@Override
	public ProxyConnRequest newObject() {
		return new ProxyConnRequest();
	}

	@Override
	public ProxyConnRequest[] newArray(int size) {
		return new ProxyConnRequest[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try{
			// Binary layout is two longs, two ints, then two strings; read below takes them in the
			// same order, so a new field must go in at the same position on both sides.
			output.writeLong(sid);
			output.writeLong(time);
			output.writeInt(type);
			output.writeInt(serviceType);
			output.writeUTF(uuid);
			output.writeUTF(extraInfo);
			return true;
		}catch(Throwable t){
			
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try{
			sid=input.readLong();
			time=input.readLong();
			type=input.readInt();
			serviceType=input.readInt();
			uuid=input.readUTF();
			extraInfo=input.readUTF();
			// True only after all six reads succeed; a stream cut short after the ints leaves sid,
			// time, type and serviceType updated but uuid and extraInfo unchanged.
			return true;
		}catch(Throwable t){
			
		}
		return false;
	}
	
	@Override
	public JsonObject read(JsonObject jo) {
		try{
			sid=jo.readLong("sid");
			time=jo.readLong("time");
			type=jo.readInt("type");
			serviceType=jo.readInt("serviceType");
			uuid=jo.readUTF("uuid");
			extraInfo=jo.readUTF("extraInfo");
			return jo;
		}catch(Throwable t){
			
		}
		return null;
	}
	@Override
	public JsonObject write(JsonObject jo) {
		try{
			// JSON keys match those read in the method above, so a renamed key must change in
			// both.
			jo.put("sid", sid);
			jo.put("time", time);
			jo.put("type", type);
			jo.put("serviceType", serviceType);
			jo.put("uuid", uuid);
			jo.put("extraInfo", extraInfo);
			return jo;
		}catch(Throwable t){
			
		}
		return null;
	}
	
	
	public long getSid() {
		return sid;
	}
	public void setSid(long sid) {
		this.sid = sid;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getServiceType() {
		return serviceType;
	}
	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getExtraInfo() {
		return extraInfo;
	}
	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}
	
	public static final int SERVICE_TYPE_SERVER=1;
	public static final int SERVICE_TYPE_CLIENT=2;
	public static final int SERVICE_TYPE_FOOD_CLIENT=3;
	public static final int SERVICE_TYPE_VNC=4;
	
	/**
	 * The CONN_TYPE_ values 1 and 2 coincide with SERVICE_TYPE_SERVER and SERVICE_TYPE_CLIENT, so
	 * a number alone doesn't say which set it comes from.
	 */
	public static final int CONN_TYPE_PROXY=1;
	public static final int CONN_TYPE_P2P=2;
}
