package com.px.calc;

import com.chen.util.Log;
import com.px.calc.data.IBillArg;
import com.px.calc.data.ICalcFood;
import com.px.calc.data.IComboOrder;
import com.px.calc.data.IServerOrder;
import com.px.calc.data.ISingleOrder;
import com.px.client.SingleDiscount;
import com.px.db.Commission;
import com.px.food.Food;
import com.px.order.ComboOrder;
import com.px.order.FoodCommission;
import com.px.order.JoinTableInfo;
import com.px.order.OutOrderSimpleInfo;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.ClientServiceCharge;
import com.px.pay.DisCount;
import com.px.pay.ServiceCharge;
import com.px.service.order.bill.OrderCalcContext;
import com.px.service.order.bill.ServerBillArg;

import java.util.List;

public class AccuracyBillCalc {

	private static final String TAG = "AccuracyBillCalc";

	/**
	 * Passes the context's wipe-only-cash flag and the bill arg's groupon flag to BillCalc; the
	 * overload below passes a service charge list instead of the groupon flag.
	 */
	public static com.px.client.BillCalcResult calcPrice(ServerOrder serverOrder, ServerBillArg serverBillArg, OrderCalcContext context, int type, boolean isEat) {
		BillCalc billCalc = new BillCalc(newCalcOrder(serverOrder), newCalcBillArg(serverBillArg), newCalcContext(context));
		BillCalcResult result = billCalc.calcPrice(type, isEat, context.getWipeOnlyCash(), serverBillArg.isGropon());
		return newBillCalcResult(result);
	}

	public static com.px.client.BillCalcResult calcPrice(ServerOrder serverOrder, ServerBillArg serverBillArg, OrderCalcContext context, int type, boolean isEat, List<ClientServiceCharge> ls) {
		BillCalc billCalc = new BillCalc(newCalcOrder(serverOrder), newCalcBillArg(serverBillArg), newCalcContext(context));
		BillCalcResult result = billCalc.calcPrice(type, isEat, ls, context.getWipeOnlyCash());
		return newBillCalcResult(result);
	}

	/**
	 * Null or empty input gives null rather than an empty array; null slots stay null, and each
	 * other order is wrapped in a CalcSingleOrder.
	 */
	public static ISingleOrder[] newSingleOrders(SingleOrder[] singleOrders) {
		if (singleOrders != null && singleOrders.length > 0) {
			int len = singleOrders.length;
			ISingleOrder[] orders = new ISingleOrder[len];
			for (int i = 0; i < len; i++) {
				SingleOrder so = singleOrders[i];
				orders[i] = so == null ? null : new CalcSingleOrder(so);
			}
			return orders;
		}
		return null;
	}

	public static IServerOrder newCalcOrder(final ServerOrder order) {
		return new IServerOrder() {

			// Builds a fresh wrapper array on every call from the order's current foods.
			@Override
			public ISingleOrder[] getFoods() {
				return newSingleOrders(order.getFoods());
			}

			@Override
			public IComboOrder[] getComboFoods() {
				ComboOrder[] comboOrders = order.getComboFoods();
				// Each combo gets the order's pre-order flag through newComboOrder, which keeps
				// null entries null; a null or empty array gives null.
				if (comboOrders != null && comboOrders.length > 0) {
					int len = comboOrders.length;
					IComboOrder[] orders = new IComboOrder[len];
					for (int i = 0; i < len; i++) {
						orders[i] = newComboOrder(comboOrders[i], isPreOrdian());
					}
					return orders;
				}
				return null;
			}

			@Override
			public int getTableNum() {
				// Counts tables by the join info's name list, so a join of three named tables
				// gives 3; anything else, including a join with missing info or names, counts as
				// 1.
				if (order.isJoinTable()) {
					JoinTableInfo joinTableInfo = order.getJoinTableInfo();
					if (joinTableInfo != null && joinTableInfo.getTableNames() != null) {
						return joinTableInfo.getTableNames().length;
					}
				}
				return 1;
			}

			@Override
			public Commission getCommission() {
				// Reads through the order's table info, which must be non-null here.
				return order.getTableInfo().getCommission();
			}

			@Override
			public void setCommission(FoodCommission commission) {
				order.setCommission(commission);
			}

			@Override
			public String getCommissionId() {
				return order.getCommissionId();
			}

			@Override
			public String getCommissionName() {
				return order.getCommissionName();
			}

			// Wipe and time-discount results arrive as long money and are stored back on the order
			// as floats.
			@Override
			public void setTimeDiscountMoney(long timeDiscountMoney) {
				order.setTimeDiscountMoney(MoneyTool.toFloat(timeDiscountMoney));
			}

			@Override
			public void setWipeMony(long wipeMony) {
				order.setWipeMony(MoneyTool.toFloat(wipeMony));
			}

			@Override
			public void setWipeMethodWipe(long wipeMethodwipe) {
				order.setWipeMethodwipe(MoneyTool.toFloat(wipeMethodwipe));
			}

			@Override
			public void setWipeMethod(int wipeMethod) {
				order.setWipeMethod(wipeMethod);
			}

			@Override
			public void setServiceCharge(ServiceCharge serviceCharge) {
				order.setServiceCharge(serviceCharge);
			}

			@Override
			public long getMinMoney() {
				return MoneyTool.toMoney(order.getMinMoney());
			}

			@Override
			public boolean isOut() {
				return order.isOut();
			}

			@Override
			public long getOutMealMoney() {
				// Orders without out-order info add no meal or send money.
				OutOrderSimpleInfo outOrderSimpleInfo = order.getOutOrderSimpleInfo();
				return outOrderSimpleInfo == null ? 0 : MoneyTool.toMoney(outOrderSimpleInfo.getMealMoney());
			}

			@Override
			public long getOutSendMoney() {
				OutOrderSimpleInfo outOrderSimpleInfo = order.getOutOrderSimpleInfo();
				return outOrderSimpleInfo == null ? 0 : MoneyTool.toMoney(outOrderSimpleInfo.getSendMoney());
			}

			@Override
			public int getPreferentialDiscount() {
				return order.getPreferentialDiscount();
			}

			@Override
			public boolean isPreOrdian() {
				// Either a pre-ordain or a pre-order counts.
				return order.isPreOrdain() || order.isPreOrder();
			}
		};
	}

