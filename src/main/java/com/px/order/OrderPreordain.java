/*
 * Holds a customer's preordain details (sex, name, phone, an amount in preordainWeixinPay and a
 * transaction number txNo) and saves them through the Saveable hooks as a plain binary layout, a
 * versioned binary layout or JSON. The stream carries no field names, so each binary read must
 * take the fields in exactly the order its matching write emits them. Every read and write catches
 * any Throwable and reports failure through its return value instead of throwing.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.cloud.db.Preordain;

/**
 * 预留的订金信息
 *
 */
public class OrderPreordain extends Saveable<OrderPreordain>
{
	/**
	 * Shared static instance whose newObject and newArray build fresh objects and arrays of this
	 * type.
	 */
	public static final OrderPreordain READER=new OrderPreordain();
	private String sex="";
	private String name="";
	private String phone="";
	private float preordainWeixinPay=0;
	/**
	 * Unlike the string fields above, this starts as null. It stays null after a versioned read at
	 * version 85 or below.
	 */
	private String txNo=null;
	
	@Override
	public OrderPreordain newObject()
	{
		return new OrderPreordain();
	}

	@Override
	public OrderPreordain[] newArray(int length)
	{
		return new OrderPreordain[length];
	}

	@Override
	public boolean write(DataOutput out)
	{
		try
		{
			out.writeUTF(sex);
			out.writeUTF(name);
			out.writeUTF(phone);
			out.writeFloat(preordainWeixinPay);
			out.writeUTF(txNo);
			return true;
		}catch(Throwable e)
		{}
		// Reached only when a write threw; any fields emitted before the failure stay in the
		// stream.
		return false;
	}
	
	@Override
	public boolean read(DataInput in)
	{
		try
		{
			sex=in.readUTF();
			name=in.readUTF();
			phone=in.readUTF();
			preordainWeixinPay=in.readFloat();
			txNo=in.readUTF();
			return true;
		}catch(Throwable e)
		{}
		return false;
	}

	@Override
	public boolean write(DataOutput out, int version)
	{
		try
		{
			out.writeUTF(sex);
			out.writeUTF(name);
			out.writeUTF(phone);
			out.writeFloat(preordainWeixinPay);
			// txNo joins the layout only after version 85. Writing at version 86 emits five values
			// and at 85 only four, so read(in, version) must get the same number to stay aligned.
			if(version>85)
			{
				out.writeUTF(txNo);
			}
			return true;
		}catch(Throwable e)
		{}
		return false;
	}
	
	@Override
	public boolean read(DataInput in, int version)
	{
		try
		{
			sex=in.readUTF();
			name=in.readUTF();
			phone=in.readUTF();
			preordainWeixinPay=in.readFloat();
			if(version>85)
			{
				txNo=in.readUTF();
			}
			
			return true;
		}catch(Throwable e)
		{}
		return false;
	}
	
	@Override
	public JsonObject read(JsonObject toRead)
	{
		try
		{
			this.sex=toRead.readUTF("sex");
			this.name=toRead.readUTF("name");
			this.phone=toRead.readUTF("phone");
			this.preordainWeixinPay=toRead.readFloat("preordainWeixinPay");
			// The JSON keys match the field names, so this read and write(JsonObject) round-trip
			// all five fields.
			this.txNo=toRead.readUTF("txNo");
			
			return toRead;
		}catch(Throwable e)
		{}
		return null;
	}

	@Override
	public JsonObject write(JsonObject toWrite)
	{
		try
		{
			toWrite.put("sex",sex);
			toWrite.put("name",name);
			toWrite.put("phone", phone);
			toWrite.put("preordainWeixinPay", preordainWeixinPay);
			toWrite.put("txNo",txNo);
			
			return toWrite;
		}catch(Throwable e)
		{}
		return null;
	}
	
	

	/**
	 * Copies sex, name and phone from the Preordain and takes txNo from the caller.
	 * preordainWeixinPay stays 0 until setPreordainWeixinPay is called.
	 */
	public OrderPreordain(Preordain preordain,String txNo)
	{
		this.sex=preordain.getSex();
		this.name=preordain.getName();
		this.phone=preordain.getPhone();
		this.txNo=txNo;
	}
	
	public OrderPreordain()
	{}
	public String getSex()
	{
		return sex;
	}
	public String getName()
	{
		return name;
	}
	public String getPhone()
	{
		return phone;
	}
	
	public float getPreordainWeixinPay()
	{
		return preordainWeixinPay;
	}

	public String getTxNo()
	{
		return txNo;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public void setPreordainWeixinPay(float preordainWeixinPay)
	{
		this.preordainWeixinPay = preordainWeixinPay;
	}

	public void setSex(String sex)
	{
		this.sex = sex;
	}

	public void setTxNo(String txNo)
	{
		this.txNo = txNo;
	}
	
	
}
