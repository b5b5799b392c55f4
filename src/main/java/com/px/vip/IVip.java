/*
 * Read-only contract for a member card, covering identity, contact, balance, points, dates, state
 * and card type. The constants give the codes for discount mode (1 to 3), card type (0 to 2) and
 * card state (0 to 3).
 */
package com.px.vip;

public interface IVip {
    /**优惠方式--会员价*/
    int DISCOUNT_ALL = 1;
    /**优惠方式--无*/
    int DISCOUNT_NO = 2;
    /**优惠方式--方案*/
    int DISCOUNT_PLAN = 3;
    /**类型--积分卡*/
    int TYPE_JF = 0;
    /**类型--优惠卡*/
    int TYPE_YH = 1;
    /**类型--储值卡*/
    int TYPE_CZ = 2;
    /**实体卡*/
    int CARD_REAL = 1;
    /**状态-正常*/
    int STATE_NORMAL = 0;
    /**状态-停用*/
    int STATE_STOP = 1;
    /**状态-过期*/
    int STATE_EXPIRE = 2;
    /**状态-挂失*/
    int STATE_LOST = 3;

    long getBindTime();

    long getFinishTime();

    String getId();
    String getName();
    String getPhone();
    String getPermission();//等级（权限）
    String getPwd();
    String getSex();
    String getDiscount();//优惠
    String getLevel();//等级
    String getIdCard();
    double getCharge();
    double getTotalSpend();

    long getBirthDay();
    long getLastTime();
    long getRegTime();
    long getScore();
    long getMemberId();
    long getPid();
    long getGradeId();
    /**
     * Returns one of the STATE_* codes above.
     */
    int getState();
    /**
     * Matches TYPE_JF, TYPE_YH or TYPE_CZ.
     */
    int getType();// 0积分卡,1优惠卡,2储值卡
    double getRemain();

    boolean isUseVipPrice();
}
