/*
 * Holds the data for a takeout receipt: order and receive times, how the order was paid, recipient
 * contact details, and foods grouped into named pockets. Lombok generates the accessors, and
 * equality compares only the fields declared here, not inherited ones.
 */
package com.px.print.template;

import com.px.print.template.bo.Food;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = false)
public class TakeoutTemplate extends AbstractTemplate {
    public static final String MONEY_PAY_NAME_OFFLINE = "应付款";

    @Output(Type.time)
    private Long timeOrder;
    @Output(Type.time)
    private Long timeReceive;
    private PayType payType;
    private String recipientAddress;
    private String recipientPhone;
    private String recipientName;
    private List<String> virtualPhone;
    private String gift;
    private String moneyPayName;
    private List<Pocket> pockets;

    @Data
    public static class Pocket implements Serializable {
        private String name;
        private List<Food> foods;

        /**
         * With this explicit constructor Lombok adds no no-arg constructor, so every pocket needs
         * a name and a food list.
         */
        public Pocket(String name, List<Food> foods) {
            this.name = name;
            this.foods = foods;
        }
    }

    public enum PayType {
        ON_LINE("已在线支付"), ON_DELIVERY("货到付款");

        private String value;

        PayType(String value) {
            this.value = value;
        }

        /**
         * Returns the label, so string conversion shows that text rather than the constant name.
         */
        @Override
        public String toString() {
            return value;
        }
    }
}
