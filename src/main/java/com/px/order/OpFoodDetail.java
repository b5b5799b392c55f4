/*
 * Holds one sold-item line: product id, name and category, quantity and price as floats, a
 * timestamp, the bill and table it belongs to, a memo, the operator and a reason text. It is
 * stored only in binary form. write and read walk the twelve fields in one fixed order, log any
 * exception under TAG and return false. OpFoodSheet keeps arrays of these and can sort them by any
 * of the twelve fields.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Log;
import com.chen.util.Saveable;

/**
 * 商品销售数据结构
 */
public class OpFoodDetail extends Saveable<OpFoodDetail>
{
	private static final String TAG = "OpFoodDetail";

	public static final OpFoodDetail READER = new OpFoodDetail();

	private String foodId = "";
	private String foodName = "";
	private String foodType = "";
	private float num;
	private float price;
	private long time = 0;
	private String billId = "";
	private String tabeName = "";
	private String tabeDisplayName = "";
	private String memo = "";
	private String opName = "";
	/**
	 * Unlike the other strings, reason starts as null rather than empty; it is set only by
	 * setReason or read, and OpFoodSheet's sort allows for a null value.
	 */
	private String reason ;

	@Override
	public OpFoodDetail newObject()
	{
		return new OpFoodDetail();
	}

	@Override
	public OpFoodDetail[] newArray(int size)
	{
		return new OpFoodDetail[size];
	}

	/**
	 * The field order here is the stored format, and read must follow it field for field.
	 */
	@Override
	public boolean write(DataOutput out)
	{
		try
		{
			out.writeUTF(foodId);
			out.writeUTF(foodName);
			out.writeUTF(foodType);
			out.writeFloat(num);
			out.writeFloat(price);
			out.writeLong(time);
			out.writeUTF(billId);
			out.writeUTF(tabeName);
			out.writeUTF(tabeDisplayName);
			out.writeUTF(memo);
			out.writeUTF(opName);
			out.writeUTF(reason);
			return true;
		}
		catch(Throwable e)
		{
			Log.e(TAG, e);
		}

		return false;
	}

	/**
	 * Overwrites fields in place in write order; a failure part way leaves the earlier fields
	 * replaced and returns false.
	 */
	@Override
	public boolean read(DataInput in)
	{
		try
		{
			this.foodId = in.readUTF();
			this.foodName = in.readUTF();
			this.foodType = in.readUTF();
			this.num = in.readFloat();
			this.price = in.readFloat();
			this.time = in.readLong();
			this.billId = in.readUTF();
			this.tabeName = in.readUTF();
			this.tabeDisplayName = in.readUTF();
			this.memo = in.readUTF();
			this.opName = in.readUTF();
			this.reason = in.readUTF();
			return true;
		}
		catch(Throwable e)
		{
			Log.e(TAG, e);
		}

		return false;
	}

	public String getFoodId()
	{
		return foodId;
	}

	public String getFoodName()
	{
		return foodName;
	}

	public String getFoodType()
	{
		return foodType;
	}

	public float getNum()
	{
		return num;
	}

	public float getPrice()
	{
		return price;
	}



	public long getTime()
	{
		return time;
	}

	public String getBillId()
	{
		return billId;
	}

	public String getTabeName()
	{
		return tabeName;
	}

	public String getTabeDisplayName()
	{
		return tabeDisplayName;
	}

	public String getMemo()
	{
		return memo;
	}

	public String getOpName()
	{
		return opName;
	}

	public void setFoodId(String foodId)
	{
		this.foodId = foodId;
	}

	public void setFoodName(String foodName)
	{
		this.foodName = foodName;
	}

	public void setFoodType(String foodType)
	{
		this.foodType = foodType;
	}

	public void setNum(float num)
	{
		this.num = num;
	}

	public void setPrice(float price)
	{
		this.price = price;
	}

	public void setTime(long time)
	{
		this.time = time;
	}

	public void setBillId(String billId)
	{
		this.billId = billId;
	}

	public void setTabeName(String tabeName)
	{
		this.tabeName = tabeName;
	}

	public void setTabeDisplayName(String tabeDisplayName)
	{
		this.tabeDisplayName = tabeDisplayName;
	}

	public void setMemo(String memo)
	{
		this.memo = memo;
	}

	public void setOpName(String opName)
	{
		this.opName = opName;
	}

	public String getReason()
	{
		return reason;
	}

	public void setReason(String reason)
	{
		this.reason = reason;
	}
}
