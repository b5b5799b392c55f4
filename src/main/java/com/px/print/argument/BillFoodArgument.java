/*
 * Turns ordered dishes and combos into ArrayPrintArgument rows for the bill printout. Each row
 * builder settles a per-unit price in cents and divides it by 100 to get the float amounts
 * printed. The price comes from one of three sources: a manual price change, a stored real or
 * catalog price, or the amount due averaged over the quantity through calcPrice. Most builders
 * then find the first SingleDiscount matching the item's detail id and format it as a percentage
 * label. Each builder packs name, prices, amounts, times and staff into a positional value array
 * beside a positional boolean flag array. The WakeTable variants print "(叫起)" instead of "(等叫)"
 * and zero the sequence slots, and only the detailed single-dish builder attaches a nested
 * additions argument.
 */
package com.px.print.argument;

import com.chen.util.LongCalc;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.calc.MoneyTool;
import com.px.client.SingleDiscount;
import com.px.cloud.db.food.FoodAddition;
import com.px.db.Commodity;
import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;
import com.px.food.FoodActivityDetail;
import com.px.order.ComboOrder;
import com.px.order.FoodOpInfo;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

import java.math.BigDecimal;

/**
 * 结账单菜品参数
 */
public class BillFoodArgument {

    private static final String TAG = "BillFoodArgument";

    /**
     * 计算商品单价
     *
     * @param priceValue 价格
     * @param num        数量
     * @return 单价
     */
    public static int calcPrice(final float priceValue, final float num) {
        // A zero quantity returns 0 up front, so the division below never divides by zero;
        // comparing through BigDecimal also treats -0.0 as zero.
        if (BigDecimal.valueOf(0).compareTo(BigDecimal.valueOf(num)) == 0) {
            return 0;
        }
        // Scales the amount to cents. Adding 0.00005 first keeps a value like 12.3, stored in
        // float slightly below, from losing a cent when converted. Example: a need of 25.5 over a
        // quantity of 3 gives about 2550 cents, and integer division yields 850 per unit, dropping
        // any remainder.
        long totalPrice = LongCalc.doubleToLong((priceValue + 0.00005) * 100);
        long aerageValue = LongCalc.doubleToLong(num);
        // The long quotient is narrowed to int, giving a per-unit price in cents.
        return (int) (totalPrice / aerageValue);
    }

    /**
     * 计算商品单价
     *
     * @param singleOrder 商品
     * @param priceValue  价格
     * @param num         数量
     * @return 单价
     */
    public static int calcPrice(final SingleOrder singleOrder, final float priceValue, final float num) {
        if (BigDecimal.valueOf(0).compareTo(BigDecimal.valueOf(num)) == 0) {
            return 0;
        }
        // 原价收银
        if (singleOrder.getFoodInfo() != null && (singleOrder.getFoodInfo().isWeight() || singleOrder.getFoodInfo().isRealTime()) && singleOrder.getRealPrice() > 0) {
            return singleOrder.getRealPrice();
        }
        long totalPrice = LongCalc.doubleToLong((priceValue + 0.00005) * 100);
        long aerageValue = LongCalc.doubleToLong(num);
        return (int) (totalPrice / aerageValue);
    }

