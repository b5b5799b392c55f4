/*
 * Static helpers that turn order lines into print rows. getBillFoodArgument and
 * getComboBillFoodArgument each build a sixteen-value row for a single food or a whole combo,
 * choosing a unit price and a discounted price that gifts zero out, plus flags for practice, memo,
 * gift and cancel state. calcTotalPrice derives a per-unit price in hundredths from a total and a
 * quantity. getFoodTypeArguments builds one type header per distinct food type name found in the
 * sheet groups.
 */
package com.px.print.argument;

import com.chen.util.LongCalc;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.db.Commodity;
import com.px.food.ComboFoodItem;
import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.order.sheet.TimeFoodSheetGroup;
import com.px.order.sheet.TimeFoodSheetItem;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

public class TimeFoodSheetFoodArgument {

	@SuppressWarnings("unused")
	private static final String TAG = "TimeFoodSheetFoodArgument";

	/**
	 * Returns 0 when num is zero. Otherwise it scales the total by 100 and divides it by num, with
	 * both passed through LongCalc.doubleToLong; for example, need 30 and num 3 give about 3000 /
	 * 3 = 1000. The 0.00005 added before scaling lifts float totals that sit just under a whole
	 * hundredth.
	 */
	public static int calcTotalPrice(float need, float num){
		return BigDecimal.valueOf(0).compareTo(BigDecimal.valueOf(num))==0?0:(int)(LongCalc.doubleToLong((need+0.00005)*100)/LongCalc.doubleToLong(num));
	}
	
	/**
	 * 正常状态下的菜品明细
	 * @param order 订单
	 * @param combo 所属套餐
	 * @param single 点单明细
	 * @return 返回菜品打印信息
	 */
	public static PrintArgument getBillFoodArgument(ServerOrder order, ComboOrder combo, SingleOrder single) {
	    
	    Commodity foodInfo = single.getFoodInfo();
	    ComboFoodItem comboItem = combo.getComboInfo().findItem(single.getItemid());

	    int price;
	    int vipPrice;
        
	    // A food that findItem does not locate in the combo info takes one of two prices. If it is
	    // real-time, both prices are its total divided by quantity, or 0 for zero quantity;
	    // otherwise it uses the catalog price and VIP price. A food that is found takes that combo
	    // item's prices.
	    if (null == comboItem) {
	        if (foodInfo.isRealTime()) {
                if(single.getNum() == 0){
                	price = vipPrice = 0;
                }else{
                	price = vipPrice = calcTotalPrice(single.getNeed(), single.getNum());
                }
            } else {
                price = foodInfo.getPrice();
                vipPrice = foodInfo.getVipPrice();
            }
        } else {
        	price = comboItem.getPrice();
            vipPrice = comboItem.getVipPrice();
        }
	    
		// Prices are integers in hundredths and are divided by 100 for printing, so 1250 prints as
		// 12.5. Gift lines print both prices as 0, and positions 6 and 7 multiply them by the
		// quantity.
		float vprice = vipPrice / 100.0F;
		float nprice = price / 100.0F;
		if(single.isGift()){
			vprice = nprice = 0;
		}
		ArrayPrintArgument foodPrint = 
		new ArrayPrintArgument(
				new Object[]{
						/**#0**/PrintType.getFoodName(single),
						/**#1**/single.getOptionString(),//菜品规格 
						/**#2**/nprice,
						/**#3**/vprice,
						/**#4**/single.getNum(), 
						/**#5**/single.getUnit(),
						/**#6**/single.getNum()*nprice,
						/**#7**/single.getNum()*vprice,
						/**#8**/single.getDetailId(), 
						/**#9**/single.getMethod(),//做法
						/**#10**/order.getMemo(),//备注
						/**#11**/TimeTool.time(single.getStartTime()),
						/**#12**/TimeTool.time(single.getOpTime()),
						/**#13**/single.getOpName(),
						/**#14**/order.getWaiterName(),
						/**#15**/single.isWait()?"(挂)":"",
				}, 0,(PrintArgument[][])null,new boolean[]{
				StringTool.isNotEmpty(single.getMethod()),//做法不为空,
				StringTool.isNotEmpty(order.getMemo()),//备注不为空
				single.isGift(),//赠送
				!single.isGift(),//不是赠送
				single.isCancel(),//退菜
				!single.isCancel(),//加菜
	    });
		return foodPrint;
	}
	
