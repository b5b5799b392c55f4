package com.px.print.template;

import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import lombok.Data;

/**
 * @Title: DepositTemplate
 */
@Data
public class DepositTemplate extends Template {

    /**
     * 时间
     */
    @Output(Type.time)
    private Long time;
    /**
     * 桌号
     */
    private String tableName;
    /**
     * 人数
     */
    private Integer customers;
    /**
     * 预付金额
     */

    @Output(Type.money)
    private Long money;
    /**
     * 备注
     */
    private String comments;

}
