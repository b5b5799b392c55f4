package com.px.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.chen.json.JsonObject;
import com.px.calc.data.IBillArg;
import com.px.calc.data.ICalcFood;
import com.px.client.SingleDiscount;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;
import com.px.order.ComboOrder;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.DisCount;
import com.px.pay.GrouponInfo;
import com.px.pay.PayMethod;
import com.px.pay.ServiceCharge;

import org.junit.Test;

/**
 * The bill of one order, computed by BillCalc over the order's own adapters. Money in the results
 * is in 1/10000 yuan.
 */
public class BillCalcTest {

    /**
     * No food is found by id, so all prices come from the order lines themselves.
     */
    private static final IInfoContext NO_FOODS = new IInfoContext() {
        @Override
        public ICalcFood findFoodById(String foodId) {
            return null;
        }

        @Override
        public String getUserDisplayName(String userId) {
            return "";
        }
    };

    /** 2 x a food of 20.00 in its large size (30.00, member 28.00) with a practice adding 2.00. */
    private static SingleOrder bigSpicyFood() {
        SingleOrder food = new SingleOrder();
        food.setDetailId("d1");
        food.setFoodId("f1");
        // Prices are set in fen (2000 = 20.00), while results are in 1/10000 yuan (64.00 =
        // 640000).
        food.getFoodInfo().setPrice(2000);
        food.getFoodInfo().setVipPrice(1800);
        food.setNum(2);
        FoodSpecification spec = new FoodSpecification();
        spec.read(JsonObject.parse("{\"id\":2,\"name\":\"大份\",\"price\":3000,\"vipPrice\":2800}"));
        food.setSpecification(spec);
        FoodPractice practice = new FoodPractice();
        // addMoneyType 1 adds a fixed 200 fen (2.00) to each item.
        practice.read(JsonObject.parse("{\"id\":5,\"name\":\"加辣\",\"addMoneyType\":1,\"addMoneyValue\":200}"));
        food.setPractices(new FoodPractice[]{practice});
        return food;
    }

    /** A combo of 50.00 holding a dish of 60.00. */
    private static ComboOrder combo() {
        ComboOrder combo = new ComboOrder();
        combo.setDetailId("c1");
        combo.setFoodId("combo1");
        combo.getComboInfo().setPrice(5000);
        combo.setNum(1);
        SingleOrder dish = new SingleOrder();
        dish.setFoodId("f2");
        dish.getFoodInfo().setPrice(6000);
        dish.setNum(1);
        combo.setDetails(new SingleOrder[]{dish});
        return combo;
    }

    /**
     * vip drives both isVip and isUseVipPrice. Any non-null pays array counts as a coupon pay, and
     * the wipe is always 0.
     */
    private static IBillArg arg(final DisCount all, final ServiceCharge sc, final boolean vip,
            final SingleDiscount[] singles, final Pay[] pays) {
        return new IBillArg() {
            public long getWipe() { return 0; }
            public DisCount[] getPartDiscounts() { return null; }
            public Pay[] getPays() { return pays; }
            public SingleDiscount[] getSingleDiscounts() { return singles; }
            public DisCount getAllDiscount() { return all; }
            public boolean isVip() { return vip; }
            public DisCount getVipDiscount() { return null; }
            public ServiceCharge getServiceCharge() { return sc; }
            public boolean isUseVipPrice() { return vip; }
            public boolean isUseOrderSingleDiscount() { return false; }
            public long getPayMoney(int pay) { return 0; }
            public boolean haveCouponPay() { return pays != null; }
        };
    }

    private static BillCalcResult calc(ServerOrder order, IBillArg arg) {
        return new BillCalc(AccuracyBillCalc.newCalcOrder(order), arg, NO_FOODS).calcPrice(BillCalc.WIPE_NO, false, false, false);
    }

