package com.px.cloud.client;

import com.chen.json.JsonObject;
import com.px.cloud.db.CloudGetCouponResult;
import com.px.cloud.db.CloudGetCrmCouponResult;
import com.px.cloud.db.CloudUseCouponResult;
import com.px.cloud.db.groupon.cloud.CloudCancelGrouponResult;
import com.px.cloud.db.groupon.cloud.CloudCheckGrouponResult;
import com.px.cloud.db.groupon.cloud.CloudConsumeGrouponResult;
import com.px.order.ServerOrder;
import com.px.pay.Coupon;

/**
 * Cloud voucher, CRM electronic coupon and group-buying coupon operations; useCoupon locks
 * vouchers and checkUseCoupon confirms them.
 */
public interface CouponClient {

    /**
     * 云返团购查询
     *
     * @param shopId
     * @param userToken
     * @return
     */
    CloudGetCouponResult listCoupon(String shopId, String userToken);

    /**
     * 锁定券
     *
     * @param order
     * @param realCurrency
     * @param coupons
     * @return
     */
    CloudUseCouponResult useCoupon(ServerOrder order, double realCurrency, Coupon[] coupons);

    /***
     * 确认券
     * @param order
     * @param realCurrency
     * @param coupons
     * @return
     */
    CloudUseCouponResult checkUseCoupon(ServerOrder order, double realCurrency, Coupon[] coupons);

    /***
     * ---------------------Crm电子劵--------------------------
     */


    CloudGetCrmCouponResult listCrmCoupon(JsonObject coupon);


    /**
     * Locks CRM electronic coupons described by the JSON argument; retUseCrmCoupon releases every
     * locked coupon back to unused.
     */
    CloudUseCouponResult useCrmCoupon(JsonObject json);

    /**
     * 把锁定的全部退回未使用
     *
     * @param couponIds
     * @param shopId
     * @param serverOrderId
     * @return
     */
    CloudUseCouponResult retUseCrmCoupon(long[] couponIds, long shopId, String serverOrderId);

    /**
     * 根据id获取电子卡信息
     *
     * @param shopId
     * @param couponIds
     * @return
     */
    CloudGetCrmCouponResult getCrmCouponByIds(long shopId, long[] couponIds);

    /**
     * 无法退券时，强制退券
     *
     * @param id
     * @param irsCode
     * @return
     */
    CloudCancelGrouponResult cancelGrouponByIrs(String id, String irsCode);

    /**
     * 云返团购查询
     *
     * @param irsCode
     * @return
     */
    CloudCheckGrouponResult checkGrouponByIrs(String irsCode);

    /**
     * 云返团购校验
     *
     * @param irsCode
     * @param voucher
     * @param userToken
     * @return
     */
    CloudConsumeGrouponResult consumeGrouponByIrs(String irsCode, int voucher, String userToken);
}
