/*
 * Static helpers that compute the amount due for combos and server orders, as a float, a long, or
 * a formatted string.
 */
package com.px.order.sheet;

import com.px.calc.MoneyTool;
import com.px.order.ComboOrder;
import com.px.order.ServerOrder;

public class SheetTool {
	private static final String TAG = "SheetTool";

    public static final boolean COMBO_NEED_USE_FOOD_PRICE = true;

	public static float getComboNeed(ComboOrder combo){
        return combo.getOldNeed();
	}

	/**
	 * The due amount is food plus service charge. Send and meal money from the out-order simple
	 * info are added only when the order is out, not old, and that info exists; otherwise 0 is
	 * added.
	 */
	public static float getOrderNeed(ServerOrder order){
        float outMoney = order.isOut() && !order.isOld() && order.getOutOrderSimpleInfo() != null
                ? order.getOutOrderSimpleInfo().getSendMoney()
                + order.getOutOrderSimpleInfo().getMealMoney()
                : 0;
        return order.getFoodNeedMoney() + order.getServiceChargeValue() + outMoney;
	}

    /**
     * This long-valued version always adds getOutSendAndMealMoneyLong, without the out/old checks
     * made in getOrderNeed. The string form passes this sum through keepPositiveMoney before
     * toString2.
     */
    public static long getOrderNeedLong(ServerOrder order){
        return order.getFoodNeedMoneyLong() + order.getServiceChargeValueLong()
                + order.getOutSendAndMealMoneyLong();
    }


    public static String getOrderNeedStr(ServerOrder order){
        return MoneyTool.toString2(MoneyTool.keepPositiveMoney(
                getOrderNeedLong(order)));
    }
}
