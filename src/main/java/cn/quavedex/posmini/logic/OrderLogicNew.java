/*
 * Builds the BillArg objects that a bill calculation needs from a ServerOrder, and computes what
 * the order still owes after coupons. getPrePayBillArg fills or reuses an arg and attaches one Pay
 * from getPayInfo, which asks CouponStatic for the coupon total and the amount still to pay.
 * updatePrePayMoney collects the coupon pays, runs a GrouponCalc allocation over the foods and
 * writes each pay's allocated share back as its money. The remaining methods sum pre-pay money,
 * count usable groupon foods and log order contents; all of them work only on the objects passed
 * in.
 */
package cn.quavedex.posmini.logic;

import cn.quavedex.posmini.bean.BeanPayMethod;
import cn.quavedex.posmini.bean.ChargeInfo;
import cn.quavedex.posmini.bean.CouponStatic;
import cn.quavedex.posmini.common.HotelInfo;
import cn.quavedex.posmini.net.bean.OrderData;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.OrderGrouponCalc;
import cn.quavedex.posmini.util.PayMethodManager;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.util.Utils;

import com.chen.util.LongCalc;
import com.px.calc.groupon.CalcFood;
import com.px.calc.groupon.GrouponUseData;
import com.px.client.BillArg;
import com.px.client.BillCalcResult;
import com.px.client.SingleDiscount;
import com.px.calc.groupon.GrouponCalc;
import com.px.groupon.calc.ICGroupon;
import com.px.order.ComboOrder;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.Coupon;
import com.px.pay.DisCount;
import com.px.pay.GrouponInfo;
import com.px.pay.ICouponPay;
import com.px.pay.PayMethod;
import com.px.pay.PrePayInfo;
import com.px.vip.Vip;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; canUseCount is the only instance method, so an instance is needed just for that
 * count.
 */
public class OrderLogicNew {

    /**
     * Does nothing for a null OrderData; otherwise logs the ServerOrder through printOrderItem,
     * then the result's toString when there is one.
     */
    public static void printOrderData(String tag, OrderData order) {
        if (order == null) return;
        printOrderItem(tag, order.order);
        if (order.result != null) {
            LogUtil.logI(tag, order.result.toString());
        }
    }

    public static void printOrderItem(String tag, ServerOrder order) {
        if (order == null) return;
        StringBuilder sb = new StringBuilder();
        SingleOrder[] foods = order.getFoods();
        if (!Utils.isEmpty(foods)) {
            sb.append("\norder foods:\n");
            // Each entry is a tab, the index, a dot, the food id, a colon and the name, with no
            // newline between entries, so two foods log as "\t0.A:x\t1.B:y" on one line.
            for (int i = 0; i < foods.length; i++) {
                SingleOrder food = foods[i];
                sb.append("\t")
                        .append(i)
                        .append(".")
                        .append(food.getFoodId())
                        .append(":")
                        .append(food.getName());
            }
        }

        // Combo foods use the same entry format under their own header, and each header is added
        // only when its array is non-empty.
        ComboOrder[] cms = order.getComboFoods();
        if (!Utils.isEmpty(cms)) {
            sb.append("\norder combo foods:\n");
            for (int i = 0; i < cms.length; i++) {
                ComboOrder combo = cms[i];
                sb.append("\t")
                        .append(i)
                        .append(".")
                        .append(combo.getFoodId())
                        .append(":")
                        .append(combo.getName());
            }
        }

        // When both arrays are empty, the log line is just "order_info:".
        LogUtil.logI(tag, "order_info:" + sb);
    }

    /**
     * Returns 0 when the pay method has no groupon info. For TYPE_FOOD the loop counts matching,
     * non-gift, non-cancelled foods into foodCount, and that total is returned.
     */
    public int canUseCount(PayMethod pm, ServerOrder order) {
        GrouponInfo counp = pm.getGrouponInfo();
        if (counp == null) {
            return 0;
        }
        int can = 0;
        // Any groupon type other than TYPE_FOOD leaves can at 0, so those types return 0 just like
        // a missing GrouponInfo.
        if (counp.getType() == GrouponInfo.TYPE_FOOD) {
            if (!Utils.isEmpty(order.getFoods())) {
                int foodCount = 0;
                for (SingleOrder food : order.getFoods()) {
                    if (food.isGift() || food.isCancel()) {
                        continue;
                    }
                    // Counts from every matching line are added together, so two lines of the same
                    // food with counts 2 and 3 give 5.
                    if (food.getFoodId().equals(counp.getFoodId())) {
                        foodCount = foodCount + food.getCount();
                    }
                }
                can = foodCount;
            }
        }
        return can;
    }

