/*
 * Describes one ordered dish for receipt printing: its spec, count, prices, status flags, and
 * nested practices, additions, notes and combo sub-dishes. The label enums and PriceUnitName print
 * as their bracketed or plain text through toString. equals decides when two dish entries count as
 * the same item. Weighed dishes compare a short set of fields. Other dishes compare a broad shared
 * set, plus extra fields chosen by this object's receiptType. hashCode hashes only fields present
 * in every branch of equals.
 */
package com.px.print.template.bo;

import com.chen.util.Objects;
import com.px.print.common.constant.ReceiptType;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import com.sankuai.sjst.print.receipt.collection.DisorderList;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * 餐品
 *
 */
@Getter
@Setter
public class Food implements Serializable {
    /** 标识 */
    private String id;

    /** 订单内唯一标识 */
    private String uuid;

    /** 餐品名称 */
    private String name;

    /** 餐品规格 */
    @Output(value = Type.string, format = "[%s]")
    private String spec;

    /** 点餐数量 */
    @Output(Type.number)
    private BigDecimal count;

    /** 餐品单位 */
    private String unit;

    /** 是否是临时餐品 */
    private boolean temp;

    /** 是否是称重 */
    private boolean weight;

    /** 临时打印机 */
    private long[] tempPrinterIds;

    /** 退/免标志 */
    private Sign sign;

    /**
     * Each constant carries the label that toString returns, so refund prints "(退)" and free
     * prints "(赠)".
     */
    public enum Sign {
        /** 免 */
        free("(赠)"),
        /** 退 */
        refund("(退)");

        private String name;

