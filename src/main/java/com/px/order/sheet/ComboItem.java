/*
 * Folds the component items of one combo order into a caller-owned map of per-item totals, with
 * each component's real amount computed by DaySheetFoodProcess.caclReal from the combo's
 * order-level figures. getDetails walks the components. getInfo reuses one probe key object across
 * iterations until that probe gets stored in the map.
 */
package com.px.order.sheet;

import com.px.order.ComboOrder;
import com.px.order.SingleOrder;

import java.util.Map;

public class ComboItem {
	private static final String TAG="ComboItem";
	private final ComboOrder comboOrder;
	private final boolean free;
	private final long orderRealNoOther,orderReal,otherDiscounts;
	public ComboItem(ComboOrder comboOrder,boolean free,
			long orderRealNoOther,long orderReal,long otherDiscounts){
		this.comboOrder=comboOrder;
		this.free=free;
		this.orderRealNoOther=orderRealNoOther;
		this.orderReal=orderReal;
		this.otherDiscounts=otherDiscounts;
	}
	public void getDetails(Map<SingleFoodInfo, SingleFoodInfo> map){
		if(comboOrder==null)return;
		SingleOrder[] details=comboOrder.getDetails();
		if(details==null||details.length<=0)return;
		// Probe key passed from one item to the next; it stays null once stored, so a stored key
		// is never mutated.
		SingleFoodInfo foodInfo=null;
		for(SingleOrder detail:details)
			foodInfo=getInfo(map, detail,foodInfo);
	}
	// Returns the lookup object for reuse when it was not stored in the map
	private SingleFoodInfo getInfo(Map<SingleFoodInfo,SingleFoodInfo> map, SingleOrder detail,SingleFoodInfo foodInfo){
		if(detail==null)return foodInfo;
		String name=detail.getName();
		int price=detail.getFoodInfo().getPrice();
		if(foodInfo==null){
			foodInfo=new SingleFoodInfo(name, price);
		}else foodInfo.setInfo(name, price);
		SingleFoodInfo fi=map.get(foodInfo);
		// A new key becomes both key and value, clearNum resets its counts before the first
		// addFood, and the probe is dropped so the next item allocates a fresh one.
		if(fi==null){
			fi=foodInfo;
			map.put(fi,fi);
			fi.clearNum();
			foodInfo=null;
		}
		float oldNeed=detail.getOldNeed(true);
		float real=DaySheetFoodProcess.caclReal(detail, oldNeed, free,
				orderRealNoOther, orderReal, otherDiscounts);
		fi.addFood(detail.getNum(),
				oldNeed,real);
		return foodInfo;
	}
}
