package com.px.print.template;

import com.px.print.template.bo.CreditOrder;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import lombok.Data;

import java.util.List;

/**
 * @Title: CreditRepayTemplate
 * @Description: 挂账还款打印信息
 */
@Data
public class CreditRepayTemplate extends Template{

    /**
     * 主体
     */
    private String body;

    /**
     * 名字
     */
    private String name;

    /**
     * 记账时间
     */
    @Output(Type.time)
    private Long time;

    /**
     * 原记账金额
     */
    @Output(Type.money)
    private Long money;

    /**
     * 还款金额
     */
    @Output(Type.money)
    private Long payMoney;

    /**
     * 还款方式
     */
    private String payType;


    /**
     * 剩余记账金额
     */
    @Output(Type.money)
    private Long remainMoney;

    /**
     * 还款用记账金额
     */
    @Output(Type.money)
    private Long creditMoney;

    /**
     * 记账订单
     */
    private List<CreditOrder> creditOrderList;


}
