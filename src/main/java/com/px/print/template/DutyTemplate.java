/*
 * Holds the data for a shift-handover print job: shift identity, cash totals, order counts,
 * payment breakdowns, coupon, member-card and refund sections, and food summaries. The nested
 * static classes are reusable sections such as count-and-money pairs, coupons and foods, and
 * `Receipt`, `Category` and `FoodCategory` can nest lists of each other. `@Output` annotations
 * tell the print library how to render each value: as money, as a time pattern, as a number, or
 * through a format string that adds a unit suffix. Lombok generates the accessors and
 * constructors. Two `AntiTitle` counters keep per-instance state so a heading is produced only
 * once.
 */
package com.px.print.template;

import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * `callSuper = false` makes `equals` and `hashCode` compare only the fields declared here and
 * ignore anything inherited from `Template`.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class DutyTemplate extends Template {
    // Only the first call returns the title, later calls return an empty string
    public class AntiTitle implements Serializable{
        /**
         * Counts calls to `getTitle`. Each instance has its own count, so the two title fields
         * below advance independently.
         */
        private int num = 0;

        public AntiTitle() {
        }

        public String getTitle() {
            // The increment comes before the check. The first call moves `num` from 0 to 1 and
            // returns the label, the second moves it to 2 and returns "".
            num += 1;
            if (num == 1) {
                return "反结账单号:";
            }
            return "";
        }
    }

    private String rotaNo;//班次
    private Action action;//打印方式
    /**
     * The format string wraps the value, so a reprint count of 2 renders as "-补2".
     */
    @Output(format = "-补%s", value = Type.string)
    private Integer rePrintCount;//补打次数
    private String cashierName;//收银员
    private String rotaOrder;//交班单
    /**
     * This time pattern has no year, so only the month, day, hour and minute are printed.
     */
    @Output(format = "MM-dd HH:mm", value = Type.time)
    private Long openTime;//开单时间
    @Output(format = "MM-dd HH:mm", value = Type.time)
    private Long closeTime;//结单时间
    private CountMoney noPayOrder;//未付款单(有待付)
    @Output(Type.money)
    private Long spareMoney;//备用金(起初金额)
    @Output(Type.money)
    private Long receiveAmount;//应收金额
    @Output(Type.money)
    private Long realReceiveAmount;//实收金额
    /**
     * The `%s笔` format appends the unit, so 12 renders as "12笔". `antiOrderCount` below works the
     * same way.
     */
    @Output(format = "%s笔", value = Type.string)
    private Long orderCount;//开单数量(笔)
    @Output(format = "%s笔", value = Type.string)
    private Long antiOrderCount;//反结账笔数
    private CountMoney creditOrder;//挂账单
    private List<Receipt> receipts;//收款小票
    private CountMoney receiptAmount;//收款金额
    private List<Receipt> dinnerReceipts;//套餐收款小票
    private CountMoney dinnerReceiptAmount;//套餐金额
    private List<Receipt> vipReceipts;//会员卡收款小票
    private CountMoney vipReceiptAmount;//会员卡收款金额
    private Coupon discountCoupon;//整单折扣
    private List<CouponEntity> discountCouponEntitys;//单品折扣
    private Coupon grouponCoupon;//团购劵
    private List<CouponEntity> grouponCouponEntitys;//团购
    private CouponEntity couponAmount;//优惠金额
    private VipConsume vipConsume;//会员卡消费
    private VipRecharge vipRecharge;//会员卡充值
    private VipRecharge vipRechargeCancel;//会员卡退款
    private CountMoney vipRegisterCard;//会员卡注册费
    private VipReturnCard vipReturnCard;//会员卡退卡
    private AntiCheckout antiCheckoutCross;//内部退款
    private AntiCheckout antiCheckout;//对外反结
    private List<Category> printCategory;//出品分类
    private FoodAmount printCategoryAmount;//出品分类合计
    private List<FoodCategory> foodsCategory;//大类
    private FoodAmount foodsCategoryAmount;//大类合计
    private List<Food> giftFoods;//赠送菜品
    private FoodAmount giftFoodsAmount;//赠送菜品合计
    private List<Food> returnFoods;//退菜
    private FoodAmount returnFoodsAmount;//退菜合计
    /**
     * Both counters are created when a `DutyTemplate` is constructed. Each refund section's
     * heading therefore appears at most once per template instance.
     */
    private AntiTitle antiCheckoutCrossTitle = new AntiTitle();//内部退款
    private AntiTitle antiCheckoutTitle = new AntiTitle();//对外反结

    @AllArgsConstructor
    @Data
    public static class Coupon implements Serializable{
        /**
         * `%s张` renders a count of 3 as "3张".
         */
        @Output(format = "%s张", value = Type.string)
        private Long checkCount;//成团数(pos 为 N张)
        @Output(Type.money)
        private Long money;//成团总金额(pos为 X元)
    }

    @AllArgsConstructor
    @Data
    public static class CouponEntity implements Serializable {
        private String name;//名字
        @Output(format = "%s张", value = Type.string)
        private Long checkCount;//成团数
        /**
         * The parentheses are part of the format, so 5 renders as "(5笔)".
         */
        @Output(format = "(%s笔)", value = Type.string)
        private Long count;//核销数(N笔)
        @Output(Type.money)
        private Long money;//总金额
    }

    @AllArgsConstructor
    @Data
    public static class CountMoney implements Serializable{
        @Output(format = "%s笔", value = Type.string)
        private Long count;//笔数
        @Output(Type.money)
        private Long money;//金额
    }

    @AllArgsConstructor
    @Data
    public static class Receipt implements Serializable{
        private String payType;//收款方式
        @Output(format = "%s笔", value = Type.string)
        private Long count;//笔数
        @Output(Type.money)
        private Long money;//金额
        /**
         * A `Receipt` can hold further `Receipt` entries of the same type, so payment methods can
         * form a tree of any depth.
         */
        private List<Receipt> subReceipts;//子项金额
    }

    @AllArgsConstructor
    @Data
    public static class VipConsume implements Serializable{
        @Output(format = "%s笔", value = Type.string)
        private Long count;//笔数
        @Output(Type.money)
        private Long rechargeMoney;//储值金额
        @Output(Type.money)
        private Long giveMoney;//赠送金额
        @Output(Type.money)
        private Long scoreMoney;//积分换购金额
    }

    @AllArgsConstructor
    @Data
    public static class VipRecharge implements Serializable{
        @Output(format = "%s笔", value = Type.string)
        private Long count;//笔数
        @Output(Type.money)
        private Long rechargeMoney;//储值金额
        @Output(Type.money)
        private Long giveMoney;//赠送金额
        /**
         * Unlike the money fields in this class, the score is rendered as a plain number.
         */
        @Output(Type.number)
        private Long score;//积分
    }

    @AllArgsConstructor
    @Data
    public static class VipReturnCard implements Serializable{
        @Output(format = "%s笔", value = Type.string)
        private Long count;//笔数
        @Output(Type.money)
        private Long money;//退卡金额
        @Output(Type.money)
        private Long deposit;//押金金额
    }

    @AllArgsConstructor
    @Data
    public static class AntiCheckout implements Serializable{
        @Output(format = "%s笔", value = Type.string)
        private Long orderCount;//笔数
        /**
         * No format is given, unlike `openTime` and `closeTime`, which set "MM-dd HH:mm"
         * explicitly.
         */
        @Output(Type.time)
        private Long time;//时间
        private List<String> orderNo;//订单号
    }

    @AllArgsConstructor
    @Data
    public static class FoodCategory implements Serializable {
        private String name;//大类名称
        @Output(Type.number)
        private BigDecimal count = new BigDecimal(0);//总数量
        @Output(Type.money)
        private Long money;//总金额
        private List<Category> secondCategories;//二级分类
    }

    @AllArgsConstructor
    @Data
    public static class Category implements Serializable {
        private String name;//菜品分类
        @Output(Type.number)
        private BigDecimal count = new BigDecimal(0);//总数量
        @Output(Type.money)
        private Long money;//总金额
        private List<Food> foods;//菜品列表
    }

    @AllArgsConstructor
    @Data
    public static class Food implements Serializable {
        private String name;//菜品名称
        @Output(Type.number)
        private BigDecimal count = new BigDecimal(0);//总数量
        @Output(Type.money)
        private Long money;//总金额
    }

    @AllArgsConstructor
    @Data
    public static class FoodAmount implements Serializable {
        @Output(Type.number)
        private BigDecimal count = new BigDecimal(0);//总数量
        @Output(Type.money)
        private Long money;//总金额
    }

    /**
     * Prints a label for the print mode through `toString` rather than the constant name. `name()`
     * still returns the constant name.
     */
    public enum Action {

        /**
         * Only `PRE` carries a visible label. `MAKE_UP` and `END_DUTY` hold empty strings, so they
         * print nothing.
         */
        PRE("预打"),MAKE_UP(""),END_DUTY("");

        private String value;

        Action(String value) {
            this.value = value;
        }

        /**
         * Overriding `toString` means string concatenation or `%s` formatting of an `Action`
         * yields its label, for example the label for `PRE`, and never the constant name.
         */
        @Override
        public String toString(){
            return value;
        }
    }
}
