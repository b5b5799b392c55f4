/*
 * Checks a sheet of order money figures for consistency by loading each figure into a named
 * LongSheetItem and asking every item to validate itself. The constructor wires the items into a
 * parent-child tree once. checkValid(data) then copies the data's figures into the items and calls
 * checkValid(), which walks the flat items array. getInfo reports only items that have children,
 * so its text reflects whatever values the last load left in the items.
 */
package com.px.calc.check;

public class LongOrderSheetChecker {
    private static final String TAG = "OrderSheetChecker";

    private final  LongSheetItem needMoney   = new LongSheetItem("应收");
    private final  LongSheetItem foodNeedMoney = new LongSheetItem("菜品销售金额");
    private final  LongSheetItem serviceCharge = new LongSheetItem("服务费");
    private final LongSheetItem free = new LongSheetItem("免单合计");
    private final LongSheetItem credit = new LongSheetItem("挂账合计");
    private final LongSheetItem foodReal = new LongSheetItem("菜品实收");

    private final LongSheetItem vipDiscount = new LongSheetItem("会员折扣");
    private final LongSheetItem vipPriceDiscount = new LongSheetItem("会员价");
    private final LongSheetItem vipDiscountDiscount = new LongSheetItem("会员卡折扣方案");
    private final LongSheetItem vipScore = new LongSheetItem("会员积分抵现");
    private final LongSheetItem vipGift = new LongSheetItem("会员赠送账户消费");
    private final LongSheetItem vipReal = new LongSheetItem("储值卡消费实收");
    private final LongSheetItem vipAll = new LongSheetItem("会员卡消费面值");



    private final LongSheetItem    discount   = new LongSheetItem("折扣");
    private final LongSheetItem    fullDiscount   = new LongSheetItem("全单折");
    private final LongSheetItem    partDiscount   = new LongSheetItem("方案折");
    private final LongSheetItem    singleDiscount   = new LongSheetItem("菜品折");
    private final LongSheetItem    comboDiscount   = new LongSheetItem("套餐折");


    private final LongSheetItem    preferential   = new LongSheetItem("优惠");
    private final LongSheetItem    wipe   = new LongSheetItem("手动抹零");
    private final LongSheetItem    systemWipe = new LongSheetItem("系统抹零");
    private final LongSheetItem gift = new LongSheetItem("赠送");
    private final LongSheetItem red = new LongSheetItem("红包");
    private final LongSheetItem couponDiscount = new LongSheetItem("优惠券让利");

    private final LongSheetItem real = new LongSheetItem("实收");
    private final LongSheetItem cash = new LongSheetItem("现金");
    private final LongSheetItem card = new LongSheetItem("刷卡");
    private final LongSheetItem third = new LongSheetItem("第三方支付");
    private final LongSheetItem couponReal = new LongSheetItem("团购券优惠券的券成本");

    /**
     * Flat list of every item in a fixed order. checkValid() and getInfo() walk this array rather
     * than the tree, so a new item field must also be listed here to be checked or reported.
     */
    private final LongSheetItem[] items = {
            needMoney,foodNeedMoney,serviceCharge,
            free,credit,foodReal,
            vipDiscount,vipPriceDiscount,vipDiscountDiscount,
            vipScore,vipGift,vipReal,vipAll,
            discount,fullDiscount,partDiscount,singleDiscount,
            comboDiscount,preferential,wipe,systemWipe,gift,red,
            couponDiscount,real,cash,card,third,couponReal
    };

