/*
 * Holds the data for a printed report split by time period or meal period: the overall order count
 * and amounts, a list of per-period rows, and the column titles. Calling setTakeout fills every
 * title with either dine-in or takeout wording, so it should run before any title setter meant to
 * override one of them.
 */
package com.px.print.template;

import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

// 分时段
@ToString
@EqualsAndHashCode(callSuper = false)
@Setter
public class ReportPeriodTemplate extends Template {
    /**
     * Lombok names the getter isTakeout(), and because setTakeout is written below, it generates
     * no setter of its own for this field.
     */
    @Getter
    private boolean isTakeout;
    /**
     * Primitive, so an unset time stays 0 rather than null; the annotation marks it for output
     * with a minute-level pattern.
     */
    @Getter
    @Output(value = Type.time, format = "yyyy-MM-dd HH:mm")
    private long startTime;
    @Getter
    @Output(value = Type.time, format = "yyyy-MM-dd HH:mm")
    private long endTime;
    @Getter
    @Output(value = Type.time, format = "yyyy-MM-dd HH:mm")
    private long printTime;
    @Getter
    private Long orderCount;
    @Getter
    @Output(value = Type.money)
    private Long receivableAmount;
    @Getter
    @Output(value = Type.money)
    private Long realReceiveAmount;
    @Getter
    private List<PeriodTotal> periodTotals;
    @Getter
    private Period period;
    @Getter
    private String orderTitle;
    @Getter
    private String orderCountTitle;
    @Getter
    private String receivableAmountTitle;
    @Getter
    private String realReceiveAmountTitle;
    @Getter
    private String orderCountPeriodTitle;
    @Getter
    private String receivableAmountPeriodTitle;
    @Getter
    private String realReceiveAmountPeriodTitle;
    /**
     * Set only in the takeout branch of setTakeout, so it stays null unless takeout was enabled
     * once, and switching back to dine-in keeps the earlier tip.
     */
    @Getter
    private String takeoutTip;

    /**
     * Non-static inner class, so each row must be created through an existing template, as
     * template.new PeriodTotal(...).
     */
    @AllArgsConstructor
    @NoArgsConstructor
    @Setter
    @ToString
    @EqualsAndHashCode
    public class PeriodTotal implements Serializable {
        @Getter
        private String period;
        @Getter
        private Long orderCount;
        @Getter
        @Output(value = Type.money)
        private Long receivableAmount;
        @Getter
        @Output(value = Type.money)
        private Long realReceiveAmount;
    }

    public enum Period {
        TIME_PERIOD("时段"), MEAL_PERIOD("餐段");
        private String value;

        Period(String value) {
            this.value = value;
        }

        /**
         * Returns the label, so printing a Period gives its display word rather than the constant
         * name.
         */
        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Both branches assign the same seven title fields, so the last call decides all of them.
     */
    public void setTakeout(boolean takeout) {
        this.isTakeout = takeout;
        if (!isTakeout()) {
            this.orderTitle = "堂食";
            this.orderCountTitle = "账单数";
            this.receivableAmountTitle = "应收金额";
            this.realReceiveAmountTitle = "实收金额";
            this.orderCountPeriodTitle = "账单数";
            this.receivableAmountPeriodTitle = "应收";
            this.realReceiveAmountPeriodTitle = "实收";
        } else {
            this.orderTitle = "外卖";
            this.orderCountTitle = "有效订单";
            this.receivableAmountTitle = "营业额";
            this.realReceiveAmountTitle = "结算金额";
            this.orderCountPeriodTitle = "有效订单数";
            this.receivableAmountPeriodTitle = "营业额";
            this.realReceiveAmountPeriodTitle = "结算";
            this.takeoutTip = "结算金额仅作参考以外卖平台为准";
        }
    }
}
