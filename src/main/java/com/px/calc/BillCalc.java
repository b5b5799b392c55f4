/*
 * Computes an order's bill totals from its combo and single items, then adds a service charge,
 * applies rounding (wipe) and spreads coupon payments over the items. A calcPrice call first runs
 * calcComboFoods and then calcFoods, which add each item's amounts into the instance's running
 * totals. The service charge and the rounding are then derived from those totals, the results are
 * written back to the IServerOrder, and getResult packs everything into a BillCalcResult. The
 * totals are fields that are only ever added to, so each instance serves one calcPrice call.
 * calcWipe is static and can round any amount on its own.
 */
package com.px.calc;

import com.chen.util.ArrayTool;
import com.chen.util.LongCalc;
import com.chen.util.NumTool;
import com.px.calc.data.IBillArg;
import com.px.calc.data.IComboOrder;
import com.px.calc.data.IServerOrder;
import com.px.calc.data.ISingleOrder;
import com.px.calc.data.LongFoodDiscount;
import com.px.calc.groupon.CalcFood;
import com.px.calc.groupon.GrouponCalc;
import com.px.client.SingleDiscount;
import com.px.groupon.calc.ICGroupon;
import com.px.order.Pay;
import com.px.order.SingleOrder;
import com.px.pay.ClientServiceCharge;
import com.px.pay.ServiceCharge;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算订单价格
 */
public class BillCalc {
    /**
     *  不抹零
     */
    public final static int WIPE_NO = 0;
    /**
     * 取整
     */
    public final static int WIPE_ONE = 400;
    /**
     * 抹零
     */
    public final static int WIPE_CL = 2;
    /**
     * 四舍五入
     */
    public final static int WIPE_FF = 1;
    /**
     * 只入不舍
     */
    public final static int WIPE_ADD = 3;

    /**
     * Unit codes sit above the two low mode bits, because calcWipe takes (method >> 2) * 100 as
     * the unit. Here 4000 >> 2 = 1000 gives a unit of 100000. A code is combined with a mode by
     * OR: WIPE_TEN | WIPE_CL = 4002.
     */
    public final static int WIPE_TEN = 4000;

    /**
     * 40 >> 2 = 10, which gives a unit of 1000 in calcWipe.
     */
    public final static int WIPE_ONE_JIAO = 40;

    /**
     * 4 >> 2 = 1, the smallest non-zero unit calcWipe can produce: 100.
     */
    public final static int WIPE_ONE_FENG = 4;

    private static final String TAG = "NewBillCalc";
    /**
     * Order being priced. calcPrice and getResult write the service charge, wipe settings, time
     * discount and commission back into it.
     */
    private final IServerOrder order;

    private final IBillArg billArg;
    /**
     * Single discounts read once in the constructor and handed to every item calculator. The
     * scan-code calcPrice has a parameter with the same name that hides this field inside that
     * method.
     */
    private final SingleDiscount[] sds;
    /**
     * 优惠比例
     */
    private final static long INT_100 = 100L;
    /**
     * Sum of needMoney over the items whose calculator returned true. The rate-type service charge
     * is a percentage of this sum.
     */
    private long price = 0;
    /**
     * Sum of remainMoney over those same items. It is the base for rounding and for the
     * minimum-spend service charge.
     */
    private long disPrice = 0;
    /**
     * Sum of giftPrice over every non-null item, whatever its calculator returned. It is added on
     * top of price and disPrice in the result.
     */
    private long giftPrice = 0;
    /**
     * 真实价格，加了时段折扣
     */
    private long realPrice = 0;
    /**
     * 赠送重复计算的时段折扣
     */
    private long giftTimeDiscount = 0;
    /**
     * Collects the discount breakdown (vip, part, full, single, combo, time) of the items whose
     * calculator returned true.
     */
    private final LongFoodDiscount foodDiscounts = new LongFoodDiscount();
    /**
     * Service charge in the same unit as disPrice. Inside calcPrice a local ServiceCharge also
     * named serviceCharge hides it, so the long is reached through this.
     */
    private long serviceCharge = 0l;
    /**
     * 需要分摊到券上的服务费
     */
    private long couponServiceCharge = 0l;
    /**
     * Coupon shares of the discounts, passed as they are into the BillCalcResult.
     */
    private long couponVipDiscount = 0l;
    private long couponPartDiscount = 0l;
    private long couponFullDiscount = 0l;
    private long couponSingleDiscount = 0l;
    /**
     * 时段外的时段折
     */
    private long addTimeDiscount = 0l;
    /**
     * 系统抹零金额
     */
    private long systemWipe = 0L;
    /**
     * 不考虑是否为现金支付，最终的抹零金额
     */
    private long needSystemWipe = 0L;
    /**
     * Passed to each item calculator.
     */
    private final IInfoContext context;

