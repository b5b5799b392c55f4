/*
 * Builds the payment summary for one or more orders. The constructor turns a list of Pay records
 * into WctPayMethod entries, totals their amounts and marks WeChat and Alipay payments that were
 * not prepaid as still unpaid. It then merges entries of the same type and adds an order-level
 * discount entry. Finally it decides whether a whole-order discount may be used by comparing the
 * order's received and needed amounts with the summed money. The results are read through the
 * getters or emitted by write(JsonObject) as orderIds, money, paid, payMethods and canUseDiscount.
 */
package com.px.cloud.db.wct;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.calc.MoneyTool;
import com.px.order.Pay;
import com.px.pay.PayMethod;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayInfoTo  extends Saveable<PayInfoTo>{

        private final static String TAG = "PayInfoTo";
        /**
         * Shared instance whose newObject and newArray create fresh PayInfoTo objects and arrays.
         */
        public final static PayInfoTo READER = new PayInfoTo();
        private final static String DECIMAL_POINT = ".";
        //现金
        public static final int TYPE_CASH = 0;
        //优惠券
        public static final int TYPE_COUPON = 5;
        //会员卡
        public final static int TYPE_VIP = 8;
        //微信
        public final static int TYPE_WEIXIN = 12;
        //支付宝
        public final static int TYPE_ALIPAY = 14;
        //代金券
        public final static int TYPE_RED = 18;
        //消费积分
        public final static int TYPE_VIP_SCORE = 21;
        //折扣
        public final static int TYPE_DISCOUNT = 22;
        //订单号
        private List<String> orderIds;
        // 金额：有未付款项时为未付总额，否则为支付总额
        private String money = "";
        //是否已结算
        private boolean paid = false;
        //是否可以使用整单优惠
        private boolean canUseDiscount = false;
        //支付方式
        private List<WctPayMethod> payMethods;

        public void setCanUseDiscount(boolean canUseDiscount) {
            this.canUseDiscount = canUseDiscount;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setOrderIds(List<String> orderIds) {
            this.orderIds = orderIds;
        }

        public void setPaid(boolean paid) {
            this.paid = paid;
        }

        public void setPayMethods(List<WctPayMethod> payMethods) {
            this.payMethods = payMethods;
        }


        public List<String> getOrderIds() {
            return orderIds;
        }

        /**
         * Empty instance used by newObject: orderIds stays null, money stays "" and the method
         * list is empty.
         */
        public PayInfoTo() {
            this.paid = false;
            this.canUseDiscount = false;
            this.payMethods = new ArrayList<>();
        }

        /**
         * orderIdList is a comma-separated id string, for example "101,102" giving ["101","102"].
         * orderInfoTo may be null, in which case no discount entry is added and canUseDiscount
         * stays false.
         */
        public PayInfoTo(List<Pay> pays, String orderIdList, OrderInfoTo orderInfoTo) {
            this.paid = false;
            this.canUseDiscount = false;
            // An empty id string is treated like null so that no split happens.
            if(StringTool.isEmpty(orderIdList)){
                orderIdList = null;
            }
            this.orderIds = ArrayTool.toList(orderIdList != null ? orderIdList.split(",") : null);
            // When there are pays but no order id, a single "0" id is recorded.
            if(this.orderIds == null && pays != null && pays.size() != 0){
                this.orderIds = new ArrayList<>();
                this.orderIds.add("0");
            }
            BigDecimal totalPayPrice = BigDecimal.ZERO;
            BigDecimal notPayPrice = BigDecimal.ZERO;
            boolean isPaid = true;
            this.payMethods = new ArrayList<>();
            if (pays != null && !pays.isEmpty()) {
                Pay pay;
                for (int i = 0; i < pays.size(); i++) {
                    pay = pays.get(i);
                    // Each amount is rounded to two places half-up before it is summed, so 12.345
                    // becomes 12.35 and is stored as the string "12.35".
                    BigDecimal payMoney = BigDecimal.valueOf(pay.getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    totalPayPrice = totalPayPrice.add(payMoney);
                    // The PayMethod rtype decides both the mapped type and the unpaid rule below;
                    // pay.getPm() must not be null here.
                    int type = pay.getPm().getRtype();
                    WctPayMethod payMethod = new WctPayMethod();
                    payMethod.setId(pay.getPayMethodId());
                    payMethod.setName(pay.getName());
                    payMethod.setType(getPayType(type));
                    payMethod.setPrice(payMoney.toString());
                    // Every entry starts as paid and is flipped only by the WeChat/Alipay rule
                    // that follows.
                    payMethod.setPaid(true);
                    // 非预付的微信、支付宝支付视为未付款
                    boolean isNotPay = !pay.isPrePay() && (type == PayMethod.TYPE_ALIPAY || type == PayMethod.TYPE_WEIXIN);
                    if (isNotPay) {
                        notPayPrice = notPayPrice.add(payMoney);
                        isPaid = false;
                        payMethod.setPaid(false);
                    }
                    payMethods.add(payMethod);
                }
                // Merging runs before the discount entry is appended, so the discount line is
                // never folded into another entry.
                mergePayMehtod();
            }
            // Example: pays of 30.00 cash and 20.00 non-prepaid WeChat give money "20.00", the
            // unpaid part. With no unpaid amount, money is the full total, "50.00".
            if (notPayPrice.compareTo(BigDecimal.ZERO) == 0) {
                this.money = totalPayPrice.toString();
            } else {
                this.money = notPayPrice.toString();
            }
            if (orderInfoTo != null) {
                String discountMoney = orderInfoTo.getDiscountMoney();
                // discountMoney must be a numeric string, because new BigDecimal throws on null or
                // non-numeric text. The entry is added only when MoneyTool.haveMoney accepts the
                // amount.
                if (MoneyTool.haveMoney(new BigDecimal(discountMoney).doubleValue())) {
                    WctPayMethod discountMethod = new WctPayMethod(discountMoney, TYPE_DISCOUNT);
                    payMethods.add(discountMethod);
                }
                String receivedMoney = orderInfoTo.getReceivedMoney();
                String needMoney = orderInfoTo.getNeedMoney();
                // Example: received "50.00", need "50.00" and money "50.00" compare as equal
                // strings, and both sides trim to "50", so canUseDiscount becomes true. If
                // received and need differ as strings, it stays false.
                boolean isNull = StringTool.equals(receivedMoney, needMoney);
                boolean canUesDiscount = isNull && moneyEquals(orderInfoTo.getNeedMoney());
                this.canUseDiscount = isNull && canUesDiscount;
            }
            // paid is true when no pays are given or none of them is an unpaid WeChat/Alipay
            // payment.
            this.paid = isPaid;
        }

        public String getMoney() {
            return money;
        }

        public boolean isPaid() {
            return paid;
        }

        public boolean isCanUseDiscount() {
            return canUseDiscount;
        }

        public List<WctPayMethod> getPayMethods() {
            return payMethods;
        }

        /**
         * 处理掉小数点后面的0，然后比较两个字符串是否相等，如果没小数点，则不用处理
         */
        private boolean moneyEquals(String money) {
            // Both sides are trimmed by moneyWipeZero so "50.00" matches "50". Any exception
            // during the comparison yields false.
            try {
                return StringTool.equals(moneyWipeZero(money), moneyWipeZero(this.money));
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Strips trailing fractional zeros and a bare trailing point: "12.50" gives "12.5",
         * "12.00" gives "12" and "12" is returned as is. null yields "".
         */
        public String moneyWipeZero(String money) {
            if (money == null) {
                return "";
            }
            if (!money.contains(DECIMAL_POINT)) {
                return money;
            } else {
                int length = money.length();
                int skipZeroNum = 0;
                // Scanning from the end stops at the first non-zero digit, or just after removing
                // the decimal point together with the zeros counted before it.
                for (int i = length - 1; i > 0; i--) {
                    if ('0' == money.charAt(i)) {
                        skipZeroNum++;
                    } else if ('.' == money.charAt(i)) {
                        skipZeroNum++;
                        break;
                    } else {
                        break;
                    }
                }
                return money.substring(0, length - skipZeroNum);
            }
        }

        /**
         * Rebuilds payMethods so each type appears once, skipping null entries and keeping the
         * order in which each type first appears.
         */
        private void mergePayMehtod() {
            ArrayList<WctPayMethod> mergedMethods = new ArrayList<>();
            for (WctPayMethod method : payMethods) {
                if (method == null) {
                    continue;
                }
                if (equalPayMethod(mergedMethods, method)) {
                    continue;
                }
                mergedMethods.add(method);
            }
            payMethods = mergedMethods;
        }

        /**
         * On a type match, the incoming price is added in place to the first kept entry and true
         * is returned; that entry keeps its other fields. Both prices must be parseable by
         * BigDecimal.
         */
        private boolean equalPayMethod(ArrayList<WctPayMethod> payMethods, WctPayMethod payMethod) {
            for (WctPayMethod method : payMethods) {
                if (method.getType() == payMethod.getType()) {
                    BigDecimal newPrice = new BigDecimal(method.getPrice()).add(new BigDecimal(payMethod.getPrice()));
                    method.setPrice(newPrice.toString());
                    return true;
                }
            }
            return false;
        }

        @Override
        public PayInfoTo newObject() {
            return new PayInfoTo();
        }

        @Override
        public PayInfoTo[] newArray(int size) {
            return new PayInfoTo[size];
        }

        @Override
        public JsonObject write(JsonObject json) {
            // On any failure the error is logged and null is returned instead of the JSON object.
            try {
                json.put("orderIds", orderIds);
                json.put("money", money);
                json.put("paid", paid);
                json.put("payMethods", payMethods);
                json.put("canUseDiscount", canUseDiscount);
                return json;
            } catch (Exception e) {
                Log.e(TAG, e);
            }
            return null;
        }

        @Override
        public JsonObject read(JsonObject object) {
            return null;
        }

        // 将支付方式的rtype映射为本类的支付类型
        private int getPayType(int type) {
            // TYPE_VIP and TYPE_VIP_GIFT both map to TYPE_VIP, so mergePayMehtod combines their
            // amounts into one entry. Any rtype not listed is returned unchanged.
            switch (type) {
                case PayMethod.TYPE_CASH:{
                    return PayInfoTo.TYPE_CASH;
                }
                case PayMethod.TYPE_COUPON:{
                    return PayInfoTo.TYPE_COUPON;
                }
                case PayMethod.TYPE_VIP:
                case PayMethod.TYPE_VIP_GIFT:{
                    return PayInfoTo.TYPE_VIP;
                }
                case PayMethod.TYPE_WEIXIN:{
                    return PayInfoTo.TYPE_WEIXIN;
                }
                case PayMethod.TYPE_ALIPAY:{
                    return PayInfoTo.TYPE_ALIPAY;
                }
                case PayMethod.TYPE_RED:{
                    return PayInfoTo.TYPE_RED;
                }
                case PayMethod.TYPE_VIP_SCORE:{
                    return PayInfoTo.TYPE_VIP_SCORE;
                }
                default:
                    return type;
            }
        }

        @Override
        public boolean read(DataInput in) {
            return true;
        }

        @Override
        public boolean write(DataOutput out) {
            return true;
        }

}