    /**
     * A null array gives 0 and null entries are skipped; for example, 10.5, a null entry and 4.5
     * sum to 15.0.
     */
    public static double getPrePayMoney(PrePayInfo[] prepayinfo) {
        if (prepayinfo == null) return 0;
        double sum = 0;
        for (int i = 0; i < prepayinfo.length; i++) {
            PrePayInfo info = prepayinfo[i];
            if (info != null) {
                sum += info.getMoney();
            }
        }
        return sum;
    }

    /**
     * 获取计算BillArg
     *
     * @return arg
     */
    public static BillArg getPrePayBillArg(ServerOrder order, BillCalcResult result, PayMethod pm) {
        // When the order already supplies a BillArg, its discounts, vip id and option are kept as
        // they are. A new arg gets discounts, single-food discounts, wipe, vip id, credit id and
        // coupons from the order, with option 0.
        BillArg arg = order.getCalcBillArg();
        if (arg == null) {
            arg = new BillArg();
            setDiscounts(order.getDiscounts(), arg);
            setSingleDiscounts(order.getAllFoods(), arg);
            arg.setWipe(order.getWipeMony());
            arg.setVipId(order.getVipId());
            arg.setOption(0);
            arg.setCreditId(order.getCreditId());
            arg.setCoupons(order.getCoupons());
        }

        // Pays are always replaced by the single Pay that getPayInfo builds, and that call also
        // sets the price on pm.
        arg.setPays(getPayInfo(pm, order, result));
        arg.setSc(order.getServiceCharge());
        LogUtil.logD("billArg: " + arg.toString());
        return arg;
    }

