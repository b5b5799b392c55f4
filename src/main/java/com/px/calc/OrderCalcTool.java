package com.px.calc;

import com.chen.util.StringTool;
import com.px.calc.data.IServerOrder;
import com.px.calc.groupon.CalcFood;
import com.px.db.Commission;
import com.px.food.FoodPractice;
import com.px.order.FoodCommission;
import com.px.order.Pay;

/**
 * Helpers of the bill calculators. Money is in units of 1/10000 yuan, quantities are scaled by
 * 10000 and menu prices are in fen.
 */
public class OrderCalcTool {

    /**
     * The unit price in fen of a food priced price fen with these practices. For a weighed food
     * a fixed surcharge is for the whole line, so it is spread over the weight num; with no weight
     * it is left out.
     */
    public static long getPrice(FoodPractice[] practices, int price, boolean isWeight, long num) {
        long result = price;
        if (practices != null) {
            for (FoodPractice practice : practices) {
                if (practice == null) {
                    continue;
                }
                if (isWeight && practice.getAddMoneyType() == 1) {
                    if (num != 0) {
                        // A fen surcharge times 10000 over the scaled weight: 200 fen over 0.5 kg
                        // (num 5000) adds 400 fen a unit. Integer division drops fractions.
                        result += practice.getAddMoneyValue() * 10000L / num;
                    }
                } else {
                    // Other practices are priced from the base price, not from the running result.
                    result += practice.calcAddPrice(price);
                }
            }
        }
        return result;
    }

    /**
     * Sets the table's commission on the order from the money the bill comes to. A commission of
     * type 1 is value fen for each table of the order; any other type is value/10000 of the money.
     * Nothing is set when the table has no commission rule or no commission taker.
     */
    public static void calcTableCommission(IServerOrder order, long money) {
        Commission rule = order.getCommission();
        // Both the rule and a taker id are needed; otherwise the order's commission is left as it
        // was.
        if (rule == null || !StringTool.isNotEmpty(order.getCommissionId())) {
            return;
        }
        FoodCommission commission = new FoodCommission();
        commission.setType(rule.getType());
        commission.setRate(rule.getRate());
        // Type 1: 500 fen with 2 tables gives 1000. Otherwise a value of 500 on 100 yuan (1000000)
        // gives 50000 units, which is 500 fen.
        if (rule.getType() == 1) {
            commission.setValue(rule.getValue() * order.getTableNum());
        } else {
            // money is in 1/10000 yuan, so money * value / 10000 / 100 is in fen.
            commission.setValue((int) (MoneyTool.keepPositiveMoney(money * rule.getValue() / 10000L) / 100L));
        }
        commission.setNumberId(order.getCommissionId());
        commission.setName(order.getCommissionName());
        order.setCommission(commission);
    }

    /**
     * After the coupons were spread over the foods, sets the coupon pay's money to what it
     * covered and takes the food discounts off the units it covered. The foods' used money is in
     * 1/1000000 yuan.
     */
    public static void updateMoney(CalcFood[] foods, Pay pay) {
        if (foods == null || pay == null) {
            return;
        }
        long used = 0;
        for (CalcFood food : foods) {
            if (food != null) {
                used += food.getUseMoney(pay.getId());
                food.updateFoodDiscount();
            }
        }
        pay.setMoney(MoneyTool.toDouble(used / 100L));
    }
}
