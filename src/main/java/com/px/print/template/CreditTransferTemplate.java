package com.px.print.template;

import com.px.print.template.bo.CreditOrder;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import lombok.Data;

import java.util.List;

/**
 * @Title: CreditTransferTemplate
 * @Description: 挂账转移打印
 */
@Data
public class CreditTransferTemplate extends Template {

    /**
     * 转出人：XXXX
     */
    private String sendBody;

    /**
     * 转出人名字：XXXX
     */
    private String sendName;


    /**
     * 转入人：XXXX
     */
    private String receiverBody;


    /**
     * 转入人名字：XXXX
     */
    private String receiverName;


    /**
     * 记账时间
     */
    @Output(Type.time)
    private Long time;

    /**
     * 转移金额
     */
    @Output(Type.money)
    private Long money;

    /**
     * 记账订单
     */
    private List<CreditOrder> creditOrderList;

}
