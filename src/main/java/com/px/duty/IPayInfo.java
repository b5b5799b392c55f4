package com.px.duty;

/** 对应于支付方式的统计. */
public interface IPayInfo {
    /** 获取支付名称. */
    String getName();
    /** 获取支付的金额. */
    double getMoney();
    /** 获取支付的数量. */
    int getCount();
}
