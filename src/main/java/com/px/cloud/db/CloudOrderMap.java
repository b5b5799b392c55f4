/*
 * Links three identifiers of one order (bill id, order number and serial number) and converts them
 * to and from binary and JSON. All three are strings written with writeUTF in the order billId,
 * orderNo, serialNumber and read back in the same order. JSON uses the field names as keys.
 * Failures return false or null.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudOrderMap extends Saveable<CloudOrderMap>
{
	public final static CloudOrderMap READER=new CloudOrderMap();
	/**
	 * All three identifiers default to empty strings, not null.
	 */
	private String billId="";
	private String orderNo="";
	private String serialNumber="";
	public CloudOrderMap()
	{
		
	}
	public CloudOrderMap newObject()
	{
		return new CloudOrderMap();
	}
	public CloudOrderMap[] newArray(int size)
	{
		return new CloudOrderMap[size];
	}
	public boolean write(DataOutput output)
	{
		try
		{
			output.writeUTF(billId);
			output.writeUTF(orderNo);
			output.writeUTF(serialNumber);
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
			// Read order must match write; a failure midway leaves earlier fields updated and
			// returns false.
			this.billId=input.readUTF();
			this.orderNo=input.readUTF();
			this.serialNumber=input.readUTF();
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
			this.billId=object.readUTF("billId");
			this.orderNo=object.readUTF("orderNo");
			this.serialNumber=object.readUTF("serialNumber");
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
			object.put("billId",billId);
			object.put("orderNo",orderNo);
			object.put("serialNumber",serialNumber);
			return object;
		}catch(Throwable e)
		{
		}
		return null;
	}
	public String getBillId()
	{
		return billId;
	}
	public void setBillId(String billId)
	{
		this.billId=billId;
	}
	public String getOrderNo()
	{
		return orderNo;
	}
	public void setOrderNo(String orderNo)
	{
		this.orderNo=orderNo;
	}
	public String getSerialNumber()
	{
		return serialNumber;
	}
	public void setSerialNumber(String serialNumber)
	{
		this.serialNumber=serialNumber;
	}
}
