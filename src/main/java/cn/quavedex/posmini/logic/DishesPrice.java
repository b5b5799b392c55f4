/*
 * Computes dish prices as whole ints from a FoodBean. getOriginPrice picks the base unit price,
 * which is the bean price, the seasonal price, the special price or the spec price. getExtraPrice
 * adds up additions and practice surcharges into a three-slot array. The public methods combine
 * the two into a unit price, a line total, or a cart-wide count and total. All methods are static
 * and keep no state.
 */
package cn.quavedex.posmini.logic;

import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.Utils;

import com.px.cloud.db.food.FoodAddition;
import com.px.food.FoodActivityDetail;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;

import java.util.List;

/**
 * 菜品加价，时价，规格、做法、加料 --- 底层计算方法封装
 */

public class DishesPrice {

    /**
     * 每个菜品的总价
     */
    public static int getFoodPrice(FoodBean foodBean, float weight) {
        // The base price comes from getOriginPrice, so seasonal, special and spec prices are
        // already resolved before any surcharges are added.
        int defaultPrice = getOriginPrice(foodBean);
        return getFoodPrice(foodBean, defaultPrice, weight);
    }

    public static int getFoodPrice(FoodBean foodBean, int defaultPrice, float weight) {
        int[] extraPrice;
        if (foodBean.isSeasonFood()) {
            // Seasonal dishes compute practice surcharges on the seasonal price itself. Other
            // dishes use the food or spec list price, not a special price, even when
            // getOriginPrice returned one.
            extraPrice = getExtraPrice(foodBean, defaultPrice);
        } else {
            extraPrice = getExtraPrice(foodBean);
        }
        int foodPrice;
        if (foodBean.isWeight()) {//称重使用改变的价格
            // The additions and ordinary-practice sums are fixed per line, so they are spread over
            // the weight to give a per-unit price. For example, base 2000, extras [300, 100, 50]
            // and weight 2.0 give round(2000 + 50 + 400 / 2.0) = 2250.
            foodPrice = Math.round(defaultPrice + extraPrice[2] + (extraPrice[0] + extraPrice[1]) / weight);
        } else {
            //食材价格和做法加价都需要单独提出来处理
            int defaultFoodPrice = defaultPrice;
            foodPrice = defaultFoodPrice + extraPrice[0] + extraPrice[1] + extraPrice[2];
        }
        return foodPrice;
    }

    public static void alterWeightFoodPrice(FoodBean foodBean, float weight) {
        // Stores the per-unit price back on the bean. getFoodItemTotalPrice does not read this
        // value when a food is attached, because it recomputes from the food data.
        foodBean.setPrice(getFoodPrice(foodBean, weight));
    }

    /**
     * 校验过的菜品总价---用于计算使用
     */
    public static float getFoodItemTotalPrice(FoodBean foodBean) {
        if (foodBean.getFood() == null) {
            return foodBean.getPrice() * foodBean.getCount();
        } else {
            int defaultPrice = getOriginPrice(foodBean);
            int[] extraPrice;
            if (foodBean.isSeasonFood()) {
                extraPrice = getExtraPrice(foodBean, defaultPrice);
            } else {
                extraPrice = getExtraPrice(foodBean);
            }
            float totalPrice;
            if (foodBean.isWeight()) {//称重
                // Here the count is the weight, so the base price and type-2 surcharges scale with
                // it while the rest is charged once. For example, base 2000, extras [300, 100, 50]
                // and count 2.0 give 2 * 2050 + 400 = 4500, which matches 2250 per unit from
                // getFoodPrice.
                totalPrice = foodBean.getCount() * (defaultPrice + extraPrice[2]) + extraPrice[0] + extraPrice[1];
            } else {
                // Non-weighed lines multiply the full unit price by the count, e.g. count 3 with
                // the same numbers gives 3 * 2450 = 7350.
                totalPrice = foodBean.getCount() * (defaultPrice + extraPrice[0] + extraPrice[1] + extraPrice[2]);
            }
            return totalPrice;
        }
    }