    @Test
    public void orderWithSpecPracticeComboDiscountAndServiceCharge() {
        ServerOrder order = new ServerOrder();
        order.setFoods(new SingleOrder[]{bigSpicyFood()});
        order.setComboFoods(new ComboOrder[]{combo()});
        ServiceCharge tenPercent = new ServiceCharge();
        tenPercent.setType(ServiceCharge.TYPE_RATE);
        tenPercent.setDiscount(10);

        BillCalcResult r = calc(order, arg(new DisCount(DisCount.TYPE_ALL, 90d), tenPercent, false, null, null));

        // food 2 x (30.00 + 2.00) = 64.00, combo 50.00 (its dish alone 60.00)
        assertEquals(1140000, r.getNeed());
        // The combo's dish alone costs 60.00 against the combo's 50.00, so the combo discount is
        // 10.00.
        assertEquals(100000, r.getComboDiscount());
        // 90% of the whole bill: 6.40 + 5.00 off
        assertEquals(114000, r.getFullDiscount());
        // 114.00 - 11.40 = 102.60.
        assertEquals(1026000, r.getDiscountEndMoney());
        // 10% of 114.00 before discounts, kept on the order in fen
        assertEquals(114000, r.getServiceCharge());
        // 11.40 yuan = 1140 fen.
        assertEquals(1140, tenPercent.getValue());
        // No wipe: 102.60 after discounts plus 11.40 service charge = 114.00.
        assertEquals(1140000, r.getWipeEndMoney());
        // The food line's own share of the whole-bill discount, in yuan.
        assertEquals(6.4f, order.getFoods()[0].getDiscounts().getFullDiscount(), 0.0001f);
    }

    @Test
    public void memberPriceAndSingleDiscountOnOneLine() {
        ServerOrder order = new ServerOrder();
        order.setFoods(new SingleOrder[]{bigSpicyFood()});

        BillCalcResult r = calc(order, arg(null, null, true, new SingleDiscount[]{new SingleDiscount("d1", 80)}, null));

        // member size price 28.00 takes 2 x 2.00 off, then 80% of the rest
        assertEquals(40000, r.getVipDiscount());
        // 80% on 2 x (28.00 + 2.00) = 60.00 takes 12.00 off.
        assertEquals(120000, r.getSingleDiscount());
        // 60.00 - 12.00 = 48.00.
        assertEquals(480000, r.getDiscountEndMoney());
        // The calculation writes back into the line's option, setting bit 0x10.
        assertEquals(0x10, order.getFoods()[0].getOption() & 0x10);
    }

    @Test
    public void giftAndCancelledLinesTakeNoDiscount() {
        SingleOrder gift = bigSpicyFood();
        gift.setOption(SingleOrder.OPTION_GIFT);
        SingleOrder cancelled = bigSpicyFood();
        cancelled.setOption(SingleOrder.OPTION_CANCEL);
        ServerOrder order = new ServerOrder();
        order.setFoods(new SingleOrder[]{gift, cancelled});

        BillCalcResult r = calc(order, arg(new DisCount(DisCount.TYPE_ALL, 90d), null, true, null, null));

        // Only the gift line counts: 2 x (30.00 + 2.00) = 64.00. The cancelled line adds nothing.
        assertEquals(640000, r.getGift());
        assertEquals(0, r.getFullDiscount());
        assertEquals(0, r.getVipDiscount());
        // No discount record is written on a gift line.
        assertNull(gift.getDiscounts());
    }

    /** A member-card coupon for three of a dish of 20.00, ordered as 1 and then as 3. */
    @Test
    public void cardCouponForThreeDishesOverTwoLines() {
        SingleOrder first = new SingleOrder();
        first.setDetailId("d1");
        first.setFoodId("f1");
        first.getFoodInfo().setPrice(2000);
        first.setNum(1);
        // need is set in yuan: 1 x 20.00 here, 3 x 20.00 on the second line.
        first.setNeed(20);
        SingleOrder second = new SingleOrder();
        second.setDetailId("d2");
        second.setFoodId("f1");
        second.getFoodInfo().setPrice(2000);
        second.setNum(3);
        second.setNeed(60);
        ServerOrder order = new ServerOrder();
        order.setFoods(new SingleOrder[]{first, second});
        GrouponInfo dish = new GrouponInfo();
        dish.setType(GrouponInfo.TYPE_FOOD);
        dish.setFoodId("f1");
        // The coupon matches lines by food id and spec/practice text. Neither line has any, so
        // both match.
        dish.setFoodSpecificationAndPractice(first.getSpecificationAndPractice());
        PayMethod card = new PayMethod();
        card.setId("p1");
        card.setType(PayMethod.TYPE_COUPON << 1);
        card.setMemo("CRM");
        card.setGrouponInfo(dish);
        // The last argument, 3, is the number of dishes the coupon covers, taken across lines in
        // order.
        Pay coupon = new Pay(card, 0, 3);

        calc(order, arg(null, null, false, null, new Pay[]{coupon}));

        // one from the first line and two of the second: 3 x 20.00
        assertEquals(60.0, coupon.getMoney(), 0.001);
    }
}
