/*
 * Records a connection state plus the times of the last connection and the last login, converted
 * to and from binary and JSON. Write emits the int state and then the two longs, and read consumes
 * them in that order. toString shows both times through TimeTool.time3. Any thrown error makes a
 * conversion return false or null.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

public class CloudNetInfo extends Saveable<CloudNetInfo>
{
	public final static CloudNetInfo READER=new CloudNetInfo();
	private int state=0;
	private long lastConnTime=0;
	private long lastLoginTime=0;
	public CloudNetInfo()
	{
	}
	public CloudNetInfo newObject()
	{
		return new CloudNetInfo();
	}
	public CloudNetInfo[] newArray(int size)
	{
		return new CloudNetInfo[size];
	}
	@Override
	public boolean write(DataOutput output)
	{
		try
		{
			// Layout is int state, long lastConnTime, long lastLoginTime; read below takes them in
			// this sequence.
			output.writeInt(state);
			output.writeLong(lastConnTime);
			output.writeLong(lastLoginTime);
			return true;
		}catch(Throwable e)
		{
		}
		return false;
	}
	@Override
	public boolean read(DataInput input)
	{
		try
		{
			state=input.readInt();
			lastConnTime=input.readLong();
			lastLoginTime=input.readLong();
			return true;
		}catch(Throwable e)
		{
		}
		return false;
	}
	@Override
	public JsonObject read(JsonObject object)
	{
		try
		{
			// If any of these reads throws, null is returned and the fields assigned before the
			// failure keep their new values.
			state=object.readInt("state");
			lastConnTime=object.readLong("lastConnTime");
			lastLoginTime=object.readLong("lastLoginTime");
			return object;
		}catch(Throwable e)
		{
		}
		return null;
	}
	@Override
	public JsonObject write(JsonObject object)
	{
		try
		{
			object.put("state",state);
			object.put("lastConnTime",lastConnTime);
			object.put("lastLoginTime",lastLoginTime);
			return object;
		}catch(Throwable e)
		{
		}
		return null;
	}
	public int getState()
	{
		return state;
	}
	public void setState(int state)
	{
		this.state=state;
	}
	public long getLastConnTime()
	{
		return lastConnTime;
	}
	public void setLastConnTime(long lastConnTime)
	{
		this.lastConnTime=lastConnTime;
	}
	public long getLastLoginTime()
	{
		return lastLoginTime;
	}
	public void setLastLoginTime(long lastLoginTime)
	{
		this.lastLoginTime=lastLoginTime;
	}
	@Override
	public String toString()
	{
		return "CloudNetInfo{state="+state+", lastConnTime="+TimeTool.time3(lastConnTime)+", lastLoginTime="+TimeTool.time3(lastLoginTime)+"}";
	}
}
