/*
 * Holds one food's sold-out setting (a food id, an enabled flag and a remaining count) and
 * converts it to and from a binary stream and a JSON object through the Saveable read and write
 * overrides. The binary form is positional: write emits enable, foodId and soldOutRemain in that
 * order, and read takes them back in the same order, so the two must change together. Each
 * conversion catches any Throwable and reports failure by returning false or null instead of
 * throwing.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudFoodSouldOut extends Saveable<CloudFoodSouldOut>
{
	public final static int VERSION=1;
	/**
	 * Shared prototype; generic Saveable code calls newObject and newArray on it to create fresh
	 * instances and arrays of this type.
	 */
	public final static CloudFoodSouldOut READER=new CloudFoodSouldOut();
	private boolean enable=false;
	private long foodId=0;
	private int soldOutRemain=0;
	public CloudFoodSouldOut()
	{
		
	}
	public CloudFoodSouldOut(long foodId,boolean enable,int soldOutRemain)
	{
		this.foodId=foodId;
		this.enable=enable;
		this.soldOutRemain=soldOutRemain;
	}
	public CloudFoodSouldOut newObject()
	{
		return new CloudFoodSouldOut();
	}
	public CloudFoodSouldOut[] newArray(int size)
	{
		return new CloudFoodSouldOut[size];
	}
	@Override
	public boolean write(DataOutput output)
	{
		try
		{
			// Order is boolean, long, int; read below must consume exactly this sequence or every
			// later field is misread.
			output.writeBoolean(enable);
			output.writeLong(foodId);
			output.writeInt(soldOutRemain);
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
			// If a read throws partway, fields assigned before the failure keep their new values
			// while false is returned.
			this.enable=input.readBoolean();
			this.foodId=input.readLong();
			this.soldOutRemain=input.readInt();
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
			enable=object.readBoolean("enable");
			foodId=object.readLong("foodId");
			soldOutRemain=object.readInt("soldOutRemain");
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
			object.put("enable",enable);
			object.put("foodId",foodId);
			object.put("soldOutRemain",soldOutRemain);
			return object;
		}catch(Throwable e)
		{
		}
		return null;
	}
	public boolean isEnable()
	{
		return enable;
	}
	public void setEnable(boolean enable)
	{
		this.enable=enable;
	}
	public long getFoodId()
	{
		return foodId;
	}
	public void setFoodId(long foodId)
	{
		this.foodId=foodId;
	}
	public int getSoldOutRemain()
	{
		return soldOutRemain;
	}
	public void setSoldOutRemain(int soldOutRemain)
	{
		this.soldOutRemain=soldOutRemain;
	}
}
