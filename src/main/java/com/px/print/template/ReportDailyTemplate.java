/*
 * Holds the figures of a daily business report as plain data for receipt printing. The top-level
 * template groups nested value classes for overall totals, order totals, takeout totals,
 * indicators, sensitive operations and member figures. Lombok generates the accessors and
 * constructors. The Output annotation on each field tells the print library to render it as money,
 * time or formatted text.
 */
package com.px.print.template;

import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
public class ReportDailyTemplate extends Template {

    /**
     * Static, so it can be built without a report instance. The all-args constructor takes all
     * twelve fields in declaration order, so reordering them changes its signature. Unset
     * primitive longs read 0, while the two Long fields stay null.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Overview implements Serializable {

        @Output(value = Type.money)
        private Long realReceiveAmount;

        @Output(value = Type.money)
        private long realReceiveOrder;

        @Output(value = Type.money)
        private long realReceiveTakeout;

        @Output(value = Type.money)
        private Long receivableAmount;

        @Output(value = Type.money)
        private long receivableOrder;

        @Output(value = Type.money)
        private long receivableTakeout;

        @Output(value = Type.money)
        private long discountAmount;

        @Output(value = Type.money)
        private long discountOrder;

        @Output(value = Type.money)
        private long discountTakeout;

        /**
         * The three order counts carry no Output annotation, unlike the amounts above.
         */
        private long orderNum;

        private long orderNumOrder;

        private long orderNumTakeout;

    }

    /**
     * Non-static inner class, so creating one needs an enclosing report, as in report.new
     * OrderTotal(). OrderRow likewise needs an OrderTotal instance.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public class OrderTotal implements Serializable {

        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        public class OrderRow implements Serializable {

            private String name;

            @Output(value = Type.money)
            private Long money;

            /**
             * Child rows for a nested breakdown. The two-argument constructor below leaves this
             * null.
             */
            private List<OrderRow> subRows;

            /**
             * Builds leaf rows. Lombok's three-argument constructor still exists for rows that
             * have subRows.
             */
            public OrderRow(String name, Long money) {
                this.name = name;
                this.money = money;
            }
        }

        private List<OrderRow> rows;

        // 合计
        @Output(value = Type.money)
        private Long amount;

    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public class TakeoutTotal implements Serializable {

        @Output(value = Type.money)
        private Long meituanAmount;

        @Output(value = Type.money)
        private Long eAmount;

        @Output(value = Type.money)
        private Long amount;

    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public class TakeoutReceivable implements Serializable {

        @Output(value = Type.money)
        private Long foodReceivable;

        @Output(value = Type.money)
        private Long priceDelivery;

        @Output(value = Type.money)
        private Long priceBox;

    }

    /**
     * Counts use a format string whose %s takes the value and adds a unit suffix. The averages
     * render as money.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Indicator implements Serializable {

        @Output(format = "%s单", value = Type.string)
        private Long orderCount;

        @Output(format = "%s单", value = Type.string)
        private Long orderCountNoDuty;

        @Output(format = "%s单", value = Type.string)
        private Long orderCountDuty;

        @Output(value = Type.money)
        private Long orderAvg;

        @Output(format = "%s人", value = Type.string)
        private Long customerCount;

        @Output(value = Type.money)
        private Long customerAvg;
    }

    /**
     * The outer class is static, but SensitiveRow is inner, so each row is made through a
     * Sensitive instance, for example sensitive.new SensitiveRow(3L, 1500L) for a count of 3 and a
     * money value of 1500.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Sensitive implements Serializable {

        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        public class SensitiveRow implements Serializable {

            @Output(format = "%s单", value = Type.string)
            private Long count;

            @Output(value = Type.money)
            private Long money;
        }

        private SensitiveRow antiCheckout;

        private SensitiveRow freeOrder;

        private SensitiveRow freeItem;

        private SensitiveRow refundItem;

    }

    /**
     * Inner class with a hand-written four-argument constructor in place of an all-args
     * annotation. subVipRow lets rows nest to any depth.
     */
    @Data
    @NoArgsConstructor
    public class VipRow implements Serializable {

        private String name;

        @Output(value = Type.money)
        private Long money;

        @Output(value = Type.money)
        private Long secondMoney;

        private List<VipRow> subVipRow;

        public VipRow(String name, Long money, Long secondMoney, List<VipRow> subVipRow) {
            this.name = name;
            this.money = money;
            this.secondMoney = secondMoney;
            this.subVipRow = subVipRow;
        }
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class VipGrowth implements Serializable {

        /**
         * newVip, newCard and giftScore carry no money annotation, unlike the amounts.
         */
        private Long newVip;

        private Long newCard;

        @Output(value = Type.money)
        private Long vipRechargeAmount;

        @Output(value = Type.money)
        private Long vipRecharge;

        @Output(value = Type.money)
        private Long vipRechargeRefund;

        @Output(value = Type.money)
        private Long vipDepositAmount;

        @Output(value = Type.money)
        private Long vipDeposit;

        @Output(value = Type.money)
        private Long vipDepositRefund;

        @Output(value = Type.money)
        private Long giftMoney;

        private Long giftScore;

    }

    public ReportDailyTemplate() {
    }

    /**
     * The three timestamps are primitive longs rendered with a minute-precision date pattern, and
     * they stay 0 when not set.
     */
    @Output(format = "yyyy-MM-dd HH:mm", value = Type.time)
    private long startTime;

    @Output(format = "yyyy-MM-dd HH:mm", value = Type.time)
    private long endTime;

    @Output(format = "yyyy-MM-dd HH:mm", value = Type.time)
    private long printTime;

    private Overview overview;

    private OrderTotal realReceive;

    private OrderTotal receivable;

    private OrderTotal orderDiscount;

    private Sensitive orderSensitive;

    private Indicator orderIndicator;

    private TakeoutTotal takeoutRealReceive;

    /**
     * A single amount kept as a plain field beside meituanReceivable and eReceivable rather than
     * inside a TakeoutTotal.
     */
    @Output(value = Type.money)
    private Long takeoutReceivableAmount;

    private TakeoutReceivable meituanReceivable;

    private TakeoutReceivable eReceivable;

    private TakeoutTotal takeoutCost;

    private Indicator meituanIndicator;

    private Indicator eIndicator;

    /**
     * Each VipRow element must be created with an enclosing report instance, because VipRow is an
     * inner class.
     */
    private List<VipRow> vipRecharge;

    private List<VipRow> vipDeposit;

    private VipGrowth vipGrowth;

}
