/*
 * Builds bill and groupon calculations for a server order. The public entries copy a BillArg into
 * a new ServerBillArg, run validity and discount checks, and price the order through BillService
 * with the groupon flag set or cleared. getGrouponCalc chains these steps: it prices for groupon,
 * appends pre-pays and permitted coupon pays to the caller's list, builds a GrouponCalc over that
 * list, and passes it the service charge and the wipe amount.
 */
package cn.quavedex.posmini.util;

import com.chen.util.Log;
import com.chen.util.LongCalc;
import com.px.calc.AccuracyBillCalc;
import com.px.calc.groupon.GrouponCalc;
import com.px.client.BillArg;
import com.px.client.BillCalcResult;
import com.px.groupon.calc.ICGroupon;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.pay.PrePayInfo;
import com.px.pay.ServiceCharge;
import com.px.service.order.bill.OrderCalcContext;
import com.px.service.order.bill.ServerBillArg;
import com.px.service.table.BillService;
import com.px.vip.Vip;

import java.util.ArrayList;
import java.util.List;

public class OrderGrouponCalc {
    private static final String TAG = "OrderGrouponCalc";

    public OrderGrouponCalc() {
    }

    /**
     * Works on a new ServerBillArg filled by copyData instead of on taskArg. Pricing runs in
     * groupon mode and its BillCalcResult is dropped; the filled argument is returned so callers
     * can read its coupon pays and pays.
     */
    public static ServerBillArg calcOrder(OrderCalcContext context, ServerOrder order,
                                          BillArg taskArg) {
        ServerBillArg arg = new ServerBillArg();
        arg.copyData(taskArg);
        // Both check results are only logged, so pricing goes ahead whatever error code comes
        // back.
        Log.d(TAG, "checkValid err=%d", arg.checkValid(context, null));
        Log.d(TAG, "checkDiscount err=%d", Integer.valueOf(BillService.checkDiscount(context, arg)));
        calcPrice(order, arg, context, true);
        return arg;
    }

    /**
     * Follows the same steps as calcOrder but in non-groupon mode, and returns the price result
     * itself.
     */
    public static BillCalcResult calc(OrderCalcContext context, ServerOrder order,
                                      BillArg billArg) {
        ServerBillArg arg = new ServerBillArg();
        arg.copyData(billArg);
        Log.d(TAG, "checkValid err=%d", arg.checkValid(context, null));
        Log.d(TAG, "checkDiscount err=%d", Integer.valueOf(BillService.checkDiscount(context, arg)));
        return calcPrice(order, arg, context, false);
    }

    private static BillCalcResult calcPrice(ServerOrder order, ServerBillArg
            arg, OrderCalcContext context, boolean forGroupon) {
        arg.setGropon(forGroupon);
        return BillService.calcPrice(order, arg, context, context.getWipeMethod(), false);
    }

    /**
     * Adds one pre-pay to grouponList, tagged with the pre-pay. When checkRepeat is false, a pay
     * whose method id already matches an entry of orderPayList is skipped; that list is scanned
     * from its end. A null prePayInfo adds nothing.
     */
    private static void processPrePay(List<ICGroupon> orderPayList, List<ICGroupon>
            grouponList, PrePayInfo prePayInfo, boolean checkRepeat) {
        if (prePayInfo != null) {
            Pay pay = prePayInfo.getPayInfo();
            // A pre-pay with no pay, or with no pay method, gets a new Pay named from a fixed
            // prefix plus its pay type and carrying its money. It skips the id check because there
            // is no method id to compare.
            if (pay == null || pay.getPm() == null) {
                pay = new Pay("自动生成" + prePayInfo.getPayType(), prePayInfo.getMoney());
                pay.setTag(prePayInfo);
                grouponList.add(pay);
                return;
            }
            String payId = pay.getPm().getId();
            if (!checkRepeat) {
                for (int i = orderPayList.size() - 1; i >= 0; --i) {
                    ICGroupon groupon = orderPayList.get(i);
                    if (payId.equals(groupon.getId())) {
                        return;
                    }
                }
            }
            pay.setTag(prePayInfo);
            grouponList.add(pay);
        }
    }

    /**
     * Entries of type TYPE_MD_PREORDAIN are left out, while null entries reach the helper, which
     * ignores them. Collected pays are appended to oglist only after the loop.
     */
    public static void processPrePay(PrePayInfo[] prePays, List<ICGroupon> oglist,
                                     boolean checkRepeat) {
        if (prePays != null) {
            ArrayList<ICGroupon> grouponList = new ArrayList<>();

            for (int i = 0; i < prePays.length; ++i) {
                PrePayInfo info = prePays[i];
                if (info == null || info.getType() != PrePayInfo.TYPE_MD_PREORDAIN) {
                    processPrePay(oglist, grouponList, prePays[i], checkRepeat);
                }
            }

            oglist.addAll(grouponList);
        }
    }

    public static GrouponCalc getGrouponCalc(BillArg billArg, ServerOrder order, Vip vip,
                                             List<ICGroupon> oglist, boolean checkRepeat, boolean
                                                     canCoupon, boolean canGroupon) {
        // A null billArg falls back to the order's own calc argument, and that same argument
        // supplies the service-charge setting at the end.
        BillArg arg = billArg == null ? order.getCalcBillArg() : billArg;
        ServerBillArg bill = calcOrder(new ClientOrderCalcContextImpl(vip), order, arg);
        // Pre-pays go in before coupon pays, so oglist ends up ordered as caller entries,
        // pre-pays, the bill's coupon pays, then pays added by add.
        processPrePay(order.getPrePays(), oglist, checkRepeat);
        long wipe = LongCalc.doubleToLong(order.getWipeMethodwipe());
        long otherPay = LongCalc.doubleToLong(0.0D);
        if (canCoupon && bill.getCouponPays() != null) {
            oglist.addAll(bill.getCouponPays());
        }

        if (canCoupon || canGroupon) {
            add(bill, oglist, canCoupon, canGroupon);
        }

        GrouponCalc calc = GrouponCalc.getGrouponCalc(AccuracyBillCalc.newCalcOrder(order),
                oglist);
        ServiceCharge sc = order.getServiceCharge();
        long sc1 = 0;
        if (sc != null) {
            sc1 = sc.getValue();
        }

        // A positive wipe is folded into the service charge, and a negative one becomes other-pay
        // money with its sign flipped. For example, wipe 30 with charge 200 gives 230, and wipe
        // -50 gives other pay 50.
        if (wipe > 0L) {
            sc1 += wipe;
        } else if (wipe < 0L) {
            otherPay -= wipe;
        }

        calc.setOtherPayMoney(otherPay);
        calc.setServiceCharge(sc1, arg.getSc());
        return calc;
    }

    private static void add(ServerBillArg bill, List<ICGroupon> oglist, boolean canCoupon,
                            boolean canGroupon) {
        // Adds the bill's coupon pays not yet in the list, filtered by groupon or plain coupon
        Pay[] pays = bill.getPays();
        if (pays != null) {
            for (int i = 0; i < pays.length; ++i) {
                Pay pay = pays[i];
                // Only coupon pays that oglist does not already contain are considered. Plain
                // coupons need canCoupon and groupon coupons need canGroupon, so with canCoupon
                // true and canGroupon false a groupon pay is left out.
                if (pay.isCoupon() && !oglist.contains(pay)) {
                    boolean isGroupon = pay.isGroupon();
                    if ((canCoupon && !isGroupon) || (canGroupon && isGroupon)) {
                        oglist.add(pay);
                    }
                }
            }
        }

    }
}