    /**
     * Builds a plain bill row for one dish inside a combo, with no discount label and no
     * additions, and zero prices for gifts.
     */
    public static PrintArgument getBillFoodArgument(ServerOrder mOrder, ComboOrder combo, SingleOrder singleOrder) {
        Commodity food = singleOrder.getFoodInfo();
        int priceValue;
        int vipPriceValue;
        // When the dish's item id is found in the combo, the combo item's own price and member
        // price win over the dish's catalog prices.
        ComboFoodItem item = combo.getComboInfo().findItem(singleOrder.getItemid());
        if (item == null) {
            // A real-time dish not found in the combo is priced by averaging its amount due over
            // its quantity. A quantity of 0 gives price 0, and the member price equals the regular
            // one.
            if (food.isRealTime()) {
                if (singleOrder.getNum() == 0) {
                    priceValue = 0;
                } else {
                    priceValue = calcPrice(singleOrder.getNeed(), singleOrder.getNum());
                }
                vipPriceValue = priceValue;
            } else {
                priceValue = food.getPrice();
                vipPriceValue = food.getVipPrice();
            }
        } else {
            priceValue = item.getPrice();
            vipPriceValue = item.getVipPrice();
        }
        // Prices are in cents up to here. price is taken from the member price and value from the
        // regular one.
        float price = vipPriceValue / 100f;
        float value = priceValue / 100f;
        // 赠送
        if (singleOrder.isGift()) {
            price = 0f;
            value = 0f;
        }
        // Values and flags are positional. The flags are, in order: has method, has order memo,
        // gift, not gift, cancelled, not cancelled.
        return new ArrayPrintArgument(
                new Object[]{
                        PrintType.getFoodName(singleOrder), // 菜品名称
                        singleOrder.getOptionString(mOrder.isFree()), // 商品规格
                        value, // 原始售价
                        price, // 实际售价
                        singleOrder.getNum(), // 数量
                        singleOrder.getUnit(), // 单位
                        value * singleOrder.getNum(), // 金额
                        price * singleOrder.getNum(), // 实收金额
                        singleOrder.getDetailId(), // 添加菜ID
                        singleOrder.getMethod(), // 制作方法
                        mOrder.getMemo(), // 整单备注
                        TimeTool.time(singleOrder.getStartTime()), // 开始时间
                        TimeTool.time(singleOrder.getOpTime()), // 操作时间
                        singleOrder.getOpName(), // 操作人
                        mOrder.getWaiterName(), // 服务员
                        singleOrder.isWait() ? "(等叫)" : ""},
                0,
                null,
                new boolean[]{
                        StringTool.isNotEmpty(singleOrder.getMethod()),
                        StringTool.isNotEmpty(mOrder.getMemo()),
                        singleOrder.isGift(),
                        !singleOrder.isGift(),
                        singleOrder.isCancel(),
                        !singleOrder.isCancel()});
    }