	/**
	 * 正常状态下的套餐明细
	 * @param order
	 * @param combo
	 * @return
	 */
	public static ArrayPrintArgument getComboBillFoodArgument(ServerOrder order, ComboOrder combo) {
    	float consume = combo.getNeed();
    	// 类型1为固定价格套餐
    	int price = combo.getComboInfo().getType()==1?combo.getComboInfo().getPrice():calcTotalPrice(consume,combo.getNum()) ;
    	float nprice = price/100.0F;
    	float vprice = nprice ;
    	if(combo.isGift()){
    		vprice = nprice = 0;
    	}
		// Uses the same layout as the single-food row, with the unit fixed to "份" and a seventh
		// flag for the wait state.
		ArrayPrintArgument foodPrint = 
    	new ArrayPrintArgument(
    			new Object[]{
    				/**#0**/PrintType.getFoodName(combo),
    				/**#1**/combo.getOptionString(),//菜品规格 
    				/**#2**/nprice,//原价 
    				/**#3**/vprice,//优价 
    				/**#4**/combo.getNum(),//数量 
    				/**#5**/"份",//单位 
    				/**#6**/(combo.getNum()*nprice),//原价合计
    				/**#7**/(combo.getNum()*vprice),//优价合计
    				/**#8**/combo.getDetailId(), 
    				/**#9**/combo.getMethod(),//做法
    				/**#10**/order.getMemo(),//备注
    				/**#11**/TimeTool.time(combo.getStartTime()),
    				/**#12**/TimeTool.time(combo.getOpTime()),
    				/**#13**/combo.getOpName(),
    				/**#14**/order.getWaiterName(),
    				/**#15**/combo.isWait()?"(挂)":"",
    	    	}, 0,(PrintArgument[][])null,new boolean[]{
    				StringTool.isNotEmpty(combo.getMethod()),//做法不为空,
    				StringTool.isNotEmpty(order.getMemo()),//备注不为空
    				combo.isGift(),//赠送
    				!combo.isGift(),//不是赠送
    				combo.isCancel(),//退菜
    				!combo.isCancel(),//加菜
    				combo.isWait(),
    	});
		return foodPrint;
	}

	/**
	 * 根据点菜单分组获得所有的点菜分类的打印信息
	 * @param group 
	 * 			点菜单分组
	 * @param singles
	 * 			菜品打印信息
	 * @return
	 * 			点菜分类的打印信息
	 */
	public static PrintArgument[]getFoodTypeArguments(TimeFoodSheetGroup[] group,PrintArgument[] singles) {
		// Returns null for a null or empty group array, and null groups are skipped. Type names
		// are collected in a HashMap, so the output follows the map's iteration order, not the
		// group order. Each distinct name yields one header built with model 44.
		if(group==null||group.length<=0) return null;
		HashMap<String, FoodTypeArgument> map = new HashMap<String, FoodTypeArgument>();
		int len = group.length;
		for (int i = 0; i < len; i++) {
			TimeFoodSheetGroup g = group[i];
			if(g!=null) {
				for (int j = 0; j < group[i].getItems().size(); j++) {
					String v = ((TimeFoodSheetItem) group[i].getItems().get(j)).getFoodTypeName();
					FoodTypeArgument fta = map.get(v);
					if(fta==null){
						fta = new FoodTypeArgument(v,44);
						map.put(v, fta);
					}
				}
			}
		}
		PrintArgument[] arguments = new PrintArgument[map.size()];
		Iterator<FoodTypeArgument> iter = map.values().iterator();
		int i = 0;
		while (iter.hasNext()) {
			arguments[i] = iter.next().getPrintArgument();
			i++;
		}
		return arguments;
	}
}
