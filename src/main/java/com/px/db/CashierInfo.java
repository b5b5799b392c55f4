/*
 * Carries one cashier record of four strings and a time, and converts it to and from a binary
 * stream and a JSON object. The binary write and read use the same order (numberId, name, dutyId,
 * cashier, then time) and must stay in step.
 */
package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 收银员信息
 *
 */
public class CashierInfo extends Saveable<CashierInfo>
{
	/**
	 * Shared instance that other code can use as a factory through newObject and newArray.
	 */
	public static final CashierInfo READER = new CashierInfo();
	private String numberId = "";
	private String name = "";
	private String dutyId = "";
	private String cashier = "";
	private long time = 0;
	
	@Override
	public CashierInfo newObject()
	{
		return new CashierInfo();
	}
	
	@Override
	public CashierInfo[] newArray(int length)
	{
		return new CashierInfo[length];
	}
	
	/**
	 * Any exception makes this return false, and the fields already written stay in the output.
	 */
	@Override
	public boolean write(DataOutput dOut)
	{
		try
		{
			dOut.writeUTF(numberId);
			dOut.writeUTF(name);
			dOut.writeUTF(dutyId);
			dOut.writeUTF(cashier);
			dOut.writeLong(time);
			return true;
		}
		catch( Throwable e )
		{
		}
		return false;
	}
	
	/**
	 * Reads the fields in write order; on failure it returns false, and the fields read before the
	 * error keep their new values.
	 */
	@Override
	public boolean read(DataInput dIn)
	{
		try
		{
			numberId = dIn.readUTF();
			name = dIn.readUTF();
			dutyId = dIn.readUTF();
			cashier = dIn.readUTF();
			time = dIn.readLong();
			return true;
		}
		catch( Throwable e )
		{
		}
		return false;
	}
	
	/**
	 * JSON keys equal the field names; success returns the same object and any exception returns
	 * null.
	 */
	@Override
	public JsonObject read(JsonObject obj)
	{
		try
		{
			numberId = obj.readUTF("numberId");
			name = obj.readUTF("name");
			dutyId = obj.readUTF("dutyId");
			cashier = obj.readUTF("cashier");
			time = obj.readLong("time");
			return obj;
		}
		catch( Throwable e )
		{
		}
		return null;
	}
	
	@Override
	public JsonObject write(JsonObject obj)
	{
		try
		{
			obj.put("numberId", numberId);
			obj.put("name", name);
			obj.put("dutyId", dutyId);
			obj.put("cashier", cashier);
			obj.put("time", time);
			return obj;
		}
		catch( Throwable e )
		{
		}
		return null;
	}
	
	public String getNumberId()
	{
		return numberId;
	}
	
	public void setNumberId(String numberId)
	{
		this.numberId = numberId;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getDutyId()
	{
		return dutyId;
	}
	
	public void setDutyId(String dutyId)
	{
		this.dutyId = dutyId;
	}
	
	public String getCashier()
	{
		return cashier;
	}
	
	public void setCashier(String cashier)
	{
		this.cashier = cashier;
	}
	
	public long getTime()
	{
		return time;
	}
	
	public void setTime(long time)
	{
		this.time = time;
	}
}
