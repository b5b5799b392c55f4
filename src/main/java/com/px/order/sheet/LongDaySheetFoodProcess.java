/*
 * Builds per-dish rows for a daily sales sheet. Each call takes one ordered item, either a combo
 * or a single dish, and finds or creates a LongFoodSellDetail row keyed by
 * DaySheetFoodProcess.getKey. It then adds the item's quantity and original amount to that row,
 * plus a gift, free, credit or real-paid amount and its discount total. singleList keeps every row
 * in output order, while singleMap and comboMap find rows by key. The tmp discount object is
 * shared and reset on every call, and the gift flag restricts counting to gift items.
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
import com.px.order.LongFoodSellDetail;
import com.px.order.LongTool;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按菜品汇总日报销售明细
 * @see LongFoodSellDetail 
 */
public class LongDaySheetFoodProcess {
private static final String TAG = "LongDaySheetFoodProcess";
	
	/**
	 * Output rows. Combo rows are inserted at index 0 and single rows appended, so a combo created
	 * later appears before one created earlier.
	 */
	private final ArrayList<LongFoodSellDetail> singleList = new ArrayList<LongFoodSellDetail>(256);
	/**
	 * Single-dish rows by key. The entry is overwritten when the same key arrives with another
	 * food type, but the older row stays in singleList.
	 */
	private final HashMap<String, LongFoodSellDetail> singleMap = new HashMap<String, LongFoodSellDetail>(512);
	/**
	 * Combo rows by key, kept apart from singleMap so a combo and a single dish with equal keys
	 * get separate rows.
	 */
	private final HashMap<String, LongFoodSellDetail> comboMap = new HashMap<String, LongFoodSellDetail>(64);
	
	/**
	 * Scratch accumulator for one item's discounts, reset at the start of each process call.
	 */
	private final LongFoodDiscount tmp = new LongFoodDiscount();
	
	/**
	 * When true, every non-gift item is skipped, so only gifts are counted.
	 */
	private final boolean gift;
	
	public LongDaySheetFoodProcess(boolean gift){
		this.gift=gift;
		
	}
	/**
	 * 处理套餐
	 */
	public void processComboFood(ServerOrder order, ComboOrder comboOrder, boolean pre, long discountPre, long sMin, long sMax) {
		if (gift && !comboOrder.isGift()) {
			return;
		}
		
		String key = DaySheetFoodProcess.getKey(comboOrder);
		LongFoodSellDetail foodSellDetail = comboMap.get(key);
		if(foodSellDetail==null){
			
			foodSellDetail = new LongFoodSellDetail();
			singleList.add(0, foodSellDetail);
			foodSellDetail.setFoodId(comboOrder.getFoodId());
			comboMap.put(key, foodSellDetail);
			ComboFood info = comboOrder.getComboInfo();
			if (info != null) {
				foodSellDetail.setFoodName(info.getName());
				
			
				// The catalogue price is multiplied by 100 to match the long money unit the row
				// stores.
				foodSellDetail.setPrice(info.getPrice() * 100L);
				foodSellDetail.setFoodType(info.getFoodType());
			} else {
				foodSellDetail.setFoodType("套餐");
				foodSellDetail.setFoodName(comboOrder.getName());
				// Guards the division against a zero quantity; the row's price then stays unset.
				if (comboOrder.getNum() > 0) {
					foodSellDetail.setPrice(MoneyTool.toMoney(comboOrder.getNeed() / comboOrder.getNum()));
				}
				Log.e(TAG, "comboFood not found %s", comboOrder.getFoodId());
			}
		}
		
		foodSellDetail.addNum(MoneyTool.toNum(comboOrder.getNum()), false);
		
		long oldNeed = comboOrder.getOldNeedLong();
		
		tmp.reset();
		LongTool.add(tmp, comboOrder.getDiscounts());
		
		long fullLongDiscount = tmp.getAllDiscount();
		
		// Gift is checked first, then a free order, then old credit, and otherwise the amount
		// counts as real paid. Discounts are added for credit and real-paid items but not for
		// gifts or free orders.
		if (comboOrder.isGift()) {
			foodSellDetail.addGift(oldNeed);
		} else if (order.isFree()) {
			foodSellDetail.addFree(oldNeed);
		} else {
			if (order.isOldCredit()){
				foodSellDetail.addCredit( oldNeed);
			} else {
				foodSellDetail.getDiscounts().add(tmp);
				
				// oldNeed is scaled by 100 before being passed with the order-level pre,
				// discountPre, sMin and sMax figures.
				long parseReal = DaySheetFoodProcess.caclReal(comboOrder, tmp, oldNeed*100L, pre, discountPre, sMin, sMax);
				
				foodSellDetail.addReal(parseReal, false);
				
				
			}
		
			
			// 各种优惠占比
			
			foodSellDetail.addDiscount(fullLongDiscount);
		}
		// Need is added on every path, whatever category the amount fell into.
		foodSellDetail.addNeed(oldNeed, false);
		
		
	}
	

	


