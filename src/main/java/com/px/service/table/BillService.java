/*
 * Recomputes an order's money fields from its saved bill arguments, and checks discounts and bills
 * before billing. updateServerRealMoney decodes the base64 bill arguments, has checkDiscount
 * resolve the discount ids into discount objects on those arguments, and passes everything through
 * the calcPrice overloads to AccuracyBillCalc. It then copies the need, discount and gift totals
 * back onto the order. calcWipe rounds an amount by a packed wipe method. The other checks return
 * either 0, a PxErrCode or the first unusable discount id.
 */
package com.px.service.table;

import com.chen.util.AccessOut;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.TimeTool;
import com.px.PxErrCode;
import com.px.calc.AccuracyBillCalc;
import com.px.calc.CalcComboOrder;
import com.px.calc.ComboFoodPriceCalc;
import com.px.client.BillCalcResult;
import com.px.client.SingleDiscount;
import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.ClientServiceCharge;
import com.px.pay.DisCount;
import com.px.service.order.bill.OrderCalcContext;
import com.px.service.order.bill.ServerBillArg;

import java.util.ArrayList;
import java.util.List;

public class BillService {
	private static final String TAG = "BillService";

	/**
	 * The order's money is reset first, so any field the calculation does not set is left reset
	 * rather than stale. When checkDiscount succeeds it stores the resolved discounts on sarg.
	 * When it fails, it returns early without storing them, and the code here does not examine its
	 * return code.
	 */
	public static void updateServerRealMoney(OrderCalcContext ctx, ServerOrder sobj) {
		sobj.resetMoney();

		ServerBillArg sarg = new ServerBillArg();
		AccessOut accessOut = IOTool.base64ToInput(sobj.getBillArg());
		try {
			// A failed read can leave sarg partly filled, so it is replaced with a default object
			// and pricing goes on with defaults.
			if (!sarg.read(accessOut, sobj.getBillArgVersion())) {
				sarg = new ServerBillArg();
			}
		} finally {
			// The stream is closed in finally, so it is released even if read throws.
			IOTool.safeClose(accessOut);
		}
		sarg.checkValid(ctx, null);

		checkDiscount(ctx, sarg);
		BillCalcResult cret = calcPrice(sobj, sarg, ctx);

		Log.d(TAG, "%s calcRet = %s", sobj.getBillId(), cret);
		sobj.setNeedMony((float) cret.getNeed());
		sobj.setDiscountMony(cret.getDiscountEndMoney());
		sobj.setGiftMony((float) cret.getGift());
		
		// The received amount comes straight from the bill arguments, not from the calculation
		// result.
		sobj.setRecieveMony(sarg.getRecieve());
	}


	/**
	 * Uses the context's wipe method and passes true for discountRandomAllowed.
	 */
	public static BillCalcResult calcPrice(ServerOrder sobj, ServerBillArg sarg, OrderCalcContext ctx) {
		return calcPrice(sobj, sarg, ctx, ctx.getWipeMethod(), true);
	}

	public static BillCalcResult calcPrice(ServerOrder sobj, ServerBillArg sarg, OrderCalcContext ctx,
			int wipeMethod) {
		return calcPrice(sobj, sarg, ctx, wipeMethod, true);
	}

	public static BillCalcResult calcPrice(ServerOrder sobj, ServerBillArg sarg, OrderCalcContext ctx, int wipeMethod,
			boolean discountRandomAllowed) {
		return AccuracyBillCalc.calcPrice(sobj, sarg, ctx, wipeMethod, discountRandomAllowed);
	}
	
	/**
	 * This is the only overload that also forwards a list of service charges to the calculator.
	 */
	public static BillCalcResult calcPrice(ServerOrder sobj, ServerBillArg sarg, OrderCalcContext ctx, int wipeMethod,
			boolean discountRandomAllowed, List<ClientServiceCharge> cscs) {
		return AccuracyBillCalc.calcPrice(sobj, sarg, ctx, wipeMethod, discountRandomAllowed, cscs);
	}
	

