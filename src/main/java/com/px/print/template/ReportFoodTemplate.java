/*
 * Holds the data for a printed food-sales report: a time range and print time, an order type, and
 * a tree of categories, second-level categories and foods with counts and two money amounts each.
 * The `@Output` annotations tag fields as number, money or time values, and the time fields carry
 * the pattern they are formatted with. `FoodTotal` is the root of the tree and holds the grand
 * totals next to its list of categories.
 */
package com.px.print.template;

import com.chen.util.Objects;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class ReportFoodTemplate extends Template {


    /**
     * Leaf row of the tree. Its count and both amounts start at zero, so a row built with the
     * no-argument constructor adds nothing to the sums above it.
     */
    @Getter
    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    public static class Food implements Serializable {
        private String name;
        private String secondCategoryName;


        @Output(Type.number)
        private BigDecimal count = new BigDecimal(0);
        @Output(Type.money)
        private Long receivableAmount = 0L;
        @Output(Type.money)
        private Long realReceiveAmount = 0L;

    }

    /**
     * Middle level, whose totals are derived from `foods` by the getters below rather than read
     * from its own fields.
     */
    @Getter
    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    public static class SecondCategory implements Serializable {
        private String name;

        @Output(Type.number)
        private BigDecimal count = new BigDecimal(0);
        @Output(Type.money)
        private Long receivableAmount = 0L;
        @Output(Type.money)
        private Long realReceiveAmount = 0L;

        private List<Food> foods;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SecondCategory)) {
                return false;
            }
            SecondCategory that = (SecondCategory) o;
            // Equality and `hashCode` use only the name, so two second categories with the same
            // name but different foods are equal and collapse to one entry in a hash set; a null
            // name hashes to 0.
            return Objects.equals(getName(), that.getName());
        }

        @Override
        public int hashCode() {
            return this.name == null ? 0 : this.name.hashCode();
        }

        // Totals are always computed from the foods, ignoring the stored fields
        public BigDecimal getCount() {
            // `foods` must be set before any of these getters runs, because the loop iterates it
            // directly; for counts 1.5 and 2 the result is 3.5.
            BigDecimal count = new BigDecimal(0);
            for (Food f : foods) {
                count = count.add(f.getCount());
            }

            return count;
        }

        public Long getReceivableAmount() {
            Long res = 0L;
            for (Food f : foods) {
                // A null amount counts as zero, so amounts 300, null and 200 sum to 500;
                // `getRealReceiveAmount` works the same way.
                res += f.getReceivableAmount() != null ? f.getReceivableAmount() : 0L;
            }

            return res;
        }


        public Long getRealReceiveAmount() {
            Long res = 0L;
            for (Food f : foods) {
                res += f.getRealReceiveAmount() != null ? f.getRealReceiveAmount() : 0L;
            }

            return res;
        }
    }

    /**
     * Top category; unlike `SecondCategory`, its totals are the stored fields and are not
     * recomputed from `secondCategories`.
     */
    @Getter
    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    public static class Category implements Serializable {
        private String name;

        @Output(Type.number)
        private BigDecimal count = new BigDecimal(0);
        @Output(Type.money)
        private Long receivableAmount = 0L;
        @Output(Type.money)
        private Long realReceiveAmount = 0L;
        private List<SecondCategory> secondCategories;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Category)) {
                return false;
            }
            Category category = (Category) o;
            return Objects.equals(getName(), category.getName());
        }

        @Override
        public int hashCode() {
            return this.name == null ? 0 : this.name.hashCode();
        }

    }

    /**
     * Root of the report tree; `countAmount` and the two amounts are plain fields set by the
     * caller, not sums of `categories`.
     */
    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    public static class FoodTotal implements Serializable {
        private List<Category> categories;

        @Output(Type.number)
        private BigDecimal countAmount = new BigDecimal(0);
        @Output(Type.money)
        private Long receivableAmount = 0L;

        @Output(Type.money)
        private Long realReceiveAmount = 0L;

    }


    public enum OrderType {
        DINE_IN("堂食"),
        TAKE_OUT( "外卖");
        OrderType(String value) {
            this.value = value;
        }
        private String value ;
        /**
         * Returns the display label given to each constant instead of the constant's name.
         */
        public String toString(){
            return this.value;
        }
    }

    private OrderType type;

    @Output(value = Type.time, format = "yyyy-MM-dd HH:mm")
    private long startTime;

    @Output(value = Type.time, format = "yyyy-MM-dd HH:mm")
    private long endTime;

    @Output(value = Type.time, format = "yyyy-MM-dd HH:mm")
    private long printTime;

    private FoodTotal cateOrder;

    private String realReceive;

    /**
     * Only `DINE_IN` assigns the `realReceive` label; any other type leaves the previous value, so
     * `DINE_IN` followed by `TAKE_OUT` keeps the dine-in label.
     */
    public void setType(OrderType type) {
        this.type = type;
        if (type == OrderType.DINE_IN){
            this.realReceive = "实收";
        }
    }
}
