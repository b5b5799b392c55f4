/*
 * Splits a member's bill between coupon, card and points. init stores the member's limits in
 * static fields shared by every caller, and wipe reads them to fill a five-slot result. init must
 * run before wipe, and its values stay until the next init.
 */
package cn.quavedex.posmini.logic;

/**
 * 会员支付抵扣计算：
 * 优惠券可以抵扣完时直接返回；否则对剩余金额依次分配积分抵扣、会员卡支付，
 * 不足部分按会员卡余额支付，剩余部分为需要三方卡支付的额度。
 */

public class MemberPayWipe {
    private static int memberRemainder = 0; // 会员卡余额
    private static int memberPay = 0;       // 会员卡可支付
    private static int scorePay = 0;        // 积分可抵扣多少钱
    private static int score = 0;           // 积分数
    private static int couponPay = 0;       // 优惠券最大可抵扣多少钱

    //获取计算结果参数
    public static void init(int memberRemainder, int memberPay, int scorePay, int score, int couponPay) {
        MemberPayWipe.memberRemainder = memberRemainder;
        MemberPayWipe.memberPay = memberPay;
        MemberPayWipe.scorePay = scorePay;
        MemberPayWipe.score = score;
        MemberPayWipe.couponPay = couponPay;
    }

    /**
     * @param billAmount  要支付的金额
     * @param couponPayed 本单的优惠券抵扣的金额
     * @return [0]本单会员卡支付多少, [1]本单积分抵扣多少钱, [2]需要三方卡支付多少,[3]总积分, [4]返还的积分
     */
    public static int[] wipe(int billAmount, int couponPayed) {
        int[] memberPayResult = new int[5];
        memberPayResult[3] = score;
        // Only a positive coupon amount within couponPay returns early. In that case the full card
        // and points limits are reported, with nothing left for a third-party card.
        if (couponPayed > 0) {
            if (couponPayed <= couponPay) {  // 使用优惠券直接可以抵扣完，直接返回
                memberPayResult[0] = memberPay;
                memberPayResult[1] = scorePay;
                memberPayResult[2] = 0;
                memberPayResult[4] = 0;
                return memberPayResult;
            }
        }
        memberPayResult[4] = 0;
        // The coupon part is taken off first. For example, bill 10000 with coupon 0, memberPay
        // 3000 and scorePay 2000 takes the next branch and yields [3000, 2000, 5000].
        billAmount = billAmount - couponPayed;
        int diff = 0;
        if ((memberPay + scorePay) <= billAmount) {  //使用优惠券后剩余金额不够用会员卡和积分支付
            memberPayResult[0] = memberPay;
            memberPayResult[1] = scorePay;
            memberPayResult[2] = billAmount - memberPay - scorePay;
            return memberPayResult;
        } else if ((diff = (memberPay + scorePay) - billAmount) <= memberPay) { //积分全额抵扣，剩余金额用会员卡支付
            memberPayResult[0] = memberPay - diff;
            memberPayResult[1] = scorePay;
            memberPayResult[2] = 0;
            return memberPayResult;
        } else {
            // Reached when the points alone exceed the bill, e.g. bill 1500 gives diff 3500, which
            // is more than 3000. Points are then dropped, and the card balance pays as much as it
            // can.
            if (memberRemainder >= billAmount) { //会员余额超过了支付金额，优先用会员卡支付
                memberPayResult[0] = billAmount;
                memberPayResult[1] = 0;
                memberPayResult[2] = 0;
                return memberPayResult;
            }
            //会员卡余额不能完全支付
            memberPayResult[0] = memberRemainder;
            memberPayResult[1] = 0;
            memberPayResult[2] = billAmount - memberRemainder;
            return memberPayResult;
        }
    }
}
