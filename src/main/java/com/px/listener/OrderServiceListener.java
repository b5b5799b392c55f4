/*
 * Callback interface with four order events, each receiving the Session and ServerOrder; the first
 * two also get arrays of new single and combo items and removed singles.
 */
package com.px.listener;

import com.px.Session;
import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

public interface OrderServiceListener{
	void onOrderFood(Session ses, ServerOrder order, SingleOrder newSingles[], ComboOrder newCombos[], SingleOrder delSingles[], boolean printSuccess);
	void onJoinOrderFood(Session ses, ServerOrder order, SingleOrder newSingles[], ComboOrder newCombos[], SingleOrder delSingles[], boolean priceChange, int count);
	void onFinishFood(Session ses, ServerOrder order, SingleOrder single, ComboOrder combo);
	void onBill(Session ses, ServerOrder order);
}
