package com.px.print.template;

import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import lombok.Data;

/**
 * @ClassName: OrderBookingTemplate
 */
@Data
public class OrderBookingTemplate extends Template {

    /**
     * 客户姓名
     */
    private String customerName;

    /**
     * 客户性别
     */
    @Output(value = Type.string, format = "(%s)")
    private String customerSex;

    /**
     * 客户电话
     */
    private String customerPhone;

    /**
     * 预约单号
     */
    private String orderNo;

    /**
     * 到店时间
     */
    @Output(Type.time)
    private Long arrivalTime;

    /**
     * 预计到店人数
     */
    private Integer customerCount;

    /**
     * 桌型要求
     */
    private String tableRequire;

    /**
     * 备注
     */
    private String memo;

    /**
     * 餐桌备注
     */
    private String memoTable;


}
