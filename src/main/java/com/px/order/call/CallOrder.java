/*
 * Builds and carries an order payload that is serialized to JSON or binary. The payload holds the
 * channel, tenant and shop ids, delivery kind, trade and order numbers, time, pickup number,
 * source and item list. Two constructors fill it from a takeaway OutOrderInfo or a ServerOrder;
 * they derive deliverType, sourceType and pickupNo and flatten the dishes into CallOrderFood items
 * through getFoods. tenantId, shopId, subTradeNo, subOrderNo and platform stay empty unless set
 * through setters or decoding. The JSON decoder, both binary readers and both binary writers use
 * one field order, channelCode first and the item array last, and must change together.
 */
package com.px.order.call;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.order.ComboOrder;
import com.px.order.OrderPreordain;
import com.px.order.OutOrderInfo;
import com.px.order.OutOrderSimpleInfo;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.order.TableInfo;
import com.px.order.out.SingleOutOrder;

import java.util.ArrayList;

public class CallOrder extends Saveable<CallOrder> {
    public static final CallOrder READER = new CallOrder();

    private static final String TAG = "CallOrder";
    // 内部订单类型
    public static final int TYPE_LOCAL_ORDER = 1;
    public static final int TYPE_ORDER_TAKE = 2;
    public static final int TYPE_OUT_ORDER = 3;

    /**
     * 渠道编码 POS(1),ELM(2),MT(3),WCT(4);
     */
    public static final int POS = 1;
    public static final int ELM = 2;
    public static final int MT = 3;
    public static final int WCT = 4;
    public static final int TE = 5;

    /**
     * 商户编号
     */
    private String tenantId = "";
    /**
     * 店铺编号
     */
    private String shopId = "";
    /**
     * 渠道直接返回的母订单号
     */
    private String tradeNo = "";
    /**
     * 渠道直接返回的子订单号
     */
    private String subTradeNo = "";
    /**
     * 收银系统母订单号
     */
    private String orderNo = "";

    /**
     * 收银系统子订单号
     */
    private String subOrderNo = "";
    /**
     * 下单时间戳
     */
    private long orderTime = 0;
    /**
     * 取餐号
     */
    private String pickupNo = "";
    /**
     * 订单来源类型
     */
    private int sourceType = 0;
    /**
     * 美团平台ID
     */
    private String platform = "";
    /**
     * 渠道编码
     */
    private int channelCode;
    /**
     * 1-桌台单 2-扫码下单 3-渠道单
     */
    private int deliverType;

    /**
     * These are the sourceType values written for takeaway orders: 2 for MT and 3 for ELM. They
     * are the reverse of the channel codes above, where ELM is 2 and MT is 3.
     */
    public static final int ORDER_SOURCE_MT = 2;
    public static final int ORDER_SOURCE_ELM = 3;
    /**
     * Both constructors set channelCode to this value rather than choosing one of POS through TE.
     */
    public static final int BIZ_CUSTOMER_TYPE = 3;

    /**
     * 菜式列表
     */
    private CallOrderFood[] orderItemDTOS;

    @Override public CallOrder[] newArray(final int cnt) {
        return new CallOrder[cnt];
    }

    @Override public CallOrder newObject() {
        return new CallOrder();
    }

    /**
     * Reads the same keys that doWrite(JsonObject) puts, so a JSON write followed by a read
     * restores every field.
     */
    @Override public void doRead(final JsonObject decoder) throws Exception {

        channelCode = decoder.readInt("channelCode");//渠道编号
        tenantId = decoder.readUTF("tenantId");//商户系统id
        shopId = decoder.readUTF("shopId");//店铺系统id
        deliverType = decoder.readInt("deliverType");//消费同类 1='桌台单', 2='扫码下单' 3='渠道单'
        tradeNo = decoder.readUTF("tradeNo");//第三方母订单号或Pos母单号
        subTradeNo = decoder.readUTF("subTradeNo");//第三方子订单号或Pos子单号
        orderNo = decoder.readUTF("orderNo");//Pos母单号 必填ServerOrder.getBillId() = Pos母订单号
        subOrderNo = decoder.readUTF("subOrderNo");//Pos子单号 必填
        orderTime = decoder.readLong("orderTime");//订单时间
        pickupNo = decoder.readUTF("pickupNo");//取餐号
        sourceType = decoder.readInt("sourceType");//单据来源
        platform = decoder.readUTF("platform");//美团平台id
        orderItemDTOS = decoder.readSaveableArray("orderItemDTOS", CallOrderFood.READER);//菜品列表

    }

