package com.px.calc.data;

import com.px.db.Commodity;
import com.px.food.FoodActivityDetail;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;
import com.px.order.FoodCommission;

/**
 * One food line as the bill calculators see it. Quantities are scaled by 10000 and money is in
 * units of 1/10000 yuan, except the prices in fen that come from the menu.
 */
public interface ISingleOrder {
    /**
     * Scaled by 10000, so 1.5 portions are 15000.
     */
    int getNum();

    Commodity getFoodInfo();

    String getFoodId();

    LongFoodDiscount getDiscounts();

    FoodActivityDetail getFoodActivityDetail();

    /**
     * The time-limited activity that applies to this line, or null.
     */
    FoodActivityDetail getUseFoodActivityDetail();

    FoodSpecification getSpecification();

    FoodPractice[] getPractices();

    boolean isGift();

    boolean isCancel();

    void setDiscounts(LongFoodDiscount discounts);

    void setCommission(FoodCommission commission);

    FoodCommission getCommission();

    String getWaiterId();

    long getNeed();

    long getAllRealDiscount();

    void setUseVip(boolean useVip);

    /**
     * The int prices are in fen. A price of 12.50 yuan is 1250 here but 125000 in the long amounts
     * such as getNeed and getReal.
     */
    int getRealPrice();

    int getRealVipPrice();

    int getRealVipPrice(int num);

    String getDetailId();

    int getOrderSingleDiscount();

    String getOrderSingleDiscountReason();

    void clearFoodDiscount();

    void clearFoodDiscount(int deductionNum);

    String getName();

    int getItemid();

    boolean isMeiDaPreFood();

    long getReal();

    long getOldPrice();

    long getAdditionsPrice();

    boolean isweight();

    String getSpecificationAndPractice();

    long getAdditionsMoney();

    boolean isOrderChangePrice();
}
