/*
 * Checks that the amounts in an OrderSheetData agree with one another. Each amount is mirrored in
 * a SheetItem, and the items are linked into parent–child sum relations. The constructor wires the
 * relations once. checkValid(OrderSheetData) then copies a sheet's amounts into the items and asks
 * each item whether its children add up to its value. The items are reused, so the checker keeps
 * the values of the last sheet it was given.
 */
package com.px.order.sheet;

public class OrderSheetChecker {

    private static final String TAG = "OrderSheetChecker";

    private final SheetItem needMoney = new SheetItem("应收");
    private final SheetItem foodNeedMoney = new SheetItem("菜品销售金额");
    private final SheetItem serviceCharge = new SheetItem("服务费");
    private final SheetItem free = new SheetItem("免单合计");
    private final SheetItem credit = new SheetItem("挂账合计");
    private final SheetItem foodReal = new SheetItem("菜品实收");
    private final SheetItem vipDiscount = new SheetItem("会员折扣");
    private final SheetItem vipPriceDiscount = new SheetItem("会员价");
    private final SheetItem vipDiscountDiscount = new SheetItem("会员卡折扣方案");
    private final SheetItem vipScore = new SheetItem("会员积分抵现");
    private final SheetItem vipGift = new SheetItem("会员赠送账户消费");
    private final SheetItem vipReal = new SheetItem("储值卡消费实收");
    private final SheetItem vipAll = new SheetItem("会员卡消费面值");
    private final SheetItem discount = new SheetItem("折扣");
    private final SheetItem fullDiscount = new SheetItem("全单折");
    private final SheetItem partDiscount = new SheetItem("方案折");
    private final SheetItem singleDiscount = new SheetItem("菜品折");
    private final SheetItem comboDiscount = new SheetItem("套餐折");
    private final SheetItem preferential = new SheetItem("优惠");
    private final SheetItem wipe = new SheetItem("手动抹零");
    private final SheetItem systemWipe = new SheetItem("系统抹零");
    private final SheetItem gift = new SheetItem("赠送");
    private final SheetItem red = new SheetItem("红包");
    private final SheetItem couponDiscount = new SheetItem("优惠券让利");
    private final SheetItem real = new SheetItem("实收");
    private final SheetItem cash = new SheetItem("现金");
    private final SheetItem card = new SheetItem("刷卡");
    private final SheetItem third = new SheetItem("第三方支付");
    private final SheetItem couponReal = new SheetItem("团购券优惠券的券成本");

    /**
     * Every item that checkValid() tests and getInfo reports. An item wired in the constructor but
     * left out here would still count as a child, but its own sum would never be tested.
     */
    private final SheetItem[] items = {
            needMoney,
            foodNeedMoney,
            serviceCharge,

            free,

            credit,
            foodReal,
            vipDiscount,

            vipPriceDiscount,
            vipDiscountDiscount,
            vipScore,
            vipGift,
            vipReal,
            vipAll,

            discount,
            fullDiscount,
            partDiscount,
            singleDiscount,
            comboDiscount,
            preferential,
            wipe,
            systemWipe,
            gift,
            red,
            couponDiscount,
            real,

            cash,
            card,
            third,
            couponReal};