    /**
     * Builds the bill row for a whole combo and places totalSeq and seq in the row.
     */
    public static ArrayPrintArgument getComboBillFoodArgument(ServerOrder mOrder, ComboOrder combo, int totalSeq, int seq) {
        // The combo's base unit price in cents is its amount due averaged over its quantity.
        int priceValue = calcPrice(combo.getNeed(), combo.getNum());

        ComboFood comboFood = combo.getComboInfo();
        FoodActivityDetail foodActivityDetail = combo.getFoodActivityDetail();
        int price;
        //根据不同的计价方式计算不同的沽清金额
        if (combo.getComboInfo().getPriceType() == 1) {
            if (foodActivityDetail != null) {
                price = priceValue - foodActivityDetail.getPrice() + foodActivityDetail.getVipPrice();
            } else {
                price = comboFood.getVipPrice() + priceValue - comboFood.getPrice();
            }
        } else {
            price = priceValue - comboFood.getVipPrice() + comboFood.getPrice();
        }
        // Pre-ordered orders take the combo's member price outright, and the result is clamped to
        // at least 0.
        price = Math.max(0, (mOrder.isPreOrdain() ? comboFood.getVipPrice() : price));

        float price1 = price / 100f;
        float value = priceValue / 100f;
        //获取时段价
        if (foodActivityDetail != null) {
            int oldPrice = comboFood.getPrice() - foodActivityDetail.getPrice();
            if (comboFood.getPriceType() == 2) {
                oldPrice = -oldPrice;
            }
            value = (priceValue + oldPrice) / 100f;
            oldPrice = comboFood.getVipPrice() - foodActivityDetail.getVipPrice();
            if (comboFood.getPriceType() == 2) {
                oldPrice = -oldPrice;
            }
            price1 = (price + oldPrice) / 100f;
        }

        //显示整单折扣
        SingleDiscount[] singleDiscounts = mOrder.getCalcSingleDiscounts();
        String discount = "";
        if (null != singleDiscounts) {
            for (int i = 0; i < singleDiscounts.length; i++) {
                if (singleDiscounts[i].getDetailId().equals(combo.getDetailId())) {
                    // A price discount is shown as a percentage of the real price. That real price
                    // is the changed price held in the op time field of the price-change info when
                    // one exists, and the computed real price otherwise. Example: a discount price
                    // of 4000 over a real price of 5000 rounds to 80, printed "(80%)". A rate
                    // discount prints its stored value directly.
                    if (singleDiscounts[i].isIsPrice()) {
                        int realPrice = combo.getPriceChangeInfo() != null ? (int) combo.getPriceChangeInfo().getOpTime() :
                                (!combo.getFoodInfo().isRealTime() && !combo.isCombo() ? combo.getRealPrice(combo.getFoodInfo()) : combo.getRealPrice());
                        discount = String.valueOf((int) Math.round(singleDiscounts[i].getPrice() * 100.0 / realPrice));
                    } else {
                        discount = String.valueOf(singleDiscounts[i].getDiscount());
                    }
                    discount = "(" + discount + "%)";
                    break;
                }
            }
        }

        // Cancelled combos print 0f amounts, so the boxed value is a Float in both branches. Slot
        // 16 holds the discount label. Slot 19 holds "(时段优惠)" only for a time-period combo in a
        // non-free order that is neither gift nor cancelled. Slots 20 and 21 hold the sequence
        // numbers. The flags add "waiting" and "not cancelled with a method" to the six of the
        // plain row.
        ArrayPrintArgument printArgument = new ArrayPrintArgument(
                new Object[]{
                        PrintType.getFoodName(combo), // 菜品名称
                        combo.getOptionString(mOrder.isFree()), // 商品规格
                        value, // 原始售价
                        price1, // 实际售价
                        combo.getNum(), // 数量
                        "份", // 单位
                        combo.isCancel() ? 0f : value * combo.getNum(), // 金额
                        combo.isCancel() ? 0f : price1 * combo.getNum(), // 实收金额
                        combo.getDetailId(), // 添加菜ID
                        combo.getMethod(), // 制作方法
                        mOrder.getMemo(), // 整单备注
                        TimeTool.time(combo.getStartTime()), // 开始时间
                        TimeTool.time(combo.getOpTime()), // 操作时间
                        combo.getOpName(), // 操作人
                        mOrder.getWaiterName(), // 服务员
                        combo.isWait() ? "(等叫)" : "", //等叫
                        discount,
                        "",
                        0,
                        (foodActivityDetail != null && !mOrder.isFree() && !combo.isGift() && !combo.isCancel()) ? "(时段优惠)" : "",
                        totalSeq,
                        seq,
                        0,
                        0,
                        0
                },
                0,
                null,
                new boolean[]{
                        StringTool.isNotEmpty(combo.getMethod()),
                        StringTool.isNotEmpty(mOrder.getMemo()),
                        combo.isGift(),
                        !combo.isGift(),
                        combo.isCancel(),
                        !combo.isCancel(),
                        combo.isWait(),
                        !combo.isCancel() && StringTool.isNotEmpty(combo.getMethod())
                });
        return printArgument;
    }