	/**
	 * Counts one single dish, also storing foodCategoryName on newly created rows. params is read
	 * only on the real-paid path, and there, when excludeFoodIdList is present, excludeRealPay
	 * must be a non-null Long or unboxing throws.
	 */
	public void processSingleFood(ServerOrder order, SingleOrder singleOrder, final boolean mainOrder, final boolean pre, long discountPre, long sMin, long sMax,String foodCategoryName,Map<String,Object> params) {
		if (gift && !singleOrder.isGift()) {
			return;
		}
		
		String key = DaySheetFoodProcess.getKey(singleOrder);
		LongFoodSellDetail foodSellDetail = singleMap.get(key);
		long secondary_id = singleOrder.getSecondaryId();
		// A null or empty secondary name becomes "其它".
		String secondary_name = singleOrder.getSecondaryNamecn() == null || "".equals(singleOrder.getSecondaryNamecn()) ? "其它" : singleOrder.getSecondaryNamecn();
		
		String foodType;
		// For a main-order combo the type comes from its combo info, which is dereferenced here
		// without the null check processComboFood makes.
		if (mainOrder && singleOrder instanceof ComboOrder) {
			foodType = ((ComboOrder) singleOrder).getComboInfo().getFoodType();
		} else {
			foodType = singleOrder.getFoodType();
		}

		// Example: key K first arrives with type A, creating row 1. K with type B then creates row
		// 2 and repoints K, so a later K of type A creates a third row.
		if (foodSellDetail == null || !foodSellDetail.getFoodType().equals(foodType)) {
			foodSellDetail = new LongFoodSellDetail();
			singleList.add(foodSellDetail);

			foodSellDetail.setFoodId(singleOrder.getFoodId());
			singleMap.put(key, foodSellDetail);

			Commodity info = singleOrder.getFoodInfo();
			foodSellDetail.setFoodName(info.getName());
			foodSellDetail.setFoodType(foodType);
			foodSellDetail.setFoodCategoryName(foodCategoryName);
		
			// Real-time priced items use the price on the order; others use the catalogue price.
			foodSellDetail.setPrice((info.isRealTime() ? singleOrder.getRealPrice() : info.getPrice()) * 100L);
			foodSellDetail.setSecondaryId(secondary_id);
			foodSellDetail.setSecondaryNamecn(secondary_name);
		}

		foodSellDetail.addNum(MoneyTool.toNum(singleOrder.getNum()), mainOrder);

		// A main-order combo uses its combo-level original amount; otherwise the item's own value
		// is chosen by mainOrder.
		long oldNeed = mainOrder && singleOrder instanceof ComboOrder ? ((ComboOrder) singleOrder).getOldNeedLong() : singleOrder.getOldNeedLong(mainOrder);
		
		tmp.reset();
		LongTool.add(tmp, singleOrder.getDiscounts());

		final long fullLongDiscount = tmp.getAllDiscount();
		
		if (singleOrder.isGift()) {
			foodSellDetail.addGift(oldNeed);
		} else if (order.isFree()) {
			foodSellDetail.addFree(oldNeed);
		} else {
			if (order.isOldCredit()){
				foodSellDetail.addCredit(oldNeed);
			} else {
				foodSellDetail.getDiscounts().add(tmp);
				
				@SuppressWarnings("unchecked")
				List<String> excludeFoodIdList = (List<String>) params.get("excludeFoodIdList");
				if (excludeFoodIdList!=null) {
					
					
					// Items excluded from the spend-threshold offer skip caclReal. Real is the
					// original amount minus its own discounts, e.g. oldNeed 30 and discount 500
					// give (3000−500)/100 = 25 before keepMoney, with integer division truncating.
					boolean isExclude = excludeFoodIdList.contains(singleOrder.getFoodId());
					//不参与满减优惠的菜品
					if (isExclude) {
						FoodDiscount discount = singleOrder.getDiscounts();
					    long allDiscount = 0L;
						if (discount!=null) {
							allDiscount = LongCalc.doubleToLong(discount.getAllDiscount());
						}
						foodSellDetail.addReal(MoneyTool.keepMoney((oldNeed*100L-allDiscount)/100L), mainOrder);
					}else{
						
						long pay = (Long)params.get("excludeRealPay");
						
						// 扣除不参与满减菜品的实付，结果不为正时沿用原值
						long calcNeed = discountPre-pay;
						if (calcNeed<=0) {
							calcNeed = discountPre;
						}
						
						long parseReal = DaySheetFoodProcess.caclReal(singleOrder, tmp, oldNeed*100L, pre, calcNeed, sMin, sMax);
						
						foodSellDetail.addReal(parseReal, mainOrder);
					}
				} else {
					long parseReal = DaySheetFoodProcess.caclReal(singleOrder, tmp, oldNeed * 100L, pre, discountPre, sMin, sMax);
					foodSellDetail.addReal(parseReal, mainOrder);
				}
			}
			
			// 各种优惠占比
			foodSellDetail.addDiscount(fullLongDiscount);
		}
		foodSellDetail.addNeed(oldNeed, mainOrder);
			
		
	}
	
	
	/**
	 * Same counting as the overload above, except that no category name is set on new rows.
	 */
	public void processSingleFood(ServerOrder order, SingleOrder singleOrder, final boolean mainOrder, final boolean pre, long discountPre, long sMin, long sMax,Map<String,Object> params) {
		if (gift && !singleOrder.isGift()) {
			return;
		}
		
		String key = DaySheetFoodProcess.getKey(singleOrder);
		LongFoodSellDetail foodSellDetail = singleMap.get(key);
		long secondary_id = singleOrder.getSecondaryId();
		String secondary_name = singleOrder.getSecondaryNamecn() == null || "".equals(singleOrder.getSecondaryNamecn()) ? "其它" : singleOrder.getSecondaryNamecn();
		
		String foodType;
		if (mainOrder && singleOrder instanceof ComboOrder) {
			foodType = ((ComboOrder) singleOrder).getComboInfo().getFoodType();
		} else {
			foodType = singleOrder.getFoodType();
		}

		if (foodSellDetail == null || !foodSellDetail.getFoodType().equals(foodType)) {
			foodSellDetail = new LongFoodSellDetail();
			singleList.add(foodSellDetail);

			foodSellDetail.setFoodId(singleOrder.getFoodId());
			singleMap.put(key, foodSellDetail);

			Commodity info = singleOrder.getFoodInfo();
			foodSellDetail.setFoodName(info.getName());
			foodSellDetail.setFoodType(foodType);
			
			foodSellDetail.setPrice((info.isRealTime() ? singleOrder.getRealPrice() : info.getPrice()) * 100L);
			foodSellDetail.setSecondaryId(secondary_id);
			foodSellDetail.setSecondaryNamecn(secondary_name);
		}

		foodSellDetail.addNum(MoneyTool.toNum(singleOrder.getNum()), mainOrder);

		FoodDiscount discounts = singleOrder.getDiscounts();

		long oldNeed = mainOrder && singleOrder instanceof ComboOrder ? ((ComboOrder) singleOrder).getOldNeedLong() : singleOrder.getOldNeedLong(mainOrder);
		
		tmp.reset();
		
		LongTool.add(tmp, singleOrder.getDiscounts());

		final long fullLongDiscount = tmp.getAllDiscount();
		
		if (singleOrder.isGift()) {
			foodSellDetail.addGift(oldNeed);
		} else if (order.isFree()) {
			foodSellDetail.addFree(oldNeed);
		} else {
			if (order.isOldCredit()){
				foodSellDetail.addCredit(oldNeed);
			} else {
				// The shared tmp object is handed to the row's discount collection before tmp is
				// reset on the next call.
				foodSellDetail.getDiscounts().add(tmp);
				
				@SuppressWarnings("unchecked")
				List<String> excludeFoodIdList = (List<String>) params.get("excludeFoodIdList");
				if (excludeFoodIdList!=null) {
					
					
					boolean isExclude = excludeFoodIdList.contains(singleOrder.getFoodId());
					//不参与满减优惠的菜品
					if (isExclude) {
						FoodDiscount discount = singleOrder.getDiscounts();
					    long allDiscount = 0L;
						if (discount!=null) {
							allDiscount = LongCalc.doubleToLong(discount.getAllDiscount());
						}
						foodSellDetail.addReal(MoneyTool.keepMoney((oldNeed*100L-allDiscount)/100L), mainOrder);
					}else{
						
						// This cast throws when excludeRealPay is missing, since a null Long
						// cannot unbox.
						long pay = (Long)params.get("excludeRealPay");
						
						// 扣除不参与满减菜品的实付，结果不为正时沿用原值
						long calcNeed = discountPre-pay;
						if (calcNeed<=0) {
							calcNeed = discountPre;
						}
						
						long parseReal = DaySheetFoodProcess.caclReal(singleOrder, tmp, oldNeed*100L, pre, calcNeed, sMin, sMax);
						
						foodSellDetail.addReal(parseReal, mainOrder);
					}
				} else {
					long parseReal = DaySheetFoodProcess.caclReal(singleOrder, tmp, oldNeed * 100L, pre, discountPre, sMin, sMax);
					foodSellDetail.addReal(parseReal, mainOrder);
				}
			}
			
			// 各种优惠占比
			foodSellDetail.addDiscount(fullLongDiscount);
		}
		foodSellDetail.addNeed(oldNeed, mainOrder);
			
		
	}
	/**
	 * Same text as the fallback secondary name.
	 */
	public static final String OTHER = "其它";
	/**
	 * Returns the internal list itself, so later process calls keep changing what the caller
	 * holds.
	 */
	public ArrayList<LongFoodSellDetail> getSingleList() {
		return singleList;
	}
	
}
