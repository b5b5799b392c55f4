package com.px.calc;

import com.px.calc.data.IBillArg;
import com.px.calc.data.ICalcFood;
import com.px.calc.data.IServerOrder;
import com.px.calc.data.ISingleOrder;
import com.px.calc.data.LongFoodDiscount;
import com.px.client.SingleDiscount;
import com.px.db.Commodity;
import com.px.food.FoodActivityDetail;
import com.px.food.FoodSpecification;
import com.px.pay.DisCount;
import com.px.pay.DisCountDetail;

/**
 * Prices one food line and applies its discounts in order: member price and member discount,
 * the single discount chosen on the bill, the scheme (part) discounts, then the whole-bill
 * discount. Money is in units of 1/10000 yuan, quantities are scaled by 10000, menu prices are
 * in fen. One instance serves every line of a bill; the results of the last line are in the
 * public fields.
 */
public class SingleOrderCalcLong {
    private static final String TAG = "SingleOrderCalcLong";

    protected final IInfoContext infoContext;
    protected final IBillArg billArg;
    private final SingleDiscount[] uiSectionDiscounts;

    /**
     * The discounts of the last line.
     */
    public final LongFoodDiscount foodDiscounts = new LongFoodDiscount();
    /**
     * The money of the last line if it was given away, else 0.
     */
    public long giftPrice;
    /**
     * The money of the last line before discounts (after a time-limited activity price).
     */
    public long needMoney;
    /**
     * The money of the last line after its discounts.
     */
    public long remainMoney;

    public SingleOrderCalcLong(IInfoContext infoContext, IBillArg billArg, SingleDiscount[] uiSectionDiscounts) {
        this.infoContext = infoContext;
        this.billArg = billArg;
        this.uiSectionDiscounts = uiSectionDiscounts;
    }

    /**
     * Prices one line and sets its discounts. Cancelled or given lines get no discount; the
     * return tells callers whether the line counts as a sale.
     */
    public boolean calcSingleOrder(ISingleOrder order, IServerOrder serverOrder) {
        // The instance is shared across lines, so the previous line's discounts are cleared first.
        foodDiscounts.reset();
        boolean isSale = !order.isCancel() && !order.isGift();

        SingleDiscount uiDiscount = getSingleDiscount(order);
        // A price-type single discount also goes through calcSingleDiscount and turns off the
        // member price; a percentage of 100 is no discount.
        boolean flexDiscount = false, percentDiscount = false;// 自定义打折、百分比打折
        if (null != uiDiscount) {
            if (uiDiscount.isIsPrice()) {
                flexDiscount = true;
                percentDiscount = true;
            } else {
                percentDiscount = uiDiscount.getDiscount() != 100;
            }
        }
        // No member price on cancelled or given lines, nor with a price-type single discount,
        // which sets the price outright.
        boolean useVipPrice = billArg.isVip() && isSale && !flexDiscount;// 使用会员价
        order.setUseVip(useVipPrice);

        Commodity food = order.getFoodInfo();
        FoodSpecification spec = order.getSpecification();
        int price = null == spec ? food.getPrice() : spec.getPrice();
        long num = order.getNum();
        // The additions are priced per unit of the food; a weighed line has one set of them.
        long additions = order.isweight() ? order.getAdditionsPrice() : order.getAdditionsPrice() * num / 10000;
        // getPrice gives fen per unit, and multiplying by the scaled num and dividing by 100 gives
        // money units. For example, 1250 fen with num 20000 (2 units) gives 250000, which is 25
        // yuan.
        long oldMoney = OrderCalcTool.getPrice(order.getPractices(), price, order.isweight(), num) * num / 100
                + additions;

        FoodActivityDetail activity = order.getUseFoodActivityDetail();
        if (null != activity) {
            long activityMoney = OrderCalcTool.getPrice(order.getPractices(), activity.getPrice(), order.isweight(), num)
                    * num / 100 + additions;
            // The time discount is what the activity price saves on the whole line; the additions
            // are the same on both sides.
            foodDiscounts.setTimeDiscount(oldMoney - activityMoney);
            needMoney = activityMoney;
        } else {
            needMoney = oldMoney;
        }
        // A given line's gift money is taken at the normal price, before any activity price.
        giftPrice = order.isGift() ? oldMoney : 0;
        remainMoney = needMoney;

        // Cancelled and given lines leave here with remainMoney equal to needMoney and no discount
        // list.
        if (!isSale) {
            order.setDiscounts(null);
            return false;
        }

        if (useVipPrice) {
            calcVip(order, activity, num);
        }
        if (percentDiscount) {
            calcSingleDiscount(order, uiDiscount);
        } else if (null == uiDiscount && billArg.isUseOrderSingleDiscount() && order.getOrderSingleDiscount() > 0
                && order.getOrderSingleDiscount() != 100) {
            // Used only when the bill chose no single discount for this line; 0 and 100 mean none.
            calcSingleDiscount(order, new SingleDiscount(order.getDetailId(), order.getOrderSingleDiscount()));
        }
        calcPartDiscount(order);
        calcFullDiscount();

        // A copy is stored, because foodDiscounts is reset for the next line.
        order.setDiscounts(foodDiscounts.haveDiscount() ? foodDiscounts.quickCopy() : null);
        return true;
    }