    /**
     * Builds the same row as getComboBillFoodArgument and repeats its price, activity and discount
     * steps. Here the wait tag reads "(叫起)" and every sequence slot is 0.
     */
    public static ArrayPrintArgument getWakeTableComboBillFoodArgument(ServerOrder mOrder, ComboOrder combo) {
        int priceValue = calcPrice(combo.getNeed(), combo.getNum());

        ComboFood comboFood = combo.getComboInfo();
        FoodActivityDetail foodActivityDetail = combo.getFoodActivityDetail();
        int price;
        //根据不同的计价方式计算不同的沽清金额
        if (combo.getComboInfo().getPriceType() == 1) {
            if (foodActivityDetail != null) {
                price = priceValue - foodActivityDetail.getPrice() + foodActivityDetail.getVipPrice();
            } else {
                price = comboFood.getVipPrice() + priceValue - comboFood.getPrice();
            }
        } else {
            price = priceValue - comboFood.getVipPrice() + comboFood.getPrice();
        }
        price = Math.max(0, (mOrder.isPreOrdain() ? comboFood.getVipPrice() : price));

        float price1 = price / 100f;
        float value = priceValue / 100f;
        //获取时段价
        if (foodActivityDetail != null) {
            int oldPrice = comboFood.getPrice() - foodActivityDetail.getPrice();
            if (comboFood.getPriceType() == 2) {
                oldPrice = -oldPrice;
            }
            value = (priceValue + oldPrice) / 100f;
            oldPrice = comboFood.getVipPrice() - foodActivityDetail.getVipPrice();
            if (comboFood.getPriceType() == 2) {
                oldPrice = -oldPrice;
            }
            price1 = (price + oldPrice) / 100f;
        }

        //显示整单折扣
        SingleDiscount[] singleDiscounts = mOrder.getCalcSingleDiscounts();
        String discount = "";
        if (null != singleDiscounts) {
            for (int i = 0; i < singleDiscounts.length; i++) {
                if (singleDiscounts[i].getDetailId().equals(combo.getDetailId())) {
                    if (singleDiscounts[i].isIsPrice()) {
                        int realPrice = combo.getPriceChangeInfo() != null ? (int) combo.getPriceChangeInfo().getOpTime() :
                                (!combo.getFoodInfo().isRealTime() && !combo.isCombo() ? combo.getRealPrice(combo.getFoodInfo()) : combo.getRealPrice());
                        discount = String.valueOf((int) Math.round(singleDiscounts[i].getPrice() * 100.0 / realPrice));
                    } else {
                        discount = String.valueOf(singleDiscounts[i].getDiscount());
                    }
                    discount = "(" + discount + "%)";
                    break;
                }
            }
        }

        ArrayPrintArgument printArgument = new ArrayPrintArgument(
                new Object[]{
                        PrintType.getFoodName(combo), // 菜品名称
                        combo.getOptionString(mOrder.isFree()), // 商品规格
                        value, // 原始售价
                        price1, // 实际售价
                        combo.getNum(), // 数量
                        "份", // 单位
                        combo.isCancel() ? 0f : value * combo.getNum(), // 金额
                        combo.isCancel() ? 0f : price1 * combo.getNum(), // 实收金额
                        combo.getDetailId(), // 添加菜ID
                        combo.getMethod(), // 制作方法
                        mOrder.getMemo(), // 整单备注
                        TimeTool.time(combo.getStartTime()), // 开始时间
                        TimeTool.time(combo.getOpTime()), // 操作时间
                        combo.getOpName(), // 操作人
                        mOrder.getWaiterName(), // 服务员
                        combo.isWait() ? "(叫起)" : "", //等叫
                        discount,
                        "",
                        0,
                        (foodActivityDetail != null && !mOrder.isFree() && !combo.isGift() && !combo.isCancel()) ? "(时段优惠)" : "",
                        0,
                        0,
                        0,
                        0,
                        0
                },
                0,
                null,
                new boolean[]{
                        StringTool.isNotEmpty(combo.getMethod()),
                        StringTool.isNotEmpty(mOrder.getMemo()),
                        combo.isGift(),
                        !combo.isGift(),
                        combo.isCancel(),
                        !combo.isCancel(),
                        combo.isWait(),
                        !combo.isCancel() && StringTool.isNotEmpty(combo.getMethod())
                });
        return printArgument;
    }

    /**
     * Calls the detailed builder with detail column, total sequence and sequence all set to 0.
     */
    public static ArrayPrintArgument getBillFoodArgument(ServerOrder mOrder, SingleOrder singleOrder, SingleDiscount[] singleDiscounts) {
        return BillFoodArgument.getBillFoodArgument(mOrder, singleOrder, singleDiscounts, 0, 0, 0);
    }

