package cn.quavedex.posmini.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's coupons on an order, and how much (in fen) the picked ones pay.
 */
public class CouponList {
    /**
     * Starts empty; the setter swaps in the given list itself rather than copying it.
     */
    private List<CouponInfo> couponInfoList = new ArrayList<>();
    /**
     * 0 until set, for example 1500 for 15 yuan.
     */
    private int couponSumMoneyThisVip;

    public List<CouponInfo> getCouponInfoList() {
        return couponInfoList;
    }

    public void setCouponInfoList(List<CouponInfo> couponInfoList) {
        this.couponInfoList = couponInfoList;
    }

    public int getCouponSumMoneyThisVip() {
        return couponSumMoneyThisVip;
    }

    public void setCouponSumMoneyThisVip(int couponSumMoneyThisVip) {
        this.couponSumMoneyThisVip = couponSumMoneyThisVip;
    }
}
