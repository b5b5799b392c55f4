/*
 * Turns one SingleOrder line into a dish record that can be written to JSON, and reads such
 * records back. The order constructor copies the dish's identity and flags from its Commodity and
 * converts prices from integer hundredths to decimal text. It wraps each practice, the
 * specification and each add-on in PracticeTo, SpecificationTo and FoodAdditionTo. ComboTo builds
 * these for combo contents and OrderInfoTo for single dishes, and both read arrays of them through
 * READER.
 */
package com.px.cloud.db.wct;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.cloud.db.food.FoodAddition;
import com.px.db.Commodity;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;
import com.px.order.SingleOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FoodTo extends Saveable<FoodTo>
{

	private static final String TAG = "FoodTo";
	/**
	 * Quantity as a double so weighed amounts keep their fraction. The order constructor takes it
	 * from the order's float through its decimal text.
	 */
	private double 		count = 0;						//数量
	private long 		foodId = 0;						//菜品ID
	private String 		foodCode = "";					//菜品代码
	private String 		foodName = "";					//菜品名称
	private String 		price = "";						//价格
	private String 		vipPrice = "";					//会员价格
	private long 		foodTypeId = 0;					//菜品类型ID
	private String 		unit = "";						//单位
	private int 		option = 0;						//加菜/退菜
	/**
	 * 1 for a weighed dish, 0 otherwise.
	 */
	private int 		weight = 0;						//是否称重
	private String 		memo = "";						//备注
	private boolean 	necessary = false;				//是否必点菜品
	private int 		minCount = 0;					//起点数量
	/**
	 * The default constructor seeds this with one blank PracticeTo. The order constructor replaces
	 * it, with an empty list when the order has none.
	 */
	private List<PracticeTo> 	practices;			//菜品做法
	/**
	 * The default constructor seeds this with one blank FoodAdditionTo. The order constructor
	 * replaces it, with an empty list when the order has none.
	 */
	private List<FoodAdditionTo> 	foodAdditions;	//菜品附加品
	/**
	 * Null unless the order carries a specification or the JSON supplies one.
	 */
	private SpecificationTo specification;				//菜品规格
	
	public void setCount(double count)
	{
		this.count = count;
	}
	
	public void setFoodAdditions(List<FoodAdditionTo> foodAdditions)
	{
		this.foodAdditions = foodAdditions;
	}
	
	public void setFoodCode(String foodCode)
	{
		this.foodCode = foodCode;
	}
	
	public void setFoodId(long foodId)
	{
		this.foodId = foodId;
	}
	
	public void setFoodName(String foodName)
	{
		this.foodName = foodName;
	}
	
	public void setFoodTypeId(long foodTypeId)
	{
		this.foodTypeId = foodTypeId;
	}
	
	public void setMemo(String memo)
	{
		this.memo = memo;
	}
	
	public void setMinCount(int minCount)
	{
		this.minCount = minCount;
	}
	
	public void setNecessary(boolean necessary)
	{
		this.necessary = necessary;
	}
	
	public void setOption(int option)
	{
		this.option = option;
	}
	
	public void setPractices(List<PracticeTo> practices)
	{
		this.practices = practices;
	}
	
	public void setPrice(String price)
	{
		this.price = price;
	}
	
	public void setSpecification(SpecificationTo specification)
	{
		this.specification = specification;
	}
	
	public void setUnit(String unit)
	{
		this.unit = unit;
	}
	
	public void setVipPrice(String vipPrice)
	{
		this.vipPrice = vipPrice;
	}
	
	public void setWeight(int weight)
	{
		this.weight = weight;
	}
	
	/**
	 * A default instance starts with one blank entry in each list, so neither list is empty until
	 * a setter or read replaces it. specification stays null. READER is built with this
	 * constructor.
	 */
	public FoodTo()
	{
		this.option = 0;
		this.weight = 0;
		this.memo = "";
		this.necessary = false;
		this.minCount = 0;
		
		this.practices = new ArrayList<PracticeTo>();
		this.practices.add(new PracticeTo());
		
		this.foodAdditions = new ArrayList<FoodAdditionTo>();
		this.foodAdditions.add(new FoodAdditionTo());
	}
	
	public FoodTo(SingleOrder order)
	{
		this.option = 0;
		this.weight = 0;
		this.memo = "";
		this.necessary = false;
		this.minCount = 0;
		
		Commodity food = order.getFoodInfo();
		// Without a Commodity, the id, code, name, prices, type, unit, option and flags keep their
		// defaults. count, memo, practices, specification and add-ons still come from the order.
		if ( food != null )
		{
			this.foodId = food.getUuid();
			this.foodCode = food.getId();
			this.foodName = food.getName();
			// Real and member prices are integer hundredths divided by 100, e.g. 1250 becomes
			// "12.5".
			this.price = new BigDecimal(order.getRealPrice()).divide(new BigDecimal(100)).toString();
			this.vipPrice = new BigDecimal(order.getRealVipPrice()).divide(new BigDecimal(100)).toString();
			this.foodTypeId = food.getFoodTypeId();
			this.unit = food.getUnit();
			// The add/return option is copied only when dish info is present, otherwise it stays
			// 0.
			this.option = order.getOption();
			
			if (food.isWeight())
			{
				this.weight = 1;
			}
			
			this.necessary = food.isMust();
			this.minCount = food.getIncept();
		}
		
		// Going through Float.toString keeps the short decimal form: 0.1f becomes 0.1 rather than
		// the 0.10000000149011612 a direct widening would give.
		this.count = new BigDecimal(Float.toString(order.getNum())).doubleValue();
		// The memo carries the order's method text.
		this.memo = order.getMethod();
		
		FoodPractice[] practices = order.getPractices();
		if (practices != null && practices.length > 0)
		{
			int length = practices.length;
			this.practices = new ArrayList<PracticeTo>();
			
			for (int i = 0; i < length; i++)
			{
				PracticeTo practice = new PracticeTo(practices[i]);
				this.practices.add(practice);
			}
		}
		else
		{
			this.practices = new ArrayList<PracticeTo>();
		}
		
		// Left null when the order has no specification.
		if (order.getSpecification()!= null)
		{
			FoodSpecification spec = order.getSpecification();
			this.specification = new SpecificationTo(spec);
		}
		
		// Add-ons are converted one by one. The list is empty when the order has none, replacing
		// the blank default entry.
		FoodAddition[] foodAdditions = order.getFoodAdditions();
		if (foodAdditions != null && foodAdditions.length > 0)
		{
			int length = foodAdditions.length;
			this.foodAdditions = new ArrayList<FoodAdditionTo>();
			
			for (int i=0; i < length; i++)
			{
				FoodAdditionTo foodAddition = new FoodAdditionTo(foodAdditions[i]);
				this.foodAdditions.add(foodAddition);
			}
		}
		else
		{
			this.foodAdditions = new ArrayList<FoodAdditionTo>();
		}
	}

	public double getCount()
	{
		return count;
	}

	public long getFoodId()
	{
		return foodId;
	}
	
	public String getFoodCode()
	{
		return foodCode;
	}
	
	public String getFoodName()
	{
		return foodName;
	}
	
	public String getPrice()
	{
		return price;
	}
	
	public String getVipPrice()
	{
		return vipPrice;
	}
	
	public long getFoodTypeId()
	{
		return foodTypeId;
	}
	
	public String getUnit()
	{
		return unit;
	}
	
	public int getOption()
	{
		return option;
	}
	
	public int getWeight()
	{
		return weight;
	}
	
	public String getMemo()
	{
		return memo;
	}
	
	public boolean isNecessary()
	{
		return necessary;
	}
	
	public int getMinCount()
	{
		return minCount;
	}
	
	public List<PracticeTo> getPractices()
	{
		return practices;
	}
	
	public SpecificationTo getSpecification()
	{
		return specification;
	}
	
	public List<FoodAdditionTo> getFoodAdditions()
	{
		return foodAdditions;
	}

	@Override
	public FoodTo newObject()
	{
		return new FoodTo();
	}

	@Override
	public FoodTo[] newArray(int size)
	{
		return new FoodTo[size];
	}
	
	/**
	 * Prototype passed to readSaveableArray and readSaveable when dish arrays are read, as ComboTo
	 * and OrderInfoTo do.
	 */
	public static final FoodTo READER = new FoodTo();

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
	 * Reads every key that write emits. Both lists come from Arrays.asList and are fixed-size, so
	 * adding to them throws UnsupportedOperationException. On any exception the error is logged
	 * and null returned, and fields read earlier stay overwritten.
	 */
	@Override
	public JsonObject read(JsonObject jos)
	{
		try
		{
			this.count = jos.readDouble("count");
			this.foodId = jos.readLong("foodId");
			this.foodCode = jos.readUTF("foodCode");
			this.foodName = jos.readUTF("foodName");
			this.price = jos.readUTF("price");
			this.vipPrice = jos.readUTF("vipPrice");
			this.foodTypeId = jos.readLong("foodTypeId");
			this.unit = jos.readUTF("unit");
			this.option = jos.readInt("option");
			this.weight = jos.readInt("weight");
			this.memo = jos.readUTF("memo");
			this.necessary = jos.readBoolean("necessary");
			this.minCount = jos.readInt("minCount");
			
			PracticeTo[] practices = jos.readSaveableArray("practices", PracticeTo.READER);
			this.practices = Arrays.asList(practices);
			this.specification = jos.readSaveable("specification", SpecificationTo.READER);
			
			FoodAdditionTo[] foodAdditions = jos.readSaveableArray("foodAdditions", FoodAdditionTo.READER);
			this.foodAdditions = Arrays.asList(foodAdditions);
			
			return jos;
		}
		catch (Exception e)
		{
			Log.e(TAG, e);
			return null;
		}
	}

	/**
	 * Writes the scalar fields, then the practices list, the specification and the add-on list as
	 * they are. Returns null after logging if a put throws.
	 */
	@Override
	public JsonObject write(JsonObject jos)
	{
		try
		{
			jos.put("count", this.count);
			jos.put("foodId", this.foodId);
			
			jos.put("foodCode", this.foodCode);
			jos.put("foodName", this.foodName);
			jos.put("price", this.price);
			jos.put("vipPrice", this.vipPrice);
			
			jos.put("foodTypeId", this.foodTypeId);
			jos.put("unit", this.unit);
			jos.put("option", this.option);
			jos.put("weight", this.weight);
			jos.put("memo", this.memo);
			jos.put("necessary", this.necessary);
			jos.put("minCount", this.minCount);
			jos.put("practices", this.practices);
			jos.put("specification", this.specification);
			jos.put("foodAdditions", this.foodAdditions);
			
			return jos;
		}
		catch (Exception e)
		{
			Log.e(TAG, e);
			return null;
		}
	}

	@Override
	public boolean write(DataOutput dui, int version) {
		
		return true;
	}

	@Override
	public boolean read(DataInput dui, int version) {
		
		return true;
	}
	

}