    /**
     * 获取结账单菜品打印参数
     *
     * @return 参数
     */
    public static ArrayPrintArgument getBillFoodArgument(ServerOrder mOrder, SingleOrder singleOrder, SingleDiscount[] singleDiscounts, int detailColumn, int totalSeq, int seq) {
        // Builds the full single-dish bill row with nested additions and the detail column and
        // sequence slots. The price source is tried in order: a manual price change, then the
        // stored real price for non-real-time food, then the need-over-quantity average.
        Commodity e = singleOrder.getFoodInfo();
        int priceValue;
        int vipPriceValue;
        FoodOpInfo priceChangeInfo = singleOrder.getPriceChangeInfo();
        if (priceChangeInfo != null) {
            // A manual price change sets both the regular and the member price to the value held
            // in its op time field.
            vipPriceValue = priceValue = (int) priceChangeInfo.getOpTime();
        } else if (e != null && !e.isRealTime()) {
            int splitNum = 0;
            // For a joined-table order, a weighed dish's quantity is divided by the number of
            // joined tables while both real prices are read, then restored. The restore has to
            // stay ahead of the row below, which prints getNum().
            if (mOrder.isJoinTable()) {
                splitNum = mOrder.getJoinTableInfo().getTableNames().length;
            }
            float oldnum = singleOrder.getNum();
            if (mOrder.isJoinTable() && singleOrder.getFoodInfo().isWeight()) {
                singleOrder.setNum(oldnum / splitNum);
            }
            // Takeout orders use the out real price instead of the dine-in real price, while the
            // member price comes from getRealVipPrice either way.
            priceValue = mOrder.isOut() ? singleOrder.getOutRealPrice(e) : singleOrder.getRealPrice(e);
            vipPriceValue = singleOrder.getRealVipPrice(e);

            singleOrder.setNum(oldnum);
        } else {
            if (singleOrder.getNum() == 0) {
                priceValue = 0;
            } else {
                // Real-time food is averaged through calcPrice(singleOrder, ...), which may return
                // the stored real price of weighed or real-time food instead.
                priceValue = calcPrice(singleOrder, singleOrder.getNeed(), singleOrder.getNum());
            }
            vipPriceValue = priceValue;
        }
        float price = vipPriceValue / 100f;
        float value = priceValue / 100f;
        FoodActivityDetail foodActivityDetail = singleOrder.getFoodActivityDetail();

        //显示整单折扣
        String discount = "";
        if (null != singleDiscounts) {
            for (int i = 0; i < singleDiscounts.length; i++) {
                if (singleDiscounts[i].getDetailId().equals(singleOrder.getDetailId())) {
                    // Unlike the combo builders, this builder adds the additions' price to the
                    // discount price before comparing it with the real price. Example: a discount
                    // price of 3000 plus 500 of additions over a real price of 5000 gives 70,
                    // printed "(70%)".
                    if (singleDiscounts[i].isIsPrice()) {
                        int realPrice = singleOrder.getPriceChangeInfo() != null ? (int) singleOrder.getPriceChangeInfo().getOpTime() :
                                (!singleOrder.getFoodInfo().isRealTime() && !singleOrder.isCombo() ?
                                        singleOrder.getRealPrice(singleOrder.getFoodInfo()) : singleOrder.getRealPrice());
                        int additionPrice = 0;
                        if (singleOrder.getFoodAdditions() != null) {
                            additionPrice = SingleOrder.getAdditionPrice(singleOrder.getFoodAdditions());
                        }
                        discount = String.valueOf((int) Math.round((singleDiscounts[i].getPrice() + additionPrice) * 100.0 / realPrice));
                    } else {
                        discount = String.valueOf(singleDiscounts[i].getDiscount());
                    }
                    discount = "(" + discount + "%)";
                    break;
                }
            }
        }

        double oldneednum = singleOrder.getOldNeed();
        if (singleOrder.isWeight()) {
            oldneednum = MoneyTool.toDouble(singleOrder.getOldNeedLong());
        }

        // Additions travel as a nested argument array built by
        // BillArgument.getFoodAdditionsArgument from this dish's cancel flag, quantity and weighed
        // flag.
        PrintArgument[][] arguments = {BillArgument.getFoodAdditionsArgument(mOrder, singleOrder.getFoodAdditions(), singleOrder.isCancel(), singleOrder.getNum(), singleOrder.isWeight())};
        // Each ternary with 0 widens to the other branch's type, so slot 6 is always a Double and
        // slot 7 always a Float. Slot 17 repeats the unit only for weighed food, and slot 18 is
        // the item id. The time-period tag also needs no specification or a default one. Slots 20
        // to 22 hold detail column, total sequence and sequence, and 59 and the additions array go
        // in as the second and third constructor arguments.
        return new ArrayPrintArgument(
                new Object[]{
                        PrintType.getFoodName(singleOrder), // 菜品名称
                        singleOrder.getOptionString(mOrder.isFree()), // 商品规格
                        value, // 原始售价
                        price, // 实际售价
                        singleOrder.getNum(), // 数量
                        singleOrder.getUnit(), // 单位
                        singleOrder.isCancel() ? 0 : oldneednum, // 原来金额
                        singleOrder.isCancel() ? 0 : price * singleOrder.getNum(), // 实收金额
                        singleOrder.getDetailId(), // 添加菜ID
                        singleOrder.getMethod(), // 制作方法
                        mOrder.getMemo(), // 整单备注
                        TimeTool.time(singleOrder.getStartTime()), // 开始时间
                        TimeTool.time(singleOrder.getOpTime()), // 操作时间
                        singleOrder.getOpName(), // 操作人
                        mOrder.getWaiterName(), // 服务员
                        singleOrder.isWait() ? "(等叫)" : "",//等叫
                        discount,
                        singleOrder.getFoodInfo().isWeight() ? singleOrder.getUnit() : "",
                        singleOrder.getItemid(),
                        (foodActivityDetail != null && !mOrder.isFree() && !singleOrder.isGift() && !singleOrder.isCancel()) && (singleOrder.getSpecification() == null || singleOrder.getSpecification().isDefault()) ? "(时段优惠)" : "",
                        detailColumn,
                        totalSeq,
                        seq,
                        0,
                        0
                },
                59,
                arguments,
                new boolean[]{
                        StringTool.isNotEmpty(singleOrder.getMethod()),
                        StringTool.isNotEmpty(mOrder.getMemo()),
                        singleOrder.isGift(),
                        !singleOrder.isGift(),
                        singleOrder.isCancel(),
                        !singleOrder.isCancel(),
                        singleOrder.isWait(),
                        !singleOrder.isCancel() && StringTool.isNotEmpty(singleOrder.getMethod())
                });
    }