	// low two bits of wipeMethod select the rounding mode, the remaining bits the precision
	public static long calcWipe(long v, int wipeMethod) {
		// Worked example: with wipeMethod 5 the mode is 1 and the precision is 1*10000. For
		// v=123456, left=120000 and (123506-120000)/1000=3, so the result stays 120000. For
		// v=125000, 5050/1000=5>4, so the result is 130000.
		int method = wipeMethod & 3;
		if (method >= 1 && method <= 3) {
			long precision = (wipeMethod >> 2) * 10000;
			// Wipe methods 1 to 3 have zero upper bits, and negative methods shift to a negative
			// value; both return v unchanged.
			if (precision <= 0) {
				return v;
			}
			// Because left is taken from v+50, a value within 50 below a multiple lands on that
			// multiple in every mode. For example, v=129960 with precision 10000 gives
			// left=130000.
			long shifted = v + 50;
			long left = shifted / precision * precision;
			switch (method) {
			case 1:
				// round half up on the next digit
				if (v != left) {
					// precision is at least 10000 here, so precision/10 is never zero. The
					// quotient is the first digit of the remainder below the precision.
					if ((shifted - left) / (precision / 10) > 4) {
						left += precision;
					}
				}
				break;
			case 2:
				// chop
				break;
			case 3:
				// round up when exceeding
				if (v > left) {
					// For example, v=120001 gives left=120000 and then 130000, while v=120000
					// stays as it is.
					left += precision;
				}
				break;
			}
			return left;
		}
		// Mode 0 leaves the value untouched.
		return v;
	}




	/**
	 * Each non-empty id is checked in this order: it must be found, valid now, enabled, and of an
	 * allowed type. The first failure records the id through setErr and returns its code without
	 * storing any discounts. A result of 0 means success. Null or empty ids store null for both
	 * fields.
	 */
	public static int checkDiscount(OrderCalcContext ctx, ServerBillArg sarg) {
		String[] discountIds = sarg.getDiscountIds();
		DisCount allDiscount = null;
		DisCount[] partDiscounts = null;
		// The time is read once, so every discount is checked against the same instant.
		long currentTimeMillis = TimeTool.currentTimeMillis();
		if (discountIds != null && discountIds.length > 0) {
			ArrayList<DisCount> parts = new ArrayList<>();
			for (int i = 0; i < discountIds.length; i++) {
				if (!discountIds[i].isEmpty()) {
					String id = discountIds[i];
					DisCount discount = ctx.findDiscountById(id);
					if (discount == null) {
						sarg.setErr(id);
						Log.w(TAG, "not found discount %s", id);
						return PxErrCode.DISCOUNT_ID_NOT_FOUND;
					}
					if(!discount.isValid(currentTimeMillis)){
						sarg.setErr(id);
						return PxErrCode.DISCOUNT_TIME_INVALID;
					}
					if(!discount.isEnable()){
						sarg.setErr(id);
						return PxErrCode.DISCOUNT_STOP_USE;
					}

					switch (discount.getType()) {
					case DisCount.TYPE_ALL:
						// only one whole-bill discount is allowed
						if (allDiscount != null) {
							sarg.setErr(id);
							return PxErrCode.DISCOUNT_DOUBLE_ALL;
						}
						allDiscount = discount;
						break;
					case DisCount.TYPE_VIP:
						sarg.setErr(id);
						return PxErrCode.DISCOUNT_VIP;
					// Every other type becomes a partial discount. No duplicate check is made, so
					// an id listed twice is added twice.
					default:
						parts.add(discount);
						break;
					}
				}

			}
			// If every id was empty, this stores an empty array rather than null.
			partDiscounts = parts.toArray(new DisCount[parts.size()]);
		}
		sarg.setAllDiscount(allDiscount);
		sarg.setPartDiscounts(partDiscounts);
		return 0;
	}

