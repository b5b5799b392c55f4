/*
 * Holds one credit-order line for printing: an order number and its amount, stored as a Long
 * annotated as money.
 */
package com.px.print.template.bo;

import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import lombok.Data;

import java.io.Serializable;

/**
 * 挂帐单打印
 *
 */
@Data
public class CreditOrder implements Serializable {

    /** 订单号 */
    private String orderNo;

    /** 金额 */
    @Output(Type.money)
    private Long money;

    public CreditOrder(String orderNo, Long money) {
        this.orderNo = orderNo;
        this.money = money;
    }
}