    /**
     * Only keeps references and fetches the single discounts; no totals exist until calcPrice
     * runs.
     */
    public BillCalc(IServerOrder order, IBillArg billArg, IInfoContext context) {
        this.order = order;
        this.billArg = billArg;
        sds = billArg.getSingleDiscounts();
        this.context = context;
    }

    /**
     * Items must be summed before the switch, because the rate type uses price and the minimum
     * type uses disPrice. method carries the mode in its two low bits and the unit above them (see
     * calcWipe). Rounding is skipped for take-out orders or when the mode bits are zero. With
     * cashWipe set, rounding is kept only when the single pay is cash and notWipeWhenHaveCash is
     * false. Otherwise the amount stays unrounded, while needSystemWipe still records what
     * rounding would have removed. The returned wipe-end amount also subtracts the manual wipe
     * from billArg.
     */
    public BillCalcResult calcPrice(int method, boolean couponFirst, boolean cashWipe,
            boolean notWipeWhenHaveCash) {
        calcComboFoods(order.getComboFoods());
        calcFoods(order.getFoods());
        ServiceCharge serviceCharge = billArg.getServiceCharge();
        long wipeEnd;
        Pay[] payMethods = billArg.getPays();

        // True only for exactly one pay, and that pay is cash. A null pay array counts as not
        // cash.
        boolean onlyHaveCash = payMethods != null && ArrayTool.arrayLength(payMethods) == 1
                && payMethods[0].isCash();
        if (serviceCharge != null) {//计算服务费
            switch (serviceCharge.getType()) {
                default:
                    this.serviceCharge = 0;
                    serviceCharge.setValue(0);
                    break;
                case ServiceCharge.TYPE_ABSOLUTE: //固定金额、每人面积
                case ServiceCharge.TYPE_TIME:
                    // The value is multiplied by 100 to reach the unit of price and disPrice.
                    this.serviceCharge = serviceCharge.getValue() * INT_100;
                    break;
                case ServiceCharge.TYPE_RATE:
                    // Whatever keepMoney returns is divided by 100, truncated to int and stored as
                    // the value, then multiplied back by 100. The field is therefore always a
                    // multiple of 100.
                    long money = price * serviceCharge.getDiscount() / INT_100;
                    serviceCharge.setValue((int) (MoneyTool.keepMoney(money) / INT_100));
                    this.serviceCharge = serviceCharge.getValue() * INT_100;
                    break;
                case ServiceCharge.TYPE_MIN: //最低消费
                    // Charges only the shortfall below the minimum. With value 200 and disPrice
                    // 15000: 200*10000 - 15000*100 = 500000, divided by 100 below to 5000.
                    // Spending at or above the minimum gives 0.
                    this.serviceCharge = Math.max(0, serviceCharge.getValue() * 10000L - disPrice * INT_100);
                    serviceCharge.setValue(LongCalc.longToInt(this.serviceCharge));
                    this.serviceCharge /= INT_100;
                    break;
            }
        }

        // Rounding starts from the discounted items plus the service charge, less the coupon-borne
        // service charge.
        long wipeStart = disPrice + this.serviceCharge - couponServiceCharge;
        if (!order.isOut() && (method & 3) != 0) {
            wipeEnd = calcWipe(wipeStart, method);
            // Positive when rounding went down, negative when it went up (WIPE_ADD, or
            // round-half-up past the midpoint).
            needSystemWipe = wipeStart - wipeEnd;
            if (cashWipe) {
                if (onlyHaveCash && !notWipeWhenHaveCash) {
                    systemWipe = needSystemWipe;
                } else {
                    // Rounding is withheld: wipeEnd goes back to wipeStart. systemWipe stays 0
                    // while needSystemWipe keeps the would-be amount.
                    wipeEnd = wipeStart;
                }
            } else {
                systemWipe = needSystemWipe;
            }
        } else {
            wipeEnd = wipeStart;
        }
        if (billArg.haveCouponPay()) {
            // wipeEnd - wipeStart is negative after rounding down and positive after rounding up.
            // calcCouponPay handles the two signs differently.
            calcCouponPay(order, billArg, this.serviceCharge, wipeEnd - wipeStart, couponFirst);
        }
        order.setServiceCharge(serviceCharge);
        order.setWipeMethod(method);
        order.setWipeMethodWipe(wipeEnd - wipeStart);
        order.setWipeMony(billArg.getWipe());
        return getResult(method, wipeEnd - billArg.getWipe());
    }

