/*
 * Holds the figures of one bill calculation: the totals, each discount kind, the service charge,
 * the coupon shares and the wipe amounts. BillCalc.getResult builds it with the 22-argument
 * constructor and then sets needSystemWipeMoney. The amounts can be overwritten later through
 * setters. method is the only final field, fixed by whichever constructor is used.
 */
package com.px.calc;

public class BillCalcResult {
    private static final String TAG = "BillCalcResult";
    /**
     * price + giftPrice + take-out money, before any discount.
     */
    private long need;// 消费
    /**
     * disPrice + gift + take-out money - preferential discount.
     */
    private long discountEndMoney;// 折后金额
    /**
     * Rounded amount after the manual wipe, plus take-out money, minus the preferential discount.
     */
    private long wipeEndMoney;// 抹零后金额
    private long gift;// 赠送
    private long vipDiscount;// 会员折
    private long partDiscount;// 方案折
    private long fullDiscount;// 全单折
    private long singleDiscount;// 单菜折
    private long serviceCharge;// 服务费
    private long comboDiscount;// 套餐折
    /**
     * Copied from the order's getMinMoney, not from the service charge.
     */
    private long minMoney;// 最低消费
    /**
     * Time discount of the discounted items only.
     */
    private long timeDiscountMoney;// 时段折
    /**
     * timeDiscountMoney plus the time discount from items whose calculator returned false.
     */
    private long clientTimeDiscount;// 收银时段折

    private long couponServiceCharge = 0;//券分担的服务费
    private long couponVipDiscount = 0;//券分担的会员折
    private long couponPartDiscount = 0;//券分担的方案折
    private long couponFullDiscount = 0;//券分担的全单折
    private long couponSingleDiscount = 0;//券分担的单菜折

    /**
     * No constructor sets it; only setWipeMoney does.
     */
    private long wipeMoney = 0;//传入的抹零金额
    /**
     * Zero when BillCalc withheld rounding because the payment was not cash only.
     */
    private long systemWipeMoney = 0;//系统抹零金额
    /**
     * 不考虑是否为现金支付，最终的抹零金额
     */
    private long needSystemWipeMoney = 0L;

    /**
     * 真实价格，加了时段折扣
     */
    private long realPrice = 0;
    /**
     * 赠送重复计算的时段折扣
     */
    private long giftTimeDiscount = 0;

    public void setGiftTimeDiscount(long giftTimeDiscount) {
        this.giftTimeDiscount = giftTimeDiscount;
    }

    public void setNeedSystemWipeMoney(long needSystemWipeMoney) {
        this.needSystemWipeMoney = needSystemWipeMoney;
    }

    public void setSystemWipeMoney(long systemWipeMoney) {
        this.systemWipeMoney = systemWipeMoney;
    }

    /**
     * Leaves every amount at zero; only the method is fixed.
     */
    public BillCalcResult(int method) {
        this.method = method;
    }

    /**
     * The low two bits are the wipe mode and the higher bits the unit, as read by
     * BillCalc.calcWipe.
     */
    private final int method;// 抹零方法

    /**
     * Fills the base figures only. Coupon shares, realPrice, systemWipeMoney and giftTimeDiscount
     * stay 0.
     */
    public BillCalcResult(int method, long need, long discountEndMoney, long wipeEndMoney, long gift, long vipDiscount,
            long partDiscount, long fullDiscount, long singleDiscount, long serviceCharge, long comboDiscount,
            long minMoney, long timeDiscountMoney, long clientTimeDiscount) {
        this.method = method;
        this.need = need;
        this.discountEndMoney = discountEndMoney;
        this.wipeEndMoney = wipeEndMoney;
        this.gift = gift;
        this.vipDiscount = vipDiscount;
        this.partDiscount = partDiscount;
        this.fullDiscount = fullDiscount;
        this.singleDiscount = singleDiscount;
        this.serviceCharge = serviceCharge;
        this.comboDiscount = comboDiscount;
        this.minMoney = minMoney;
        this.timeDiscountMoney = timeDiscountMoney;
        this.clientTimeDiscount = clientTimeDiscount;
    }

    /**
     * Every parameter after method is a long, so a swapped argument still compiles. The order must
     * match the call in BillCalc.getResult. wipeMoney and needSystemWipeMoney are left at 0.
     */
    public BillCalcResult(int method, long need, long discountEndMoney, long wipeEndMoney, long gift, long vipDiscount,
            long partDiscount, long fullDiscount, long singleDiscount, long serviceCharge, long comboDiscount,
            long minMoney, long timeDiscountMoney, long clientTimeDiscount, long couponServiceCharge,
            long couponVipDiscount, long couponPartDiscount, long couponFullDiscount, long couponSingleDiscount,
            long realPrice, long systemWipeMoney, long giftTimeDiscount) {
        this.method = method;
        this.need = need;
        this.realPrice = realPrice;
        this.discountEndMoney = discountEndMoney;
        this.wipeEndMoney = wipeEndMoney;
        this.gift = gift;
        this.vipDiscount = vipDiscount;
        this.partDiscount = partDiscount;
        this.fullDiscount = fullDiscount;
        this.singleDiscount = singleDiscount;
        this.serviceCharge = serviceCharge;
        this.comboDiscount = comboDiscount;
        this.minMoney = minMoney;
        this.timeDiscountMoney = timeDiscountMoney;
        this.clientTimeDiscount = clientTimeDiscount;
        this.couponServiceCharge = couponServiceCharge;
        this.couponVipDiscount = couponVipDiscount;
        this.couponPartDiscount = couponPartDiscount;
        this.couponFullDiscount = couponFullDiscount;
        this.couponSingleDiscount = couponSingleDiscount;
        this.systemWipeMoney = systemWipeMoney;
        this.giftTimeDiscount = giftTimeDiscount;
    }