        Sign(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** 时段优惠 */
    private DiscountPeriod discountPeriod;

    /** 折扣百分比 */
    @Output(value = Type.string, format = "(%d%%)")
    private Integer discountPercent;

    /**
     * Its single constant prints "(时段优惠)" through toString.
     */
    public enum DiscountPeriod {
        /** 时段优惠 */
        DISCOUNT_PERIOD("(时段优惠)");

        private String name;

        DiscountPeriod(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** 叫起标志 */
    private Wait wait;

    /**
     * WAIT prints "(等叫)" and SERVING prints "(叫起)" through toString.
     */
    public enum Wait {
        /** 等叫 */
        WAIT("(等叫)"),
        /** 叫起 */
        SERVING("(叫起)");

        private String name;

        Wait(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** 餐品单价 */
    @Output(Type.money)
    private Long priceUnit;

    /** 会员价 */
    @Output(Type.money)
    private Long priceUnitVip;

    /** 餐品总价 */
    @Output(Type.money)
    private Long priceTotal;

    /** 做法 */
    private DisorderList<String> practices;

    /** 加料 */
    private DisorderList<Addition> additions;

    /** 口味 */
    private DisorderList<String> memo;

    /** 套餐子菜 */
    private DisorderList<Food> subFoods;

    /** 厨房 */
    private String pocket;

    /** 打印菜品分类 */
    private FoodCategory categoryPrint;

    /** 菜品分类 */
    private FoodCategory category;

    /** 套餐分组 */
    private FoodCategory comboGroup;

    /** 菜品创建时间 */
    private long createTime;

    /** 出餐完成号 */
    private String finishBarCode;

    /** 退单原因 */
    private String refundReason;
    
    /** 小票类型 */
    private ReceiptType receiptType;

    /** 套餐分组列表 */
    private List<FoodCategory> comboGroups;
    
    /** 单价名称 */
    private PriceUnitName priceUnitName = PriceUnitName.PRICE_UNIT;
    
    
    /**
     * Sets the label for the unit-price column. The field defaults to PRICE_UNIT, so it prints
     * "单价" unless it is set to PRICE_TOTAL.
     */
    public enum PriceUnitName {
        /** 单价 */
        PRICE_UNIT("单价"),
        /** 套餐价 */
        PRICE_TOTAL("套餐价");

        private String name;

        PriceUnitName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Food)) {
            return false;
        }

        Food food = (Food) obj;

        // This branch is chosen from this object's weight flag alone. It skips name, count,
        // prices, practices, additions, sub-dishes and categories. So two weighed entries with the
        // same id, spec, unit, notes and markers are equal even when their counts or totals
        // differ.
        if (this.isWeight()) {
            return Objects.equals(this.getId(), food.getId()) &&
                    Objects.equals(this.getSpec(), food.getSpec()) &&
                    Objects.equals(this.getUnit(), food.getUnit()) &&
                    this.isTemp() == food.isTemp() &&
                    this.isWeight() == food.isWeight() &&
                    Objects.equals(this.getMemo(), food.getMemo()) &&
                    Objects.equals(this.getSign(), food.getSign()) &&
                    Objects.equals(this.getDiscountPeriod(), food.getDiscountPeriod()) &&
                    Objects.equals(this.getDiscountPercent(), food.getDiscountPercent());
        }

        // These are the shared fields for non-weighed dishes. The receipt-type checks below can
        // add more fields to compare but never drop any of these.
        boolean basic = Objects.equals(this.getId(), food.getId()) &&
                Objects.equals(this.getName(), food.getName()) &&
                Objects.equals(this.getSpec(), food.getSpec()) &&
                Objects.equals(this.getCount(), food.getCount()) &&
                Objects.equals(this.getUnit(), food.getUnit()) &&
                this.isTemp() == food.isTemp() &&
                this.isWeight() == food.isWeight() &&
                Objects.equals(this.getPriceUnit(), food.getPriceUnit()) &&
                Objects.equals(this.getPriceUnitVip(), food.getPriceUnitVip()) &&
                Objects.equals(this.getPractices(), food.getPractices()) &&
                Objects.equals(this.getAdditions(), food.getAdditions()) &&
                Objects.equals(this.getMemo(), food.getMemo()) &&
                Objects.equals(this.getSubFoods(), food.getSubFoods()) &&
                Objects.equals(this.getPocket(), food.getPocket()) &&
                Objects.equals(this.getCategory(), food.getCategory()) &&
                Objects.equals(this.getCategoryPrint(), food.getCategoryPrint()) &&
                Objects.equals(this.getComboGroup(), food.getComboGroup());

        // For pay, prepay, invoice and customer receipts, the sign, the discount markers and the
        // line total must also match. So a gifted or discounted line is not equal to an otherwise
        // identical plain line.
        if (receiptType == ReceiptType.ORDER_PAY || receiptType == ReceiptType.ORDER_PREPAY
                || receiptType == ReceiptType.ORDER_INVOICE || receiptType == ReceiptType.ORDER_CUSTOMER) {
            return basic &&
                    Objects.equals(this.getSign(), food.getSign()) &&
                    Objects.equals(this.getDiscountPeriod(), food.getDiscountPeriod()) &&
                    Objects.equals(this.getDiscountPercent(), food.getDiscountPercent()) &&
                    Objects.equals(this.getPriceTotal(), food.getPriceTotal());
        }

        // For the two add-order receipt types, the sign and the wait/serving state must also
        // match.
        if (receiptType == ReceiptType.ORDER_ADD_MERGE || receiptType == ReceiptType.ORDER_ADD_SPLIT) {
            return basic &&
                    Objects.equals(this.getSign(), food.getSign()) &&
                    Objects.equals(this.getWait(), food.getWait());
        }

        // Any other receiptType, including null, compares only the shared fields.
        return basic;
    }

    @Override
    public int hashCode() {
        // Hashes only fields that equals always compares, so equal objects share a hash.
        if (isWeight()) {
            // Uses the same fields as the weight branch of equals.
            return 31 * java.util.Objects.hash(getId(), getSpec(), getUnit(), isTemp(),
                    isWeight(), getMemo(), getSign(), getDiscountPeriod(), getDiscountPercent());
        }
        return 31 * java.util.Objects.hash(getId(), getName(),
                getSpec(), getCount(),
                getUnit(), isTemp(),
                isWeight(),
                getPriceUnit(), getPriceUnitVip(),
                getPractices(),
                getAdditions(), getMemo(),
                getSubFoods(), getPocket(),
                getCategoryPrint(),
                getCategory(), getComboGroup());
    }

    /**
     * An add-on with its own count and unit price. Its only constructor assigns count, so the zero
     * default is always replaced by the passed value, even a null one.
     */
    @Data
    public static class Addition implements Serializable {
        private String name;
        @Output(Type.number)
        private BigDecimal count = BigDecimal.ZERO;
        @Output(Type.money)
        private Long priceUnit;

        public Addition(String name, BigDecimal count, Long priceUnit) {
            this.name = name;
            this.count = count;
            this.priceUnit = priceUnit;
        }

        /**
         * Prints as name×count: an addition named egg with count 2 gives "egg×2".
         */
        public String toString() {
            return name + "×" + count;
        }
    }
}