    /**
     * Builds the tree once per instance. Some children are shared: credit sits under both
     * foodNeedMoney and real, vipScore and vipGift under both preferential and vipAll, and vipReal
     * under both real and vipAll. Each of these values therefore feeds two parents' checks.
     */
    public LongOrderSheetChecker(){
        foodNeedMoney.addSubItem(foodReal);
        foodNeedMoney.addSubItem(preferential);
        foodNeedMoney.addSubItem(free);
        foodNeedMoney.addSubItem(credit);

        preferential.addSubItem(wipe);
        preferential.addSubItem(systemWipe);
        preferential.addSubItem(discount);
        preferential.addSubItem(gift);
        preferential.addSubItem(red);
        preferential.addSubItem(couponDiscount);
        preferential.addSubItem(vipScore);
        preferential.addSubItem(vipGift);

        discount.addSubItem(fullDiscount);
        discount.addSubItem(partDiscount);
        discount.addSubItem(singleDiscount);
        discount.addSubItem(comboDiscount);
        // vipDiscount is nested under discount and has two children of its own, giving three
        // levels below preferential.
        discount.addSubItem(vipDiscount);

        vipDiscount.addSubItem(vipPriceDiscount);
        vipDiscount.addSubItem(vipDiscountDiscount);

        needMoney.addSubItem(foodNeedMoney);
        needMoney.addSubItem(serviceCharge);

        real.addSubItem(cash);
        real.addSubItem(card);
        real.addSubItem(third);
        real.addSubItem(credit);
        real.addSubItem(couponReal);
        real.addSubItem(vipReal);

        vipAll.addSubItem(vipReal);
        vipAll.addSubItem(vipScore);
        vipAll.addSubItem(vipGift);
    }

    /**
     * Synchronized so that loading values into the shared items and checking them happen as one
     * step per call on this instance. The items are reused across calls, so every item must be
     * overwritten here; otherwise a figure from the previous sheet would stay in place.
     */
    public synchronized boolean checkValid(LongOrderSheetData orderSheetData){
        needMoney.setValue(orderSheetData.getNeedMoney());
        foodNeedMoney.setValue(orderSheetData.getFoodNeedMoney());
        serviceCharge.setValue(orderSheetData.getServiceCharge());
        free.setValue(orderSheetData.getFree());
        credit.setValue(orderSheetData.getCredit());
        foodReal.setValue(orderSheetData.getFoodReal());
        vipDiscount.setValue(orderSheetData.getVipDiscount());
        vipPriceDiscount.setValue(orderSheetData.getVipPriceDiscount());
        vipDiscountDiscount.setValue(orderSheetData.getVipDiscountDiscount());
        vipScore.setValue(orderSheetData.getVipScore());
        vipGift.setValue(orderSheetData.getVipGift());
        vipReal.setValue(orderSheetData.getVipReal());
        vipAll.setValue(orderSheetData.getVipAll());
        discount.setValue(orderSheetData.getDiscount());
        fullDiscount.setValue(orderSheetData.getFullDiscount());
        partDiscount.setValue(orderSheetData.getPartDiscount());
        singleDiscount.setValue(orderSheetData.getSingleDiscount());
        comboDiscount.setValue(orderSheetData.getComboDiscount());
        preferential.setValue(orderSheetData.getPreferential());
        wipe.setValue(orderSheetData.getWipe());
        systemWipe.setValue(orderSheetData.getSystemWipe());
        gift.setValue(orderSheetData.getGift());
        red.setValue(orderSheetData.getRed());
        // Coupon and groupon discounts are merged into one item, so 300 plus 200 gives 500. The
        // check cannot tell which of the two sources is off.
        couponDiscount.setValue(orderSheetData.getCouponDiscount()+orderSheetData.getGrouponDiscount());
        real.setValue(orderSheetData.getReal());
        cash.setValue(orderSheetData.getCash());
        card.setValue(orderSheetData.getCard());
        third.setValue(orderSheetData.getThird());
        // Same merge on the payment side, pairing with the couponDiscount merge above.
        couponReal.setValue(orderSheetData.getCouponReal()+orderSheetData.getGrouponReal());

        return checkValid();
    }

    /**
     * Validates whatever values the items currently hold, so calling it on its own re-checks the
     * last loaded sheet.
     */
    public boolean checkValid() {
        boolean valid = true;

        // Every item is checked even after one fails, with no early exit. The result is false if
        // any single item fails.
        for (LongSheetItem item : items) {
            if (!item.checkValid()) {
                valid = false;
            }
        }
        return valid;
    }

    public String getInfo(){
        StringBuilder info = new StringBuilder();
        LongSheetItem[] items = this.items;

        int length = items.length;
        info.append("\n");

        for(int i = 0 ; i<length;i++){
            // Only items with children are reported, one per line after a leading newline. Leaf
            // items such as cash are not listed on their own.
            if(items[i].isHaveSub()){
                info.append(items[i].getInfo());
                info.append("\n");
            }
        }
        return  info.toString();
    }

}