    public long getSystemWipeMoney() {
        return systemWipeMoney;
    }

    /**
     * Positive when rounding went down, negative when it went up. It is set even when rounding was
     * withheld.
     */
    public long getNeedSystemWipeMoney() {
        return needSystemWipeMoney;
    }

    /**
     * Zero unless the 22-argument constructor or setGiftTimeDiscount supplied it.
     */
    public long getGiftTimeDiscount() {
        return giftTimeDiscount;
    }

    public long getNeed() {
        return need;
    }

    public void setNeed(long need) {
        this.need = need;
    }

    public long getDiscountEndMoney() {
        return discountEndMoney;
    }

    public void setDiscountEndMoney(long discountEndMoney) {
        this.discountEndMoney = discountEndMoney;
    }

    public long getWipeEndMoney() {
        return wipeEndMoney;
    }

    public void setWipeEndMoney(long wipeEndMoney) {
        this.wipeEndMoney = wipeEndMoney;
    }

    public long getGift() {
        return gift;
    }

    public void setGift(long gift) {
        this.gift = gift;
    }

    public long getVipDiscount() {
        return vipDiscount;
    }

    public void setVipDiscount(long vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public long getPartDiscount() {
        return partDiscount;
    }

    public void setPartDiscount(long partDiscount) {
        this.partDiscount = partDiscount;
    }

    public long getFullDiscount() {
        return fullDiscount;
    }

    public void setFullDiscount(long fullDiscount) {
        this.fullDiscount = fullDiscount;
    }

    public long getSingleDiscount() {
        return singleDiscount;
    }

    public void setSingleDiscount(long singleDiscount) {
        this.singleDiscount = singleDiscount;
    }

    public long getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(long serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public long getComboDiscount() {
        return comboDiscount;
    }

    public void setComboDiscount(long comboDiscount) {
        this.comboDiscount = comboDiscount;
    }

    public long getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(long minMoney) {
        this.minMoney = minMoney;
    }

    public long getTimeDiscountMoney() {
        return timeDiscountMoney;
    }

    public void setTimeDiscountMoney(long timeDiscountMoney) {
        this.timeDiscountMoney = timeDiscountMoney;
    }

    public long getClientTimeDiscount() {
        return clientTimeDiscount;
    }

    public void setClientTimeDiscount(long clientTimeDiscount) {
        this.clientTimeDiscount = clientTimeDiscount;
    }

    public long getCouponServiceCharge() {
        return couponServiceCharge;
    }

    public void setCouponServiceCharge(long couponServiceCharge) {
        this.couponServiceCharge = couponServiceCharge;
    }

    public long getCouponVipDiscount() {
        return couponVipDiscount;
    }

    public void setCouponVipDiscount(long couponVipDiscount) {
        this.couponVipDiscount = couponVipDiscount;
    }

    public long getCouponPartDiscount() {
        return couponPartDiscount;
    }

    public void setCouponPartDiscount(long couponPartDiscount) {
        this.couponPartDiscount = couponPartDiscount;
    }

    public long getCouponFullDiscount() {
        return couponFullDiscount;
    }

    public void setCouponFullDiscount(long couponFullDiscount) {
        this.couponFullDiscount = couponFullDiscount;
    }

    public long getCouponSingleDiscount() {
        return couponSingleDiscount;
    }

    public void setCouponSingleDiscount(long couponSingleDiscount) {
        this.couponSingleDiscount = couponSingleDiscount;
    }

    public long getWipeMoney() {
        return wipeMoney;
    }

    public void setWipeMoney(long wipeMoney) {
        this.wipeMoney = wipeMoney;
    }

    public int getMethod() {
        return method;
    }

    /**
     * Prints only the base figures, as raw longs in their internal unit. Coupon shares, wipe
     * amounts, realPrice and giftTimeDiscount are left out.
     */
    @Override
    public String toString() {
        return "BillCalcResult{" + "消费=" + need + ", 折后=" + discountEndMoney
                + ", 抹零后=" + wipeEndMoney + ", 赠送=" + gift
                + ", 会员折=" + vipDiscount + ", 方案折=" + partDiscount
                + ", 全单折=" + fullDiscount + ", 单菜折=" + singleDiscount
                + ", 服务费=" + serviceCharge + ", 套餐折=" + comboDiscount
                + ", 最低消费=" + minMoney + ", 时段折=" + timeDiscountMoney
                + ", 收银时段折=" + clientTimeDiscount + '}';
    }

    /**
     * Zero when built with the 14-argument constructor, unless setRealPrice is called.
     */
    public long getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(long realPrice) {
        this.realPrice = realPrice;
    }
}
