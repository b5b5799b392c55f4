/*
 * Builds a snapshot of one dine-in bill from a ServerOrder and converts it to and from JSON. The
 * constructor copies header fields and money totals, then calls createSubOrderInfo before
 * createPayInfo. The first groups dishes into sub-orders, and through splitOrderIndex it appends
 * to orderIndexStr the ids of sub-orders that are neither fully paid nor prepaid. The second
 * groups payments by their order ids, files payments without ids under the orderIndexStr text, and
 * links each group to a sub-order through getOrder. Money amounts are kept as decimal strings,
 * built through BigDecimal from the order's float and double values.
 */
package com.px.cloud.db.wct;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.client.BillArg;
import com.px.order.ComboOrder;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.PrePayInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 微餐厅账单数据
 */
public class WctPayDinnerFirstOrder extends Saveable<WctPayDinnerFirstOrder> {

    private static final String TAG = "WctPayDinnerFirstOrder";
    /** 主单关联的微信点餐id */
    private String mainWxId = "";
    /** 主单的单号 */
    private String posId = "";
    /** 店铺Id */
    private String restaurantId = "";
    /** 店铺名称 */
    private String restaurantName = "";

    /** 桌台 */
    private String tableId = "";
    private String tableName = "";
    /** 人数 */
    private int personNum = 0;
    /** 备注 */
    private String memos = "";
    /** 开台时间 */
    private long openTime = 0;

    /** 应付金额 */
    private String needMoney = "";
    /** 实收 */
    private String receivedMoney = "";
    /** 抹零金额 */
    private String wipeMoney = "";
    /** 会员应付金额 */
    private String vipNeedMoney = "";
    /** 会员实收金额 */
    private String vipReceivedMoney = "";
    /** 红包支付金额 */
    private String redPacketMoney = "";
    /** 服务费 */
    private String serviceMoney = "";

    /** 结账时间 */
    private long finishTime = 0;
    /** 会员id */
    private long vipId;

    /** 预印状态 */
    private boolean isPrePrint = false;
    /** 该账单的所有订单 */
    private List<OrderInfoTo> orders;

    /** 该账单的所有付款记录 */
    private List<PayInfoTo> pays;

    /**
     * Comma-separated ids of the form billId_orderIndex, e.g. "B1_1,B1_3". splitOrderIndex fills
     * it while orders are built, and putPayMap reads it as the group key for payments that carry
     * no order ids, so it must be complete before createPayInfo runs.
     */
    private StringBuilder orderIndexStr = new StringBuilder();

    /**
     * Sum of the need money of the sub-orders grouped by orderIndex; tab-grouped sub-orders are
     * not counted. Stays 0 when the order has no dishes.
     */
    private double posOrderNeedMoney;

    /**
     * Text of ServerOrder.calcDiffMoney taken at construction and written to JSON by
     * write(JsonObject).
     */
    private String diffMoney;