    /**
     * Each parent's value is compared with the sum of its children's values. Parents that are also
     * children, such as discount, vipDiscount and foodNeedMoney, are counted by their own value
     * and not worked out again from their parts.
     */
    public OrderSheetChecker() {
        //菜品应收 = 菜品实收+优惠+免单+挂账
        foodNeedMoney.addSubItem(foodReal);
        foodNeedMoney.addSubItem(preferential);
        foodNeedMoney.addSubItem(free);
        foodNeedMoney.addSubItem(credit);

        //优惠 = 抹零系统+抹零手动+折扣+赠送+红包+优惠券让利
        preferential.addSubItem(wipe);
        preferential.addSubItem(systemWipe);
        preferential.addSubItem(discount);
        preferential.addSubItem(gift);
        preferential.addSubItem(red);
        preferential.addSubItem(couponDiscount);

        //优惠还包含 会员抵现+会员赠送
        preferential.addSubItem(vipScore);
        preferential.addSubItem(vipGift);

        //折扣 = 全单折+方案折+菜品折+套餐折+会员折, 会员折 = 会员价+会员卡折扣方案
        discount.addSubItem(fullDiscount);
        discount.addSubItem(partDiscount);
        discount.addSubItem(singleDiscount);
        discount.addSubItem(comboDiscount);
        // vipDiscount is a child of discount and also a parent of the two member amounts below. A
        // sheet with vipDiscount 2, vipPriceDiscount 1.5 and vipDiscountDiscount 0.5 passes that
        // check, but the 2 must still fit discount's sum.
        discount.addSubItem(vipDiscount);
        vipDiscount.addSubItem(vipPriceDiscount);
        vipDiscount.addSubItem(vipDiscountDiscount);

        //应收 = 菜品应收 + 服务费
        needMoney.addSubItem(foodNeedMoney);
        needMoney.addSubItem(serviceCharge);

        //实收 = 现金 + 刷卡 + 第三方 + 挂账 + 会员 + 优惠券
        real.addSubItem(cash);
        real.addSubItem(card);
        real.addSubItem(third);
        // credit is the same instance already under foodNeedMoney, so one value is tested in both
        // sums.
        real.addSubItem(credit);
        real.addSubItem(couponReal);
        real.addSubItem(vipReal);

        //会员卡消费面值 = 储值卡实收 + 积分抵现 + 赠送账户
        vipAll.addSubItem(vipReal);
        vipAll.addSubItem(vipScore);
        vipAll.addSubItem(vipGift);
    }

    /**
     * Synchronized because every call overwrites the same shared items and then reads them back.
     * All values are copied before any check runs, because a parent's check reads its children's
     * values.
     */
    public synchronized boolean checkValid(OrderSheetData sheet) {
        needMoney.setValue(sheet.getNeedMoney());
        foodNeedMoney.setValue(sheet.getFoodNeedMoney());
        serviceCharge.setValue(sheet.getServiceCharge());
        free.setValue(sheet.getFree());
        credit.setValue(sheet.getCredit());
        foodReal.setValue(sheet.getFoodReal());
        vipDiscount.setValue(sheet.getVipDiscount());
        vipPriceDiscount.setValue(sheet.getVipPriceDiscount());
        vipDiscountDiscount.setValue(sheet.getVipDiscountDiscount());
        vipScore.setValue(sheet.getVipScore());
        vipGift.setValue(sheet.getVipGift());
        vipReal.setValue(sheet.getVipReal());
        vipAll.setValue(sheet.getVipAll());
        discount.setValue(sheet.getDiscount());
        fullDiscount.setValue(sheet.getFullDiscount());
        partDiscount.setValue(sheet.getPartDiscount());
        singleDiscount.setValue(sheet.getSingleDiscount());
        comboDiscount.setValue(sheet.getComboDiscount());
        preferential.setValue(sheet.getPreferential());
        wipe.setValue(sheet.getWipe());
        systemWipe.setValue(sheet.getSystemWipe());
        gift.setValue(sheet.getGift());
        red.setValue(sheet.getRed());
        // Coupon and groupon discounts share one item, so preferential's check sees their sum: 3
        // of coupon and 2 of groupon enter as 5.
        couponDiscount.setValue(sheet.getCouponDiscount() + sheet.getGrouponDiscount());
        real.setValue(sheet.getReal());
        cash.setValue(sheet.getCash());
        card.setValue(sheet.getCard());
        third.setValue(sheet.getThird());
        couponReal.setValue(sheet.getCouponReal() + sheet.getGrouponReal());

        return checkValid();
    }


    /**
     * Tests whatever values the items hold now; before any sheet is loaded they are all zero and
     * this returns true. The loop never stops at the first failure, so each failing item logs its
     * own line. Items without children always pass.
     */
    public boolean checkValid() {
        boolean valid = true;

        for (SheetItem item : items) {
            if (item.checkValid() == false) {
                valid = false;
            }
        }

        return valid;
    }

    /**
     * Gives one line for each item with children, after a leading newline. Leaf items show up only
     * inside their parents' child lists.
     */
    public String getInfo() {
        StringBuilder builder = new StringBuilder();

        SheetItem[] items = this.items;

        int count = items.length;

        builder.append("\n");

        for (int i = 0; i < count; i++) {
            if(items[i].isHaveSub()){
                builder.append(items[i].getInfo());
                builder.append("\n");
            }
        }

        return builder.toString();
    }

}