    /**
     * Reads fields in exactly the order doWrite(DataOutput) writes them, with the items last
     * through CallOrderFood.READER.readArray. It always returns true; failures surface as
     * exceptions.
     */
    @Override public boolean doRead(final DataInput in) throws Exception {
        channelCode = in.readInt();
        tenantId = in.readUTF();
        shopId = in.readUTF();
        deliverType = in.readInt();
        tradeNo = in.readUTF();
        subTradeNo = in.readUTF();
        orderNo = in.readUTF();
        subOrderNo = in.readUTF();
        orderTime = in.readLong();
        pickupNo = in.readUTF();
        sourceType = in.readInt();
        platform = in.readUTF();
        orderItemDTOS = CallOrderFood.READER.readArray(in);

        return true;
    }

    /**
     * Uses the same layout as the unversioned reader. The version reaches only the item array, so
     * the top-level fields cannot vary by version.
     */
    @Override public boolean doRead(final DataInput in, final int version) throws Exception {
        channelCode = in.readInt();
        tenantId = in.readUTF();
        shopId = in.readUTF();
        deliverType = in.readInt();
        tradeNo = in.readUTF();
        subTradeNo = in.readUTF();
        orderNo = in.readUTF();
        subOrderNo = in.readUTF();
        orderTime = in.readLong();
        pickupNo = in.readUTF();
        sourceType = in.readInt();
        platform = in.readUTF();
        orderItemDTOS = CallOrderFood.READER.readArray(in, version);

        return true;
    }

    @Override public void doWrite(final DataOutput out) throws Exception {
        out.writeInt(channelCode);
        out.writeUTF(tenantId);
        out.writeUTF(shopId);
        out.writeInt(deliverType);
        out.writeUTF(tradeNo);
        out.writeUTF(subTradeNo);
        out.writeUTF(orderNo);
        out.writeUTF(subOrderNo);
        out.writeLong(orderTime);
        out.writeUTF(pickupNo);
        out.writeInt(sourceType);
        out.writeUTF(platform);
        // The item array is written last through Saveable.writeSaveableArray, matching readArray
        // in the readers.
        Saveable.writeSaveableArray(out, orderItemDTOS);//菜品列表
    }

    @Override public void doWrite(final DataOutput out, final int version) throws Exception {
        out.writeInt(channelCode);
        out.writeUTF(tenantId);
        out.writeUTF(shopId);
        out.writeInt(deliverType);
        out.writeUTF(tradeNo);
        out.writeUTF(subTradeNo);
        out.writeUTF(orderNo);
        out.writeUTF(subOrderNo);
        out.writeLong(orderTime);
        out.writeUTF(pickupNo);
        out.writeInt(sourceType);
        out.writeUTF(platform);
        Saveable.writeSaveableArray(out, orderItemDTOS, version);
    }

