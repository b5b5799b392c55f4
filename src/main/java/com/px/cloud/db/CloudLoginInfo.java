/*
 * Keeps per-account login bookkeeping: an id, a hotel id, three string keys and a count of login
 * errors, converted to and from binary and JSON. Write emits two longs, three UTF strings and an
 * int in that order, and read consumes them identically. The JSON methods use the field names as
 * keys. Any thrown error during a conversion returns false or null.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudLoginInfo extends Saveable<CloudLoginInfo>
{
	public final static CloudLoginInfo READER=new CloudLoginInfo();
	private long id=0;
	private long hotelid=0;
	/**
	 * The three keys default to empty strings, so a freshly built object has no null string
	 * fields.
	 */
	private String regKey="";
	private String autoLoginKey="";
	private String resetKey="";
	/**
	 * Stored and serialized only; no method in this class increments or resets it.
	 */
	private int loginErrCount=0;
	public CloudLoginInfo()
	{
		
	}
	public CloudLoginInfo newObject()
	{
		return new CloudLoginInfo();
	}
	public CloudLoginInfo[] newArray(int size)
	{
		return new CloudLoginInfo[size];
	}
	public boolean write(DataOutput output)
	{
		try
		{
			// Order: id, hotelid, regKey, autoLoginKey, resetKey, loginErrCount; read must use the
			// same sequence.
			output.writeLong(id);
			output.writeLong(hotelid);
			output.writeUTF(regKey);
			output.writeUTF(autoLoginKey);
			output.writeUTF(resetKey);
			output.writeInt(loginErrCount);
			return true;
		}catch(Throwable e)
		{
		}
		return false;
	}
	public boolean read(DataInput input)
	{
		try
		{
			// If a read throws partway, the fields already assigned keep their new values while
			// false is returned.
			this.id=input.readLong();
			this.hotelid=input.readLong();
			this.regKey=input.readUTF();
			this.autoLoginKey=input.readUTF();
			this.resetKey=input.readUTF();
			this.loginErrCount=input.readInt();
			return true;
		}catch(Throwable e)
		{
		}
		return false;
	}
	public JsonObject read(JsonObject object)
	{
		try
		{
			this.id=object.readLong("id");
			this.hotelid=object.readLong("hotelid");
			this.regKey=object.readUTF("regKey");
			this.autoLoginKey=object.readUTF("autoLoginKey");
			this.resetKey=object.readUTF("resetKey");
			this.loginErrCount=object.readInt("loginErrCount");
			return object;
		}catch(Throwable e)
		{
		}
		return null;
	}
	public JsonObject write(JsonObject object)
	{
		try
		{
			object.put("id",id);
			object.put("hotelid",hotelid);
			object.put("regKey",regKey);
			object.put("autoLoginKey",autoLoginKey);
			object.put("resetKey",resetKey);
			object.put("loginErrCount",loginErrCount);
			return object;
		}catch(Throwable e)
		{
		}
		return null;
	}
	public long getId()
	{
		return id;
	}
	public void setId(long id)
	{
		this.id=id;
	}
	public long getHotelid()
	{
		return hotelid;
	}
	public void setHotelid(long hotelid)
	{
		this.hotelid=hotelid;
	}
	public String getRegKey()
	{
		return regKey;
	}
	public void setRegKey(String regKey)
	{
		this.regKey=regKey;
	}
	public String getAutoLoginKey()
	{
		return autoLoginKey;
	}
	public void setAutoLoginKey(String autoLoginKey)
	{
		this.autoLoginKey=autoLoginKey;
	}
	public String getResetKey()
	{
		return resetKey;
	}
	public void setResetKey(String resetKey)
	{
		this.resetKey=resetKey;
	}
	public int getLoginErrCount()
	{
		return loginErrCount;
	}
	public void setLoginErrCount(int loginErrCount)
	{
		this.loginErrCount=loginErrCount;
	}
	public String toString()
	{
		return "CloudLoginInfo{id="+id+", hotelid="+hotelid+", regKey="+regKey+", autoLoginKey="+autoLoginKey+", resetKey="+resetKey+", loginErrCount="+loginErrCount+"}";
	}
}