    /**
     * 加料信息
     */
    public static ArrayPrintArgument getBillFoodAdditionsArgument(ServerOrder mOrder, FoodAddition foodAdditions, boolean cancel, float orderNum, boolean isWeight) {
        // With no addition there is no row, and the caller gets null.
        if (null == foodAdditions) {
            return null;
        }
        // An explicit real number wins as the quantity. Otherwise the per-serving number is
        // multiplied by the dish quantity, with a multiplier of 1 for weighed dishes. Example: 2
        // per serving on 3 servings prints 6. Only the last two flags, cancelled and not
        // cancelled, can be true.
        return new ArrayPrintArgument(
                new Object[]{
                        foodAdditions.getAdditionName(), // 1.加料名称
                        foodAdditions.getPriceUpValue(), // 2.加料价格
                        "", // 3.暂无
                        foodAdditions.haveRealNum() ? foodAdditions.getRealNum() : foodAdditions.getNum() * (isWeight ? 1 : orderNum), // 4.加料数量
                        ""/* 5.加料单位*/
                },
                0,
                null,
                new boolean[]{false, false, false, false, cancel, !cancel});
    }

    /**
     * Wake-table counterpart of the detailed builder. It uses no takeout price and calls calcPrice
     * without the order item. It adds no additions price to the discount and keeps the old need
     * for weighed dishes. It prints "(叫起)", zero sequence slots and no nested additions.
     */
    public static ArrayPrintArgument getWakeTableBillFoodArgument(ServerOrder mOrder, SingleOrder singleOrder, SingleDiscount[] singleDiscounts) {
        Commodity e = singleOrder.getFoodInfo();
        int priceValue;
        int vipPriceValue;
        FoodOpInfo priceChangeInfo = singleOrder.getPriceChangeInfo();
        if (priceChangeInfo != null) {
            vipPriceValue = priceValue = (int) priceChangeInfo.getOpTime();
        } else if (e != null && !e.isRealTime()) {
            int splitNum = 0;
            // Applies the same temporary per-table quantity split as the detailed builder,
            // restoring the quantity after both price lookups.
            if (mOrder.isJoinTable()) {
                splitNum = mOrder.getJoinTableInfo().getTableNames().length;
            }
            float oldnum = singleOrder.getNum();
            if (mOrder.isJoinTable() && singleOrder.getFoodInfo().isWeight()) {
                singleOrder.setNum(oldnum / splitNum);
            }
            priceValue = singleOrder.getRealPrice(e);
            vipPriceValue = singleOrder.getRealVipPrice(e);

            singleOrder.setNum(oldnum);
        } else {
            if (singleOrder.getNum() == 0) {
                priceValue = 0;
            } else {
                // Averages through the plain calcPrice, so a stored real price on real-time food
                // is not used here.
                priceValue = calcPrice(singleOrder.getNeed(), singleOrder.getNum());
            }
            vipPriceValue = priceValue;
        }
        float price = vipPriceValue / 100f;
        float value = priceValue / 100f;
        FoodActivityDetail foodActivityDetail = singleOrder.getFoodActivityDetail();

        //显示整单折扣
        String discount = "";
        if (null != singleDiscounts) {
            for (int i = 0; i < singleDiscounts.length; i++) {
                if (singleDiscounts[i].getDetailId().equals(singleOrder.getDetailId())) {
                    if (singleDiscounts[i].isIsPrice()) {
                        int realPrice = singleOrder.getPriceChangeInfo() != null ? (int) singleOrder.getPriceChangeInfo().getOpTime() :
                                (!singleOrder.getFoodInfo().isRealTime() && !singleOrder.isCombo() ? singleOrder.getRealPrice(singleOrder.getFoodInfo()) : singleOrder.getRealPrice());
                        discount = String.valueOf((int) Math.round(singleDiscounts[i].getPrice() * 100.0 / realPrice));
                    } else {
                        discount = String.valueOf(singleDiscounts[i].getDiscount());
                    }
                    discount = "(" + discount + "%)";
                    break;
                }
            }
        }

        double oldneednum = singleOrder.getOldNeed();

        return new ArrayPrintArgument(
                new Object[]{
                        PrintType.getFoodName(singleOrder), // 菜品名称
                        singleOrder.getOptionString(mOrder.isFree()), // 商品规格
                        value, // 原始售价
                        price, // 实际售价
                        singleOrder.getNum(), // 数量
                        singleOrder.getUnit(), // 单位
                        singleOrder.isCancel() ? 0 : oldneednum, // 原来金额
                        singleOrder.isCancel() ? 0 : price * singleOrder.getNum(), // 实收金额
                        singleOrder.getDetailId(), // 添加菜ID
                        singleOrder.getMethod(), // 制作方法
                        mOrder.getMemo(), // 整单备注
                        TimeTool.time(singleOrder.getStartTime()), // 开始时间
                        TimeTool.time(singleOrder.getOpTime()), // 操作时间
                        singleOrder.getOpName(), // 操作人
                        mOrder.getWaiterName(), // 服务员
                        singleOrder.isWait() ? "(叫起)" : "",//等叫
                        discount,
                        singleOrder.getFoodInfo().isWeight() ? singleOrder.getUnit() : "",
                        singleOrder.getItemid(),
                        (foodActivityDetail != null && !mOrder.isFree() && !singleOrder.isGift() && !singleOrder.isCancel()) && (singleOrder.getSpecification() == null || singleOrder.getSpecification().isDefault()) ? "(时段优惠)" : "",
                        0,
                        0,
                        0,
                        0,
                        0
                },
                0,
                null,
                new boolean[]{
                        StringTool.isNotEmpty(singleOrder.getMethod()),
                        StringTool.isNotEmpty(mOrder.getMemo()),
                        singleOrder.isGift(),
                        !singleOrder.isGift(),
                        singleOrder.isCancel(),
                        !singleOrder.isCancel(),
                        singleOrder.isWait(),
                        !singleOrder.isCancel() && StringTool.isNotEmpty(singleOrder.getMethod())
                });
    }
}
