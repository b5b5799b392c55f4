/*
 * Carries one food add-on (id, name, count, category and price strings) as a JSON record. It is
 * built from a FoodAddition or read back from JSON under the same seven keys that write emits.
 */
package com.px.cloud.db.wct;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.cloud.db.food.FoodAddition;

public class FoodAdditionTo extends Saveable<FoodAdditionTo>
{
	private static final String TAG = "FoodAdditionTo"; 

	private long 	id = 0;					//加料ID
	private String 	additionName = "";		//加料名称,本地菜品附加品名
	private int 	count = 0;				//加料数量,本地菜品附加品数量
	private long 	categoryId = 0;			//加料分类ID
	private String 	categoryName = "";		//本附加品分类名称
	private String 	price = "";				//价格
	private String 	vipPrice = "";			//会员价格
	
	public void setAdditionName(String additionName)
	{
		this.additionName = additionName;
	}

	public void setCategoryId(long categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName)
	{
		this.categoryName = categoryName;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setPrice(String price)
	{
		this.price = price;
	}

	public void setVipPrice(String vipPrice)
	{
		this.vipPrice = vipPrice;
	}

	public FoodAdditionTo(){}
	
	/**
	 * Copies the addition's fields, so a null addition throws NullPointerException. The price text
	 * is the float price-up value passed through Float.toString with no scaling, e.g. 2.5f gives
	 * "2.5".
	 */
	public FoodAdditionTo(FoodAddition addition)
	{
		this.id = addition.getId();
		this.additionName = addition.getAdditionName();
		this.count = addition.getNum();
		this.categoryId = addition.getCategoryId();
		this.categoryName = addition.getCategoryName();
		this.price = Float.toString(addition.getPriceUpValue());
		this.vipPrice = Float.toString(addition.getPriceUpValue());
	}
	
	public long getId()
	{
		return id;
	}
	
	public String getAdditionName()
	{
		return additionName;
	}
	
	public int getCount()
	{
		return count;
	}
	
	public long getCategoryId()
	{
		return categoryId;
	}
	
	public String getCategoryName()
	{
		return categoryName;
	}
	
	public String getPrice()
	{
		return price;
	}
	
	public String getVipPrice()
	{
		return vipPrice;
	}
	
	/**
	 * Prototype passed to readSaveableArray by FoodTo when it reads its foodAdditions array.
	 */
	public static final FoodAdditionTo READER = new FoodAdditionTo();

	@Override
	public FoodAdditionTo newObject()
	{
		return new FoodAdditionTo();
	}

	@Override
	public FoodAdditionTo[] newArray(int size)
	{
		return new FoodAdditionTo[size];
	}

	@Override
	public boolean write(DataOutput dui)
	{
		return true;
	}

	@Override
	public boolean read(DataInput dui)
	{
		return true;
	}

	/**
	 * Reads the seven keys that write emits. Any exception is logged and null returned, and fields
	 * read before it stay overwritten.
	 */
	@Override
	public JsonObject read(JsonObject jos)
	{
		try
		{
			this.id = jos.readLong("id");
			this.additionName = jos.readUTF("additionName");
			this.count = jos.readInt("count");
			this.categoryId = jos.readLong("categoryId");
			this.categoryName = jos.readUTF("categoryName");
			this.price = jos.readUTF("price");
			this.vipPrice = jos.readUTF("vipPrice");
			
			return jos;
		}
		catch(Exception e)
		{
			Log.e(TAG, e);
			return null;
		}
	}

	/**
	 * Returns the same object after putting every field, or null after logging if a put throws.
	 */
	@Override
	public JsonObject write(JsonObject jos)
	{
		try
		{
			jos.put("id", this.id);
			jos.put("additionName", this.additionName);
			jos.put("count", this.count);
			jos.put("categoryId", this.categoryId);
			jos.put("categoryName", this.categoryName);
			jos.put("price", this.price);
			jos.put("vipPrice", this.vipPrice);
			
			return jos;
		}
		catch(Exception e)
		{
			Log.e(TAG, e);
			return null;
		}
	}
}
