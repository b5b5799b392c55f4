package com.px.calc.data;

import com.px.client.SingleDiscount;
import com.px.order.Pay;
import com.px.pay.DisCount;
import com.px.pay.ServiceCharge;

/**
 * The arguments of a bill calculation: the chosen discounts, pays, service charge and wipe.
 */
public interface IBillArg {
    long getWipe();

    /**
     * Several plan discounts may be chosen at once. The whole-bill and member discounts are single
     * values.
     */
    DisCount[] getPartDiscounts();

    Pay[] getPays();

    SingleDiscount[] getSingleDiscounts();

    DisCount getAllDiscount();

    boolean isVip();

    DisCount getVipDiscount();

    ServiceCharge getServiceCharge();

    boolean isUseVipPrice();

    boolean isUseOrderSingleDiscount();

    long getPayMoney(int pay);

    boolean haveCouponPay();
}
