/*
 * Carries one device event: a device id, an integer type, a string payload, and creation and
 * expiry times. The doRead and doWrite overrides turn these fields into a binary stream or a JSON
 * object and back. Unlike the classes that override read and write directly, these methods catch
 * nothing and let exceptions propagate to the caller.
 */
package com.cm.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CmEvent extends Saveable<CmEvent>{
 private static final String TAG="CmEvent";
	private long devId=0;
	private int type=0;
	private String data="";
	private long createTime=0;
	private long expirTime=0;
	public static final int TYPE_GET_LOG=1000001;
	public static final int TYPE_CONN=1000002;
	public static final int TYPE_CHECK=1000003;
	public static final int TYPE_START=1000001;
	
	/**
	 * Shared instance; newObject and newArray supply fresh events and arrays of this type.
	 */
	public static final CmEvent READER=new CmEvent(); 
	@Override
	public CmEvent[] newArray(int size) {
		return new CmEvent[size];
	}

	@Override
	public CmEvent newObject() {
		return new CmEvent();
	}

	@Override
	public void doRead(JsonObject jo) throws Exception {
		devId=jo.readLong("devId");
		type=jo.readInt("type");
		data=jo.readUTF("data");
		createTime=jo.readLong("createTime");
		expirTime=jo.readLong("expirTime");
	}

	@Override
	public boolean doRead(DataInput input) throws Exception {
		// Fields are read in the order doWrite emits them (long, int, string, long, long);
		// changing one side alone shifts every later field.
		devId=input.readLong();
		type=input.readInt();
		data=input.readUTF();
		createTime=input.readLong();
		expirTime=input.readLong();
		// Reached only when every read succeeded; a short or bad stream surfaces as an exception,
		// not as false.
		return true;
	}

	@Override
	public void doWrite(DataOutput output) throws Exception {
		output.writeLong(devId);
		output.writeInt(type);
		output.writeUTF(data);
		output.writeLong(createTime);
		output.writeLong(expirTime);
	}

	public long getDevId() {
		return devId;
	}
	public void setDevId(long devId) {
		this.devId = devId;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	@Override
	public void doWrite(JsonObject jo) throws Exception {
		// JSON keys match those read in doRead, so renaming a key means changing both methods.
		jo.put("devId", devId);
		jo.put("type", type);
		jo.put("data", data);
		jo.put("createTime",createTime);
		jo.put("expirTime", expirTime);
	}
	public long getExpirTime() {
		return expirTime;
	}
	public void setExpirTime(long expirTime) {
		this.expirTime = expirTime;
	}
	
}
