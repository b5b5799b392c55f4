/*
 * Pairs a printed item name with its amount, held as a Long annotated as money like the other
 * print fields.
 */
package com.px.print.template.bo;

import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import lombok.Data;

import java.io.Serializable;

/**
 * 金额项目
 *
 */
@Data
public class MoneyItem implements Serializable {

    /** 项目名称 */
    private String name;

    /** 金额 */
    @Output(Type.money)
    private Long pay;

    public MoneyItem(String name, Long pay) {
        this.name = name;
        this.pay = pay;
    }
}
