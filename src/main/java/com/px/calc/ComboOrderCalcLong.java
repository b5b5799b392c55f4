/*
 * Prices one combo order line for the bill, reusing the discount steps and money fields of
 * SingleOrderCalcLong. calcComboOrder resets the shared foodDiscounts, decides whether the line is
 * a sale and runs doCalc. doCalc sums the details into the undiscounted food amount and asks
 * ComboFoodPriceCalc for the combo price. It records the difference as a combo discount, plus any
 * activity price cut as a time discount. It then lowers remainMoney with VIP pricing and the
 * discount steps, and onCalcEnd writes the discounts and the per-unit member price back to the
 * order.
 */
package com.px.calc;

import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.px.calc.data.IBillArg;
import com.px.calc.data.IComboFood;
import com.px.calc.data.IComboOrder;
import com.px.calc.data.ISingleOrder;
import com.px.calc.data.LongFoodDiscount;
import com.px.client.SingleDiscount;
import com.px.food.ComboFood;
import com.px.food.FoodActivityDetail;
import com.px.food.FoodSpecification;
import com.px.pay.DisCount;
import com.px.pay.DisCountDetail;

public class ComboOrderCalcLong extends SingleOrderCalcLong {
    private static final String TAG = "ComboOrderCalcLong";

    private long foodNeedMoney;// 菜品需要金额
    private long comboNeedMoney;// 套餐需要金额

    private final ComboFoodPriceCalc comboFoodPriceCalc;

    public ComboOrderCalcLong(IInfoContext infoContext, IBillArg billArg, SingleDiscount[] uiSectionDiscounts) {
        super(infoContext, billArg, uiSectionDiscounts);
        this.comboFoodPriceCalc = new ComboFoodPriceCalc();
    }

    public boolean calcComboOrder(final IComboOrder comboOrder) {
        // foodDiscounts is reused across orders, so it is cleared before each calculation.
        foodDiscounts.reset();
        boolean isSale = !comboOrder.isCancel() && !comboOrder.isGift();
        doCalc(comboOrder, isSale);
        return isSale;
    }

    // 获取需要支付的金额
    private long getNeedMoney(ISingleOrder singleOrder, long num, long comboNum) {
        FoodSpecification specification = singleOrder.getSpecification();
        int price = 0;
        if (null == specification) {
            price = singleOrder.getFoodInfo().getPrice();
        } else {
            price = specification.getPrice();
        }

        long practiceTotal = OrderCalcTool.getPrice(singleOrder.getPractices(), price, false,
                (singleOrder.getNum() * num / comboNum));

        // Unlike ComboFoodPriceCalc.getTotalPrice, there is no comboNum scaling here: the full
        // price times num is divided by 100.
        return practiceTotal * num / 100;
    }

    protected void doCalc(IComboOrder comboOrder, boolean isSale) {
        SingleDiscount uiDiscount = getSingleDiscount(comboOrder);

        boolean flexDiscount = false, percentDiscount = false;// 自定义打折、百分比打折

        if (null != uiDiscount) {
            // A price-type UI discount counts as both flexible and percentage, which also turns
            // VIP pricing off below.
            if (uiDiscount.isIsPrice()) {
                flexDiscount = true;
                percentDiscount = true;
            } else {
                // A discount of 100 changes nothing, so the percentage step is skipped.
                percentDiscount = uiDiscount.getDiscount() != 100;
            }
        }

        boolean useVipPrice = billArg.isVip() && isSale && !flexDiscount;// 使用会员价

        // Set on the combo and on every detail so their option flags agree.
        comboOrder.setUseVip(useVipPrice);

        foodNeedMoney = 0L;// 菜品需要金额
        long comboNum = comboOrder.getNum();

        ISingleOrder[] details = comboOrder.getDetails();
        if (null != details && details.length > 0) {
            for (int i = 0; i < details.length; i++) {
                ISingleOrder singleOrder = details[i];
                if (null != singleOrder) {
                    singleOrder.setUseVip(useVipPrice);
                    long num = singleOrder.getNum();
                    foodNeedMoney += getNeedMoney(singleOrder, num, comboNum);// 菜品需要金额
                }
            }
        }
        // A gift line records its whole food amount as the gift price.
        giftPrice = comboOrder.isGift() ? foodNeedMoney : 0;

        long price = comboFoodPriceCalc.calcComboPrice(comboOrder);
        FoodActivityDetail foodActivityDetail = comboOrder.getFoodActivityDetail();
        if (null != foodActivityDetail) {
            // activityPrice is the cut from the combo price to the activity price, and it is
            // negated when the price type is 2.
            long activityPrice = comboOrder.getComboInfo().getPrice() - foodActivityDetail.getPrice();
            if (comboOrder.getComboInfo().getPriceType() == 2) {
                activityPrice = -activityPrice;
            }
            // 活动减价，回写套餐单信息
            long timeDiscount = activityPrice * comboOrder.getNum() / 100;
            foodDiscounts.setTimeDiscount(timeDiscount);
            // Example: an activity cut of 500 and a calc price of 23000000 with comboNum 100 give
            // (23000000 - 5000000) / 10000 * 100 / 100 = 1800, and a time discount of 500 * 100 /
            // 100 = 500.
            comboNeedMoney = (price - activityPrice * 10000) / 10000 * comboNum / 100; // 应付
            foodDiscounts.setComboDiscount(foodNeedMoney - comboNeedMoney - timeDiscount);// 套餐优惠减去时间优惠的金额
        } else {
            // Same scaling without an activity cut: 23000000 * 100 / 1000000 gives 2300.
            comboNeedMoney = price * comboNum / 1000000; // 应付
            foodDiscounts.setComboDiscount(foodNeedMoney - comboNeedMoney);
        }
        needMoney = comboNeedMoney; // 应付
        // remainMoney starts at the amount due. calcVipCombo lowers it before the later discount
        // steps run.
        remainMoney = needMoney; // 应付

        // VIP 折扣
        if (useVipPrice) {
            calcVipCombo(comboOrder, foodActivityDetail);
        }

        if (percentDiscount) {
            calcSingleDiscount(comboOrder, uiDiscount);
        }

        calcPartDiscount(comboOrder);

        calcFullDiscount();

        onCalcEnd(comboOrder);
    }

