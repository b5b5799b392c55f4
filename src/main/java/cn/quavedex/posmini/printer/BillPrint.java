/*
 * Builds and submits a checkout receipt for one order. It starts with a header of hotel name and
 * order details, then a 32-column item table for single dishes and set meals. Next come totals
 * with the service charge, the coupon discount, one line per payment method and the amount
 * received, followed by the HotelInfo footer. Every line is queued through the PrinterDriver
 * helpers addData, addDataWithStyle, addMutilLines and insertJsonData, and nothing is sent until
 * submitPrinterJob runs at the end. Item prices are in cents and are divided by 100 before
 * formatting. Service charge, wipe amount and payment values are used as they are.
 */
package cn.quavedex.posmini.printer;

import cn.quavedex.posmini.common.HotelInfo;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;

import com.chen.json.JsonObject;
import com.px.food.FoodPractice;
import com.px.order.ComboOrder;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillPrint extends PrinterDriver {
    private static final String TAG = PrinterDriver.class.getName();

    /**
     * data must be a List whose element 0 is the ServerOrder and whose element 1 is the List of
     * Pay for that order; the unchecked casts fail at runtime otherwise. Returns the result of
     * submitPrinterJob, or false for null data, in which case nothing is queued.
     */
    @Override
    public <T> boolean print(T data) {
        boolean result;
        if (data != null) {
            ServerOrder serverOrder = ((List<ServerOrder>) data).get(0);
            List<Pay> payLists = ((List<List<Pay>>) data).get(1);
            LogUtil.logI(TAG, "got ServerOrder:" + serverOrder);
            LogUtil.logI(TAG, "got Paylist:" + payLists);
            if (serverOrder.getDiscountMony() - serverOrder.getGiftMony() + serverOrder.getServiceChargeValue() - serverOrder.getWipeMony() + serverOrder.getWipeMethodwipe() < 0) {

            }
            // needMoney starts from the order, but it is recomputed from the printed totals when
            // coupons were used.
            float needMoney = serverOrder.getNeedMony();
            float wipeValue = serverOrder.getWipeMony();
            float serviceValue = serverOrder.getServiceChargeValue();

            addDataWithStyle(HotelInfo.getInstance().getHotelName(), 5, PrinterAlign.CENTER);
            addData("桌名：" + serverOrder.getTableDisplayName(), 0, 5);
            addData("人数：" + serverOrder.getPeople());
            addData("账单号：" + serverOrder.getBillId());
            addData("开台时间：" + StringUtil.timeStamp2String(serverOrder.getBaseOrder().getStartTime()));
            addData("结账时间：" + StringUtil.timeStamp2String(System.currentTimeMillis()));
            addData("服务员：" + serverOrder.getBaseOrder().getWaiterName());
            addData("收银员：" + serverOrder.getBaseOrder().getWaiterName());

            addData("--------------------------------");
            // Column widths 12, 6, 6 and 8 add up to the 32 characters of the dash rule, so name,
            // unit price, count and total line up under this header.
            String temp_foodName = StringUtil.appendStringWithDef("菜品名", 12);
            String temp_price = StringUtil.appendStringWithDef("单价", 6);
            String temp_count = StringUtil.appendStringWithDef("数量", 6);
            String temp_total_price = StringUtil.appendStringWithDef("总额", 8);
            String tempheadDis = temp_foodName + temp_price + temp_count + temp_total_price;
            addData(tempheadDis);
            float consumMoney = 0;
            //如果有单品
            if (serverOrder.getFoods() != null) {
                // Each builder keeps its opening marker at index 0 and is cleared from index 1 for
                // each dish. A length above 1 therefore means it holds content, which lets one set
                // of builders serve the whole loop.
                StringBuilder sb_desc = new StringBuilder("");
                StringBuilder sb_State = new StringBuilder("(");
                StringBuilder sb_guige = new StringBuilder("[");
                StringBuilder sb_zuofa = new StringBuilder("{");
                //遍历单品
                for (SingleOrder singleOrder : serverOrder.getFoods()) {
                    sb_guige.delete(1, sb_guige.length());
                    sb_zuofa.delete(1, sb_zuofa.length());
                    //如果有规格
                    if (singleOrder.getSpecification() != null) {
                        sb_guige.append(singleOrder.getSpecification().getName()).append("]");
                    }
                    //如果有做法
                    if (singleOrder.getPractices() != null) {
                        for (FoodPractice foodPractice : singleOrder.getPractices()) {
                            if (sb_zuofa.length() > 1) {
                                sb_zuofa.append(",");
                            }
                            sb_zuofa.append(foodPractice.getName());
                        }
                        sb_zuofa.append("}");
                    }
                    // Real price in cents. A gifted or returned dish prints and counts as 0.
                    int curSortMoney = singleOrder.getRealPrice();
                    sb_State.delete(1, sb_State.length());
                    //如果有赠送
                    if (singleOrder.isGift()) {
                        sb_State.append("赠");
                        curSortMoney = 0;
                    }
                    //如果有退菜
                    if (singleOrder.isCancel()) {
                        if (sb_State.length() > 1) {
                            sb_State.append(",");
                        }
                        sb_State.append("退");
                        curSortMoney = 0;
                    }
                    // The state bracket is closed only when a mark was added, so a dish both
                    // gifted and returned reads (赠,退).
                    if (sb_State.length() > 1) {
                        sb_State.append(")");
                    }

                    sb_desc.delete(0, sb_desc.length());
                    if (sb_guige.length() > 1) {
                        sb_desc.append(sb_guige);
                    }
                    if (sb_zuofa.length() > 1) {
                        sb_desc.append(sb_zuofa);
                    }
                    if (sb_State.length() > 1) {
                        sb_desc.append(sb_State);
                    }
                    // Line total in major units: a real price of 1250 with num 2 adds 25.0 to
                    // consumMoney.
                    consumMoney += curSortMoney * singleOrder.getNum() / 100f;
                    // The name plus its [spec]{practices}(state) suffix is wrapped at 12 columns.
                    // Only the first wrapped line gets the price, count and total columns; later
                    // lines carry just the name text.
                    List<JsonObject> lineItems = addMutilLines(singleOrder.getFoodInfo().getName() + sb_desc.toString(), 12);
                    boolean first = true;
                    for (JsonObject lineItem : lineItems) {
                        if (first) {
                            String temp = lineItem.getString("content");
                            String temp_price_num = StringUtil.appendStringWithDef(StringUtil.onPriceNumber(curSortMoney / 100f), 6);
                            String temp_count_num = StringUtil.appendStringWithDef(String.valueOf(singleOrder.getNum()), 6);
                            String temp_total_price_num = StringUtil.onPriceNumber(curSortMoney * singleOrder.getNum() / 100f);
                            temp += temp_price_num + temp_count_num + temp_total_price_num;
                            lineItem.put("content", temp);
                            first = false;
                        }
                        insertJsonData(lineItem);
                    }
                }
            }
            //如果有套菜
            if (serverOrder.getComboFoods() != null) {
                StringBuilder sb_State;
                StringBuilder sb_desc = new StringBuilder("");
                // Set meals use the same gift and return marks, and the state built here is also
                // appended to every detail line of that set meal.
                sb_State = new StringBuilder("(");
                for (ComboOrder comboOrder :
                        serverOrder.getComboFoods()) {
                    int curComboPrice = comboOrder.getRealPrice();
                    sb_State.delete(1, sb_State.length());
                    if (comboOrder.isGift()) {
                        sb_State.append("赠");
                        curComboPrice = 0;
                    }
                    if (comboOrder.isCancel()) {
                        if (sb_State.length() > 1) {
                            sb_State.append(",");
                        }
                        sb_State.append("退");
                        curComboPrice = 0;
                    }
                    if (sb_State.length() > 1) {
                        sb_State.append(")");
                    }
                    sb_desc.delete(0, sb_desc.length());
                    if (sb_State.length() > 1) {
                        sb_desc.append(sb_State);
                    }
                    // Only the set-meal line adds to consumMoney; its detail dishes below add
                    // nothing.
                    consumMoney += curComboPrice * comboOrder.getNum() / 100f;
                    List<JsonObject> lineItems = addMutilLines(comboOrder.getFoodInfo().getName() + sb_desc.toString(), 12);
                    boolean first = true;
                    for (JsonObject lineItem : lineItems) {
                        if (first) {
                            String temp = lineItem.getString("content");
                            String temp_price_num = StringUtil.appendStringWithDef(StringUtil.onPriceNumber(curComboPrice / 100f), 6);
                            String temp_count_num = StringUtil.appendStringWithDef(String.valueOf(comboOrder.getNum()), 6);
                            String temp_total_price_num = StringUtil.onPriceNumber(curComboPrice * comboOrder.getNum() / 100f);
                            temp += temp_price_num + temp_count_num + temp_total_price_num;
                            lineItem.put("content", temp);
                            first = false;
                        }
                        insertJsonData(lineItem);
                    }
                    StringBuilder sb_guige;
                    StringBuilder sb_zuofa;
                    sb_guige = new StringBuilder("[");
                    sb_zuofa = new StringBuilder("{");
                    for (SingleOrder singleOrder : comboOrder.getDetails()) {
                        sb_guige.delete(1, sb_guige.length());
                        if (singleOrder.getSpecification() != null) {
                            sb_guige.append(singleOrder.getSpecification().getName()).append("]");
                        }
                        sb_zuofa.delete(1, sb_zuofa.length());
                        if (singleOrder.getPractices() != null) {
                            for (FoodPractice foodPractice : singleOrder.getPractices()) {
                                if (sb_zuofa.length() > 1) {
                                    sb_zuofa.append(",");
                                }
                                sb_zuofa.append(foodPractice.getName());
                            }
                            sb_zuofa.append("}");
                        }
                        sb_desc.delete(0, sb_desc.length());
                        if (sb_guige.length() > 1) {
                            sb_desc.append(sb_guige);
                        }
                        if (sb_zuofa.length() > 1) {
                            sb_desc.append(sb_zuofa);
                        }
                        if (sb_State.length() > 1) {
                            sb_desc.append(sb_State);
                        }
                        // Detail dishes are indented with " ." and wrapped at 18 columns. They are
                        // followed only by their count, because their price is already in the
                        // set-meal line.
                        List<JsonObject> TempLineItems = addMutilLines(" ." + singleOrder.getFoodInfo().getName() + sb_desc.toString(), 18);
                        boolean fristLine = true;
                        for (JsonObject TempLineItem : TempLineItems) {
                            if (fristLine) {
                                String temp = TempLineItem.getString("content");
                                String temp_count_num = StringUtil.appendStringWithDef(String.valueOf(singleOrder.getNum()), 6);
                                temp += temp_count_num;
                                TempLineItem.put("content", temp);
                                fristLine = false;
                            }
                            insertJsonData(TempLineItem);
                        }
                    }
                    // A shorter rule closes each set-meal block.
                    addData("  ----------------------------  ");
                }
            }
            addData("--------------------------------");
            // Labels are padded to 24 columns and the amount follows, which keeps the totals on
            // the right under the item columns.
            addData(StringUtil.appendStringWithDef("消费合计:", 24) + StringUtil.onPriceNumber(consumMoney));
            // Service charge and the total including it print only when the charge is non-zero.
            if (!StringUtil.equalZero(serviceValue)) {
                addData(StringUtil.appendStringWithDef("服务费:", 24) + StringUtil.onPriceNumber(serviceValue));
                addData(StringUtil.appendStringWithDef("应收合计:", 24) + StringUtil.onPriceNumber(consumMoney + serviceValue));
            }
            addData("--------------------------------");
            //如果有优惠
            boolean useDeals = false;
            float deals = 0, dealValue = 0, CashValue = 0;
            // Payments are split into coupon ones (method type 6) and all others. Coupons add
            // their paid money to deals and their method price times count to dealValue; the rest
            // add their money to CashValue.
            for (Pay payMethod : payLists) {
                //如果有优惠券
                if (payMethod.getPm().getType() == 6) {
                    //当前优惠券的市面价值
                    deals += payMethod.getMoney();
                    //当前优惠券的实际价值，例如做活动，500的东西，只卖100块
                    dealValue += payMethod.getPm().getPrice() * payMethod.getNum();
                    useDeals = true;
                    //如果是普通的支付方式。
                } else {
                    CashValue += payMethod.getMoney();
                }
            }
            LogUtil.logE(TAG, "groupValue:" + deals + ",groupRealValue:" + dealValue);
            if (useDeals) {
                float diseal;
                // The remainder left for coupons is items plus service, minus the other payments
                // and the wipe amount.
                needMoney = consumMoney + serviceValue - CashValue - wipeValue;
                LogUtil.logE(TAG, "groupCost:" + needMoney);
                if (needMoney <= dealValue) {
                    diseal = needMoney - dealValue;
                } else if ((needMoney < deals) & (needMoney > dealValue)) {
                    // When the remainder lies between dealValue and deals, the discount is
                    // remainder minus dealValue; for example, deals 500, dealValue 100 and
                    // remainder 300 give 200.
                    diseal = needMoney - dealValue;
                } else {
                    // When the remainder reaches deals, the discount is the full gap between the
                    // two values, for example 500 minus 100 gives 400.
                    diseal = deals - dealValue;
                }
                // Both discount lines print the same figure, and only when it is non-zero. The
                // closing rule prints whenever a coupon was used.
                if (!StringUtil.equalZero(diseal)) {
                    addData(StringUtil.appendStringWithDef("券优惠:", 24) + StringUtil.onPriceNumber(diseal));
                    addData(StringUtil.appendStringWithDef("优惠合计:", 24) + StringUtil.onPriceNumber(diseal));
                }
                addData("--------------------------------");
            }
            // Distinct method ids let each payment method print on one line even when it was used
            // several times. HashSet iteration gives no fixed order, so the order of payment lines
            // can vary.
            Set<String> payIds = new HashSet<>();
            for (Pay pay : payLists) {
                String temp = pay.getPm().getId();
                payIds.add(temp);
            }

            for (Object payId : payIds) {
                LogUtil.logD(TAG, "PAYID: " + payId);
                String payName = "";
                float payMoney = 0f;
                for (Pay pay : payLists) {
                    if (payId.equals(pay.getPm().getId())) {
                        payName = pay.getPm().getName();
                        // Groupon methods sum price times count over all matching pays. Other
                        // methods take the money of the matching pay.
                        if (pay.getPm().getGrouponInfo() == null) {
                            payMoney = pay.getMoney();
                        } else {
                            payMoney += pay.getPm().getPrice() * pay.getNum();
                        }
                    }
                }
                // Methods whose amount comes to zero are left off the receipt.
                if (!StringUtil.equalZero(payMoney)) {
                    String payStr = payName + ":";
                    String payStrItem = StringUtil.appendStringWithDef(payStr, 24)
                            + StringUtil.onPriceNumber(payMoney);
                    addData(payStrItem);
                }
            }
            // Amount received is the other payments plus the coupons' dealValue, not their paid
            // face value.
            addData(StringUtil.appendStringWithDef("实收金额:", 24) + StringUtil.onPriceNumber(CashValue + dealValue));
            addData("--------------------------------");
            addData("    ");
            addDataWithStyle(HotelInfo.getInstance().getSlogon(), 1, PrinterAlign.CENTER);
            addDataWithStyle(HotelInfo.getInstance().getAddress(), 1, PrinterAlign.CENTER);
            addDataWithStyle(HotelInfo.getInstance().getPhone(), 1, PrinterAlign.CENTER);
            // Everything queued above goes out as one job, and its result is what print returns.
            result = submitPrinterJob();
        } else {
            LogUtil.logE(TAG, "data class type not ServerOrder,but:" + data);
            result = false;
        }
        return result;
    }
}