    /**
     * Clears the commission before the table commission is recomputed from the wipe-end amount.
     * For take-out orders, getOutMealMoney plus getOutSendMoney is added to need, to the
     * discounted total and to the wipe-end total. The preferential discount, scaled by 100, is
     * taken off the latter two but not off need. The client time discount is the discounted items'
     * time discount plus addTimeDiscount. The 22-argument constructor has no slot for
     * needSystemWipe, so it is set afterwards.
     */
    private BillCalcResult getResult(int method, long wipeEnd) {
        order.setCommission(null);
        order.setTimeDiscountMoney(foodDiscounts.getTimeDiscount());
        OrderCalcTool.calcTableCommission(order, wipeEnd);

        long outPrice = 0;
        if (order.isOut()) {
            outPrice = order.getOutMealMoney() + order.getOutSendMoney();
        }
        long cutMoney = order.getPreferentialDiscount() * INT_100;
        BillCalcResult result =
                new BillCalcResult(method, price + giftPrice + outPrice, disPrice + giftPrice + outPrice - cutMoney,
                        wipeEnd + outPrice - cutMoney, giftPrice,
                        foodDiscounts.getVipDiscount(), foodDiscounts.getPartDiscount(), foodDiscounts.getFullDiscount(),
                        foodDiscounts.getSingleDiscount(), serviceCharge, foodDiscounts.getComboDiscount(),
                        order.getMinMoney(), foodDiscounts.getTimeDiscount(),
                        foodDiscounts.getTimeDiscount() + addTimeDiscount, couponServiceCharge, couponVipDiscount,
                        couponPartDiscount, couponFullDiscount, couponSingleDiscount, realPrice, systemWipe,
                        giftTimeDiscount);
        result.setNeedSystemWipeMoney(needSystemWipe);
        return result;
    }

    /**
     * 平扫码分账，计算价格
     * @param method 抹零方法
     * @param couponFirst 是否优惠券优先
     * @param sds 计算扫码收费
     * @param cashWipe 如果是收现金才抹零
     */
    public BillCalcResult calcPrice(int method, boolean couponFirst, List<ClientServiceCharge> sds, boolean cashWipe) {
        // Same flow as the four-argument calcPrice, with these differences. Take-out orders are
        // not exempt from rounding, and there is no notWipeWhenHaveCash flag. The minimum-spend
        // type falls to the default and yields no charge. The clients' charges are deducted from
        // the service charge. sds here is the parameter list, not the field.
        calcComboFoods(order.getComboFoods());
        calcFoods(order.getFoods());
        ServiceCharge serviceCharge = billArg.getServiceCharge();
        long wipeEnd;
        Pay[] payMethods = billArg.getPays();

        boolean onlyHaveCash = payMethods != null && ArrayTool.arrayLength(payMethods) == 1
                && payMethods[0].isCash();
        long totalClientMoney = 0L;
        // Sums each client's charge value; an empty list gives 0.
        for (ClientServiceCharge sd : sds) {
            totalClientMoney += sd.getRValue();
        }
        if (serviceCharge != null) {//计算服务费
            switch (serviceCharge.getType()) {
                default:
                    this.serviceCharge = 0;
                    serviceCharge.setValue(0);
                    break;
                case ServiceCharge.TYPE_ABSOLUTE: //固定金额、每人面积
                    this.serviceCharge = serviceCharge.getValue() * INT_100;
                    break;
                case ServiceCharge.TYPE_TIME:
                    this.serviceCharge = serviceCharge.getValue() * INT_100;
                    break;
                case ServiceCharge.TYPE_RATE:
                    long money = price * serviceCharge.getDiscount() / INT_100;
                    serviceCharge.setValue((int) (MoneyTool.keepMoney(money) / INT_100));
                    this.serviceCharge = serviceCharge.getValue() * INT_100;
                    break;
            }
            // The deduction applies only when the clients' total does not exceed disPrice.
            // Example: clients 30, disPrice 15000 and charge value 50 give value 20, and the field
            // becomes 5000 - 3000 = 2000.
            if (Math.max(0, totalClientMoney - disPrice) <= 0) {
                this.serviceCharge = this.serviceCharge - 100L * totalClientMoney;
                serviceCharge.setValue((int) (serviceCharge.getValue()-totalClientMoney));
            }
        }

        long wipeStart = disPrice + this.serviceCharge - couponServiceCharge;
        if ((method & 3) != 0) {
            wipeEnd = calcWipe(wipeStart, method);
            needSystemWipe = wipeStart - wipeEnd;
            if (cashWipe) {
                if (onlyHaveCash) {
                    systemWipe = needSystemWipe;
                } else {
                    wipeEnd = wipeStart;
                }
            } else {
                systemWipe = needSystemWipe;
            }
        } else {
            wipeEnd = wipeStart;
        }
        if (billArg.haveCouponPay()) {
            calcCouponPay(order, billArg, this.serviceCharge, wipeEnd - wipeStart, couponFirst);
        }
        order.setServiceCharge(serviceCharge);
        order.setWipeMethod(method);
        order.setWipeMethodWipe(wipeEnd - wipeStart);
        order.setWipeMony(billArg.getWipe());
        return getResult(method, wipeEnd - billArg.getWipe());
    }