	/**
	 * Returns the first detail id that cannot be applied, or null if all of them can. An order
	 * with neither foods nor combos reports the first entry. Each entry needs a discount from 0 to
	 * 100 and a detail id matching a single food or a detail of some combo.
	 */
	public static String checkSingleDiscount(ServerOrder sobj, SingleDiscount[] singleDiscounts) {
		if (singleDiscounts != null) {
			SingleOrder[] singleOrders = sobj.getFoods();
			ComboOrder[] comboOrders= sobj.getComboFoods();
			if (singleOrders == null && comboOrders == null) {
				if(singleDiscounts.length > 0){
					return singleDiscounts[0].getDetailId();
				}
			}else {
				for (int i = 0; i < singleDiscounts.length; i++) {
					String id = singleDiscounts[i].getDetailId();
					int discount = singleDiscounts[i].getDiscount();
					if(discount < 0 || discount > 100){
						return id;
					}
					boolean succ = false;
					if (singleOrders != null) {
						for (int j = 0; j < singleOrders.length; j++) {
							if (singleOrders[j].getDetailId().equals(id)) {
								succ = true;
								break;
							}
						}
					}
					// The break leaves only the inner loop, so the remaining combos are still
					// scanned. This does not change succ once it is true.
					if (comboOrders != null) {
						for (int j = 0; j < comboOrders.length; j++) {
							SingleOrder[] dets = comboOrders[j].getDetails();
							if(dets!=null){
								for (int k = 0; k < dets.length; k++) {
									if (dets[k].getDetailId().equals(id)) {
										succ = true;
										break;
									}
								}
							}
						}

					}
					if(!succ)
						return id;
				}
			}
		}
		return null;
	}

	/**
	 * Same check keyed by merge id, but only single foods are searched; when combos exist, an
	 * unmatched id is passed over instead of reported, and later entries are still checked.
	 */
	public static String checkSingleDiscountByMergeId(ServerOrder sobj, SingleDiscount[] singleDiscounts) {
		if (singleDiscounts != null) {
			SingleOrder[] singleOrders = sobj.getFoods();
			ComboOrder[] comboOrders= sobj.getComboFoods();
			if (singleOrders == null && comboOrders == null) {
				if(singleDiscounts.length > 0){
					// With no foods and no combos, the first entry's merge id is reported, just as
					// in checkSingleDiscount.
					return singleDiscounts[0].getMergerId();
				}
			}else {
				for (int i = 0; i < singleDiscounts.length; i++) {
					String id = singleDiscounts[i].getMergerId();
					int discount = singleDiscounts[i].getDiscount();
					// The range check comes before matching, so an out-of-range entry is reported
					// even when combos exist.
					if(discount < 0 || discount > 100){
						return id;
					}
					boolean succ = false;
					if (singleOrders != null) {
						for (int j = 0; j < singleOrders.length; j++) {
							if (singleOrders[j].getMergeId().equals(id)) {
								succ = true;
								break;
							}
						}
					}
					if (!succ && comboOrders != null) {
						continue;
					}
					if(!succ)
						return id;
				}
			}
		}
		return null;
	}

	/**
	 * Returns 0 when the order can be billed. The order of the checks matters: a finished order
	 * with zero count reports ORDER_BILLED, not TABLE_NOT_ORDER.
	 */
	public static int checkBill(ServerOrder order) {
		if(order != null){
			if(order.getFinishTime() != 0)
				return PxErrCode.ORDER_BILLED;
			if(order.getOrderCount() <= 0)
				return PxErrCode.TABLE_NOT_ORDER;
		}else {
			return PxErrCode.ORDER_ID_NOT_FOUND;
		}
		return 0;
	}
	
	/**
	 * Builds a new calculator for each call and wraps the combo with a false flag before pricing
	 * it. The computed price is logged and returned, and the combo is not updated here.
	 */
	public static long calcComboPrice(ComboOrder order){
		long newPrice = new ComboFoodPriceCalc().calcComboPrice(new CalcComboOrder(order, false));
		Log.d(TAG, "calcComboPrice %s newPrice=%d", order.getName(),newPrice);
		return newPrice;
	}



}
