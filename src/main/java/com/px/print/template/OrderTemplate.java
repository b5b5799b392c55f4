/*
 * Holds the data for printing an order receipt as a Lombok @Data bean, so every field gets a
 * getter and setter. Fixed title strings and two enums supply the printed labels. Fields marked
 * @Output(Type.money) are tagged for money formatting by the receipt library. Orders can nest
 * through subOrders. The Index helper produces running item numbers as the receipt is rendered.
 */
package com.px.print.template;

import com.px.print.template.bo.Food;
import com.px.print.template.bo.FoodCategory;
import com.px.print.template.bo.Operate;
import com.px.print.template.bo.Table;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import lombok.Data;

import java.util.List;

/**
 * 订单数据模型
 */
@Data
public class OrderTemplate extends AbstractTemplate {

    /**
     * 点菜/加菜
     */
    public static final String TITLE_ORDER = "点菜";
    public static final String TITLE_ADD = "加菜";

    /**
     * 结账票据标题
     */
    public static final String TITLE_PAY_NORMAL = "账单";
    /**
     * Labels for receipt titles at payment; TITLE_PAY_BOOKING is written in parentheses, unlike
     * the other titles.
     */
    public static final String TITLE_PAY_CREDIT = "挂账";
    public static final String TITLE_PAY_FREE = "免单";
    public static final String TITLE_PAY_BOOKING = "(预点餐)";
    public static final String TITLE_PAY_ANTI = "反结";

    /**
     * 序号类型
     */
    public enum SerialType {
        /**
         * Each constant carries the label printed in front of the serial number.
         */
        SERIAL_NUMBER("流水号"),
        MEAL_NUMBER("取餐号"),
        BRAND_NUMBER("牌号");
        /**
         * Set only by the constructor and never changed afterwards.
         */
        private String value;

        SerialType(String value) {
            this.value = value;
        }

        /**
         * Returns the Chinese label rather than the constant name, so string concatenation prints
         * the label, while name() still gives the constant name.
         */
        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * 称呼类型
     */
    public enum PersonType {
        /**
         * Selects which label is printed before the person's name.
         */
        PRE_PERSON("预订人"),
        ORDER_PERSON("点餐人");
        private String value;

        PersonType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * 订单ID
     */
    private String billId;

    /**
     * 是否快餐
     */
    private boolean snack;

    /**
     * 是否反结
     */
    private boolean anti;

    /**
     * 是否免单
     */
    private boolean free;

    /**
     * 是否挂账
     */
    private boolean credit;

    /**
     * 是否预点餐
     */
    private boolean booking;

    /**
     * 追加订单	false:主单
     */
    private boolean add;

    /**
     * 称呼类型
     */
    private PersonType personType;

    /**
     * 点餐人姓名
     */
    private String person;

    /**
     * 点餐人手机号
     */
    private String orderPhone;

    /**
     * 序号类型
     */
    private SerialType serialType;

    /**
     * 序号
     */
    private String serialNo;

    /**
     * 原桌位号
     */
    private Table oldTable;

    /**
     * 桌位号
     */
    private Table table;

    /**
     * 人数
     */
    private Integer people;

    /**
     * 开单人
     */
    private Operate operateOpen;

    /**
     * 操作人
     */
    private Operate operate;

    /**
     * 普通应收
     */
    @Output(Type.money)
    private Long moneyTotal;

    /**
     * VIP应收
     */
    @Output(Type.money)
    private Long moneyTotalVip;

    /**
     * 结账服务费
     */
    @Output(Type.money)
    private Long moneyService;

    /**
     * 定金
     */
    @Output(Type.money)
    private Long moneyDeposit;

    /**
     * 还需支付
     */
    @Output(Type.money)
    private Long moneyReceivable;

    /**
     * vip活动
     */
    private VipConsumeTemplate vipConsume;

    /**
     * 挂账人
     */
    private String creditPerson;

    /**
     * 免单原因
     */
    private String freeReason;

    /**
     * 支付二维码
     */
    private String qrCodePay;

    /**
     * 消费二维码
     */
    private String qrCodeConsume;

    /**
     * 发票二维码
     */
    private String qrCodeInvoice;

    /**
     * 退款原因
     */
    private String refundReason;

    /**
     * 子订单列表
     */
    private List<OrderTemplate> subOrders;

    /**
     * 支付信息
     */
    private String moneyPayName;

    /**
     * 折扣信息
     */
    private String moneyDiscountName;

    /**
     * 票据标题
     */
    private String title;

    /**
     * 套餐
     */
    private List<Food> foodsCombo;

    /**
     * 退菜套餐
     */
    private List<Food> foodsComboRefund;


    /**
     * 菜品分类
     */
    private List<FoodCategory> foodsCate;

    /**
     * 退菜分类
     */
    private List<FoodCategory> foodsCateRefund;

    /**
     * 序号生成
     */
    private Index index;


    /**
     * 数字序号生成，每次调用 toString 序号加一
     */
    public static class Index {

        /**
         * Each Index instance keeps its own count, starting from zero.
         */
        private int num = 0;

        @Override
        public String toString() {
            // Pre-increments the counter, so a fresh Index gives "1." and then "2.". Every call
            // changes state, so any code that renders index advances the numbering. This includes
            // the toString that @Data generates for OrderTemplate.
            return ++num + ".";
        }
    }


}
