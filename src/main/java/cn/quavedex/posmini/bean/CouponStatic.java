/*
 * Works out how far groupon coupons reduce an order's payment, and how many more of one coupon
 * would still lower it. initData turns the non-gift, non-cancelled single dishes and combos into
 * per-food amounts (service charge included) and per-portion beans, registers the offered and
 * prepaid coupons, and runs compute once to set the amount still to pay and the unspent remainder
 * of the cash coupons. Inside compute, dish coupons first clear portions of their own food, and
 * compute2 then spends cash coupons greedily across the foods they do not exclude.
 * getCouponCanStillUsedNumberByCouponId reruns the same compute on copies with trial counts, so
 * initData must run before any getter or query.
 */
package cn.quavedex.posmini.bean;

import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.MoneyCompare;
import cn.quavedex.posmini.util.StringUtil;

import com.px.order.ComboOrder;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.GrouponInfo;
import com.px.pay.PrePayInfo;
import com.px.pay.ServiceCharge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class CouponStatic implements Serializable {
    private static final String TAG = CouponStatic.class.getName();

    /**
     * Only the cache and the base amount are set here; every other map stays null until initData
     * builds it.
     */
    public CouponStatic() {
        couponCanStillUsedNumber_ = null;
        initNeedpay_ = 0;
    }

    /**
     * A mutable holder that lets the static compute hand back the unspent cash-coupon total as an
     * out-parameter.
     */
    public class FLoatWrapper {
        private Float value;

        public Float getValue() {
            return value;
        }

        public void setValue(Float value) {
            this.value = value;
        }
    }

    //非菜品券未用完的剩余金额
    private FLoatWrapper couponLeftvalue;

    // 精确到各个优惠券可以使用的数量。
    private Map<String, Integer> couponCanStillUsedNumber_;

    // 优惠券使用量
    private Map<String, Integer> couponNumbers;

    // 单个优惠券价值。
    private Map<String, Double> couponPrice_;

    // 优惠券信息:每个券可抵扣的金额。
    private Map<String, Double> couponInfo_;

    // 仍需支付的金额。
    private double currentNeedPay_;

    /**
     * While initData runs, this first accumulates the sum of the dish amounts to derive the
     * service part, then is overwritten with the order's needPay, which is the base for
     * getTotalCouponValue.
     */
    private double initNeedpay_;

    /**
     * Coupon id to food id, filled only for food groupons; membership in this map is what the code
     * uses everywhere to tell a dish coupon from a cash coupon.
     */
    private Map<String, String> dishCouponIdInfo_;

    /**
     * Food id to the total amount still open for that food, service charge included, plus an
     * optional "service" key that holds the leftover difference to needPay.
     */
    private Map<String, Double> dishes_;

    /**
     * Cash coupon id to the food ids it may not cover; only coupons that have a key here take part
     * in cash deduction in compute2 and processCashCoupon.
     */
    private Map<String, List<String>> excludes_;

    /**
     * Food id to one bean per portion, plus a trailing bean for the fractional part; dish coupons
     * consume these beans portion by portion.
     */
    private Map<String, List<CouponFoodBean>> specialDishes_;

    /**
     * Returns the live map, so callers see, and can alter, the counts that compute and the queries
     * read.
     */
    public Map<String, Integer> getCouponNumbers() {
        return couponNumbers;
    }

    /**
     * Despite its name, this returns couponPrice_, the per-unit value of each coupon, not the
     * totals held in couponInfo_.
     */
    public Map<String, Double> getCouponInfo_() {
        return couponPrice_;
    }

    public double getCurrentNeedPay_() {
        return currentNeedPay_;
    }

    private double getTotalCouponValue() {
        // Coupon value is the drop from the base amount, for example 100 - 62.5 = 37.5; a
        // difference that MoneyCompare treats as equal to zero is snapped to exactly 0.
        double couponValue = StringUtil.subtract(initNeedpay_, currentNeedPay_);
        if (MoneyCompare.eq(couponValue, 0)) {
            couponValue = 0;
        }
        return couponValue;
    }

    public double getTotalCouponMoney() {
        // Adds the cash-coupon remainder that compute stored in couponLeftvalue, so this needs
        // initData to have run first, because the wrapper is null before that.
        double couponValue = getTotalCouponValue() + couponLeftvalue.getValue();
        if (MoneyCompare.eq(couponValue, 0)) {
            couponValue = 0;
        }
        return couponValue;
    }

    /**
     * 初始化菜品、优惠券和预付信息,并计算使用券后仍需支付的金额。
     * 菜品券只能抵扣指定的菜品,其他券可抵扣未被排除的任意菜品。
     */
    public void initData(ServerOrder orderInfo, List<BeanPayMethod> coupons_, double needPay) {
        Long now = System.currentTimeMillis();

        // Each call rebuilds these maps, so coupons and dishes from an earlier call are not
        // carried over.
        specialDishes_ = new HashMap<>();
        dishes_ = new HashMap<>();
        excludes_ = new HashMap<>();
        couponPrice_ = new HashMap<>();
        couponInfo_ = new HashMap<>();
        couponNumbers = new HashMap<>();
        dishCouponIdInfo_ = new HashMap<>();
        Map<String, Double> dishCanUsedCoupon = new HashMap<>();
        couponLeftvalue = new FLoatWrapper();

        ServiceCharge serviceCharge = orderInfo.getServiceCharge();
        double discount = 0;
        //只考虑按照百分比计算的情况
        if (serviceCharge != null && serviceCharge.getType() == ServiceCharge.TYPE_RATE) {
            // Rate charges are stored as a percentage, so a discount of 10 becomes 0.1; this
            // fraction is used only for combos, while initFoods applies the rate itself in whole
            // cents.
            discount = serviceCharge.getDiscount() / 100.0;
        }
        // Foods and combos write into the same maps; a food id that appears in both has its
        // amounts summed and its portion lists concatenated.
        if (orderInfo.getFoods() != null) {
            initFoods(orderInfo, //
                    serviceCharge, //
                    dishCanUsedCoupon);
        }

        if (orderInfo.getComboFoods() != null) {
            initComboFoods(orderInfo, discount, dishCanUsedCoupon);
        }

        // 减去菜金额和 真实菜金额 = 服务费
        for (double ff : dishes_.values()) {
            initNeedpay_ += ff;
        }
        // Whatever needPay holds beyond the dish total, for example 100 - 92.5 = 7.5, is kept as a
        // "service" dish so cash coupons can cover it too; any nonzero difference is stored,
        // negative ones included.
        double serviceMoney = StringUtil.subtract(needPay, initNeedpay_);
        if (serviceMoney != 0) {
            dishes_.put("service", serviceMoney);
        }
        LogUtil.logE(TAG, "initNeedpay_ : " + initNeedpay_ + "  needPay :  " + needPay + "  serviceMoney : " + serviceMoney);
        // Both coupon initialisers below depend on dishCanUsedCoupon already holding unit prices,
        // so that dish coupons take the price of their food and exclude lists keep only foods that
        // are present.
        initNeedpay_ = needPay;

        // 初始化优惠券
        initCoupons(coupons_, dishCanUsedCoupon);

        //初始化优惠方式
        iniPrePayInf(orderInfo.getPrePays(), dishCanUsedCoupon);

        //处理优惠券的每份价值
        for (Map.Entry<String, Double> entry : couponPrice_.entrySet()) {
            // A cash coupon worth 20 used 3 times gives 60 in couponInfo_, while a dish coupon
            // keeps its single value; the rest of the code uses couponInfo_ mainly for its key set
            // and for the balances that compute2 spends.
            if (!dishCouponIdInfo_.containsKey(entry.getKey())) {
                //现金券则将现金券金额*数量=券总金额
                couponInfo_.put(entry.getKey(), entry.getValue() * couponNumbers.get(entry.getKey()));
            } else {
                //菜品券保留单份价值
                couponInfo_.put(entry.getKey(), entry.getValue());
            }
        }

        LogUtil.logE(TAG, "菜品券和菜品对应dishCouponIdInfo_ : " + dishCouponIdInfo_);
        LogUtil.logE(TAG, "团购券不适用菜品excludes_ : " + excludes_);
        LogUtil.logE(TAG, "团购券信息couponInfo_ : " + couponInfo_);
        LogUtil.logE(TAG, "团购券使用数 : " + couponNumbers);
        LogUtil.logE(TAG, "菜品信息 : " + dishes_);
        LogUtil.logE(TAG, "菜品详情 : " + specialDishes_);

        // The compute pass sets currentNeedPay_ and, through the wrapper, the unspent cash amount
        // reported by getTotalCouponMoney.
        currentNeedPay_ = compute(couponLeftvalue);
        LogUtil.logE(TAG, "使用完菜品券，仍需支付 : " + currentNeedPay_);
        LogUtil.logD(TAG, "初始化CouponStatic cost:" + (System.currentTimeMillis() - now));
    }

    /**
     * Runs after initCoupons, so the count of a prepaid coupon is added to its offered count, and
     * its price and exclude list are only filled when initCoupons has not already set them.
     */
    private void iniPrePayInf(PrePayInfo[] prePalInfos, final Map<String, Double> dishCanUsedCoupon) {
        if (prePalInfos != null) {
            for (PrePayInfo info : prePalInfos) {
                Pay pay = info.getPayInfo();
                // A prepaid entry with no groupon info is still counted and priced, but it gets no
                // exclude entry and no dish mapping, so compute2 never spends it.
                if (pay == null) {
                    continue;
                }
                if (couponNumbers.containsKey(pay.getPm().getId())) {
                    couponNumbers.put(pay.getPm().getId(), pay.getNum() + couponNumbers.get(pay.getPm().getId()));
                } else {
                    couponNumbers.put(pay.getPm().getId(), pay.getNum());
                }
                if (!couponPrice_.containsKey(pay.getPm().getId())) {
                    couponPrice_.put(pay.getPm().getId(), ((double) pay.getPm().getValue()));
                }
                if (!excludes_.containsKey(pay.getPm().getId())) {
                    if (pay.getPm().getGrouponInfo() != null) {
                        if (!pay.getPm().getGrouponInfo().isFoodGroupon()) {
                            excludes_.put(pay.getPm().getId(), new ArrayList<String>(0));
                        } else {
                            dishCouponIdInfo_.put(pay.getPm().getId(), pay.getPm().getGrouponInfo().getFoodId());
                            if (dishCanUsedCoupon.containsKey(pay.getPm().getGrouponInfo().getFoodId())) {
                                couponPrice_.put(pay.getPm().getId(), dishCanUsedCoupon.get(pay.getPm().getGrouponInfo().getFoodId()));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 套餐初始化.
     *
     * @param discount 服务费比例
     */
    private void initComboFoods(ServerOrder orderInfo, double discount,
                                final Map<String, Double> dishCanUsedCoupon) {
        ComboOrder[] combs = orderInfo.getComboFoods();
        for (ComboOrder d : combs) {
            if (d.isGift() || d.isCancel()) { //赠菜和退菜不参与优惠券计算
                LogUtil.logD(TAG, "这个套餐是赠或者退的:" + d);
                continue;
            }
            // The real price is in cents and is divided by 100 here, while the discount is spread
            // per unit without scaling; for example 3000 and a discount of 6 over 2 units gives 30
            // - 3 = 27.
            double realPrice = StringUtil.subtract(d.getRealPrice() / 100.0F, (d.getAllRealDiscount() / d.getNum()));
            // Unlike initFoods, the service part is not rounded: 27 at a rate of 0.1 gives 29.7
            // per portion.
            double dd = realPrice + (discount != 0 ? realPrice * discount : 0);
            if (!dishes_.containsKey(d.getFoodId())) {
                dishes_.put(d.getFoodId(), (double) 0);
                specialDishes_.put(d.getFoodId(), new ArrayList<CouponFoodBean>());
            }
            double value = dishes_.get(d.getFoodId());
            dishes_.put(d.getFoodId(), (d.getNum() * dd + value));

            //按份拆分菜品
            List<CouponFoodBean> cfb = specialDishes_.get(d.getFoodId());
            float i = 1;
            // One full bean per whole unit; the loop always exits with i > num, so the trailing
            // bean holds num + 1 - i, which is 0.5 for num 2.5 and 0 for num 2.
            for (; i <= d.getNum(); i++) {
                cfb.add(new CouponFoodBean((float) dd, 1f));
            }
            if (i > d.getNum()) {
                cfb.add(new CouponFoodBean((float) dd, d.getNum() + 1 - i));
            }
            // A later order line for the same food overwrites this unit price, and dish coupons
            // use it as their per-coupon value.
            dishCanUsedCoupon.put(d.getFoodId(), dd);
        }
    }

    /**
     * 菜品初始化.
     *
     * @param serviceCharge 服务费
     */
    private void initFoods(ServerOrder orderInfo,
                           ServiceCharge serviceCharge,
                           final Map<String, Double> dishCanUsedCoupon) {
        SingleOrder[] foods = orderInfo.getFoods();
        for (SingleOrder f : foods) {
            if (f.isGift() || f.isCancel()) { //赠菜和退菜不参与优惠券计算
                LogUtil.logD(TAG, "这个菜是赠或者退的:" + f);
                continue;
            }
            // Everything is worked in integer cents: realPrice 3000 with a discount of 5 over 2
            // units gives 3000 - round(2.5 * 100) = 2750.
            float discount = f.getAllRealDiscount() / f.getNum();
            int price = f.getRealPrice() - Math.round(discount * 100);

            //服务费是基于已打折的菜品单价计算的
            if (serviceCharge != null && serviceCharge.getType() == ServiceCharge.TYPE_RATE) {
                // The fee is rounded per portion on the discounted price: 2750 at 10 gives 275, so
                // a portion costs 3025 cents and the food amount grows by 2 * 30.25 = 60.5.
                int serviceFee = Math.round((serviceCharge.getDiscount() * price) / 100);
                price = price + serviceFee;
            }
            if (!dishes_.containsKey(f.getFoodId())) {
                dishes_.put(f.getFoodId(), (double) 0);
                specialDishes_.put(f.getFoodId(), new ArrayList<CouponFoodBean>());
            }
            dishes_.put(f.getFoodId(), f.getNum() * price / 100.0 + dishes_.get(f.getFoodId()));

            //按份拆分菜品
            List<CouponFoodBean> cfb = specialDishes_.get(f.getFoodId());
            // Same portion split as in initComboFoods: whole units become beans of quantity 1, and
            // a last bean carries the fraction, or 0.
            float i = 1;
            for (; i <= f.getNum(); i++) {
                cfb.add(new CouponFoodBean(price / 100f, 1f));
            }
            if (i > f.getNum()) {
                cfb.add(new CouponFoodBean(price / 100f, f.getNum() + 1 - i));
            }
            dishCanUsedCoupon.put(f.getFoodId(), (double) (((float) price) / 100));
        }
    }

    /**
     * 优惠券初始化
     */
    private void initCoupons(List<BeanPayMethod> coupons_,
                             final Map<String, Double> dishCanUsedCoupon) {
        for (BeanPayMethod c : coupons_) {
            // Pay methods without groupon info are skipped entirely, so they never get a count, a
            // price or an exclude entry.
            GrouponInfo grouponInfo = c.getPayMethod().getGrouponInfo();
            if (grouponInfo == null) {
                continue;
            }
            couponPrice_.put(c.getPayMethod().getId(), ((double) c.getPayMethod().getValue()));
            // Counts start at 0; only the prepay entries added later in iniPrePayInf raise them.
            couponNumbers.put(c.getPayMethod().getId(), 0);

            String[] grouponExcludes = grouponInfo.getExcludeFoodIds();

            // Dish coupons are worth one portion of their food at its discounted,
            // service-inclusive price; if the food is not on the order, the coupon keeps its own
            // value.
            if (grouponInfo.isFoodGroupon()) {
                dishCouponIdInfo_.put(c.getPayMethod().getId(), grouponInfo.getFoodId());
                if (dishCanUsedCoupon.containsKey(grouponInfo.getFoodId())) {
                    couponPrice_.put(c.getPayMethod().getId(), dishCanUsedCoupon.get(grouponInfo.getFoodId()));
                }
            } else {
                if (grouponExcludes != null) {
                    List<String> ex = new ArrayList<>();
                    for (String t : grouponExcludes) {
                        // Only excluded dishes that are present with a positive value are kept. A
                        // cash groupon with no exclude array gets an empty excludes_ entry.
                        if (dishCanUsedCoupon.containsKey(t) && MoneyCompare.gt(dishCanUsedCoupon.get(t), 0)) {
                            ex.add(t);
                        }
                    }
                    excludes_.put(c.getPayMethod().getId(), ex);
                } else {
                    excludes_.put(c.getPayMethod().getId(), new ArrayList<String>(0));
                }
            }
        }
    }

    /**
     * 计算指定优惠券还可以再使用的张数.
     */
    public int getCouponCanStillUsedNumberByCouponId(String couponId) {
        Long now = System.currentTimeMillis();
        // Returns 0 once MoneyCompare sees nothing left to pay, without touching the cache.
        if (MoneyCompare.le(currentNeedPay_, 0)) { //已无需支付
            return 0;
        }

        if (couponCanStillUsedNumber_ == null) {
            couponCanStillUsedNumber_ = new HashMap<>();
        }

        // 复制当前各券的使用数量
        Map<String, Integer> numbers = new HashMap<>();
        // The answer for this coupon is reset to 0 first, so an early return below leaves 0 in the
        // cache. The copied counts become the trial counts that processCoupon changes, so
        // couponNumbers itself stays unchanged. couponId must be a coupon registered by initData.
        couponCanStillUsedNumber_.put(couponId, 0);
        for (Map.Entry<String, Integer> entry : couponNumbers.entrySet()) {
            String t = entry.getKey();
            numbers.put(t, new Integer(entry.getValue()));
        }
        // 计算最多可以抵扣的金额或张数
        double canUsedMoney = 0;
        int maxCanUsedNumber = 0;
        LogUtil.logE(TAG, "start 计算" + couponId + "可以使用券的数量");
        // A dish coupon is capped by the portions of its food, and a cash coupon by the money that
        // its allowed foods can still absorb.
        if (dishCouponIdInfo_.containsKey(couponId)) {
            maxCanUsedNumber = processDishCoupon(couponId);
        } else {
            canUsedMoney = processCashCoupon(couponId);
        }
        LogUtil.logE(TAG, "canUsedMoney:" + canUsedMoney);
        if (MoneyCompare.le(canUsedMoney, 0) && maxCanUsedNumber <= 0) {
            return 0;
        } else {
            if (maxCanUsedNumber == 0 && MoneyCompare.gt(canUsedMoney, 0)) {
                // The money cap becomes a count by rounding up, for example ceil(95 / 20) = 5, so
                // that a partly used last coupon is still tried; processCoupon then walks down
                // from this cap.
                maxCanUsedNumber = (int) Math.ceil(canUsedMoney / couponPrice_.get(couponId));
                LogUtil.logE(TAG, "canUsedMoney:" + canUsedMoney + ",value:" + couponPrice_.get(couponId) + ",maxCanUsedNumber:" + maxCanUsedNumber);
            }
        }
        //逐次判断还能使用几张
        processCoupon(numbers, couponId, maxCanUsedNumber, canUsedMoney);
        LogUtil.logE(TAG, "computeEachCouponCanStillUsedNumber:" + couponCanStillUsedNumber_);
        LogUtil.logD(TAG, "getCouponCanStillUsedNumberByCouponId cost:" + (System.currentTimeMillis() - now));
        return couponCanStillUsedNumber_.get(couponId);
    }

    /**
     * For 3 portions the beans are 1, 1, 1, 0, giving 3; with 2.5 it is 1 + 1 + ceil(0.5) = 3.
     * Counts held by other dish coupons on the same food are then subtracted, but this coupon's
     * own count is not.
     */
    private int processDishCoupon(String couponId) {
        int maxCanUsedNumberByCouponId = 0;
        //计算使用菜品券时最多能够抵扣的份数
        if (specialDishes_.containsKey(dishCouponIdInfo_.get(couponId))) {
            String dishId = dishCouponIdInfo_.get(couponId);
            for (CouponFoodBean cfb : specialDishes_.get(dishCouponIdInfo_.get(couponId))) {
                maxCanUsedNumberByCouponId += (int) Math.ceil(cfb.getNumber());
            }
            LogUtil.logD(TAG, "使用菜品券抵扣前最多可以抵扣的张数：" + maxCanUsedNumberByCouponId);
            //减去同一菜品上其他菜品券已使用的张数
            for (Map.Entry<String, String> entry : dishCouponIdInfo_.entrySet()) {
                if (!couponId.equals(entry.getKey()) && entry.getValue().equals(dishId) && couponNumbers.containsKey(entry.getKey())) {
                    maxCanUsedNumberByCouponId -= couponNumbers.get(entry.getKey());
                }
            }
            LogUtil.logD(TAG, "使用菜品券抵扣后最多可以抵扣的张数：" + maxCanUsedNumberByCouponId);
        }
        return maxCanUsedNumberByCouponId;
    }

    /**
     * Sums the open amount of every positive food that the coupon does not exclude, then takes off
     * the portions that dish coupons already hold: rice 40 in two portions of 20 with one dish
     * coupon used, plus an excluded drink, gives 40 - 20 = 20.
     */
    private double processCashCoupon(String couponId) {
        double canUsedMoney = 0;
        //计算剩余菜品能承受的最大抵扣金额
        for (Map.Entry<String, Double> entry : dishes_.entrySet()) {
            // A coupon with no exclude entry, which includes any dish coupon, adds nothing, so its
            // cap stays 0.
            List<String> couponExcludes = excludes_.get(couponId);
            if (MoneyCompare.gt(entry.getValue(), 0)) {
                //若 不排斥该菜品,累加金额
                if (couponExcludes != null && !couponExcludes.contains(entry.getKey())) {
                    canUsedMoney += entry.getValue();
                    //若该菜品挂有菜品券,则减去菜品券已抵扣的部分
                    if (dishCouponIdInfo_.values().contains(entry.getKey())) {
                        int leftDishCoupon = 0;
                        for (Map.Entry<String, String> dishCoupon : dishCouponIdInfo_.entrySet()) {
                            if (dishCoupon.getValue().equals(entry.getKey())) {
                                leftDishCoupon += couponNumbers.get(dishCoupon.getKey());
                            }
                        }
                        List<CouponFoodBean> dishCouponBeanList = specialDishes_.get(entry.getKey());
                        if (dishCouponBeanList != null && dishCouponBeanList.size() > 0) {
                            // This sorts the live portion list in place, so the same portion order
                            // is used as in compute.
                            Collections.sort(dishCouponBeanList);
                            for (CouponFoodBean couponBean : dishCouponBeanList) {
                                if (leftDishCoupon <= 0) {
                                    break;
                                }
                                canUsedMoney = StringUtil.subtract(canUsedMoney, couponBean.getUnUsedNumber() * couponBean.getPrice());
                                leftDishCoupon--;
                            }
                        } else {
                            LogUtil.logE("该券已经被验证过，为什么却没有对应的菜呢，不应该出现啊啊啊啊");
                        }
                    }
                }
            }
        }
        return canUsedMoney;
    }

    private void processCoupon(Map<String, Integer> numbers, String couponId,
                               int maxCanUsedNumber, double canUsedMoney) {
        // The backup tracks the lowest payment seen so far, starting from the real current amount.
        double currentNeedPayBackup = currentNeedPay_;
        int couponNumberNow = couponNumbers.get(couponId);
        LogUtil.logE(TAG, "canUsedMoney:" + canUsedMoney + ",maxCanUsedNumber:" + maxCanUsedNumber);
        // Trial counts run from the cap down to one above the current count. The answer is the
        // smallest extra count that still reaches the lowest payment, and the walk stops once
        // fewer coupons would cost more.
        for (int i = maxCanUsedNumber; i > couponNumberNow; i--) {
            numbers.put(couponId, i);
            Map<String, Double> bCouponInfo = new HashMap<>();
            //计算出此时每个券使用的张数的金额.
            for (Map.Entry<String, Double> entry : couponInfo_.entrySet()) {
                // Amounts are recomputed from the trial counts, because compute2 uses them as
                // spendable balances and reduces them.
                bCouponInfo.put(entry.getKey(), couponPrice_.get(entry.getKey()) * numbers.get(entry.getKey()));
            }
            LogUtil.logE(TAG, bCouponInfo.toString());
            //菜品信息的深拷贝
            Map<String, Double> bDishes = new HashMap<>();
            for (Map.Entry<String, Double> entry : dishes_.entrySet()) {
                bDishes.put(entry.getKey(), new Double(entry.getValue()));
            }
            //菜品具体信息的深拷贝
            Map<String, List<CouponFoodBean>> bSpecialDishes = new HashMap<>();
            for (Map.Entry<String, List<CouponFoodBean>> entry : specialDishes_.entrySet()) {
                List<CouponFoodBean> bList = new ArrayList<>();
                for (CouponFoodBean bean : entry.getValue()) {
                    bList.add(new CouponFoodBean(bean.getPrice(), bean.getNumber()));
                }
                bSpecialDishes.put(entry.getKey(), bList);
            }
            //计算会修改传入的菜品信息,所以使用拷贝
            double calMoney = compute(bDishes, excludes_, couponPrice_, bCouponInfo, numbers, dishCouponIdInfo_, bSpecialDishes, null);
            LogUtil.logE(TAG, "使用第 " + i + "张 " + couponId + ",前需要：" + currentNeedPayBackup + ",使用后：" + calMoney);
            // With need 50, current count 0 and cap 3, i = 3 gives 0, so 3 is recorded; if i = 2
            // also gave 0, 2 would be kept instead, and a higher result at i = 1 ends the walk.
            if (MoneyCompare.gt(currentNeedPayBackup, calMoney)) {
                //仍能减少支付金额,继续
                couponCanStillUsedNumber_.put(couponId, i - couponNumbers.get(couponId));
                currentNeedPayBackup = calMoney;
            } else {
                if (MoneyCompare.eq(currentNeedPayBackup, calMoney)) {
                    //支付金额不变;若是最大张数本身,则不可再用
                    if (i != maxCanUsedNumber) {
                        couponCanStillUsedNumber_.put(couponId, i - couponNumbers.get(couponId));
                    } else {
                        couponCanStillUsedNumber_.put(couponId, 0);
                        return;
                    }
                } else {
                    LogUtil.logE("减少使用了现金券，但是还需支付却增加了,判断结束");
                    return;
                }
            }
        }
    }

    /**
     * 按当前券的使用情况计算仍需支付的金额.
     */
    private double compute(FLoatWrapper couponLeftvalue) {
        // 优惠券信息:按当前使用张数计算的金额
        Map<String, Double> bcouponInfo = new HashMap<>();

        for (Map.Entry<String, Double> entry : couponInfo_.entrySet()) {
            bcouponInfo.put(entry.getKey(), couponPrice_.get(entry.getKey()) * couponNumbers.get(entry.getKey()));
        }

        //菜品信息的深拷贝
        Map<String, Double> bDishes = new HashMap<>();
        for (Map.Entry<String, Double> entry : dishes_.entrySet()) {
            bDishes.put(entry.getKey(), new Double(entry.getValue()));
        }

        //菜品具体信息的深拷贝
        Map<String, List<CouponFoodBean>> bSpecialDishes = new HashMap<>();
        for (Map.Entry<String, List<CouponFoodBean>> entry : specialDishes_.entrySet()) {
            List<CouponFoodBean> bList = new ArrayList<>();
            for (CouponFoodBean bean : entry.getValue()) {
                bList.add(new CouponFoodBean(bean.getPrice(), bean.getNumber()));
            }
            bSpecialDishes.put(entry.getKey(), bList);
        }
        //计算会修改传入的菜品信息,所以使用拷贝
        return compute(bDishes, excludes_, couponPrice_, bcouponInfo, couponNumbers, dishCouponIdInfo_, bSpecialDishes, couponLeftvalue);
    }

    /**
     * Mutates dishes_, couponInfo_ and the beans in specialDishes_, so callers pass copies. The
     * return value is the sum of all remaining food amounts.
     */
    private static double compute(Map<String, Double> dishes_, //详情
                                  Map<String, List<String>> excludes_, //不适用菜品
                                  Map<String, Double> couponPrice_, // 优惠券单个价格
                                  Map<String, Double> couponInfo_, //优惠券能抵扣的最大价值..
                                  Map<String, Integer> couponNumbers, //优惠券使用数量。
                                  Map<String, String> dishCouponIdInfo_, //是菜品券挂载在哪个菜下
                                  Map<String, List<CouponFoodBean>> specialDishes_, //菜品信息
                                  FLoatWrapper couponLeftvalue) {
        //先计算菜品券
        for (Map.Entry<String, String> entry : dishCouponIdInfo_.entrySet()) {
            // Dish coupons whose food is not on the order are skipped and deduct nothing.
            if (dishes_.containsKey(entry.getValue())) {
                if (specialDishes_.containsKey(entry.getValue())) {
                    List<CouponFoodBean> cfbList = specialDishes_.get(entry.getValue());
                    // Beans are shared by every dish coupon on the same food, so a later coupon
                    // skips portions that an earlier one already set to 0.
                    Collections.sort(cfbList);
                    LogUtil.logE(TAG, "after sort:" + cfbList);
                    int numberMax = 0;
                    for (CouponFoodBean cfb : cfbList) {
                        // Each coupon clears at most as many non-empty beans as its count, taking
                        // unused quantity × price off the food amount.
                        if (numberMax >= couponNumbers.get(entry.getKey())) {
                            //该优惠券已经抵扣完毕了
                            break;
                        }
                        if (MoneyCompare.le(cfb.getUnUsedNumber(), 0)) { //这一份已经被抵扣过了
                            continue;
                        }
                        numberMax++;
                        dishes_.put(entry.getValue(), dishes_.get(entry.getValue()) - cfb.getUnUsedNumber() * cfb.getPrice());
                        cfb.setUnUsedNumber((float) 0);
                    }
                    LogUtil.logE(TAG, "after sort dishes:" + dishes_);
                    LogUtil.logE(TAG, "after sort used:" + cfbList);
                } else {
                    // Without a portion list, count × unit value is taken off the amount, floored
                    // at 0.
                    double toBeCut = couponNumbers.get(entry.getKey()) * couponPrice_.get(entry.getKey());
                    if (MoneyCompare.ge(toBeCut, dishes_.get(entry.getValue()))) {
                        dishes_.put(entry.getValue(), 0.0);
                    } else {
                        dishes_.put(entry.getValue(), StringUtil.subtract(dishes_.get(entry.getValue()), toBeCut));
                    }
                }
            }
        }
        float remain = 0; //非菜品券剩余的金额
        // Cash coupons run only after dish coupons, so they cover only what dish coupons left
        // open.
        compute2(dishes_, excludes_, couponInfo_);

        double result = 0;
        for (Map.Entry<String, Double> entry : dishes_.entrySet()) {
            result += entry.getValue();
        }

        // The remainder covers every coupon that is not a dish coupon, including balances that
        // compute2 never reached.
        if (couponLeftvalue != null) {
            for (Map.Entry<String, Double> entry : couponInfo_.entrySet()) {
                if (!dishCouponIdInfo_.containsKey(entry.getKey())) {
                    remain += entry.getValue();
                }
            }
            couponLeftvalue.setValue(remain);
            LogUtil.logE(TAG, "final couponLeftValue:" + couponLeftvalue.getValue());
        }
        LogUtil.logE(TAG, "final result:" + dishes_);
        LogUtil.logE(TAG, "final result.....:" + result);

        // A total that MoneyCompare reads as zero is returned as exactly 0.
        if (MoneyCompare.eq(result, 0)) {
            result = 0;
        }
        return result;
    }

    /**
     * 用现金券逐步抵扣菜品:每次取可用菜品最少的券,再取其中可用券最少的菜.
     */
    private static void compute2(Map<String, Double> dishes_,
                                 Map<String, List<String>> excludes_,
                                 Map<String, Double> couponInfo_) {
        // Example: coupon A, worth 30, excludes the drink; coupon B, worth 50, excludes nothing;
        // rice is 40 and the drink 20. A has the fewest foods, so rice drops to 10 and A to 0. B
        // then clears rice (B is left with 40) and the drink (B is left with 20), and the loop
        // returns with 20 unspent.
        int i = -1;
        while (true) {
            i++;
            // Both lookups are rebuilt every round, because the previous round changed one balance
            // and one food amount.
            Map<String, List<String>> couponCanUsedDishes = computeCouponCanUseDishes(dishes_, excludes_, couponInfo_);
            LogUtil.logE(TAG, "{ " + i + " },couponCanUsedDishes:" + couponCanUsedDishes);
            Map<String, List<String>> dishCanUsedCoupon = computeDishCanUseCoupon(dishes_, couponCanUsedDishes);
            LogUtil.logE(TAG, "{ " + i + " },dishCanUsedCoupon:" + dishCanUsedCoupon);
            String couponName = null;
            String dishName = null;
            int MAX = Integer.MAX_VALUE;
            // Picks the coupon with the fewest usable foods; on a tie the first one met in map
            // iteration order wins, because the test is strict.
            for (Map.Entry<String, List<String>> entry : couponCanUsedDishes.entrySet()) {
                if (entry.getValue().size() > 0) {
                    if (entry.getValue().size() < MAX) {
                        MAX = entry.getValue().size();
                        couponName = entry.getKey();
                    }
                }
            }
            if (couponName == null) { // 当不存在的时候
                LogUtil.logE(TAG, "没有现金券可以用了，结束我吧。。。。");
                return;
            }
            MAX = Integer.MAX_VALUE;
            // Among that coupon's foods, picks the one that the fewest coupons can still cover, so
            // foods with more options are left for other coupons.
            for (String dishId : couponCanUsedDishes.get(couponName)) {
                if (dishCanUsedCoupon.containsKey(dishId)) {
                    if (dishCanUsedCoupon.get(dishId).size() > 0) {
                        if (dishCanUsedCoupon.get(dishId).size() < MAX) {
                            MAX = dishCanUsedCoupon.get(dishId).size();
                            dishName = dishId;
                        }
                    }
                }
            }
            if (dishName != null) {
                LogUtil.logE(TAG, "{ " + i + " },couponName:" + couponName + ",dishName:" + dishName);
                // Each round sets either the chosen food or the chosen coupon balance to 0 and
                // moves the difference to the other side.
                if (MoneyCompare.ge(couponInfo_.get(couponName), dishes_.get(dishName))) {
                    couponInfo_.put(couponName, StringUtil.subtract(couponInfo_.get(couponName), dishes_.get(dishName)));
                    dishes_.put(dishName, 0.0);
                } else {
                    dishes_.put(dishName, StringUtil.subtract(dishes_.get(dishName), couponInfo_.get(couponName)));
                    couponInfo_.put(couponName, 0.0);
                }
            } else {
                break;
            }
        }
        LogUtil.logE(TAG, "不应该出现这种情况啊！！！！！");
    }

    private static Map<String, List<String>> computeCouponCanUseDishes(Map<String, Double> dishes_ //菜品剩余金额
            , Map<String, List<String>> excludes_ //不可使用的菜品
            , Map<String, Double> couponInfo_) { //优惠券还剩多少
        LogUtil.logE(TAG, "computeCouponCanUseDishes,dishes" + dishes_);
        LogUtil.logE(TAG, "computeCouponCanUseDishes,excludes" + excludes_);
        LogUtil.logE(TAG, "computeCouponCanUseDishes,couponInfo" + couponInfo_);
        Map<String, List<String>> couponCanUsedDishes = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : excludes_.entrySet()) {
            List<String> dishesCanUsed = new ArrayList<>();
            // Only coupons that have an exclude entry appear; a coupon with no positive balance
            // still gets a key but an empty list, which compute2 skips.
            if (couponInfo_.get(entry.getKey()) != null && couponInfo_.get(entry.getKey()) > 0) {
                for (Map.Entry<String, Double> dish : dishes_.entrySet()) {
                    if (MoneyCompare.gt(dish.getValue(), 0) && !entry.getValue().contains(dish.getKey())) {
                        dishesCanUsed.add(dish.getKey());
                    }
                }
            }
            couponCanUsedDishes.put(entry.getKey(), dishesCanUsed);
        }
        return couponCanUsedDishes;
    }

    private static Map<String, List<String>> computeDishCanUseCoupon(Map<String, Double> dishes_, Map<String, List<String>> couponCanUsedDishes) {
        Map<String, List<String>> dishCanUsedCoupon = new HashMap<>();
        // Foods with nothing left to pay are left out, and a positive food that no coupon can use
        // maps to an empty list.
        for (Map.Entry<String, Double> d : dishes_.entrySet()) {
            if (MoneyCompare.gt(d.getValue(), 0)) {
                List<String> couponCanUsed = new ArrayList<>();
                for (Map.Entry<String, List<String>> c : couponCanUsedDishes.entrySet()) {
                    if (c.getValue().contains(d.getKey())) {
                        couponCanUsed.add(c.getKey());
                    }
                }
                dishCanUsedCoupon.put(d.getKey(), couponCanUsed);
            }
        }
        return dishCanUsedCoupon;
    }
}
