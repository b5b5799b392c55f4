/*
 * Holds one sheet's money amounts as 31 doubles and turns them into, and back from, binary and
 * JSON forms through the Saveable overrides. Setters overwrite an amount, while the add methods
 * and add(other) accumulate, and reset zeroes everything, so one instance can total several sheets
 * and then be reused. Nothing here enforces how the amounts relate. OrderSheetChecker tests that
 * after the values are loaded, and it folds the coupon and groupon amounts together first.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class OrderSheetData extends Saveable<OrderSheetData> {

    /**
     * A shared instance built through the public no-argument constructor, with every amount at
     * zero.
     */
    public static final OrderSheetData READER = new OrderSheetData();

    /**
     * Every amount starts at zero, the same state that newObject and reset produce.
     */
    private double needMoney = 0; //应收
    private double foodNeedMoney = 0; //菜品销售金额
    private double serviceCharge = 0; //服务费
    /**
     * Carries no label. The checker counts it inside foodNeedMoney's sum.
     */
    private double free = 0;
    /**
     * The checker counts it in two sums, foodNeedMoney and real.
     */
    private double credit = 0;
    private double foodReal = 0; //菜品实收

    //////////////会员相关///////////
    private double vipDiscount = 0; //会员折扣
    private double vipPriceDiscount = 0; //会员价
    private double vipDiscountDiscount = 0; //会员卡折扣方案
    private double vipScore = 0; //积分
    private double vipGift = 0; //赠送账户
    private double vipReal = 0; //实收
    /**
     * Stored as given and never worked out from the three parts here. Only the checker compares
     * them.
     */
    private double vipAll = 0; //vipScore + vipGift + vipReal

    ////////////优惠相关///////////////
    private double discount = 0; //折扣(全单折+方案折+菜品折+套餐折+会员折扣)
    private double fullDiscount = 0; //全单折
    private double partDiscount = 0; //方案折
    private double singleDiscount = 0; //菜品折
    private double comboDiscount = 0; //套餐折

    private double preferential = 0; //优惠 =折扣 + 抹零 + 赠送+红包+团购券优惠券让利 + 会员抵现+会员赠送
    private double wipe = 0; //手动抹零
    private double systemWipe = 0; //系统抹零
    private double gift = 0; //赠送
    private double red = 0; //红包
    private double couponDiscount = 0; //优惠券让利
    /**
     * Kept apart from couponDiscount here and in both serial forms. The checker adds the two
     * together before comparing.
     */
    private double grouponDiscount = 0; //团购券让利

    //////////支付相关//////////////
    private double real = 0; //实收 = 现金 + 刷卡 + 第三方 + 挂账 + 会员 + 优惠券
    private double cash = 0; //现金
    private double card = 0; //刷卡
    private double third = 0; //第三方
    private double couponReal = 0; //优惠券成本
    /**
     * Kept apart from couponReal just as grouponDiscount is kept apart from couponDiscount. The
     * checker sums the pair inside real.
     */
    private double grouponReal = 0; //团购券成本

    @Override
    public OrderSheetData newObject() {
        return new OrderSheetData();
    }

    @Override
    public OrderSheetData[] newArray(int size) {
        return new OrderSheetData[size];
    }

    @Override
    public boolean write(final DataOutput output) {
        try {
            output.writeDouble(needMoney);
            output.writeDouble(foodNeedMoney);
            output.writeDouble(serviceCharge);

            output.writeDouble(free);
            output.writeDouble(credit);
            output.writeDouble(foodReal);
            output.writeDouble(vipDiscount);

            output.writeDouble(vipPriceDiscount);
            output.writeDouble(vipDiscountDiscount);
            output.writeDouble(vipScore);
            output.writeDouble(vipGift);
            output.writeDouble(vipReal);
            output.writeDouble(vipAll);

            output.writeDouble(discount);
            output.writeDouble(fullDiscount);
            output.writeDouble(partDiscount);
            output.writeDouble(singleDiscount);
            output.writeDouble(comboDiscount);
            output.writeDouble(preferential);
            output.writeDouble(wipe);
            output.writeDouble(systemWipe);
            output.writeDouble(gift);
            output.writeDouble(red);
            output.writeDouble(couponDiscount);
            // The binary form has no field names, so position alone tells the values apart.
            // grouponDiscount therefore has to follow couponDiscount here and in read.
            output.writeDouble(grouponDiscount);

            output.writeDouble(real);
            output.writeDouble(cash);
            output.writeDouble(card);
            output.writeDouble(third);
            output.writeDouble(couponReal);
            output.writeDouble(grouponReal);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(final DataInput input) {

        try {
            needMoney = input.readDouble();
            foodNeedMoney = input.readDouble();
            serviceCharge = input.readDouble();

            free = input.readDouble();
            credit = input.readDouble();
            foodReal = input.readDouble();
            vipDiscount = input.readDouble();

            vipPriceDiscount = input.readDouble();
            vipDiscountDiscount = input.readDouble();
            vipScore = input.readDouble();
            vipGift = input.readDouble();
            vipReal = input.readDouble();
            vipAll = input.readDouble();

            discount = input.readDouble();
            fullDiscount = input.readDouble();
            partDiscount = input.readDouble();
            singleDiscount = input.readDouble();
            comboDiscount = input.readDouble();
            preferential = input.readDouble();
            wipe = input.readDouble();
            systemWipe = input.readDouble();
            gift = input.readDouble();
            red = input.readDouble();
            couponDiscount = input.readDouble();
            grouponDiscount = input.readDouble();

            real = input.readDouble();
            cash = input.readDouble();
            card = input.readDouble();
            third = input.readDouble();
            couponReal = input.readDouble();
            grouponReal = input.readDouble();
            return true;
        } catch (Throwable e) {
            return false;
        }

    }

    @Override
    public JsonObject read(final JsonObject json) {
        try {
            needMoney = json.readDouble("needMoney");
            foodNeedMoney = json.readDouble("foodNeedMoney");
            serviceCharge = json.readDouble("serviceCharge");

            free = json.readDouble("free");
            credit = json.readDouble("credit");
            foodReal = json.readDouble("foodReal");
            vipDiscount = json.readDouble("vipDiscount");

            vipPriceDiscount = json.readDouble("vipPriceDiscount");
            vipDiscountDiscount = json.readDouble("vipDiscountDiscount");
            vipScore = json.readDouble("vipScore");
            vipGift = json.readDouble("vipGift");
            vipReal = json.readDouble("vipReal");
            vipAll = json.readDouble("vipAll");

            discount = json.readDouble("discount");
            fullDiscount = json.readDouble("fullDiscount");
            partDiscount = json.readDouble("partDiscount");
            singleDiscount = json.readDouble("singleDiscount");
            comboDiscount = json.readDouble("comboDiscount");
            preferential = json.readDouble("preferential");
            wipe = json.readDouble("wipe");
            systemWipe = json.readDouble("systemWipe");
            gift = json.readDouble("gift");
            red = json.readDouble("red");
            couponDiscount = json.readDouble("couponDiscount");
            grouponDiscount = json.readDouble("grouponDiscount");

            real = json.readDouble("real");
            cash = json.readDouble("cash");
            card = json.readDouble("card");
            third = json.readDouble("third");
            couponReal = json.readDouble("couponReal");
            grouponReal = json.readDouble("grouponReal");
            return json;
        } catch (Throwable e) {
            return null;
        }

    }

    @Override
    public JsonObject write(final JsonObject json) {
        try {
            json.put("needMoney", needMoney);
            json.put("foodNeedMoney", foodNeedMoney);
            json.put("serviceCharge", serviceCharge);

            json.put("free", free);
            json.put("credit", credit);
            json.put("foodReal", foodReal);
            json.put("vipDiscount", vipDiscount);

            json.put("vipPriceDiscount", vipPriceDiscount);
            json.put("vipDiscountDiscount", vipDiscountDiscount);
            json.put("vipScore", vipScore);
            json.put("vipGift", vipGift);
            json.put("vipReal", vipReal);
            json.put("vipAll", vipAll);

            json.put("discount", discount);
            json.put("fullDiscount", fullDiscount);
            json.put("partDiscount", partDiscount);
            json.put("singleDiscount", singleDiscount);
            json.put("comboDiscount", comboDiscount);
            json.put("preferential", preferential);
            json.put("wipe", wipe);
            json.put("systemWipe", systemWipe);
            json.put("gift", gift);
            json.put("red", red);
            json.put("couponDiscount", couponDiscount);
            json.put("grouponDiscount", grouponDiscount);

            json.put("real", real);
            json.put("cash", cash);
            json.put("card", card);
            json.put("third", third);
            json.put("couponReal", couponReal);
            json.put("grouponReal", grouponReal);

            return json;
        } catch (Throwable e) {
            return null;
        }

    }

    public double getNeedMoney() {
        return needMoney;
    }

    /**
     * Setters replace an amount outright, whereas the add methods below accumulate onto it.
     */
    public void setNeedMoney(double needMoney) {
        this.needMoney = needMoney;
    }

    /**
     * The checker expects this value to equal foodReal + preferential + free + credit.
     */
    public double getFoodNeedMoney() {
        return foodNeedMoney;
    }

    public void setFoodNeedMoney(double foodNeedMoney) {
        this.foodNeedMoney = foodNeedMoney;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public double getFree() {
        return free;
    }

    public void setFree(double free) {
        this.free = free;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getFoodReal() {
        return foodReal;
    }

    public void setFoodReal(double foodReal) {
        this.foodReal = foodReal;
    }

    /**
     * The checker expects this stored total to equal vipPriceDiscount + vipDiscountDiscount, and
     * it also counts the total once inside discount.
     */
    public double getVipDiscount() {
        return vipDiscount;
    }

    public void setVipDiscount(double vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public double getVipPriceDiscount() {
        return vipPriceDiscount;
    }

    public void setVipPriceDiscount(double vipPriceDiscount) {
        this.vipPriceDiscount = vipPriceDiscount;
    }

    public double getVipDiscountDiscount() {
        return vipDiscountDiscount;
    }

    public void setVipDiscountDiscount(double vipDiscountDiscount) {
        this.vipDiscountDiscount = vipDiscountDiscount;
    }

    public double getVipScore() {
        return vipScore;
    }

    public void setVipScore(double vipScore) {
        this.vipScore = vipScore;
    }

    public double getVipGift() {
        return vipGift;
    }

    public void setVipGift(double vipGift) {
        this.vipGift = vipGift;
    }

    public double getVipReal() {
        return vipReal;
    }

    public void setVipReal(double vipReal) {
        this.vipReal = vipReal;
    }

    public double getVipAll() {
        return vipAll;
    }

    /**
     * Replaces the stored total without touching vipReal, vipScore or vipGift, so keeping the four
     * consistent is up to the caller.
     */
    public void setVipAll(double vipAll) {
        this.vipAll = vipAll;
    }

    /**
     * The checker expects this to equal fullDiscount + partDiscount + singleDiscount +
     * comboDiscount + vipDiscount.
     */
    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getFullDiscount() {
        return fullDiscount;
    }

    public void setFullDiscount(double fullDiscount) {
        this.fullDiscount = fullDiscount;
    }

    public double getPartDiscount() {
        return partDiscount;
    }

    public void setPartDiscount(double partDiscount) {
        this.partDiscount = partDiscount;
    }

    public double getSingleDiscount() {
        return singleDiscount;
    }

    public void setSingleDiscount(double singleDiscount) {
        this.singleDiscount = singleDiscount;
    }

    public double getComboDiscount() {
        return comboDiscount;
    }

    public void setComboDiscount(double comboDiscount) {
        this.comboDiscount = comboDiscount;
    }

    /**
     * The checker expects this to equal wipe + systemWipe + discount + gift + red + couponDiscount
     * + grouponDiscount + vipScore + vipGift.
     */
    public double getPreferential() {
        return preferential;
    }

    public void setPreferential(double preferential) {
        this.preferential = preferential;
    }

    public double getWipe() {
        return wipe;
    }

    public void setWipe(double wipe) {
        this.wipe = wipe;
    }

    public double getSystemWipe() {
        return systemWipe;
    }

    public void setSystemWipe(double systemWipe) {
        this.systemWipe = systemWipe;
    }

    public double getGift() {
        return gift;
    }

    public void setGift(double gift) {
        this.gift = gift;
    }

    public double getRed() {
        return red;
    }

    public void setRed(double red) {
        this.red = red;
    }

    /**
     * Returns only the coupon part. To get the amount the checker compares, add
     * getGrouponDiscount.
     */
    public double getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public double getGrouponDiscount() {
        return grouponDiscount;
    }

    public void setGrouponDiscount(double grouponDiscount) {
        this.grouponDiscount = grouponDiscount;
    }

    /**
     * The checker expects this to equal cash + card + third + credit + couponReal + grouponReal +
     * vipReal.
     */
    public double getReal() {
        return real;
    }

    public void setReal(double real) {
        this.real = real;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public double getCard() {
        return card;
    }

    public void setCard(double card) {
        this.card = card;
    }

    public double getThird() {
        return third;
    }

    public void setThird(double third) {
        this.third = third;
    }

    /**
     * Returns only the coupon cost; the checker adds getGrouponReal to it.
     */
    public double getCouponReal() {
        return couponReal;
    }

    public void setCouponReal(double couponReal) {
        this.couponReal = couponReal;
    }

    public double getGrouponReal() {
        return grouponReal;
    }

    public void setGrouponReal(double grouponReal) {
        this.grouponReal = grouponReal;
    }

    /**
     * Adds to the current amount, and a negative argument subtracts: 10 followed by
     * addNeedMoney(-2.5) leaves 7.5.
     */
    public void addNeedMoney(double needMoney) {
        this.needMoney += needMoney;
    }

    public void addFoodNeedMoney(double foodNeedMoney) {
        this.foodNeedMoney += foodNeedMoney;
    }

    public void addServiceCharge(double serviceCharge) {
        this.serviceCharge += serviceCharge;
    }

    public void addFree(double free) {
        this.free += free;
    }

    public void addCredit(double credit) {
        this.credit += credit;
    }

    public void addFoodReal(double foodReal) {
        this.foodReal += foodReal;
    }

    public void addVipDiscount(double vipDiscount) {
        this.vipDiscount += vipDiscount;
    }

    public void addVipPriceDiscount(double vipPriceDiscount) {
        this.vipPriceDiscount += vipPriceDiscount;
    }

    public void addVipDiscountDiscount(double vipDiscountDiscount) {
        this.vipDiscountDiscount += vipDiscountDiscount;
    }

    public void addVipScore(double vipScore) {
        this.vipScore += vipScore;
    }

    public void addVipGift(double vipGift) {
        this.vipGift += vipGift;
    }

    public void addVipReal(double vipReal) {
        this.vipReal += vipReal;
    }

    public void addVipAll(double vipAll) {
        this.vipAll += vipAll;
    }

    public void addDiscount(double discount) {
        this.discount += discount;
    }

    public void addFullDiscount(double fullDiscount) {
        this.fullDiscount += fullDiscount;
    }

    public void addPartDiscount(double partDiscount) {
        this.partDiscount += partDiscount;
    }

    public void addSingleDiscount(double singleDiscount) {
        this.singleDiscount += singleDiscount;
    }

    public void addComboDiscount(double comboDiscount) {
        this.comboDiscount += comboDiscount;
    }

    public void addPreferential(double preferential) {
        this.preferential += preferential;
    }

    public void addWipe(double wipe) {
        this.wipe += wipe;
    }

    public void addSystemWipe(double systemWipe) {
        this.systemWipe += systemWipe;
    }

    public void addGift(double gift) {
        this.gift += gift;
    }

    public void addRed(double red) {
        this.red += red;
    }

    /**
     * Accumulates only the coupon part. Groupon amounts go through addGrouponDiscount, and both
     * parts count toward preferential's sum in the checker.
     */
    public void addCouponDiscount(double couponDiscount) {
        this.couponDiscount += couponDiscount;
    }

    public void addGrouponDiscount(double grouponDiscount) {
        this.grouponDiscount += grouponDiscount;
    }

    public void addReal(double real) {
        this.real += real;
    }

    public void addCash(double cash) {
        this.cash += cash;
    }

    public void addCard(double card) {
        this.card += card;
    }

    public void addThird(double third) {
        this.third += third;
    }

    public void addCouponReal(double couponReal) {
        this.couponReal += couponReal;
    }

    public void addGrouponReal(double grouponReal) {
        this.grouponReal += grouponReal;
    }

    /**
     * Adds every field of other into this one, coupon and groupon parts included, and leaves other
     * unchanged. Cash of 10 plus 5.5 gives 15.5. A null other throws NullPointerException, and
     * a.add(a) doubles every amount. Each relation the checker tests is a plain sum, so merged
     * totals keep a relation when every merged sheet kept it exactly. Small differences inside the
     * 0.001 tolerance add up, though.
     */
    public void add(final OrderSheetData other) {
        this.needMoney += other.needMoney;
        this.foodNeedMoney += other.foodNeedMoney;
        this.serviceCharge += other.serviceCharge;
        this.free += other.free;
        this.credit += other.credit;
        this.foodReal += other.foodReal;
        this.vipDiscount += other.vipDiscount;
        this.vipPriceDiscount += other.vipPriceDiscount;
        this.vipDiscountDiscount += other.vipDiscountDiscount;
        this.vipScore += other.vipScore;
        this.vipGift += other.vipGift;
        this.vipReal += other.vipReal;
        this.vipAll += other.vipAll;
        this.discount += other.discount;
        this.fullDiscount += other.fullDiscount;
        this.partDiscount += other.partDiscount;
        this.singleDiscount += other.singleDiscount;
        this.comboDiscount += other.comboDiscount;
        this.preferential += other.preferential;
        this.wipe += other.wipe;
        this.systemWipe += other.systemWipe;
        this.gift += other.gift;
        this.red += other.red;
        this.couponDiscount += other.couponDiscount;
        this.grouponDiscount += other.grouponDiscount;
        this.real += other.real;
        this.cash += other.cash;
        this.card += other.card;
        this.third += other.third;
        this.couponReal += other.couponReal;
        this.grouponReal += other.grouponReal;
    }

    /**
     * Zeroes all 31 amounts, leaving the same state as a new instance, so an accumulator can start
     * again without a new allocation.
     */
    public void reset(){
        this.needMoney = 0;
        this.foodNeedMoney = 0;
        this.serviceCharge = 0;
        this.free = 0;
        this.credit = 0;
        this.foodReal = 0;
        this.vipDiscount = 0;
        this.vipPriceDiscount = 0;
        this.vipDiscountDiscount = 0;
        this.vipScore = 0;
        this.vipGift = 0;
        this.vipReal = 0;
        this.vipAll = 0;
        this.discount = 0;
        this.fullDiscount = 0;
        this.partDiscount = 0;
        this.singleDiscount = 0;
        this.comboDiscount = 0;
        this.preferential = 0;
        this.wipe = 0;
        this.systemWipe = 0;
        this.gift = 0;
        this.red = 0;
        this.couponDiscount = 0;
        this.grouponDiscount = 0;
        this.real = 0;
        this.cash = 0;
        this.card = 0;
        this.third = 0;
        this.couponReal = 0;
        this.grouponReal = 0;
    }

}
