/*
 * Holds the data a receipt template prints: the order type, money amounts as Long values tagged
 * with @Output(Type.money), lists of discount and payment items, the food list, invoice, platform
 * and delivery details, and page counters. Lombok @Data supplies accessors, equals, hashCode and
 * toString for the fields. The two nested types turn their stored value into printable text
 * through toString.
 */
package com.px.print.template;

import com.px.print.template.bo.Food;
import com.px.print.template.bo.MoneyItem;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc: 小票模板的抽象
 */
@Data
public abstract class AbstractTemplate extends Template {
    /**
     * 订单类型
     */
    private OrderType orderType;
    /**
     * 折扣项
     */
    private List<MoneyItem> moneyDiscountList;
    /**
     * 折扣合计
     */
    @Output(Type.money)
    private Long moneyDiscount;
    /**
     * 实收列表
     */
    private List<MoneyItem> moneyPayList;
    /**
     * 找零
     */
    @Output(Type.money)
    private Long moneyChange;
    /**
     * 抹零
     */
    @Output(Type.money)
    private Long moneyWipe;
    /**
     * 系统抹零
     */
    @Output(Type.money)
    private Long moneySysWipe;
    /**
     *  实际补打次数
     */
    private Integer reprintCount;
    /**
     * 应收
     */
    @Output(Type.money)
    private Long moneyPay;

    /**
     * 发票信息
     */
    private String invoiceTitle;
    private String invoiceNumber;
    /**
     * 菜品列表
     */
    private List<Food> foods;
    /**
     * 备注信息
     */
    private String memo;
    /**
     * 流水号
     */
    private String orderSeq;
    /**
     * 来源平台
     */
    private String platform;
    /**
     * 第三方订单号
     */
    private String platformOrderId;
    /**
     * 订单送达时间
     */
    private DeliveryTime deliveryTime;
    /**
     * 配送费
     */
    @Output(Type.money)
    private Long deliveryMoney;
    /**
     * 打包盒子费用
     */
    @Output(Type.money)
    private Long boxMoney;
    /**
     * 活动信息/优惠券
     */
    private String activity;


    /**
     * Description: 页数
     */

    protected Integer pageTotal;

    protected Integer page;

    /**
     * Wraps delivery time text; toString returns it unchanged, except that an empty value prints
     * as NOW.
     */
    public static class DeliveryTime implements Serializable {
        public static final String NOW = "立即送达";
        private final String value;

        public DeliveryTime(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Calling equals on the literal keeps a null value from throwing here; null then falls
            // through and is returned as is.
            if("".equals(value)){
                return NOW;
            }
            return value;
        }
    }


    /**
     * Lombok generates the one-argument constructor each constant uses; toString yields that
     * suffix, which is empty for FOR_HERE.
     */
    @AllArgsConstructor
    public enum OrderType {
        FOR_HERE(""),
        TO_GO("-外带"),
        TAKE_OUT("-外卖");

        private String value;

        @Override
        public String toString() {
            return value;
        }
    }
}