    /**
     * The member price share and then the member discount of the member's discount rule.
     */
    private void calcVip(ISingleOrder order, FoodActivityDetail activity, long num) {
        if (billArg.isUseVipPrice()) {
            Commodity food = order.getFoodInfo();
            FoodSpecification spec = order.getSpecification();
            int discountPrice;
            if (null != activity) {
                // The member saving per unit in fen, taken from the activity, the specification or
                // the food, in that order.
                discountPrice = activity.getPrice() - activity.getVipPrice();
            } else if (null != spec) {
                discountPrice = spec.getPrice() - spec.getVipPrice();
            } else {
                discountPrice = food.getPrice() - food.getVipPrice();
            }
            if (discountPrice > 0) {
                // num * fen / 100 is in money units: 2 units (20000) saving 300 fen gives 60000,
                // which is 6 yuan. The result is kept to whole fen and never goes below 0.
                long newRemain = MoneyTool.keepPositiveMoney(remainMoney - num * discountPrice / 100);
                foodDiscounts.setVipPriceDiscount(remainMoney - newRemain);
                remainMoney = newRemain;
            }
        }
        DisCount vipDiscount = billArg.getVipDiscount();
        if (null != vipDiscount) {
            DisCountDetail detail = findDetail(vipDiscount, order.getFoodId());
            if (null != detail) {
                // The rule's discount is the percentage kept: 88 on 100000 leaves 88000, a saving
                // of 12000.
                long newRemain = MoneyTool.keepPositiveMoney(detail.getDiscount() * remainMoney / 100);
                foodDiscounts.setVipDiscountDiscount(remainMoney - newRemain);
                remainMoney = newRemain;
            }
        }
        foodDiscounts.calcVipDiscount();
    }

    /**
     * The single discount that the bill sets on this line (or on the combo it belongs to), or
     * null.
     */
    protected SingleDiscount getSingleDiscount(ISingleOrder order) {
        if (uiSectionDiscounts == null || order.getDetailId() == null) {
            return null;
        }
        for (SingleDiscount sd : uiSectionDiscounts) {
            if (sd != null && order.getDetailId().equals(sd.isCombo() ? sd.getComboDetailId() : sd.getDetailId())) {
                return sd;
            }
        }
        return null;
    }

    /**
     * A single discount: a percentage of the remaining money, or a new unit price in fen when the
     * discount is a price.
     */
    protected void calcSingleDiscount(ISingleOrder order, SingleDiscount discount) {
        long newRemain;
        if (discount.isIsPrice()) {
            // A price discount sets price times quantity, e.g. 800 fen for num 20000 gives 160000;
            // the min means it never raises the money.
            newRemain = Math.min(remainMoney, MoneyTool.keepPositiveMoney((long) discount.getPrice() * order.getNum() / 100));
        } else {
            newRemain = MoneyTool.keepPositiveMoney(remainMoney * discount.getDiscount() / 100);
        }
        foodDiscounts.setSingleDiscount(foodDiscounts.getSingleDiscount() + remainMoney - newRemain);
        remainMoney = newRemain;
    }

    /**
     * The scheme discounts of the bill, each one applied by its first detail that covers the
     * food.
     */
    protected void calcPartDiscount(ISingleOrder order) {
        DisCount[] parts = billArg.getPartDiscounts();
        if (parts == null) {
            return;
        }
        for (DisCount part : parts) {
            if (part == null) {
                continue;
            }
            DisCountDetail detail = findDetail(part, order.getFoodId());
            if (null != detail) {
                // Every scheme that covers the food applies in turn, so 90 then 80 leave about 72
                // per cent.
                long newRemain = MoneyTool.keepPositiveMoney(detail.getDiscount() * remainMoney / 100);
                foodDiscounts.setPartDiscount(foodDiscounts.getPartDiscount() + remainMoney - newRemain);
                remainMoney = newRemain;
            }
        }
    }

    /**
     * The whole-bill discount of the bill.
     */
    protected void calcFullDiscount() {
        DisCount all = billArg.getAllDiscount();
        if (null != all) {
            long newRemain = MoneyTool.keepPositiveMoney(all.getDiscount() * remainMoney / 100);
            foodDiscounts.setFullDiscount(foodDiscounts.getFullDiscount() + remainMoney - newRemain);
            remainMoney = newRemain;
        }
    }

    private DisCountDetail findDetail(DisCount discount, String foodId) {
        DisCountDetail[] details = discount.getDetails();
        if (details != null) {
            for (DisCountDetail detail : details) {
                // The first covering detail wins; later details are not looked at.
                if (checkDiscountDetail(detail, foodId)) {
                    return detail;
                }
            }
        }
        return null;
    }

    /**
     * Whether a discount detail covers the food: every food, the food itself, or the food's type
     * or style.
     */
    protected boolean checkDiscountDetail(DisCountDetail detail, String foodId) {
        if (detail == null) {
            return false;
        }
        switch (detail.getType()) {
            case DisCountDetail.TYPE_ALL:
                return true;
            case DisCountDetail.TYPE_FOOD_FOOD:
                return detail.getId() != null && detail.getId().equals(foodId);
            case DisCountDetail.TYPE_FOOD_TYPE:
            case DisCountDetail.TYPE_FOOD_STYLE: {
                // Type and style need the food's data; without infoContext or the food, the detail
                // doesn't cover it.
                ICalcFood food = infoContext == null ? null : infoContext.findFoodById(foodId);
                if (food == null) {
                    return false;
                }
                String key = detail.getType() == DisCountDetail.TYPE_FOOD_TYPE ? food.getFoodType() : food.getFoodStyle();
                return key != null && key.equals(detail.getId());
            }
            default:
                return false;
        }
    }
}
