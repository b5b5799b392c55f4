/*
 * Wraps a SingleOrder as an ISingleOrder for the bill calculators, passing most reads straight
 * through and converting quantity and money values with MoneyTool. The quantity is converted once
 * in the constructor and reused by getRealVipPrice and clearFoodDiscount. Discounts are held in
 * two forms: the LongFoodDiscount kept here and a float copy that setDiscounts pushes to the
 * SingleOrder every time, so the two change together. getRealVipPrice builds a member unit price
 * from a specification or food VIP price, an optional activity VIP price, practice add-ons and
 * food additions.
 */
package com.px.calc;

import com.px.calc.data.ISingleOrder;
import com.px.calc.data.LongFoodDiscount;
import com.px.cloud.db.food.FoodAddition;
import com.px.db.Commodity;
import com.px.food.FoodActivityDetail;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;
import com.px.order.FoodCommission;
import com.px.order.LongTool;
import com.px.order.SingleOrder;

public class CalcSingleOrder implements ISingleOrder {
    private static final String TAG = "CalcSingleOrder";

    private final SingleOrder singleOrder;
    /**
     * Already converted by MoneyTool.toNum, so later changes to the SingleOrder's quantity are not
     * seen here.
     */
    private final int         num;

    /**
     * Null until setDiscounts is called and again after clearFoodDiscount(). getAllRealDiscount
     * treats null as 0.
     */
    private LongFoodDiscount  discounts = null;

    public CalcSingleOrder(SingleOrder singleOrder) {
        this.singleOrder = singleOrder;
        this.num = MoneyTool.toNum(singleOrder.getNum());
    }

    @Override
    public int getNum() {
        return num;
    }

    @Override
    public Commodity getFoodInfo() {
        return this.singleOrder.getFoodInfo();
    }

    @Override
    public String getFoodId() {
        return this.singleOrder.getFoodId();
    }

    @Override
    public LongFoodDiscount getDiscounts() {
        return discounts;
    }

    @Override
    public FoodActivityDetail getFoodActivityDetail() {
        return this.singleOrder.getFoodActivityDetail();
    }

    @Override
    public FoodActivityDetail getUseFoodActivityDetail() {
        // The activity detail applies only when there is no specification or the default one. Any
        // other specification returns null even if an activity exists.
        FoodActivityDetail foodActivityDetail = this.singleOrder.getFoodActivityDetail();
        if (null != foodActivityDetail) {
            FoodSpecification foodSpecification = this.singleOrder.getSpecification();
            if (null == foodSpecification || foodSpecification.isDefault()) {
                return foodActivityDetail;
            }
        }
        return null;
    }

    @Override
    public FoodSpecification getSpecification() {
        return this.singleOrder.getSpecification();
    }

    @Override
    public FoodPractice[] getPractices() {
        return this.singleOrder.getPractices();
    }

    @Override
    public boolean isGift() {
        return this.singleOrder.isGift();
    }

    @Override
    public boolean isCancel() {
        return this.singleOrder.isCancel();
    }

    @Override
    public void setDiscounts(LongFoodDiscount discounts) {
        this.discounts = discounts;
        // Keeps the SingleOrder's float copy in step with the long values. clearFoodDiscount(int)
        // reuses this after changing the discount in place.
        this.singleOrder.setDiscounts(LongTool.toFloat(discounts));
    }

    @Override
    public void setCommission(FoodCommission commission) {
        this.singleOrder.setCommission(commission);
    }

    @Override
    public FoodCommission getCommission() {
        return this.singleOrder.getCommission();
    }

    @Override
    public String getWaiterId() {
        return this.singleOrder.getWaiterId();
    }

    @Override
    public long getNeed() {
        return MoneyTool.toMoney(this.singleOrder.getNeed());
    }

    @Override
    public long getAllRealDiscount() {
        if (null != this.discounts) {
            return this.discounts.getAllRealDiscount();
        }
        return 0;
    }

    @Override
    public void setUseVip(boolean useVip) {
        // Only bit 0x10 changes; every other option bit is written back exactly as read.
        int option = singleOrder.getOption();
        // 0x10 为使用会员价标记
        if (useVip) {
            option |= 0x10;
        } else {
            option &= ~0x10;
        }
        this.singleOrder.setOption(useVip ? option | 0x10 : option & ~0x10);
    }

    @Override
    public int getRealPrice() {
        return singleOrder.getRealPrice();
    }

    @Override
    public int getRealVipPrice() {
        return getRealVipPrice(num);
    }