    public int getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(final int channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Leaves every string empty, the ints zero and orderItemDTOS null; newObject creates instances
     * this way before they are read.
     */
    public CallOrder() {

    }

    //外卖类型订单创建CallOrder对象
    public CallOrder(OutOrderInfo info) {
        // A null info yields an object with only the field defaults, the same as the no-arg
        // constructor.
        if (null == info) {
            return;
        }

        channelCode = BIZ_CUSTOMER_TYPE;//渠道编号（统一为：3）
        deliverType = 3;//1-桌台单 2-扫码下单 3-渠道单（外卖为3）
        tradeNo = info.getId();//第三方母订单号或Pos母单号
        orderNo = info.getId();//Pos母单号 必填ServerOrder.getBillId() = Pos母订单号
        orderTime = info.getOrderTime();//订单时间
        pickupNo = info.getTakeId();//取餐号
        // OutOrderInfo type 2 maps to ORDER_SOURCE_ELM (3) and type 3 maps to ORDER_SOURCE_MT (2);
        // any other type gives 1. For example, type 3 yields sourceType 2.
        if (info.getType() == 2) {
            sourceType = ORDER_SOURCE_ELM;
        } else if (info.getType() == 3) {
            sourceType = ORDER_SOURCE_MT;
        } else {
            sourceType = 1;//堂食
        }
        // Uses the SingleOutOrder overload, which creates one item per dish.
        orderItemDTOS = getFoods(info.getFoods());//菜品列表
    }

    //serverOrder创建CallOrder对象
    public CallOrder(ServerOrder serverOrder) {
        if (null == serverOrder) {
            return;
        }

        channelCode = BIZ_CUSTOMER_TYPE; //渠道编号（统一为：3）

        // Bit 0x10 of the option flags marks a scan-to-order ticket. For example, option 0x12
        // gives deliverType 2 and option 0x02 gives 1.
        if ((serverOrder.getOption() & 0x10) > 0) {//扫码下单类型
            deliverType = 2;
        } else {//普通桌台单类型
            deliverType = 1;
        }

        tradeNo = serverOrder.getBillId(); //第三方母订单号或Pos母单号
        // For in-store orders tradeNo and orderNo both take the bill id; the takeaway branch below
        // changes both.
        orderNo = serverOrder.getBillId();//Pos母单号 必填ServerOrder
        orderTime = serverOrder.getStartTime();//订单时间
        // If the ORDER_SOURCE_WCT bit is set, sourceType is 4; the takeaway branch below may still
        // replace it.
        if ((serverOrder.getOrderSource() & ServerOrder.ORDER_SOURCE_WCT) > 0) {
            sourceType = 4;
        } else {
            sourceType = 1;//默认为堂食
        }
        // getPickupNo chooses between the card number, the table name, a phone suffix and the
        // serial number.
        pickupNo = getPickupNo(serverOrder);//取餐号

        // Takeaway overrides deliverType, tradeNo and pickupNo set above, and without simple info
        // orderNo keeps the bill id.
        if (serverOrder.isOut()) {//如果为外卖单
            deliverType = 3;
            tradeNo = serverOrder.getWebOrderId();//第三方母订单号或Pos母单号
            OutOrderSimpleInfo simpleInfo = serverOrder.getOutOrderSimpleInfo();
            if (simpleInfo != null) {
                orderNo = simpleInfo.getWmOrderIdView();//Pos母单号 必填ServerOrder.getBillId() = Pos母订单号
            }

            // A takeaway whose simple info type is neither 2 nor 3 keeps the sourceType set above,
            // 1 or 4.
            if (simpleInfo != null) {
                if (simpleInfo.getType() == 2) {
                    sourceType = ORDER_SOURCE_ELM;
                } else if (simpleInfo.getType() == 3) {
                    sourceType = ORDER_SOURCE_MT;
                }
                pickupNo = simpleInfo.getTakeId();//外卖ID
            }
        }
        // In the resulting array, combo items come before single dishes.
        orderItemDTOS = getFoods(serverOrder.getFoods(), serverOrder.getComboFoods());//菜品列表
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(final String tenantId) {
        this.tenantId = tenantId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(final String shopId) {
        this.shopId = shopId;
    }

    public int getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(final int deliverType) {
        this.deliverType = deliverType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(final String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getSubTradeNo() {
        return subTradeNo;
    }

    public void setSubTradeNo(final String subTradeNo) {
        this.subTradeNo = subTradeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(final String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(final String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(final long orderTime) {
        this.orderTime = orderTime;
    }

    public String getPickupNo() {
        return pickupNo;
    }

    public void setPickupNo(final String pickupNo) {
        this.pickupNo = pickupNo;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(final int sourceType) {
        this.sourceType = sourceType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(final String platform) {
        this.platform = platform;
    }

    /**
     * Puts the same keys that doRead(JsonObject) reads, with the item array under orderItemDTOS.
     */
    @Override public void doWrite(final JsonObject encoder) throws Exception {
        encoder.put("channelCode", channelCode);
        encoder.put("tenantId", tenantId);
        encoder.put("shopId", shopId);
        encoder.put("deliverType", deliverType);
        encoder.put("tradeNo", tradeNo);
        encoder.put("subTradeNo", subTradeNo);
        encoder.put("orderNo", orderNo);
        encoder.put("subOrderNo", subOrderNo);
        encoder.put("orderTime", orderTime);
        encoder.put("pickupNo", pickupNo);
        encoder.put("sourceType", sourceType);
        encoder.put("platform", platform);
        encoder.put("orderItemDTOS", orderItemDTOS);
    }

    public CallOrderFood[] getOrderItemDTOS() {
        return orderItemDTOS;
    }

    public void setOrderItemDTOS(final CallOrderFood[] orderItemDTOS) {
        this.orderItemDTOS = orderItemDTOS;
    }

    /**
     * Adds all combos first, then each single dish as CallOrderFood(single, false, 1). Null or
     * empty inputs add nothing, so the result is an empty array rather than null. For example, 2
     * combos and 3 dishes give 5 items, with the combos at indexes 0 and 1.
     */
    private CallOrderFood[] getFoods(final SingleOrder[] foods, final ComboOrder[] comboFoods) {
        ArrayList<CallOrderFood> data = new ArrayList<>();
        if (comboFoods != null && comboFoods.length > 0) {
            for (ComboOrder single : comboFoods) {
                data.add(new CallOrderFood(single));
            }
        }

        if (foods != null && foods.length > 0) {
            for (SingleOrder single : foods) {
                data.add(new CallOrderFood(single, false, 1));
            }
        }
        return data.toArray(new CallOrderFood[data.size()]);
    }

    /**
     * Creates one CallOrderFood per takeaway dish in input order; a null input gives an empty
     * array.
     */
    private CallOrderFood[] getFoods(final SingleOutOrder[] foods) {
        ArrayList<CallOrderFood> data = new ArrayList<>();
        if (foods != null && foods.length > 0) {
            for (SingleOutOrder single : foods) {
                data.add(new CallOrderFood(single));
            }
        }
        return data.toArray(new CallOrderFood[data.size()]);
    }

    //获取取餐号
    private String getPickupNo(ServerOrder serverOrder) {
        int foodTakingMode = serverOrder.getfoodTakingMode();//单类型 0-正常单 1-预定单 2-抬头单 3-外卖单
        int takingNo = serverOrder.getSerialId();//抬头单号
        TableInfo tableInfo;
        OrderPreordain preordain;
        String cardNo = serverOrder.getCardId();//会员卡号

        // The card id takes precedence over every taking mode.
        if (StringTool.isNotEmpty(cardNo)) {
            return cardNo;
        }

        if (foodTakingMode == 0) {//点单结账后，需要取餐的单子，  普通单
            tableInfo = serverOrder.getTableInfo();
            if (null != tableInfo) {
                return tableInfo.getDisplayName(); //取餐号
            } else {
                Log.e(TAG, "tableInfo is null!");
            }
        } else if (foodTakingMode == 1) {//预定单 PreordainOrder
            preordain = serverOrder.getPreOrdain();
            // The length check keeps substring(7) from throwing. For example, the phone
            // 12345678901 yields 8901.
            if (null != preordain && StringTool.isNotEmpty(preordain.getPhone()) && preordain.getPhone().length() > 7) {
                return preordain.getPhone().substring(7);
            } else {
                Log.e(TAG, "preordain is null!");
            }
        } else if (foodTakingMode == 2) {//抬头单  TitleOrder
            return NumTool.getID(takingNo, 4);
        }

        // Returns an empty string rather than null, so this path never sets pickupNo to null.
        return "";
    }

}
