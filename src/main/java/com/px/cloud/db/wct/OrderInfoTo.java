/*
 * Builds the JSON record of one order or sub-order tied to a POS bill id. It splits the given
 * SingleOrder lines into FoodTo and ComboTo entries and totals their prices. The constructor sets
 * the ids and creates both lists, then calls loadFoods, which adds to those lists. loadFoods works
 * out each line's amount in integer hundredths, converts it to money and keeps five running sums
 * that end as decimal strings. JSON read and write carry the ids, the start time, four of the
 * money strings and both lists.
 */
package com.px.cloud.db.wct;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.food.FoodActivityDetail;
import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderInfoTo extends Saveable<OrderInfoTo>
{
	private static final String TAG = "OrderInfoTo"; 

	private String 	wxId = "";				//订单ID
	private String 	mainWxId = "";			//主微信ID
	private String 	posId = "";				//主POS账单ID
	private String 	posSubId = "";			//从POS账单ID
	private long 	startTime = 0;			//订单发起时间
	/**
	 * Each money field holds String.valueOf of a double total, e.g. "26.0". Every total is "0.0"
	 * when loadFoods saw no orders, and "" on a default instance.
	 */
	private String 	needMoney = "";			//订单需要支付的总菜品费用
	private String 	receivedMoney = "";		//订单实际需要支付的费用
	private String 	vipNeedMoney = "";		//会员需要支付的总菜品费用
	private String 	vipReceivedMoney = "";	//会员实际需要支付的费用
	private String 	discountMoney = "";		//折扣额度
	private List<FoodTo> foods;				//单品
	private List<ComboTo> combos;				//套餐
	
	public void setCombos(List<ComboTo> combos)
	{
		this.combos = combos;
	}

	public void setDiscountMoney(String discountMoney)
	{
		this.discountMoney = discountMoney;
	}

	public void setFoods(List<FoodTo> foods)
	{
		this.foods = foods;
	}

	public void setMainWxId(String mainWxId)
	{
		this.mainWxId = mainWxId;
	}

	public void setNeedMoney(String needMoney)
	{
		this.needMoney = needMoney;
	}

	public void setPosId(String posId)
	{
		this.posId = posId;
	}

	public void setPosSubId(String posSubId)
	{
		this.posSubId = posSubId;
	}

	public void setReceivedMoney(String receivedMoney)
	{
		this.receivedMoney = receivedMoney;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public void setVipNeedMoney(String vipNeedMoney)
	{
		this.vipNeedMoney = vipNeedMoney;
	}

	public void setVipReceivedMoney(String vipReceivedMoney)
	{
		this.vipReceivedMoney = vipReceivedMoney;
	}

	public void setWxId(String wxId)
	{
		this.wxId = wxId;
	}

	public OrderInfoTo(){}
	
	/**
	 * For the main order, wxId is the sub-order id itself and posSubId is empty. Otherwise wxId
	 * joins the bill id and the sub-order id, e.g. bill "B1" and sub "2" give "B1_2", and posSubId
	 * keeps the sub id.
	 */
	public OrderInfoTo(ServerOrder order, List<SingleOrder> orders, String subOrderId, boolean isMainOrder)
	{
		if (isMainOrder)
		{
			this.wxId = subOrderId;
			this.posSubId = "";
		}
		else
		{
			this.wxId = order.getBillId() + "_" + subOrderId;
			this.posSubId = subOrderId;
		}
		
		this.mainWxId = order.getWebOrderId();
		this.posId = order.getBillId();
		this.startTime = order.getStartTime();
		
		// Both lists must exist before loadFoods adds to them, and they stay empty when orders is
		// null or empty.
		this.foods = new ArrayList<FoodTo>();
		this.combos = new ArrayList<ComboTo>();
		
		this.loadFoods(orders);
	}
	
	public String getWxId()
	{
		return wxId;
	}
	
	public String getMainWxId()
	{
		return mainWxId;
	}
	
	public String getPosId()
	{
		return posId;
	}
	
	public String getPosSubId()
	{
		return posSubId;
	}
	
	public long getStartTime()
	{
		return startTime;
	}
	
	public String getNeedMoney()
	{
		return needMoney;
	}
	
	public String getReceivedMoney()
	{
		return receivedMoney;
	}
	
	public String getVipNeedMoney()
	{
		return vipNeedMoney;
	}
	
	public String getVipReceivedMoney()
	{
		return vipReceivedMoney;
	}
	
	public String getDiscountMoney()
	{
		return discountMoney;
	}
	
	public List<FoodTo> getFoods()
	{
		return foods;
	}
	
	public List<ComboTo> getCombos()
	{
		return combos;
	}
	
	/**
	 * Converts each order line into a list entry and accumulates the money totals. Needs foods and
	 * combos to exist already.
	 */
	private void loadFoods(List<SingleOrder> orders)
	{
		double needMoney = 0;
		double vipNeedMoney = 0;
		double realNeed = 0;
		double vipReal = 0;
		double discount = 0;
		
		if (orders != null && !orders.isEmpty())
		{
			for (SingleOrder order : orders)
			{
				// combo is declared outside the branch because the combo pricing below reads its
				// realVipPrice. Non-combo lines never read it.
				ComboTo combo = new ComboTo();
				if (order.isCombo())
				{
					combo = new ComboTo((ComboOrder)order);
					this.combos.add(combo);
				}
				else
				{
					FoodTo food = new FoodTo(order);
					this.foods.add(food);
				}
				
				// Cancelled and gift lines are still listed but add nothing to any total.
				if ( order.isCancel() || order.isGift())
				{
					continue;
				}
			
				FoodActivityDetail detail = order.getFoodActivityDetail();
				// An activity detail counts only for the default specification. Any other
				// specification drops it, which makes detailmoney 0.
				if ( order.getSpecification()!= null && order.getSpecification().isDefault()==false )
				{
					detail = null;
				}
				
				// Extra money in hundredths: practices money at the specification price, plus the
				// activity price, minus the practices discount. It is 0 without a detail.
				int detailmoney =  detail == null ? 0 : SingleOrder.getPracticesMoney(order.getSpecificationPrice(), order.getPractices())
						+ detail.getPrice() - SingleOrder.getDiscount(order.getSpecificationPrice(), order.getPractices());
				float totalMoney = 0;
				float vipTotalMoney = 0;
				// Combos take the order's need value times 100 plus the extra, counted once.
				// Member money is realVipPrice times quantity.
				if ( order.isCombo() )
				{
					totalMoney = order.getNeed() * 100.0F + detailmoney;
					vipTotalMoney = combo.getRealVipPrice() * order.getNum();
				}
				else
				{
					// Weighed dishes add the extra once to price times weight, and non-weighed
					// real-time dishes ignore it. Other dishes add it per unit: price 1200, extra
					// 100 and quantity 2 give (1200+100)*2 = 2600, which becomes 26.0 below.
					if(order.isWeight())//称重
					{
						if ( order.getFoodInfo().isRealTime() )
						{
							totalMoney = order.getRealPrice()*order.getNum()+detailmoney;
						}
						else
						{
							totalMoney = (order.getRealPrice(order.getFoodInfo())*order.getNum())+detailmoney;
						}
					}
					else
					{
						if ( order.getFoodInfo().isRealTime() )
						{
							totalMoney = order.getRealPrice()*order.getNum();
						}
						else
						{
							totalMoney = (order.getRealPrice(order.getFoodInfo())+ detailmoney)*order.getNum();
						}
					}
					vipTotalMoney = order.getRealVipPrice() * order.getNum();
				}
				
				// Converts the hundredths totals to money through NumTool, e.g. 2600 to 26.0.
				double disMoney = NumTool.doubleDiv(totalMoney, 100.0, 2);
				double vipDisMoney = NumTool.doubleDiv(vipTotalMoney, 100.0, 2);
				
				needMoney = NumTool.doubleAdd(needMoney, disMoney);
				vipNeedMoney = NumTool.doubleAdd(vipNeedMoney, vipDisMoney);
				// Received money is the line's money less its total real discount.
				realNeed = NumTool.doubleAdd(realNeed, NumTool.doubleSub(disMoney, NumTool.floatToDouble(order.getAllRealDiscount())));
				
				// The non-member discount is added to the discount total and subtracted from the
				// line's member money for the member received total.
				double sub = NumTool.floatToDouble(order.getDiscountNoVipPrice());
				discount = NumTool.doubleAdd(discount, sub);
				vipReal = NumTool.doubleAdd(vipReal, NumTool.doubleSub(vipDisMoney, sub));
			}
		}
		
		// Doubles become text through String.valueOf, e.g. 26.0 gives "26.0".
		this.needMoney = String.valueOf(needMoney);
		this.vipNeedMoney = String.valueOf(vipNeedMoney);
		this.receivedMoney = String.valueOf(realNeed);
		this.vipReceivedMoney = String.valueOf(vipReal);
		this.discountMoney = String.valueOf(discount);
	}
	
	/**
	 * Prototype handed to readSaveableArray when arrays of order records are read.
	 */
	public static final OrderInfoTo READER = new OrderInfoTo();

	@Override
	public OrderInfoTo newObject()
	{
		return new OrderInfoTo();
	}

	@Override
	public OrderInfoTo[] newArray(int size)
	{
		return new OrderInfoTo[size];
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
	 * Reads the same keys that write puts. Both lists come from Arrays.asList and are fixed-size.
	 * Any exception is logged and null returned, and fields read earlier stay overwritten.
	 */
	@Override
	public JsonObject read(JsonObject jos)
	{
		try
		{
			this.wxId = jos.readUTF("wxId");
			this.mainWxId = jos.readUTF("mainWxId");
			this.posId = jos.readUTF("posId");
			this.posSubId = jos.readUTF("posSubId");
			this.startTime = jos.readLong("startTime");
			this.needMoney = jos.readUTF("needMoney");
			this.vipNeedMoney = jos.readUTF("vipNeedMoney");
			this.receivedMoney = jos.readUTF("receivedMoney");
			this.vipReceivedMoney = jos.readUTF("vipReceivedMoney");
			
			FoodTo[] foods = jos.readSaveableArray("foods", FoodTo.READER);
			this.foods = Arrays.asList(foods);
			
			ComboTo[] combos = jos.readSaveableArray("combos", ComboTo.READER);
			this.combos = Arrays.asList(combos);
			
			return jos;
		}
		catch(Exception e)
		{
			Log.e(TAG, e);
			return null;
		}
	}

	/**
	 * Writes the ids, time, money strings and both lists as they are. Returns null after logging
	 * if a put throws.
	 */
	@Override
	public JsonObject write(JsonObject jos)
	{
		try
		{
			jos.put("wxId", this.wxId);
			jos.put("mainWxId", this.mainWxId);
			jos.put("posId", this.posId);
			jos.put("posSubId", this.posSubId);
			jos.put("startTime", this.startTime);
			jos.put("needMoney", this.needMoney);
			jos.put("vipNeedMoney", this.vipNeedMoney);
			jos.put("receivedMoney", this.receivedMoney);
			jos.put("vipReceivedMoney", this.vipReceivedMoney);
			jos.put("foods", this.foods);
			jos.put("combos", this.combos);
			
			return jos;
		}
		catch(Exception e)
		{
			Log.e(TAG, e);
			return null;
		}
	}

}