    /**
     * 动态计算已点食物的数量以及总价
     *
     * @param shoppingcart 已点菜品
     * @return [数量, 总价]
     */
    public static float[] calculateCountAndPrice(List<FoodBean> shoppingcart) {
        float count = 0.0F;
        float priceTotal = 0.0F;
        for (int i = 0; i < shoppingcart.size(); i++) {
            FoodBean foodBean = shoppingcart.get(i);
            // A weighed or temppare line with a food attached counts as one item whatever its
            // quantity. So 1.5 of a weighed dish adds 1, while 3 of an ordinary dish adds 3. An
            // empty list returns [0, 0].
            if (Utils.expansionThousand(foodBean.getCount()) > 0
                    && foodBean.getFood() != null
                    && (foodBean.getWeight() || foodBean.isTemppare())) {
                count += 1;
            } else {
                count += foodBean.getCount();
            }
            priceTotal += getFoodItemTotalPrice(foodBean);
        }
        return new float[]{count, priceTotal};
    }

    /**
     * 得到原始价格：规格价、特价或时价
     */
    private static int getOriginPrice(FoodBean foodBean) {
        int defaultPrice;
        if (foodBean.getFood() == null) {
            defaultPrice = Math.round(foodBean.getPrice());
        } else {
            if (foodBean.isSeasonFood()) {
                defaultPrice = Math.round(foodBean.getSeasonPrice());//时价
            } else {
                defaultPrice = Math.round(foodBean.getFood().getPrice());
                FoodActivityDetail foodActivityDetail = foodBean.getFood().getFoodActivityDetail();
                if (foodActivityDetail != null) {//特价菜
                    FoodSpecification spec = foodBean.getSpec();
                    if (spec != null
                            && !spec.isDefault()) {
                        defaultPrice = spec.getPrice(); //存在非默认规格传规格的价格，否则传特价菜的价格
                    } else {
                        defaultPrice = foodActivityDetail.getPrice();
                    }
                } else {//普通菜
                    FoodSpecification spec = foodBean.getSpec();
                    if (spec != null) {
                        defaultPrice = spec.getPrice();//规格价格
                    }
                }
            }
        }
        return defaultPrice;
    }

    /**
     * 以菜品单价（有规格时为规格价）算出单品总附加费用
     *
     * @param foodBean 菜品
     * @return [加料总价, 普通做法加价, 加价类型为2的做法加价]
     */
    private static int[] getExtraPrice(FoodBean foodBean) {
        // Callers must pass a bean whose getFood() is non-null, because both this overload and the
        // next one read from it.
        int foodPrice = foodBean.getFood().getPrice();
        FoodSpecification foodSpecification = foodBean.getSpec();
        if (foodSpecification != null) {
            foodPrice = foodSpecification.getPrice();
        }
        return getExtraPrice(foodBean, foodPrice);
    }

    /**
     * 算出来单品总附加费用
     *
     * @param foodBean  菜品
     * @param foodPrice 计算做法加价所用的菜品单价
     * @return [加料总价, 普通做法加价, 加价类型为2的做法加价]
     */
    private static int[] getExtraPrice(FoodBean foodBean, int foodPrice) {
        int extraFoodPracticePrice = 0;
        int noPriceUpPracticePrice = 0;
        List<FoodPractice> foodPractices = foodBean.getPractice();
        if (!Utils.isEmpty(foodPractices)) {
            for (FoodPractice foodPractice : foodPractices) {
                // Practices with add-money type 2 go to slot 2 and all others go to slot 1, which
                // lets weighed dishes scale the two groups differently.
                if (foodPractice.getAddMoneyType() == 2) {
                    extraFoodPracticePrice += FoodLogicNew.getPracticePrice(foodPractice, foodPrice);
                } else {
                    noPriceUpPracticePrice += FoodLogicNew.getPracticePrice(foodPractice, foodPrice);
                }
            }
        }
        //算加料的总价
        FoodAddition[] foodAdditions = foodBean.getFood().getAllFoodAddition();
        int foodAdditionPrice = 0;
        if (!Utils.isEmpty(foodAdditions)) {//有加料
            for (FoodAddition foodAddition : foodAdditions) {
                // Additions with a zero num are skipped. Each other addition adds num times its
                // price-up value, converted by PriceUtils.toFen.
                if (foodAddition.getNum() != 0) {
                    foodAdditionPrice += PriceUtils.toFen(foodAddition.getNum() * foodAddition.getPriceUpValue());
                }
            }
        }
        return new int[]{foodAdditionPrice, noPriceUpPracticePrice, extraFoodPracticePrice};
    }
}
