/*
 * Converts a ComboOrder into a combo record that can be written to JSON, and reads such records
 * back. The order constructor copies the combo's identity and turns integer hundredths into
 * decimal price strings. It derives the member price from the gap between the combo's two prices
 * and wraps each SingleOrder detail in a FoodTo. JSON read and write use the same keys.
 * realVipPrice stays in memory only, and OrderInfoTo reads it when it totals member money.
 */
package com.px.cloud.db.wct;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.food.ComboFood;
import com.px.order.ComboOrder;
import com.px.order.SingleOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComboTo extends Saveable<ComboTo>
{
	private static final String TAG = "ComboTo"; 

	private long 		comboId = 0;	//套餐ID，用UUID表示
	private String 		comboCode = ""; //套餐代码
	private String 		comboName = "";	//套餐名称
	private String 		price = "";		//价格
	private String 		vipPrice = "";	//会员价格
    /**
     * Member price in integer hundredths. Only the order constructor or the setter sets it, and it
     * is not part of the JSON form.
     */
    private int realVipPrice ;
	private int 		count = 0;		//本套餐一共要购买的数量
	private String 		memo = "";		//备注
	private int 		option = 0;		//加菜/退菜
	private String 		unit = "";		//单位
	/**
	 * Null on a default instance until a setter or read fills it. The order constructor always
	 * sets it, possibly to an empty list.
	 */
	private List<FoodTo> details;		//本套餐的菜品列表
	
	public void setComboCode(String comboCode)
	{
		this.comboCode = comboCode;
	}
	
	public void setComboId(long comboId)
	{
		this.comboId = comboId;
	}
	
	public void setComboName(String comboName)
	{
		this.comboName = comboName;
	}
	
	public void setCount(int count)
	{
		this.count = count;
	}
	
	public void setDetails(List<FoodTo> details)
	{
		this.details = details;
	}
	
	public void setMemo(String memo)
	{
		this.memo = memo;
	}
	
	public void setOption(int option)
	{
		this.option = option;
	}
	
	public void setPrice(String price)
	{
		this.price = price;
	}
	public void setRealVipPrice( int realVipPrice ){ this.realVipPrice = realVipPrice ; }
	
	public void setUnit(String unit)
	{
		this.unit = unit;
	}
	
	public void setVipPrice(String vipPrice)
	{
		this.vipPrice = vipPrice;
	}

    public int getRealVipPrice(){ return realVipPrice ;}
	
	/**
	 * Leaves ids and prices at their field defaults and details null. newObject and READER use
	 * this constructor.
	 */
	public ComboTo()
	{
		this.count = 0;
		this.memo = "";
		this.option = 0;
		this.unit = "";
	}
	
	public ComboTo(ComboOrder order)
	{
		this.count = 0;
		this.memo = "";
		this.option = 0;
		this.unit = "";
		
		// Without combo info, the identity, prices and memo keep their defaults, but count, option
		// and details are still taken from the order.
		ComboFood combo = order.getComboInfo();
		if ( combo != null )
		{
			this.comboId = combo.getUuid();
			this.comboCode = combo.getId();
			this.comboName = combo.getName();
			
			int realCombo = order.getRealPrice();
			// The real price arrives in integer hundredths, and dividing by 100 gives the decimal
			// text, e.g. 2550 becomes "25.5".
			this.price = new BigDecimal(realCombo).divide(new BigDecimal(100)).toString();
			int comboPrice = combo.getPrice();
			int comboVipPrice = combo.getVipPrice();
			// For an add-type combo the gap is member price minus price, otherwise price minus
			// member price. For example, price 3000 and member price 2500 on a non-add type give a
			// gap of 500, so a real price of 2800 gives realVipPrice 2300 and vipPrice "23".
			int priceDiff = combo.getPriceType() == ComboFood.PRICE_TYPE_ADD ? comboVipPrice - comboPrice : comboPrice - comboVipPrice;
			this.realVipPrice = realCombo - priceDiff ;
			this.vipPrice = new BigDecimal(realVipPrice).divide(new BigDecimal(100)).toString();
			this.memo = combo.getMemo();
		}
		
		// Math.round on the float quantity, so 2.5 becomes 3 and 2.4 becomes 2.
		this.count = Math.round(order.getNum());
		this.option = order.getOption();
		
		SingleOrder[] foods = order.getDetails();
		// Becomes an empty list rather than null when the order has no details, so callers can
		// iterate details directly.
		if (foods != null && foods.length > 0)
		{
			int length = foods.length;
			this.details = new ArrayList<FoodTo>();
			
			for (int i=0; i< length; i++)
			{
				FoodTo food = new FoodTo(foods[i]);
				this.details.add(food);
			}
		}
		else
		{
			this.details = new ArrayList<FoodTo>();
		}
	}
	
	public long getComboId()
	{
		return comboId;
	}
	
	public String getComboCode()
	{
		return comboCode;
	}
	
	public String getComboName()
	{
		return comboName;
	}
	
	public String getPrice()
	{
		return price;
	}
	
	public String getVipPrice()
	{
		return vipPrice;
	}
	
	public int getCount()
	{
		return count;
	}
	
	public String getMemo()
	{
		return memo;
	}
	
	public int getOption()
	{
		return option;
	}
	
	public List<FoodTo> getDetails()
	{
		return details;
	}
	
	public String getUnit()
	{
		return unit;
	}
	
	/**
	 * Shared prototype handed to readSaveableArray when a combo array is read from JSON, as
	 * OrderInfoTo does.
	 */
	public static final ComboTo READER = new ComboTo();

	@Override
	public ComboTo newObject()
	{
		return new ComboTo();
	}

	@Override
	public ComboTo[] newArray(int size)
	{
		return new ComboTo[size];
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
	 * Fills this instance from the keys that write emits. details becomes a fixed-size list from
	 * Arrays.asList, so adding to it throws UnsupportedOperationException. On any exception the
	 * error is logged and null returned, and fields read before the failure stay overwritten.
	 */
	@Override
	public JsonObject read(JsonObject jos)
	{
		try
		{
			this.comboId = jos.readLong("comboId");
			this.comboCode = jos.readUTF("comboCode");
			this.comboName = jos.readUTF("comboName");
			this.price =jos.readUTF("price");
			this.vipPrice = jos.readUTF("vipPrice");
			this.count = jos.readInt("count");
			this.memo = jos.readUTF("memo");
			this.option = jos.readInt("option");
			
			FoodTo[] foods = jos.readSaveableArray("details", FoodTo.READER);
			this.details = Arrays.asList(foods);
			
			return jos;
		}
		catch(Exception e)
		{
			Log.e(TAG, e);
			return null;
		}
	}

	/**
	 * Puts the same keys that read expects, with details passed as the list itself. Returns null
	 * after logging if a put throws.
	 */
	@Override
	public JsonObject write(JsonObject jos)
	{
		try
		{
			jos.put("comboId", this.comboId);
			jos.put("comboCode", this.comboCode);
			jos.put("comboName", this.comboName);
			jos.put("price", this.price);
			jos.put("vipPrice", this.vipPrice);
			jos.put("count", this.count);
			jos.put("memo", this.memo);
			jos.put("option", this.option);
			jos.put("details", this.details);
			
			return jos;
		}
		catch(Exception e)
		{
			Log.e(TAG, e);
			return null;
		}
	}

	@Override
	public boolean read(DataInput dui, int version) {
		
		return true;
	}

	@Override
	public boolean write(DataOutput dui, int version) {
		
		return true;
	}
}