    /**
     * One SingleOrderCalcLong is reused for all items. Its giftPrice, needMoney, remainMoney and
     * foodDiscounts are read right after each calcSingleOrder call as that item's results. Null
     * arrays, empty arrays and null entries add nothing.
     */
    private void calcFoods(ISingleOrder[] foods) {
        if (foods == null) {
            return;
        }
        int foodCount = foods.length;
        if (foodCount > 0) {
            SingleOrderCalcLong sc = new SingleOrderCalcLong(context, billArg, sds);
            for (int i = 0; i < foodCount; i++) {
                ISingleOrder sf = foods[i];
                if (sf != null) {
                    boolean discount = sc.calcSingleOrder(sf, order);
                    giftPrice += sc.giftPrice;
                    // Only items whose calculator returns true count toward price, disPrice and
                    // the discount breakdown. realPrice adds the item's time discount back on top
                    // of needMoney.
                    if (discount) {
                        realPrice += sc.needMoney;
                        if (sf.getDiscounts() != null) {
                            realPrice += sf.getDiscounts().getTimeDiscount();
                        }
                        this.price += sc.needMoney;
                        disPrice += sc.remainMoney;
                        foodDiscounts.add(sf.getDiscounts());
                    } else {//无优惠
                        // The time discount of an item whose calculator returned false is kept
                        // apart, in addTimeDiscount and giftTimeDiscount.
                        addTimeDiscount += sc.foodDiscounts.getTimeDiscount();
                        giftTimeDiscount += sc.foodDiscounts.getTimeDiscount();
                        if (sf.isweight() && !sf.isCancel()) {
                            // num holds the weight times 10000, so num 15000 gives weight 1.5. The
                            // float view total is scaled back by 10000 and the additions price is
                            // added before keepMoney.
                            float weight = (float) NumTool.doubleDiv(sf.getNum(), 10000.0);
                            float dm = SingleOrder.getMoneyViewTotal(sf.getPractices(), sf.getFoodInfo().getPrice(),
                                    sf.isweight(), weight, 1, null, sf.getFoodInfo().getPrice());
                            realPrice += MoneyTool.keepMoney(
                                    ((long) (10000 * dm)) + sf.getAdditionsPrice());
                        } else {
                            // A cancelled item whose calculator returned false adds nothing to
                            // realPrice.
                            if (!sf.isCancel()) {
                                realPrice += sc.needMoney;
                                if (sf.getDiscounts() != null) {
                                    realPrice += sf.getDiscounts().getTimeDiscount();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors calcFoods for combos with a shared ComboOrderCalcLong, but the calculator gets no
     * order and there is no weighed branch. calcPrice runs it first, so combo totals enter the
     * sums before single items.
     */
    private void calcComboFoods(IComboOrder[] cfoods) {
        if (cfoods == null) {
            return;
        }
        int foodCount = cfoods.length;
        if (foodCount > 0) {
            ComboOrderCalcLong sc = new ComboOrderCalcLong(context, billArg, sds);
            for (int i = 0; i < foodCount; i++) {
                IComboOrder sf = cfoods[i];
                if (sf != null) {
                    boolean discount = sc.calcComboOrder(sf);
                    giftPrice += sc.giftPrice;
                    if (discount) {
                        realPrice += sc.needMoney;
                        if (sf.getDiscounts() != null) {
                            realPrice += sf.getDiscounts().getTimeDiscount();
                        }
                        price += sc.needMoney;
                        disPrice += sc.remainMoney;
                        foodDiscounts.add(sf.getDiscounts());
                    } else {//无优惠
                        addTimeDiscount += sc.foodDiscounts.getTimeDiscount();
                        giftTimeDiscount += sc.foodDiscounts.getTimeDiscount();
                        if (!sf.isCancel()) {
                            realPrice += sc.needMoney;
                            if (sf.getDiscounts() != null) {
                                realPrice += sf.getDiscounts().getTimeDiscount();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 去除优惠券，给现金、刷卡等分摊
     */
    private void calcCouponPay(IServerOrder order, IBillArg billArg, long serviceCharge, long wipeMoney,
            boolean couponFirst) {
        // Each coupon pay is tagged with itself and collected for GrouponCalc. After allocate, the
        // same pays are updated from the allocated foods.
        List<ICGroupon> couponPays = new ArrayList<ICGroupon>();
        Pay[] pays = billArg.getPays();
        for (int i = 0; i < pays.length; i++) {
            Pay pay = pays[i];
            if (pay.isCoupon()) {
                pay.setTag(pay);
                couponPays.add(pay);
            }
        }
        GrouponCalc calc = GrouponCalc.getGrouponCalc(order, couponPays);
        // Rounding up is treated as extra service charge to spread over the coupons.
        long serviceChargeAll = wipeMoney > 0 ? serviceCharge + wipeMoney : serviceCharge;
        // The manual wipe plus getPayMoney for 9, 7 and 6 forms the money paid by other means.
        long paysMoney = LongCalc
                .doubleToLong(billArg.getWipe() + billArg.getPayMoney(9)
                        + billArg.getPayMoney(7) + billArg.getPayMoney(6));
        if (wipeMoney < 0) {
            // Rounding down counts as extra other payment. It is scaled by 100^3 here and divided
            // by 100^2 below, so it enters at 100 times its amount, like the service charge.
            // Example: -3456 adds 3456000000, which becomes 345600.
            paysMoney = paysMoney - wipeMoney * INT_100 * INT_100 * INT_100;
        }
        calc.setOtherPayMoney(paysMoney / (INT_100 * INT_100));
        calc.setServiceCharge(serviceChargeAll * INT_100, billArg.getServiceCharge());
        CalcFood[] groupFoods = calc.allocate();
        for (int i = 0; i < pays.length; i++) {
            Pay pay = pays[i];
            if (pay.isCoupon()) {
                OrderCalcTool.updateMoney(groupFoods, pay);
            }
        }
    }

    /**
     * @param originalPrice 金额
     * @param method 抹零方式
     */
    public static long calcWipe(long originalPrice, int method) {
        long price = originalPrice;
        int wipeMethod = method & 3;
        if (wipeMethod < 1 || wipeMethod > 3) {
            return price;
        }
        long unit = (method >> 2) * 100;
        if (unit <= 0) {// 如果抹零基数小于等于0不抹零
            return price;
        }
        switch (wipeMethod) {
            case WIPE_CL:// 抹零
                price = (price / unit) * unit;
                break;
            case WIPE_ADD: // 只入不舍
                price = (price / unit) * unit;
                if (originalPrice > price) {
                    price += unit;
                }
                break;
            case WIPE_FF:// 四舍五入判断
                long ta = (price / unit) * unit;
                // Compares the remainder in tenths of a unit. With a unit of 10000, a remainder of
                // 4999 is 4 tenths and stays down, while 5000 is 5 tenths and goes up.
                if (originalPrice != ta && (originalPrice - ta) / (unit / 10) > 4) {
                    price = ta + unit;
                } else {
                    price = ta;
                }
                break;
            default:
                break;
        }
        return price;
    }

    /**
     * Sum of the items' needMoney plus time discount, with weighed items valued from their view
     * total. Cancelled items count only when their calculator returned true.
     */
    public long getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(long realPrice) {
        this.realPrice = realPrice;
    }

    /**
     * Time discount of the items whose calculator returned false, summed by both item methods.
     */
    public long getGiftTimeDiscount() {
        return giftTimeDiscount;
    }

    public void setGiftTimeDiscount(long giftTimeDiscount) {
        this.giftTimeDiscount = giftTimeDiscount;
    }
}