    @Override
    public int getRealVipPrice(int num) {
        FoodSpecification foodSpecification = this.singleOrder.getSpecification();
        final FoodActivityDetail foodActivityDetail = this.singleOrder.getFoodActivityDetail();
        // getFoodInfo must be non-null here, because it is read without a check for the weight
        // flag, the fallback VIP price and the practice base.
        final boolean isWeight = this.singleOrder.getFoodInfo().isWeight();

        int price = 0;// 会员价

        int specificVipPrice = 0;// 规格会员价
        int activityVipPrice = 0; // 活动会员价

        if (null == foodSpecification) {
            price = this.singleOrder.getFoodInfo().getVipPrice();
        } else {
            price = foodSpecification.getVipPrice();
        }

        // Practice add-ons are priced on the specification or food VIP price, but once an activity
        // applies they are priced on the food's own VIP price.
        int addPrice = getPrice(this.singleOrder.getPractices(), null == foodActivityDetail ? price
                : this.singleOrder.getFoodInfo().getVipPrice(), isWeight, num);

        // A weighed food scales additions by num / 10000, so num 5000 gives 0.5. Other foods count
        // additions once.
        float weightNum = isWeight ? num / 10000f : 1;

        int additionsPrice = SingleOrder.getAdditionPriceWithNum(this.singleOrder.getFoodAdditions(), weightNum);
        // Without an activity the base equals the price chosen above. With an activity, the
        // activity VIP price replaces it only when there is no specification or the default one.
        if (null == foodActivityDetail) {
            if (null == foodSpecification) {
                specificVipPrice = this.singleOrder.getFoodInfo().getVipPrice();
            } else {
                specificVipPrice = foodSpecification.getVipPrice();
            }
        } else {
            // 如果活动设置了会员价,则优先使用活动会员价
            activityVipPrice = foodActivityDetail.getVipPrice();
            if (null == foodSpecification || foodSpecification.isDefault()) {
                specificVipPrice = activityVipPrice;
            } else {
                specificVipPrice = foodSpecification.getVipPrice();
            }
        }

        // Example: no specification, no activity, food VIP price 1800 and no practices or
        // additions give 0 + 1800 + 0 = 1800.
        return additionsPrice + specificVipPrice + addPrice;
    }

    /**
     * Sums practice add-ons for one unit, or returns 0 when practices is null. For a weighed food,
     * a practice with add money type 1 spreads its value over eachNum: value 200 with eachNum 5000
     * adds 200 * 10000 / 5000 = 400, and eachNum 0 adds nothing. Other practices use calcAddPrice
     * on the given base price.
     */
    int getPrice(FoodPractice[] practices, int price, boolean isWeight, int eachNum) {
        if (null != practices) {
            int num = practices.length;
            int result = 0;
            FoodPractice practice;
            for (int i = 0; i < num; i++) {
                practice = practices[i];
                if (isWeight && practice.getAddMoneyType() == 1) {
                    if (eachNum != 0) {
                        result += practice.getAddMoneyValue() * 10000 / eachNum;// 实际1克加了多少钱
                    }
                } else {
                    result += practice.calcAddPrice(price);
                }
            }
            return result;
        } else {
            return 0;
        }
    }

    @Override
    public String getDetailId() {
        return this.singleOrder.getDetailId();
    }

    @Override
    public int getOrderSingleDiscount() {

        return this.singleOrder.getOrderSingleDiscount();
    }

    @Override
    public String getOrderSingleDiscountReason() {
        return this.singleOrder.getOrderSingleDiscountReason();
    }

    @Override
    public void clearFoodDiscount() {
        // Drops both the local discount and the SingleOrder's own copy.
        this.discounts = null;
        this.singleOrder.clearFoodDiscount();
    }

    @Override
    public void clearFoodDiscount(int deductionNum) {
        // Nothing happens for a zero or negative count or when no discount is set. Otherwise
        // LongFoodDiscount.clearFoodDiscount gets the unit count and deductionNum, and the changed
        // object goes back through setDiscounts so the float copy follows.
        if (deductionNum > 0) {
            if (null != discounts) {
                discounts.clearFoodDiscount(num, deductionNum);
                setDiscounts(discounts);
            }
        }
    }

    @Override
    public String getName() {
        return this.singleOrder.getName();
    }

    @Override
    public int getItemid() {
        return this.singleOrder.getItemid();
    }

    @Override
    public boolean isMeiDaPreFood() {
        return this.singleOrder.isMeiDaPreFood();
    }

    @Override
    public long getReal() {
        return MoneyTool.toMoney(this.singleOrder.getReal());
    }

    @Override
    public long getOldPrice() {
        return MoneyTool.toMoney(this.singleOrder.getOldPrice());
    }

    @Override
    public long getAdditionsPrice() {
        // Scales num * priceUpValue by 10000 in float and truncates to long: num 2 with
        // priceUpValue 1.5 gives 30000. CalcComboOrder replaces this with 0.
        FoodAddition[] foodAdditions = this.singleOrder.getFoodAdditions();
        long result = 0;
        if (null != foodAdditions) {
            for (FoodAddition foodAddition : foodAdditions) {
                result += (long) (foodAddition.getNum() * foodAddition.getPriceUpValue() * 10000f);
            }
        }
        return result;
    }

    @Override
    public boolean isweight() {
        return this.singleOrder.isWeight();
    }

    @Override
    public String getSpecificationAndPractice() {
        if (singleOrder != null)
            return singleOrder.getSpecificationAndPractice();
        return "";
    }

    @Override
    public long getAdditionsMoney() {
        if (singleOrder != null)
            return singleOrder.getAdditionsMoney(false);
        return 0;
    }

    @Override
    public boolean isOrderChangePrice() {
        // Always false for this wrapper.
        return false;
    }

}
