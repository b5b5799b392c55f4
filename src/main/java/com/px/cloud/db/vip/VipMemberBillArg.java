/*
 * Saveable message that carries one bill request: hotel, transaction, bill, order and card
 * identifiers, the payment history ids, the per-channel payment lines, the amounts, the points
 * used and the operator. The binary reader and writer walk the fields in one fixed order, and the
 * layered variants differ only in passing the layer down to the nested pays array. The JSON writer
 * emits the same fields under their own names. The pays lines are either set directly or built
 * from order Pay objects through setPays(Pay[]), which delegates each conversion to
 * VipMemberBillPay.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.order.Pay;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VipMemberBillArg extends Saveable<VipMemberBillArg> {

    /**
     * Shared prototype used as a factory when instances or arrays are read; newArray and newObject
     * supply the typed containers it needs.
     */
    public static final VipMemberBillArg READER = new VipMemberBillArg();

    private static final String TAG = "VipMemberBillArg";

    private long hotelId; // 酒店ID
    private String txNo; // 消费流水号
    private long billId; // 账单id
    private long orderId; // 订单id
    private long cardId; // 会员卡id
    private long[] paymentIds; //  订单支付历史ID数组
    private long beginTime; // 开始交易时间
    private VipMemberBillPay[] pays; // 支付信息
    private long receivableMoney; // 应收金额
    private long receiveMoney; // 实收金额
    private int usePointsNum; // 消费积分数
    private long pointsActMoney; // 总的积分支付金额

    private long operatorId; // 操作人员ID
    private String operatorName = ""; // 操作人员名称
    private boolean retryBill; // 是否重试账单

    @Override
    public VipMemberBillArg[] newArray(int len) {
        return new VipMemberBillArg[len];
    }

    @Override
    public VipMemberBillArg newObject() {
        return new VipMemberBillArg();
    }

    /**
     * Reads the fields in exactly the order doWrite(DataOutput) writes them. Reordering, adding or
     * dropping a field on only one side shifts every later field and misreads the stream. It
     * returns true once all fields are read.
     */
    @Override
    public boolean doRead(DataInput in) throws Exception {

        hotelId = in.readLong();
        txNo = in.readUTF();
        billId = in.readLong();
        orderId = in.readLong();
        cardId = in.readLong();
        paymentIds = IOTool.readLongArray(in);
        beginTime = in.readLong();
        // Nested lines are read through VipMemberBillPay's prototype, matching
        // Saveable.writeSaveableArray on the write side.
        pays = VipMemberBillPay.READER.readArray(in);
        receivableMoney = in.readLong();
        receiveMoney = in.readLong();
        usePointsNum = in.readInt();
        pointsActMoney = in.readLong();
        operatorId = in.readLong();
        operatorName = in.readUTF();
        retryBill = in.readBoolean();
        return true;
    }

    /**
     * Same layout as the plain reader, but the layer is handed only to the nested pays array,
     * while the scalar fields ignore it.
     */
    @Override
    public boolean doRead(DataInput in, int layer) throws Exception {

        hotelId = in.readLong();
        txNo = in.readUTF();
        billId = in.readLong();
        orderId = in.readLong();
        cardId = in.readLong();
        paymentIds = IOTool.readLongArray(in);
        beginTime = in.readLong();
        pays = VipMemberBillPay.READER.readArray(in, layer);
        receivableMoney = in.readLong();
        receiveMoney = in.readLong();
        usePointsNum = in.readInt();
        pointsActMoney = in.readLong();
        operatorId = in.readLong();
        operatorName = in.readUTF();
        retryBill = in.readBoolean();
        return true;
    }

    /**
     * Writes the binary layout that doRead(DataInput) expects. operatorName starts as an empty
     * string, while txNo has no default value.
     */
    @Override
    public void doWrite(DataOutput out) throws Exception {

        out.writeLong(hotelId);
        out.writeUTF(txNo);
        out.writeLong(billId);
        out.writeLong(orderId);
        out.writeLong(cardId);
        IOTool.writeLongArray(out, paymentIds);
        out.writeLong(beginTime);
        Saveable.writeSaveableArray(out, pays);
        out.writeLong(receivableMoney);
        out.writeLong(receiveMoney);
        out.writeInt(usePointsNum);
        out.writeLong(pointsActMoney);
        out.writeLong(operatorId);
        out.writeUTF(operatorName);
        out.writeBoolean(retryBill);
    }

    /**
     * Mirrors doRead(DataInput, int): the layer reaches only the pays array, so both layered
     * methods must change together.
     */
    @Override
    public void doWrite(DataOutput out, int layer) throws Exception {

        out.writeLong(hotelId);
        out.writeUTF(txNo);
        out.writeLong(billId);
        out.writeLong(orderId);
        out.writeLong(cardId);
        IOTool.writeLongArray(out, paymentIds);
        out.writeLong(beginTime);
        Saveable.writeSaveableArray(out, pays, layer);
        out.writeLong(receivableMoney);
        out.writeLong(receiveMoney);
        out.writeInt(usePointsNum);
        out.writeLong(pointsActMoney);
        out.writeLong(operatorId);
        out.writeUTF(operatorName);
        out.writeBoolean(retryBill);
    }

    /**
     * Emits each field under its own name. The arrays paymentIds and pays are passed to the JSON
     * object as they are.
     */
    @Override
    public void doWrite(JsonObject json) throws Exception {

        json.put("hotelId", hotelId);
        json.put("txNo", txNo);
        json.put("billId", billId);
        json.put("orderId", orderId);
        json.put("cardId", cardId);
        json.put("paymentIds", paymentIds);
        json.put("beginTime", beginTime);
        json.put("pays", pays);
        json.put("receivableMoney", receivableMoney);
        json.put("receiveMoney", receiveMoney);
        json.put("usePointsNum", usePointsNum);
        json.put("pointsActMoney", pointsActMoney);
        json.put("operatorId", operatorId);
        json.put("operatorName", operatorName);
        json.put("retryBill", retryBill);
    }

    /**
     * Overload alongside Lombok's array setter: it converts each order Pay into a VipMemberBillPay
     * and keeps both order and length. A null argument leaves the current pays untouched rather
     * than clearing them. An empty array yields an empty pays array.
     */
    public void setPays(Pay[] pays){
        if(pays != null){
            this.pays = new VipMemberBillPay[pays.length];
            for(int i = 0 ; i < pays.length ; i++){
                Pay e = pays[i];
                // Amount scaling and id remapping happen in the VipMemberBillPay(Pay) constructor,
                // not here.
                this.pays[i] = new VipMemberBillPay(e);
            }
        }
    }
}
