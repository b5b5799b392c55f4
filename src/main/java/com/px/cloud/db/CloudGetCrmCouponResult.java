/*
 * Carries a CRM coupon reply made of a code, a message and an array of CloudCrmCouponInfo, and
 * converts it to and from binary streams and JSON. The binary form writes code, then message, then
 * the array through writeSaveableArray. The readers take the same three in that order and rebuild
 * the array with CloudCrmCouponInfo.READER.readArray. The version overloads forward the version
 * only to the array handling, so the header fields never change layout. JSON uses the keys code,
 * message and data.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudGetCrmCouponResult extends Saveable<CloudGetCrmCouponResult>
{
	public final static CloudGetCrmCouponResult READER=new CloudGetCrmCouponResult();
	private int code=0;
	private String message="";
	private CloudCrmCouponInfo[] data;
	public CloudGetCrmCouponResult()
	{
		
	}
	public CloudGetCrmCouponResult newObject()
	{
		return new CloudGetCrmCouponResult();
	}
	public CloudGetCrmCouponResult[] newArray(int size)
	{
		return new CloudGetCrmCouponResult[size];
	}
	@Override
	public boolean write(DataOutput output)
	{
		try
		{
			output.writeInt(code);
			output.writeUTF(message);
			// The array goes last so that its variable-length content does not shift the fixed
			// header read first.
			writeSaveableArray(output,data);
			return true;
		}catch(Throwable e)
		{
		}
		return false;
	}
	@Override
	public boolean write(DataOutput output,int version)
	{
		try
		{
			output.writeInt(code);
			output.writeUTF(message);
			writeSaveableArray(output,data,version);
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
			code=input.readInt();
			message=input.readUTF();
			data=CloudCrmCouponInfo.READER.readArray(input);
			return true;
		}catch(Throwable e)
		{
		}
		return false;
	}
	@Override
	public boolean read(DataInput input,int version)
	{
		try
		{
			code=input.readInt();
			message=input.readUTF();
			data=CloudCrmCouponInfo.READER.readArray(input,version);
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
			code=object.readInt("code");
			message=object.readUTF("message");
			// readSaveableArray uses CloudCrmCouponInfo.READER as the factory for each element of
			// the JSON "data" array.
			data=object.readSaveableArray("data",CloudCrmCouponInfo.READER);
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
			object.put("code",code);
			object.put("message",message);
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
	public void setCode(int value)
	{
		code=value;
	}
	public String getMessage()
	{
		return message;
	}
	public void setMessage(String value)
	{
		message=value;
	}
	public CloudCrmCouponInfo[] getData()
	{
		return data;
	}
	public void setData(CloudCrmCouponInfo[] data)
	{
		this.data=data;
	}
	@Override
	public String toString()
	{
		return "CloudGetCouponResult{code="+code+", message="+message+", data="+data+"}";
	}
}