    /**
     * Ids keep the array's order, and the memos are joined with no separator, so memos "A" and "B"
     * give the reason "AB". An empty array leaves the arg unchanged.
     */
    private static void setDiscounts(DisCount[] discounts, BillArg arg) {
        if (!Utils.isEmpty(discounts)) {
            String[] ids = new String[discounts.length];
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < discounts.length; i++) {
                ids[i] = discounts[i].getId();
                sb.append(discounts[i].getMemo());
            }
            arg.setDiscountIds(ids);
            arg.setDiscountReason(sb.toString());
        }
    }

    /**
     * 处理order单菜折扣
     *
     * @param foods 需要遍历的数据
     * @param arg   下单和结账的共同类
     */
    private static void setSingleDiscounts(SingleOrder[] foods, BillArg arg) {
        if (Utils.isEmpty(foods)) return;
        List<SingleDiscount> list = new ArrayList<>();
        SingleDiscount[] singleDiscounts;
        int discount;
        for (SingleOrder food : foods) {
            discount = food.getOrderSingleDiscount();
            LogUtil.logE("discount : " + discount);
            // A value of 100 or more counts as no discount and is skipped; 85 is kept as
            // SingleDiscount(detailId, 85). If no food is below 100, setSingleDiscounts is never
            // called.
            if (discount >= 100) {
                continue;
            }
            list.add(new SingleDiscount(food.getDetailId(), discount));
        }
        if (!list.isEmpty()) {
            singleDiscounts = new SingleDiscount[list.size()];
            for (int i = 0; i < list.size(); i++) {
                singleDiscounts[i] = list.get(i);
            }
            arg.setSingleDiscounts(singleDiscounts);
        }
    }

    /**
     * Unlike getPrePayBillArg, a new arg here takes discount ids straight from the order, with no
     * discount reason and no vip id from the order. Vip fields are set only for a non-null vip,
     * and coupons are replaced only by a non-empty array, so an empty array keeps the order's
     * coupons.
     */
    public static BillArg getOrderCalcBillArg(ServerOrder that, Vip vip, Coupon[] coupons) {

        BillArg arg = that.getCalcBillArg();
        if (arg == null) {
            arg = new BillArg();
            arg.setWipe(that.getWipeMony());
            arg.setCreditId(that.getCreditId());
            arg.setCoupons(that.getCoupons());
            arg.setSc(that.getServiceCharge());  //服务费
            arg.setDiscountIds(that.getDiscoundIds());
            List<SingleDiscount> singleDiscounts = new ArrayList<>();
            if (that.getAllFoods() != null) {
                for (SingleOrder food : that.getAllFoods()) {
                    int discount = food.getOrderSingleDiscount();
                    LogUtil.logE("discount : " + discount);
                    if (discount >= 100) {
                        continue; // 表单菜没有折扣
                    }
                    singleDiscounts.add(new SingleDiscount(food.getDetailId(), discount));
                }
            }
            if (singleDiscounts.size() > 0) {
                SingleDiscount[] singleDiscountsArray = new SingleDiscount[singleDiscounts.size()];
                for (int i = 0; i < singleDiscounts.size(); i++) {
                    singleDiscountsArray[i] = singleDiscounts.get(i);
                }
                arg.setSingleDiscounts(singleDiscountsArray);
            }
        }

        if (vip != null) {
            arg.setVip(vip);
            arg.setVipId(vip.getId());
            arg.setVipPwd(vip.getPwd());
        }

        if (coupons != null) {
            if (coupons.length > 0) {
                arg.setCoupons(coupons);
            }
        }

        // The flag chosen by SystemUtil.isAPOS() is OR'd with the order's own option bits, and the
        // result replaces any option on the arg, including one the order supplied.
        int option = SystemUtil.isAPOS() ? 524288 : 262144;

        option = option | that.getOption();

        arg.setOption(option);

        // This runs for a reused arg as well, so the arg always carries the order's current
        // service charge.
        arg.setSc(that.getServiceCharge());

        return arg;
    }

    private static Pay[] getPayInfo(PayMethod pm, ServerOrder order, BillCalcResult rlt) {
        List<BeanPayMethod> coupons = PayMethodManager.getCouponList();
        // The pay starts at the order's real money. It is replaced only when the coupon total,
        // after onPrice formatting, parses above 0: if CouponStatic reports 30 in coupons and 70
        // still to pay, the Pay becomes 70. The helpers return 0 for any null input, so a null
        // result keeps the real money.
        float prePayValue = order.getRealMoney();  //无价券的金额
        double couponValue = getTotalCouponValue(coupons, rlt, order);  //获取价券使用情况
        if (StringUtil.StrToFloat(StringUtil.onPrice(couponValue)) > 0) {  //金额不为0
            prePayValue = StringUtil.StrToFloat(
                    StringUtil.onPrice(getCurrentNeedPay(coupons, rlt, order)));
        }
        LogUtil.logI("prePay price：" + prePayValue);
        // The single Pay is marked as not a pre-pay, with device type 1 and this device's id from
        // HotelInfo.
        Pay pay = new Pay();
        pay.setMoney(prePayValue);
        pm.setPrice(prePayValue);
        pay.setPayMethodId(pm.getId());
        pay.setPm(pm);
        pay.setDevId(HotelInfo.getInstance().getDevId());
        pay.setPrePay(false);
        pay.setDevType(1);
        return new Pay[]{pay};
    }

    /**
     * 获取当前所需支付的金额 （结账金额减去价券）
     */
    private static double getCurrentNeedPay(List<BeanPayMethod> coupons, BillCalcResult rlt, ServerOrder order) {
        // Builds its own CouponStatic from ChargeInfo.getNeedPrice, so each getPayInfo call builds
        // one twice, once here and once in getTotalCouponValue. A negative remainder such as -5 is
        // clamped to 0.
        if (coupons == null || rlt == null || order == null) return 0.00;
        CouponStatic couponStatic = new CouponStatic();

        double needMoney = ChargeInfo.getNeedPrice(rlt, order);
        LogUtil.logI("needMoney：" + StringUtil.onPrice(needMoney) + " serviceCharge：" + order.getServiceChargeValue());
        couponStatic.initData(order, coupons, needMoney);

        double currentNeedPay = couponStatic.getCurrentNeedPay_();
        if (currentNeedPay <= 0) currentNeedPay = 0.00d;
        LogUtil.logI("currentNeedPay_ = " + currentNeedPay);
        return currentNeedPay;
    }

    /**
     * 获取价券的总金额
     */
    private static double getTotalCouponValue(List<BeanPayMethod> coupons, BillCalcResult rlt, ServerOrder order) {
        if (coupons == null || rlt == null || order == null) return 0.00d;
        CouponStatic couponStatic = new CouponStatic();

        double needMoney = ChargeInfo.getNeedPrice(rlt, order);
        LogUtil.logI("needMoney：" + StringUtil.onPrice(needMoney) + " serviceCharge：" + order.getServiceChargeValue());
        couponStatic.initData(order, coupons, needMoney);

        double totalCouponMoney = couponStatic.getTotalCouponMoney();
        LogUtil.logI(" totalCouponValue = " + totalCouponMoney);
        return totalCouponMoney;
    }

    /**
     * Returns early unless the pays, the pre-pays or a non-empty coupon array involve a coupon.
     * haveCoupon(pays) is evaluated first, so its pay-method refresh always runs when pays is
     * non-null.
     */
    public static void updatePrePayMoney(ServerOrder order, BillArg arg
            , Vip vip) {
        PrePayInfo[] prePays = order.getPrePays();
        Pay[] pays = arg.getPays();
        Coupon[] coupons = arg.getCoupons();
        boolean usePrePayCoupon = haveCoupon(pays) || haveCoupon(prePays) || (coupons != null && coupons.length > 0);
        if (!usePrePayCoupon) return;
        List<ICGroupon> prePayGroupons = new ArrayList<>();
        if (coupons != null) {
            for (int i = 0; i < coupons.length; i++) {
                Coupon coupon = coupons[i];  //已经使用的价券
                if (coupon == null) continue;
                // The Pay of a used coupon is tagged with the coupon itself, while a coupon pay is
                // tagged with itself. updateMoney later matches allocations to these tags by
                // identity (==), which routes each share back to its owner.
                Pay pay = coupon.getPay();
                pay.setTag(coupon);
                prePayGroupons.add(pay);
            }
        }
        if (pays != null) {
            for (int i = 0; i < pays.length; i++) {
                Pay pay = pays[i];
                if (pay == null) continue;
                if (pay.isCoupon()) {
                    pay.setTag(pay);
                    prePayGroupons.add(pay);
                }
            }
        }
        // allocate spreads the collected groupons over the order's foods and records, for each
        // food, which groupon used how much.
        GrouponCalc calc = OrderGrouponCalc.getGrouponCalc(arg, order, vip,
                prePayGroupons, true, false, false);
        final CalcFood[] calcFoods = calc.allocate();
        // Pre-pays, pays and coupons in turn have their money overwritten with the total allocated
        // to them.
        updateMoney(calcFoods, prePays);
        updateMoney(calcFoods, pays);
        updateMoney(calcFoods, coupons);
    }

    private static void updateMoney(CalcFood[] calcFoods, ICouponPay[] prePays) {
        if (prePays == null) {
            return;
        }
        for (int i = 0; i < prePays.length; i++) {
            ICouponPay prePay = prePays[i];
            // Only entries reporting isCoupon are updated, and other entries keep their money.
            if (prePay == null || !prePay.isCoupon()) {
                continue;
            }
            updateMoney(calcFoods, prePay);
        }
    }

    /**
     * Adds getUseMoney from every use whose groupon tag is this exact object; for example, uses of
     * 1500 and 500 give 2000, which LongCalc.longToFloat converts. With no match, the money is set
     * from 0.
     */
    private static void updateMoney(CalcFood[] calcFoods, ICouponPay pay) {
        long money = 0;
        if (calcFoods != null) {
            for (int i = 0; i < calcFoods.length; i++) {
                CalcFood fod = calcFoods[i];
                List<GrouponUseData> grouponUses = fod.getGrouponUses();
                if (grouponUses != null) {
                    for (int i1 = grouponUses.size() - 1; i1 >= 0; i1--) {
                        GrouponUseData data = grouponUses.get(i1);
                        if (data.getGroupon().getTag() == pay) {
                            money += data.getUseMoney();
                        }
                    }

                }
            }
        }
        pay.setMoney(LongCalc.longToFloat(money));
    }

    /**
     * A pay whose method is missing or has an rtype other than 10 has its method looked up again
     * by id before isCoupon is checked. Pays that already carry an rtype-10 method are neither
     * refreshed nor counted. Every entry is scanned rather than stopping at the first hit, so
     * every such pay is refreshed.
     */
    private static boolean haveCoupon(Pay[] pays) {
        if (pays == null) return false;
        Pay pay;
        PayMethod pm;
        boolean have = false;
        for (int i = 0; i < pays.length; i++) {
            pay = pays[i];
            if (pay == null) continue;
            pm = pay.getPm();
            if (pm == null || pm.getRtype() != 10) {
                pay.setPm(PayMethodManager.findPayMethod(pay.getPayMethodId()));
                if (pay.isCoupon()) {
                    have = true;
                }
            }
        }
        return have;
    }

    /**
     * Returns true at the first entry with pay type 2, 3 or 8. A null array, null entries and any
     * other type do not count.
     */
    private static boolean haveCoupon(PrePayInfo[] prepays) {
        if (prepays == null) return false;
        PrePayInfo info;
        for (int i = 0; i < prepays.length; i++) {
            info = prepays[i];
            if (info == null) continue;
            if (info.getPayType() == 2) {
                return true;
            } else if (info.getPayType() == 3) {
                return true;
            }else if (info.getPayType() == 8) {
                return true;
            }
        }
        return false;
    }

}