    private void calcVipCombo(IComboOrder comboOrder, FoodActivityDetail time) {
        IComboFood comboFood = comboOrder.getComboInfo();

        // 套餐会员价优惠
        if (billArg.isUseVipPrice()) {
            int discountPrice = 0;
            if (null == time) {
                // Without an activity, the cut is the combo price less the combo VIP price. The
                // add-type sign flip below applies in both cases.
                discountPrice = comboFood.getPrice() - comboFood.getVipPrice();
            } else {
                // 如果活动设置了会员价,则优先使用活动会员价
                discountPrice = time.getPrice() - time.getVipPrice();
            }

            if (comboFood.getPriceType() == ComboFood.PRICE_TYPE_ADD) {
                discountPrice = -discountPrice;
            }

            // Example: num 100 and a cut of 300 give 300, so remainMoney 2000 becomes
            // keepPositiveMoney(1700). The recorded VIP price discount is the actual drop,
            // remainMoney - newRemain.
            long discountPriceAll = (long) comboOrder.getNum() * discountPrice / 100;// 原价 - 会员价
            // 剩余金额 = 剩余金额 - ((原价 - 会员价) * 数量)
            long newRemain = MoneyTool.keepPositiveMoney(remainMoney - discountPriceAll);

            foodDiscounts.setVipPriceDiscount(remainMoney - newRemain);

            remainMoney = newRemain;
        }

        // 会员折扣，取第一个匹配的明细
        DisCount vipDiscount = billArg.getVipDiscount();
        if (null != vipDiscount) {
            DisCountDetail[] disCountDetails = vipDiscount.getDetails();
            Log.d(TAG, "calc ComboFood = %s, vipDiscounts = %s", comboOrder.getName(), ArrayTool.toString(disCountDetails));
            if (null != disCountDetails) {
                // Only the first detail that checkDiscountDetail accepts for the combo's foodId
                // applies. For example, 85 on remainMoney 1700 leaves 1445 and records 255.
                for (int i = 0; i < disCountDetails.length; i++) {
                    if (checkDiscountDetail(disCountDetails[i], comboOrder.getFoodId())) {
                        // 更新剩余金额（折扣是完整的数值，例：8.5 折就是85,7折是70，以此类推）
                        long newRemain = MoneyTool.keepPositiveMoney(disCountDetails[i].getDiscount() * remainMoney / 100);
                        foodDiscounts.setVipDiscountDiscount(remainMoney - newRemain);
                        remainMoney = newRemain;
                        Log.d(TAG, "calc ComboFood = %s, disCountDetail = %s,remainMoney = %s", comboOrder.getName(), disCountDetails[i],
                                remainMoney);
                        break;
                    }
                }
            }
        }
        foodDiscounts.calcVipDiscount();
    }

    protected void onCalcEnd(IComboOrder comboOrder) {
        LongFoodDiscount foodDiscounts = this.foodDiscounts;
        // Stores quickCopy's result, or null when nothing was discounted, because foodDiscounts
        // itself is reset on the next calcComboOrder.
        comboOrder.setDiscounts(foodDiscounts.haveDiscount() ? foodDiscounts.quickCopy() : null);
        // remainMoney * 100 / num gives the per-unit member price: 1445 with num 100 gives 1445.
        comboOrder.setRealVipPrice((int) (remainMoney * 100 / comboOrder.getNum()));
    }

}