	public static IBillArg newCalcBillArg(ServerBillArg ba) {
		Log.d(TAG, "serverBillArg = %s", ba);
		final ServerBillArg be = ba;
		return new IBillArg() {

			@Override
			public long getWipe() {
				return MoneyTool.toMoney(be.getWipe());
			}

			@Override
			public DisCount[] getPartDiscounts() {
				return be.getPartDiscounts();
			}

			@Override
			public Pay[] getPays() {
				return be.getPays();
			}

			@Override
			public SingleDiscount[] getSingleDiscounts() {
				return be.getSingleDiscounts();
			}

			@Override
			public DisCount getAllDiscount() {
				return be.getAllDiscount();
			}
			
			@Override
			public boolean isVip() {
				return be.isVip();
			}

			@Override
			public DisCount getVipDiscount() {
				return be.getVipDiscount();
			}

			@Override
			public ServiceCharge getServiceCharge() {
				return be.getSc();
			}

			@Override
			public boolean isUseVipPrice() {
				return be.isUseVipPrice();
			}

			@Override
			public boolean isUseOrderSingleDiscount() {
				// Fixed false here, independent of the ServerBillArg.
				return false;
			}

			@Override
			public long getPayMoney(int pay) {
				// Looks up the amount for the given pay id on the bill arg and converts it to long
				// money.
				return MoneyTool.toMoney(be.getPayMoney(pay));
			}

			@Override
			public boolean haveCouponPay() {
				return be.haveCouponPay();
			}
		};
	}

	public static IInfoContext newCalcContext(final OrderCalcContext context) {
		return new IInfoContext() {

			@Override
			public String getUserDisplayName(String tag) {
				return context.getUserDisplayName(tag);
			}

			@Override
			public ICalcFood findFoodById(String id) {
				// An unknown food id yields null; a found food is exposed only through its type
				// and style.
				final Food food = context.findFoodById(id);
				if (food == null)
					return null;
				return new ICalcFood() {

					@Override
					public String getFoodType() {
						return food.getFoodType();
					}

					@Override
					public String getFoodStyle() {
						return food.getFoodStyle();
					}
				};
			}
		};
	}

	public static com.px.client.BillCalcResult newBillCalcResult(BillCalcResult result) {
		// Every amount becomes a double except the two time-discount values, which become floats.
		com.px.client.BillCalcResult r = new com.px.client.BillCalcResult(result.getMethod(), MoneyTool.toDouble(result.getNeed()), MoneyTool.toDouble(result.getDiscountEndMoney()), MoneyTool.toDouble(result.getWipeEndMoney()),
				MoneyTool.toDouble(result.getGift()), MoneyTool.toDouble(result.getVipDiscount()), MoneyTool.toDouble(result.getPartDiscount()), MoneyTool.toDouble(result.getFullDiscount()),
				MoneyTool.toDouble(result.getSingleDiscount()), MoneyTool.toDouble(result.getServiceCharge()), MoneyTool.toDouble(result.getComboDiscount()), MoneyTool.toDouble(result.getMinMoney()),
				MoneyTool.toFloat(result.getTimeDiscountMoney()), MoneyTool.toFloat(result.getClientTimeDiscount()), MoneyTool.toDouble(result.getRealPrice()), MoneyTool.toDouble(result.getSystemWipeMoney()), MoneyTool.toDouble(result.getGiftTimeDiscount()));
		// Set separately because the constructor has no parameter for it.
		r.setNeedSystemWipeMoney(MoneyTool.toDouble(result.getNeedSystemWipeMoney()));
		return r;
	}

	public static IComboOrder newComboOrder(ComboOrder comboOrder, boolean isPreOrder) {
		// A null combo stays null in the wrapped array.
		if (comboOrder == null)
			return null;
		return new CalcComboOrder(comboOrder, isPreOrder);
	}
}
