/*
 * Holds four strings that tie a POS order id to a main card number, a WeChat order number and an
 * open time. They are serialized to binary and to JSON with one shared field order and key set,
 * and can be converted into a CloudOrderMap. Failures in any serializer are caught and signalled
 * by false or null.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class NewCloudOrderMap extends Saveable<NewCloudOrderMap>
{
	/**
	 * Shared instance whose newObject and newArray return new instances and arrays.
	 */
	public static final NewCloudOrderMap READER = new NewCloudOrderMap();

	public NewCloudOrderMap()
	{

	}

	public void setMainWxId(String mainWxId)
	{
		this.mainWxId = mainWxId;
	}

	public void setOpenTime(String openTime)
	{
		this.openTime = openTime;
	}

	public void setPosId(String posId)
	{
		this.posId = posId;
	}

	public void setWxId(String wxId)
	{
		this.wxId = wxId;
	}

	public String getPosId()
	{
		return posId;
	}
	public String getMainWxId()
	{
		return mainWxId;
	}
	public String getWxId()
	{
		return wxId;
	}
	public String getOpenTime()
	{
		return openTime;
	}


	/** pos订单ID */
	private String posId = "";
	/** 主卡卡号 */
	private String mainWxId = "";
	/** 微信订单号 */
	private String wxId = "";
	/** 开卡时间 */
	private String openTime = "";

	@Override
	public NewCloudOrderMap newObject()
	{
		return new NewCloudOrderMap();
	}

	@Override
	public NewCloudOrderMap[] newArray(int len)
	{
		return new NewCloudOrderMap[len];
	}

	@Override
	public boolean write(DataOutput output)
	{
		try
		{
			// The write order must match the read order in read(DataInput); the four strings have
			// no length or key marking which is which.
			output.writeUTF(posId);
			output.writeUTF(mainWxId);
			output.writeUTF(wxId);
			output.writeUTF(openTime);
			return true;
		}
		catch(Throwable e)
		{
		}
		return false;
	}

	@Override
	public boolean read(DataInput input)
	{
		try
		{
			posId = input.readUTF();
			mainWxId = input.readUTF();
			wxId = input.readUTF();
			openTime = input.readUTF();
			return true;
		}
		catch(Throwable e)
		{
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject json)
	{
		try
		{
			// Returns null if any key lookup throws, with earlier fields already overwritten.
			posId = json.readUTF("posId");
			mainWxId = json.readUTF("mainWxId");
			wxId = json.readUTF("wxId");
			openTime = json.readUTF("openTime");
			return json;
		}
		catch(Throwable e)
		{
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject json)
	{
		try
		{
			json.put("posId", posId);
			json.put("mainWxId", mainWxId);
			json.put("wxId", wxId);
			json.put("openTime", openTime);
			return json;
		}
		catch(Throwable e)
		{
		}
		return null;
	}

	/**
	 * Builds a CloudOrderMap from three of the four fields: posId becomes the bill id, mainWxId
	 * the order number and openTime the serial number, while wxId is not carried over.
	 */
	public CloudOrderMap createOrderMap()
	{
		CloudOrderMap orderMap = new CloudOrderMap();
		orderMap.setBillId(posId);
		orderMap.setOrderNo(mainWxId);
		orderMap.setSerialNumber(openTime);
		return orderMap;
	}
}
