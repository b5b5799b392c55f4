package com.px.print.template;

import com.px.print.template.bo.CreditOrder;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import lombok.Data;

import java.util.List;

/**
 * @Title: CreditFreeTemplate
 * @Description: 挂账免单打印信息
 */
@Data
public class CreditFreeTemplate extends Template {

    /**
     * 免单原因：XXXX（名字+原因）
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
     * 剩余记账金额
     */
    @Output(Type.money)
    private Long remainMoney;
    /**
     * 免单金额
     */
    @Output(Type.money)
    private Long creditMoney;
    /**
     * 记账订单
     */
    private List<CreditOrder> creditOrderList;


}