    //所有的set
    public void setDiffMoney(String diffMoney) {
        this.diffMoney = diffMoney;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setMainWxId(String mainWxId) {
        this.mainWxId = mainWxId;
    }

    public void setMemos(String memos) {
        this.memos = memos;
    }

    public void setNeedMoney(String needMoney) {
        this.needMoney = needMoney;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    /**
     * Replaces the builder, so later appends from splitOrderIndex go into the passed object, which
     * the caller also holds.
     */
    public void setOrderIndexStr(StringBuilder orderIndexStr) {
        this.orderIndexStr = orderIndexStr;
    }

    public void setOrders(List<OrderInfoTo> orders) {
        this.orders = orders;
    }

    public void setPays(List<PayInfoTo> pays) {
        this.pays = pays;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setPosOrderNeedMoney(double posOrderNeedMoney) {
        this.posOrderNeedMoney = posOrderNeedMoney;
    }

    public void setPrePrint(boolean prePrint) {
        isPrePrint = prePrint;
    }

    public void setReceivedMoney(String receivedMoney) {
        this.receivedMoney = receivedMoney;
    }

    public void setRedPacketMoney(String redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setVipId(long vipId) {
        this.vipId = vipId;
    }

    public void setVipNeedMoney(String vipNeedMoney) {
        this.vipNeedMoney = vipNeedMoney;
    }

    public void setVipReceivedMoney(String vipReceivedMoney) {
        this.vipReceivedMoney = vipReceivedMoney;
    }

    public void setWipeMoney(String wipeMoney) {
        this.wipeMoney = wipeMoney;
    }


    public WctPayDinnerFirstOrder() {
    }

    /**
     * A null order returns at once, leaving the default field values and null orders and pays
     * lists.
     */
    public WctPayDinnerFirstOrder(ServerOrder order, String restaurantId, String restaurantName) {
        if (order == null) {
            return;
        }

        this.restaurantId = restaurantId;
        this.restaurantName = restaurantName;
        mainWxId = order.getWebOrderId();
        posId = order.getBillId();
        // tableId takes the table's name, and tableName takes its display name.
        tableId = order.getTableInfo().getName(); // pos表ID
        tableName = order.getTableInfo().getDisplayName(); // 只是个名字
        personNum = order.getPeople();
        memos = order.getMemo();
        openTime = order.getOpenTime();

        // Example: need 100.5 and service charge 10.0 give needMoney "110.5". Going through
        // Float.toString keeps the short decimal text rather than the exact binary value of the
        // float.
        BigDecimal bigDecimal = new BigDecimal(0);
        // 获取总金额
        bigDecimal = bigDecimal.add(new BigDecimal(Float.toString(order.getNeedMony())));
        // 获取会员应付
        vipNeedMoney = Float.toString(order.getVipNeedMoney());
        // 获取实收
        receivedMoney = Double.toString(order.getRecieveMony());
        // 获取会员实收
        if (order.getVipPayInfo() != null) {
            // Without VIP pay info, vipReceivedMoney stays empty.
            vipReceivedMoney = Double.toString(order.getVipPayInfo().getMoney());
        }
        // 获取抹零金额
        wipeMoney = Float.toString(order.getWipeMony());
        // 获取服务费
        serviceMoney = Float.toString(order.getServiceChargeValue());
        // 应付金额加上服务费
        needMoney = new BigDecimal(bigDecimal.add(new BigDecimal(serviceMoney)).toString()).toString();
        isPrePrint = order.isPrePrint();
        if (order.getCashierInfo() != null) {
            // Without cashier info, finishTime stays 0.
            finishTime = order.getCashierInfo().getTime();
        }
        BillArg calcBillArg = order.getCalcBillArg();
        // The VIP is taken first from the bill calculation arguments, then from the VIP pay info,
        // and otherwise vipId is 0.
        if (calcBillArg != null && calcBillArg.getVip() != null) {
            vipId = calcBillArg.getVip().getPid();
        } else {
            // 计算参数里没有会员时取会员支付信息里的会员
            if (null != order.getVipPayInfo() && null != order.getVipPayInfo().getVip()) {
                vipId = order.getVipPayInfo().getVip().getPid();
            } else {
                vipId = 0;
            }
        }

        // 累加红包支付金额
        BigDecimal redPacketBig = new BigDecimal(0);
        Pay[] pays = order.getPays();
        if (pays != null && pays.length > 0) {
            for (Pay pay : pays) {
                if (pay.isRedPayByMethodId()) {
                    // BigDecimal.valueOf uses the double's shortest text, so red-packet pays of
                    // 1.1 and 2.2 sum to exactly "3.3" instead of the double sum.
                    redPacketBig = redPacketBig.add(BigDecimal.valueOf(pay.getMoney()));
                }
            }
        }
        redPacketMoney = redPacketBig.toString();

        // 订单
        orders = new ArrayList<>();
        // Must run before createPayInfo, because it fills orders and orderIndexStr, which getOrder
        // and putPayMap read; the list is created just above because createSubOrderInfo adds to
        // it.
        createSubOrderInfo(order);

        // 支付方式
        this.pays = new ArrayList<>();
        createPayInfo(order);
        diffMoney = String.valueOf(order.calcDiffMoney());
    }

    public String getMainWxId() {
        return mainWxId;
    }

    public String getPosId() {
        return posId;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public int getPersonNum() {
        return personNum;
    }

    public String getMemos() {
        return memos;
    }

    public long getOpenTime() {
        return openTime;
    }

    public String getNeedMoney() {
        return needMoney;
    }

    public String getReceivedMoney() {
        return receivedMoney;
    }

    public String getWipeMoney() {
        return wipeMoney;
    }

    public String getVipNeedMoney() {
        return vipNeedMoney;
    }

    public String getVipReceivedMoney() {
        return vipReceivedMoney;
    }

    public String getRedPacketMoney() {
        return redPacketMoney;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public boolean isPrePrint() {
        return isPrePrint;
    }

    public long getVipId() {
        return vipId;
    }

    public List<OrderInfoTo> getOrders() {
        return orders;
    }

    public List<PayInfoTo> getPays() {
        return pays;
    }

    public StringBuilder getOrderIndexStr() {
        return orderIndexStr;
    }

    public double getPosOrderNeedMoney() {
        return posOrderNeedMoney;
    }

    public String getDiffMoney() {
        return diffMoney;
    }

    /**
     * 付款信息，按订单id分组
     */
    private void createPayInfo(ServerOrder order) {
        // Paid records take priority: pre-pay records are used only when the order has no paid
        // records at all.
        Map<String, List<Pay>> ppMap = new HashMap<>();
        Pay[] pays = order.getPays();
        if (pays != null && pays.length > 0) {
            for (Pay paySingle : pays) { // 已付
                putPayMap(paySingle, ppMap);
            }
        } else {
            // 没有已付记录时取待付记录
            PrePayInfo[] prePays = order.getPrePays();
            if (ArrayTool.isNotEmpty(prePays)) {
                for (PrePayInfo info : prePays) { // 待付
                    Pay payInfo = info.getPayInfo();
                    // Sets the pre-pay flag on the Pay object returned by getPayInfo before it is
                    // grouped.
                    payInfo.setPrePay(true);
                    putPayMap(payInfo, ppMap);
                }
            }
        }
        Set<String> ppWxIds = ppMap.keySet();
        Iterator<String> ppWxId = ppWxIds.iterator();
        // The loop runs once per key and advances the iterator in step, so each key is visited
        // exactly once.
        for (int i = 0; i < ppWxIds.size(); i++) {
            String key = ppWxId.next();
            // An empty key comes from payments without order ids while orderIndexStr is still
            // empty, e.g. when every sub-order is paid or prepaid; such payments get no PayInfoTo.
            if (StringTool.isEmpty(key)) {
                continue;
            }
            List<Pay> payList = ppMap.get(key);
            // getOrder returns null when no sub-order's wxId equals the key, and that null is
            // passed on to PayInfoTo.
            OrderInfoTo orderInfo = getOrder(key);
            PayInfoTo payDinnerFirstPay = new PayInfoTo(payList, key, orderInfo);
            this.pays.add(payDinnerFirstPay);
        }
    }

    /**
     * Groups a payment under its own order ids string, or under the current orderIndexStr when it
     * has none. E.g. two payments with orderIds "B1_2" land in one list, while a payment with no
     * ids joins the list keyed "B1_1,B1_3". Keys are compared as whole strings, so "B1_2,B1_3" and
     * "B1_3,B1_2" form separate groups.
     */
    private void putPayMap(Pay payInfo, Map<String, List<Pay>> ppMap) {
        String orderIndexStrTemp = orderIndexStr.toString();
        String orderIds = payInfo.getOrderIds();
        if (StringTool.isEmpty(orderIds)) {
            List<Pay> payList;
            if (ppMap.containsKey(orderIndexStrTemp)) {
                payList = ppMap.get(orderIndexStrTemp);
            } else {
                payList = new ArrayList<>();
            }
            payList.add(payInfo);
            ppMap.put(orderIndexStrTemp, payList);
        } else {
            List<Pay> payList;
            if (ppMap.containsKey(orderIds)) {
                payList = ppMap.get(orderIds);
            } else {
                payList = new ArrayList<>();
            }
            payList.add(payInfo);
            ppMap.put(orderIds, payList);
        }
    }

    /**
     * Linear search that returns the first non-null sub-order whose wxId equals key, or null.
     */
    private OrderInfoTo getOrder(String key) {
        if (orders != null) {
            for (OrderInfoTo order : orders) {
                if (order != null) {
                    if (StringTool.equals(order.getWxId(), key)) {
                        return order;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 订单信息
     */
    private void createSubOrderInfo(ServerOrder order) {
        SingleOrder [] singleOrders = order.getFoods();
        ComboOrder [] comboOrders = order.getComboFoods();
        Map<String, List<SingleOrder>> spOrderTabMaps = new HashMap<>();
        Map<String, List<SingleOrder>> spOrderMaps = new HashMap<>();

        if (ArrayTool.isNotEmpty(singleOrders)) {
            loadOrderMap(singleOrders, spOrderTabMaps, spOrderMaps);
        }
        if (ArrayTool.isNotEmpty(comboOrders)) {
            // ComboOrder[] is passed where SingleOrder[] is expected, so ComboOrder extends
            // SingleOrder, and combos are grouped by the same rules as single dishes.
            loadOrderMap(comboOrders, spOrderTabMaps, spOrderMaps);
        }
        // With no dishes, orders stays empty, posOrderNeedMoney keeps 0, and nothing is appended
        // to orderIndexStr.
        if (spOrderTabMaps.isEmpty() && spOrderMaps.isEmpty()) {
            return;
        }
        BigDecimal orderNeedMoney = BigDecimal.ZERO;
        // 按orderIndex分组的
        Set<String> spWxIds2 = spOrderMaps.keySet();
        Iterator<String> wxId2 = spWxIds2.iterator();
        for (int i = 0; i < spWxIds2.size(); i++) {
            String key = wxId2.next();
            List<SingleOrder> singleOrders2 = spOrderMaps.get(key);
            OrderInfoTo orderInfo = new OrderInfoTo(order, singleOrders2, key, false);
            // 记录未付款的子单
            splitOrderIndex(order, key, orderInfo);
            // The need money text is parsed by BigDecimal, so non-numeric text would throw
            // NumberFormatException and abort construction.
            orderNeedMoney = orderNeedMoney.add(new BigDecimal(orderInfo.getNeedMoney()));
            this.orders.add(orderInfo);
        }

        posOrderNeedMoney = orderNeedMoney.doubleValue();

        // 按orderIndexTab分组的
        Set<String> spWxIds = spOrderTabMaps.keySet();
        Iterator<String> wxId = spWxIds.iterator();
        for (int i = 0; i < spWxIds.size(); i++) {
            String key = wxId.next();
            List<SingleOrder> singleOrders2 = spOrderTabMaps.get(key);
            // Tab-grouped sub-orders are built with the flag true. They skip splitOrderIndex and
            // add nothing to posOrderNeedMoney.
            OrderInfoTo orderInfo = new OrderInfoTo(order, singleOrders2, key, true);
            this.orders.add(orderInfo);
        }

    }

    /**
     * 既没有付清也没有预付的子单追加到orderIndexStr
     */
    private void splitOrderIndex(ServerOrder order, String wxId, OrderInfoTo subOrder) {
        // Example: bill "B1" and orderIndex "3" give "B1_3", which is the form that payment and
        // pre-pay order ids are compared against.
        String wxId2 = order.getBillId() + "_" + wxId;

        // The match is on whole comma-separated ids, so "B1_1" does not match "B1_10".
        if (!existPay(order, wxId2, subOrder) && !isPrePay(order, wxId2)) {
            // Adds a comma before every id except the first, so unpaid sub-orders 1 and 3 give
            // "B1_1,B1_3".
            if (orderIndexStr.length() > 0) {
                orderIndexStr.append("," + wxId2);
            } else {
                orderIndexStr.append(wxId2);
            }
        }
    }

    /**
     * 是否预付
     */
    private boolean isPrePay(ServerOrder order, String wxId2) {
        // Returns true as soon as any pre-pay record lists wxId2 among its comma-separated order
        // ids.
        PrePayInfo[] prePays = order.getPrePays();
        if (ArrayTool.isNotEmpty(prePays)) {
            for (PrePayInfo info : prePays) {
                String orderIds = info.getOrderIds();
                if (StringTool.isNotEmpty(orderIds) && containsId(orderIds, wxId2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wrapping both sides in commas matches whole list items: ids "B1_1,B1_2" and id "B1_2" test
     * ",B1_1,B1_2," for ",B1_2,", which succeeds.
     */
    private static boolean containsId(String ids, String id) {
        return ("," + ids + ",").contains("," + id + ",");
    }

    /**
     * Sums the money of every non-null payment whose order ids include wxId2. It returns true when
     * that sum, rounded half-up to two decimals, equals the sub-order's need money as text.
     * Example: pays of 30.1 and 20.2 add to the double 50.300000000000004, which becomes "50.30".
     */
    private boolean existPay(ServerOrder order, String wxId2, OrderInfoTo subOrder) {
        Pay[] pays = order.getPays();
        // With no payments it returns false, so the sub-order counts as unpaid unless it is
        // prepaid.
        if (ArrayTool.isNotEmpty(pays)) {
            double money = 0.0;
            for (Pay pay : pays) {
                if (pay != null) {
                    if (pay.getOrderIds() != null) {
                        if (containsId(pay.getOrderIds(), wxId2)) {
                            money = money + pay.getMoney();
                        }
                    }
                }
            }
            BigDecimal payBigDecimal = new BigDecimal(String.valueOf(money));
            payBigDecimal = payBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            if (StringTool.equals(subOrder.getNeedMoney(), payBigDecimal.toString())) {
                return true;
            }
        }
        return false;
    }

    private void loadOrderMap(SingleOrder[] singleOrders, Map<String, List<SingleOrder>> spOrderTabMaps, Map<String, List<SingleOrder>> spOrderMaps) {
        // Dishes with an empty orderIndexTab are grouped by orderIndex as text, and the others by
        // their tab string; each list keeps the order of the input array.
        for (SingleOrder Orders : singleOrders) {
            if (!StringTool.isNotEmpty(Orders.getOrderIndexTab())) {
                String orderIndex = String.valueOf(Orders.getOrderIndex());
                List<SingleOrder> singleOrders2;
                if (spOrderMaps.containsKey(orderIndex)) {
                    singleOrders2 = spOrderMaps.get(orderIndex);
                } else {
                    singleOrders2 = new ArrayList<>();
                }
                singleOrders2.add(Orders);
                spOrderMaps.put(orderIndex, singleOrders2);
            } else {
                List<SingleOrder> singleOrders2;
                if (spOrderTabMaps.containsKey(Orders.getOrderIndexTab())) {
                    singleOrders2 = spOrderTabMaps.get(Orders.getOrderIndexTab());
                } else {
                    singleOrders2 = new ArrayList<>();
                }
                singleOrders2.add(Orders);
                spOrderTabMaps.put(Orders.getOrderIndexTab(), singleOrders2);
            }
        }
    }


    @Override
    public boolean read(DataInput input) {
        return true;
    }

    @Override
    public boolean write(DataOutput output) {
        return true;
    }

    /**
     * Prototype instance, of the same kind as the OrderInfoTo.READER and PayInfoTo.READER used in
     * read, that makes new objects and arrays through newObject and newArray.
     */
    public static final WctPayDinnerFirstOrder READER = new WctPayDinnerFirstOrder();

    @Override
    public WctPayDinnerFirstOrder newObject() {
        return new WctPayDinnerFirstOrder();
    }

    @Override
    public WctPayDinnerFirstOrder[] newArray(int size) {
        return new WctPayDinnerFirstOrder[size];
    }

    @Override
    public JsonObject read(JsonObject js) {
        try {
            restaurantId = js.readUTF("restaurantId");
            restaurantName = js.readUTF("restaurantName");
            mainWxId = js.readUTF("mainWxId");
            posId = js.readUTF("posId");
            tableId = js.readUTF("tableId");
            tableName = js.readUTF("tableName");
            personNum = js.readInt("personNum");
            memos = js.readUTF("memos");
            openTime = js.readLong("openTime");
            needMoney = js.readUTF("needMoney");
            vipNeedMoney = js.readUTF("vipNeedMoney");

            receivedMoney = js.readUTF("receivedMoney");
            vipReceivedMoney = js.readUTF("vipReceivedMoney");

            wipeMoney = js.readUTF("wipeMoney");
            redPacketMoney = js.readUTF("redPacketMoney");
            serviceMoney = js.readUTF("serviceMoney");
            isPrePrint = js.readBoolean("isPrePrint");
            finishTime = js.readLong("finishTime");
            vipId = js.readLong("vipId");
            // Arrays.asList gives fixed-size lists, so adding to orders or pays after a JSON read
            // throws UnsupportedOperationException.
            orders = Arrays.asList(js.readSaveableArray("orders", OrderInfoTo.READER));
            pays = Arrays.asList(js.readSaveableArray("pays", PayInfoTo.READER));
            return js;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject js) {
        try {
            js.put("restaurantId", restaurantId);
            js.put("restaurantName", restaurantName);
            js.put("mainWxId", mainWxId);
            js.put("posId", posId);
            js.put("tableId", tableId);
            js.put("tableName", tableName);
            js.put("personNum", personNum);
            js.put("memos", memos);
            js.put("openTime", openTime);

            js.put("needMoney", needMoney);
            js.put("vipNeedMoney", vipNeedMoney);

            js.put("receivedMoney", receivedMoney);
            js.put("vipReceivedMoney", vipReceivedMoney);

            js.put("wipeMoney", wipeMoney);
            js.put("redPacketMoney", redPacketMoney);
            js.put("serviceMoney", serviceMoney);
            js.put("isPrePrint", isPrePrint);
            js.put("finishTime", finishTime);
            js.put("vipId", vipId);
            js.put("orders", orders);
            js.put("pays", pays);
            js.put("diffMoney", diffMoney);
            return js;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }
}
