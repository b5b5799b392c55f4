package com.px.duty;

/**
 * 虚拟交接对象.
 */
public interface IDutyInfo {
    /** 获取部分用餐有需要支付的金额. */
    double getOldNeedMoney();
    /** 获取帐单完全支付的金额. */
    double getInNeedMoney();
    /** 获取实际销售金额. */
    double getInRealMoney();
    /** 获取外卖有需要支付的金额. */
    double getOutNeedMoney();
    /** 获取外卖实际销售金额. */
    double getOutRealMoney();
    /** 获取总共实际应支付 = 金额 + 外卖. */
    double getNeedMoney();
    /** 获取交班编号. */
    String getDutyId();
    /** 获取抹零金额. */
    double getWipeMethodWipe();
    /** 获取溢出的金额. */
    double getOverFlowMoney();
    /** 获取桌数. */
    int getTableCount();
    /** 获取折扣金额. */
    double getDiscountMoney();
    /** 获取赠送金额. */
    double getGiftMoney();
    /** 获取免单金额. */
    double getFreeMoney();
    /** 获取折扣桌数. */
    int getDiscountCount();
    /** 获取折扣用户数. */
    int getDiscountPeople();
    /** 获取免单桌数. */
    int getFreeCount();
    /** 获取营业额占比. */
    float getUseRate();
    /** 获取签单桌数. */
    int getCreditCount();
    /** 获取签单金额. */
    double getCreditMoney();
    /** 获取交班的用户. */
    String getName();
    /** 获取交班人数. */
    int getPeopleCount();
    /** 获取交班开始时间. */
    long getStartTime();
    /** 获取交班的结束时间. */
    long getEndTime();
    /** 获取未结账的桌数. */
    int getNotBillCount();
    /** 获取未结账预结单的桌数. */
    int getNotBillReoptOrderCount();
    /** 获取未结账未打印预结金额. */
    double getMdPreDiscountMoney();
    /** 获取未结单的金额. */
    double getNotBillMoney();
    /** 获取每一个支付方式的统计. */
    IPayInfo[] getPays();
}
