/*
 * Carries a coupon lookup reply made of an integer code, a message and one nested CloudCouponInfo,
 * and serializes it to binary and JSON. The binary writers put code and msg first and then hand
 * the nested object to writeSaveable. The readers take code and msg and then let
 * CloudCouponInfo.READER.readCheckObject rebuild data, so writers and readers must stay paired.
 * The overloads taking a version pass it down to the nested object only, so the two plain fields
 * have the same layout in every version. Any thrown error turns into a false or null result.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudGetCouponResult extends Saveable<CloudGetCouponResult>
{
	public final static CloudGetCouponResult READER=new CloudGetCouponResult();
	private int code=0;
	private String msg="";
	private CloudCouponInfo data;
	public CloudGetCouponResult()
	{
		
	}
	public CloudGetCouponResult newObject()
	{
		return new CloudGetCouponResult();
	}
	public CloudGetCouponResult[] newArray(int size)
	{
		return new CloudGetCouponResult[size];
	}
	public boolean write(DataOutput output)
	{
		try
		{
			output.writeInt(code);
			output.writeUTF(msg);
			// The nested object always follows the two plain fields, matching the readCheckObject
			// call in read.
			writeSaveable(output,data);
			return true;
		}catch(Throwable e)
		{
		}
		return false;
	}
	public boolean write(DataOutput output,int version)
	{
		try
		{
			output.writeInt(code);
			output.writeUTF(msg);
			writeSaveable(output,data,version);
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
			code=input.readInt();
			msg=input.readUTF();
			data=CloudCouponInfo.READER.readCheckObject(input);
			return true;
		}catch(Throwable e)
		{
		}
		return false;
	}
	public boolean read(DataInput input,int version)
	{
		try
		{
			code=input.readInt();
			msg=input.readUTF();
			data=CloudCouponInfo.READER.readCheckObject(input,version);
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
			code=object.readInt("code");
			msg=object.readUTF("msg");
			// The "data" key is rebuilt through CloudCouponInfo.READER, mirroring put("data",data)
			// in write(JsonObject).
			data=object.readSaveable("data",CloudCouponInfo.READER);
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
			object.put("code",code);
			object.put("msg",msg);
			object.put("data",data);
			return object;
		}catch(Throwable e)
		{
		}
		return null;
	}
	public int getCode()
	{
		return code;
	}
	public void setCode(int code)
	{
		this.code=code;
	}
	public String getMsg()
	{
		return msg;
	}
	public void setMsg(String msg)
	{
		this.msg=msg;
	}
	public CloudCouponInfo getData()
	{
		return data;
	}
	public void setData(CloudCouponInfo data)
	{
		this.data=data;
	}
	@Override
	public String toString()
	{
		return "CloudGetCouponResult{code="+code+", msg="+msg+", data="+data+"}";
	}
}
