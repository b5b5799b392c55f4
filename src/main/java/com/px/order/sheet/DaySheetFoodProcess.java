/*
 * Aggregates sold dishes and combos for a day report into FoodSellDetail rows, one per
 * name-and-price key. It also splits each order's other discounts across its items to get a real
 * amount. processComboFood and both processSingleFood overloads share one flow: find or create the
 * row, add quantity, then book the original amount as gift, free, credit, or real amount after
 * discounts. Combo rows are keyed in comboMap and single rows in singleMap, but all rows go into
 * singleList. When gift is set, only gifted items are counted.
 */
package com.px.order.sheet;

import com.chen.util.Log;
import com.chen.util.LongCalc;
import com.px.calc.MoneyTool;
import com.px.calc.data.LongFoodDiscount;
import com.px.db.Commodity;
import com.px.food.ComboFood;
import com.px.order.ComboOrder;
import com.px.order.FoodDiscount;
import com.px.order.FoodSellDetail;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaySheetFoodProcess{
	private static final String TAG="DaySheetFoodProcess";
	/**
	 * Rows in creation order, except combo rows, which are prepended when created, so a later new
	 * combo comes before earlier ones.
	 */
	private final ArrayList<FoodSellDetail> singleList;
	/**
	 * Separate maps, so a combo and a dish with the same name and price don't merge into one row.
	 */
	private final HashMap<String, FoodSellDetail> singleMap,comboMap;
	private final boolean gift;
	public DaySheetFoodProcess(boolean gift){
		singleList=new ArrayList<>(256);
		this.gift=gift;
		this.singleMap=new HashMap<>(512);
		this.comboMap=new HashMap<>(64);
	}
	/**
	 * The key is name, underscore and price as stored by Commodity. For real-time priced items the
	 * order's actual price is used, so one dish sold at 800 and at 1000 yields two rows, "Tea_800"
	 * and "Tea_1000".
	 */
	public static String getKey(SingleOrder order) {
		Commodity f=order.getFoodInfo();
		int price;
		if (f.isRealTime()) {
			price = order.getRealPrice();
		} else
			price = f.getPrice();
		return order.getName() + "_" + price;
	}
	/**
	 * Same key scheme as for single orders, with the name taken from the combo definition.
	 */
	public static String getKey(ComboOrder order) {
		Commodity f=order.getFoodInfo();
		int price;
		if (f.isRealTime()) {
			price = order.getRealPrice();
		} else
			price = f.getPrice();
		return order.getComboInfo().getName() + "_" + price;
	}
	public void processComboFood(ServerOrder order, ComboOrder comboOrder, boolean free,
								 long orderRealNoOther, long orderReal, long otherDiscounts,
								 Map<String, Object> excludeParams)
	{//处理组合订单
		// In gift mode only gifted combos are counted; otherwise every combo is.
		if (!gift || comboOrder.isGift()) {
			//计算总金额和数目
			String foodKey = getKey(comboOrder);
			FoodSellDetail detail = comboMap.get(foodKey);
			if (detail == null) {
				detail = new FoodSellDetail();
				// Inserting at index 0 puts combo rows ahead of all single rows.
				singleList.add(0, detail);
				detail.setFoodId(comboOrder.getFoodId());
				comboMap.put(foodKey, detail);
				ComboFood combo=comboOrder.getComboInfo();
				if(combo!=null){
					detail.setFoodName(combo.getName());
					detail.setPrice(combo.getPrice() / 100f);
					detail.setFoodType(combo.getFoodType());
				}else{
					detail.setFoodType("套餐");
					detail.setFoodName(comboOrder.getName());
					// Without the combo definition, the unit price is need divided by num; the
					// check skips a zero or negative count.
					if(comboOrder.getNum()>0)
						detail.setPrice(comboOrder.getNeed()/comboOrder.getNum());
					Log.e(TAG,"comboFood not found %s",comboOrder.getFoodId());
				}
			}
			detail.addNum(comboOrder.getNum(),false);
			float oldNeed=comboOrder.getOldNeed(),discount=comboOrder.getAllDiscount();
			// Checks run as gift, then free order, then old credit; only the remaining case adds a
			// real amount.
			if(comboOrder.isGift()){
				detail.addGift(oldNeed);
			}else if(order.isFree()){
				detail.addFree(oldNeed);
			}else{
				if(order.isOldCredit()){
					detail.addCredit(oldNeed);
				}else{
					FoodDiscount discountInfoNew=comboOrder.getDiscounts();
					detail.getDiscounts().add(discountInfoNew);
					// excludeParams must map "excludeFoodIdList" to a List of food ids or null.
					// When that list is present, "excludeRealPay" must hold a Long, or the
					// unboxing below throws NullPointerException.
					List<String> excludeFoodIdList = (List<String>) excludeParams.get("excludeFoodIdList");
					if(excludeFoodIdList!= null){
						boolean isExclude = excludeFoodIdList.contains(comboOrder.getFoodId());
						// Excluded items get no share of the order-level discounts: their real
						// amount is oldNeed minus their own discount, in LongCalc units.
						if(isExclude){
							long comboDiscount =
									discountInfoNew != null ? LongCalc.doubleToLong(discountInfoNew.getAllDiscount()) : 0;
							long comboReal = LongCalc.doubleToLong(oldNeed)-comboDiscount;
							detail.addReal(LongCalc.longToFloat(comboReal),false);
						} else {
							// Other items have the excluded paid amount removed from the base, so
							// otherDiscounts spread only over them. If that leaves zero or less,
							// the full base is used instead.
							long orderRealNoOtherNew = orderRealNoOther - (Long)excludeParams.get("excludeRealPay");
							detail.addReal(
									caclReal(comboOrder,oldNeed,free,orderRealNoOtherNew>0 ? orderRealNoOtherNew : orderRealNoOther,orderReal,otherDiscounts),false
							);
						}
					} else {
						detail.addReal(
								caclReal(comboOrder,oldNeed,free,orderRealNoOther,orderReal,otherDiscounts),false
						);
					}
				}
				// The discount is recorded for every non-gift, non-free item, credit orders
				// included.
				detail.addDiscount(discount);
			}
			// The original amount always goes into need, whichever bucket it was booked to.
			detail.addNeed(oldNeed,false);
		}
	}
	/**
	 * Same flow as the overload below, but a newly created row also records categoryName.
	 * singlePart is forwarded to addNum, addReal and addNeed.
	 */
	public void processSingleFood(ServerOrder order, SingleOrder singleOrder, boolean singlePart,
								  boolean free, long orderRealNoOther, long orderReal, long otherDiscounts,
								  String categoryName, Map<String, Object> excludeParams)
	{
		if (!gift || singleOrder.isGift()) {
			String foodKey = getKey(singleOrder);
			FoodSellDetail detail = singleMap.get(foodKey);
			if (detail == null) {
				detail = new FoodSellDetail();
				singleList.add(detail);
				detail.setFoodId(singleOrder.getFoodId());
				singleMap.put(foodKey, detail);
				Commodity cm=singleOrder.getFoodInfo();
				detail.setFoodName(cm.getName());
				detail.setFoodType(cm.getType());
				detail.setFoodCategoryName(categoryName);
				// Stored price is divided by 100, e.g. 1250 becomes 12.5.
				detail.setPrice((cm.isRealTime()?singleOrder.getRealPrice():cm.getPrice())/100f);
			}
			detail.addNum(singleOrder.getNum(),singlePart);
			FoodDiscount discountInfoNew=singleOrder.getDiscounts();
			// A combo passed as a single part uses the combo's own getOldNeed(); any other order
			// uses getOldNeed(singlePart).
			float oldNeed=singlePart&&singleOrder instanceof ComboOrder?((ComboOrder)singleOrder).getOldNeed():singleOrder.getOldNeed(singlePart);
			float discount=singleOrder.getAllDiscount();
			if(singleOrder.isGift()){
				detail.addGift(oldNeed);
			}else if(order.isFree()){
				detail.addFree(oldNeed);
			}else{
				if(order.isOldCredit()){
					detail.addCredit(oldNeed);
				}else{
					detail.getDiscounts().add(discountInfoNew);
					List<String> excludeFoodIdList = (List<String>) excludeParams.get("excludeFoodIdList");
					if(excludeFoodIdList!= null){
						boolean isExclude = excludeFoodIdList.contains(singleOrder.getFoodId());
						if(isExclude){
							long comboDiscount =
									discountInfoNew != null ? LongCalc.doubleToLong(discountInfoNew.getAllDiscount()) : 0;
							long comboReal = LongCalc.doubleToLong(oldNeed)-comboDiscount;
							detail.addReal(LongCalc.longToFloat(comboReal),singlePart);
						} else {
							long orderRealNoOtherNew = orderRealNoOther - (Long)excludeParams.get("excludeRealPay");
							detail.addReal(
									caclReal(singleOrder,oldNeed,free,orderRealNoOtherNew>0 ? orderRealNoOtherNew : orderRealNoOther,orderReal,otherDiscounts),singlePart
							);
						}
					} else {
						detail.addReal(
								caclReal(singleOrder,oldNeed,free,orderRealNoOther,orderReal,otherDiscounts),singlePart
						);
					}
				}
				detail.addDiscount(discount);
			}
			detail.addNeed(oldNeed,singlePart);
		}
	}
	public void processSingleFood(ServerOrder order, SingleOrder singleOrder, boolean singlePart,
								  boolean free, long orderRealNoOther, long orderReal, long otherDiscounts,
								  Map<String, Object> excludeParams)
	{
		if (!gift || singleOrder.isGift()) {
			String foodKey = getKey(singleOrder);
			FoodSellDetail detail = singleMap.get(foodKey);
			if (detail == null) {
				detail = new FoodSellDetail();
				singleList.add(detail);
				detail.setFoodId(singleOrder.getFoodId());
				singleMap.put(foodKey, detail);
				Commodity cm=singleOrder.getFoodInfo();
				detail.setFoodName(cm.getName());
				detail.setFoodType(cm.getType());
				detail.setPrice((cm.isRealTime()?singleOrder.getRealPrice():cm.getPrice())/100f);
			}
			detail.addNum(singleOrder.getNum(),singlePart);
			FoodDiscount discountInfoNew=singleOrder.getDiscounts();
			float oldNeed=singlePart&&singleOrder instanceof ComboOrder?((ComboOrder)singleOrder).getOldNeed():singleOrder.getOldNeed(singlePart);
			float discount=singleOrder.getAllDiscount();
			if(singleOrder.isGift()){
				detail.addGift(oldNeed);
			}else if(order.isFree()){
				detail.addFree(oldNeed);
			}else{
				if(order.isOldCredit()){
					detail.addCredit(oldNeed);
				}else{
					detail.getDiscounts().add(discountInfoNew);
					List<String> excludeFoodIdList = (List<String>) excludeParams.get("excludeFoodIdList");
					if(excludeFoodIdList!= null){
						boolean isExclude = excludeFoodIdList.contains(singleOrder.getFoodId());
						if(isExclude){
							long comboDiscount =
									discountInfoNew != null ? LongCalc.doubleToLong(discountInfoNew.getAllDiscount()) : 0;
							long comboReal = LongCalc.doubleToLong(oldNeed)-comboDiscount;
							detail.addReal(LongCalc.longToFloat(comboReal),singlePart);
						} else {
							long orderRealNoOtherNew = orderRealNoOther - (Long)excludeParams.get("excludeRealPay");
							detail.addReal(
									caclReal(singleOrder,oldNeed,free,orderRealNoOtherNew>0 ? orderRealNoOtherNew : orderRealNoOther,orderReal,otherDiscounts),singlePart
							);
						}
					} else {
						detail.addReal(
								caclReal(singleOrder,oldNeed,free,orderRealNoOther,orderReal,otherDiscounts),singlePart
						);
					}
				}
				detail.addDiscount(discount);
			}
			detail.addNeed(oldNeed,singlePart);
		}
	}
	public ArrayList<FoodSellDetail> getSingleList() {
		return singleList;
	}
	/**
	 * Returns 0 for a free order, a gift, or when either order total is zero, which also guards
	 * the division. Otherwise total is oldNeed minus the item's own discount, and the item's share
	 * of otherDiscounts is otherDiscounts * total / orderRealNoOther with integer division. For
	 * example, total 2000, otherDiscounts 300 and orderRealNoOther 6000 give a share of 100, so
	 * the result is converted from 1900.
	 */
	public static float caclReal(SingleOrder order, float oldNeed,boolean free,
								 long orderRealNoOther,long orderReal,long otherDiscounts){
		if(free||orderRealNoOther==0||orderReal==0||order.isGift())
			return 0;
		FoodDiscount foodDiscount = order.getDiscounts();
		long allDiscount = foodDiscount!=null?LongCalc.doubleToLong(foodDiscount.getAllDiscount()):0;
		long total=LongCalc.doubleToLong(oldNeed)-allDiscount;
		long discountOther=otherDiscounts*total/orderRealNoOther;
		return LongCalc.longToFloat(total-discountOther);
	}
	/**
	 * Long variant: orderReal comes before orderRealNoOther and is the divisor. The discount is
	 * scaled by 100 to match oldNeed, and the result is divided by 100 before keepMoney. E.g.
	 * oldNeed 5000, discount 10, otherDiscounts 400 and orderReal 8000 give total 4000, share 200,
	 * and 3800/100 = 38.
	 */
	public static long caclReal(SingleOrder order,LongFoodDiscount foodDiscount,long oldNeed, boolean free,
								long orderReal,long orderRealNoOther,long otherDiscounts){
		if(free||orderReal==0||orderRealNoOther==0||order.isGift())
			return 0;
		long allDiscount = foodDiscount!=null?foodDiscount.getAllDiscount()*100:0;
		long total=oldNeed-allDiscount;
		long discountOther=otherDiscounts*total/orderReal;
		return MoneyTool.keepMoney((total-discountOther)/100);
	}
}
