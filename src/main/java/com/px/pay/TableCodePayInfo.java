/*
 * Holds one payment record for a table-code order: an external bill id, an amount in cents, a
 * completion time string, a type code and a trade state code, plus the original bill id for
 * refunds, an optional ServerOrder and a pos_mark. Derived getters turn these raw values into
 * display text or numbers. The record persists through the Saveable hooks in three forms: an
 * unversioned binary layout, a binary layout whose last field depends on the version passed in,
 * and JSON that leaves out serverOrder. Each reader must consume fields in exactly the order its
 * matching writer emits them.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;
import com.px.order.ServerOrder;

public class TableCodePayInfo extends Saveable<TableCodePayInfo> {
    public static final int VERSION = 24301;
    /**
     * Shared instance, playing the same part ServerOrder.READER plays in read below; newObject and
     * newArray let the base class build fresh instances and arrays from it.
     */
    public static final TableCodePayInfo READER = new TableCodePayInfo();
    private static final String TAG = TableCodePayInfo.class.getSimpleName();
    /**
     * 流水id
     */
    private long id = 0;
    /**
     * 外部支付的流水号
     */
    private String billId = "";
    /**
     * 支付的钱款，单位为分
     */
    private int total_fee = 0;
    /**
     * 支付时间
     */
    private String time_end = "";
    /**
     * 支付方式，WEIXIN:微信支付,ALIPAY:支付宝支付
     */
    private String type = "";
    /**
     * 交易状态，SUCCESS:支付成功,REFUND:退款
     */
    private String trade_state = "";

    /**
     * 退款情况下：退款的原始交易单号
     */
    private String origi_billid = "";
    /**
     * 流水对应的订单
     */
    private ServerOrder serverOrder = null;

    /**
     * 微信退款的时候 给pox机器作为退款唯一标示使用
     */
    private String pos_mark = "";


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public String getTotal_feeStr() {
        // Scales cents to whole units before formatting, so a total_fee of 1250 passes 12.5 to
        // NumTool.floatString; the multiplication is done in double, so nothing is truncated.
        return NumTool.floatString(total_fee * 0.01);
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public String getTime_end() {
        return time_end;
    }

    public long getTime_endLong() {
        // Parses the stored time_end text through TimeTool.paseTime2, so time_end must be in a
        // form that method accepts.
        return TimeTool.paseTime2(time_end);
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public ServerOrder getServerOrder() {
        return serverOrder;
    }

    public void setServerOrder(ServerOrder serverOrder) {
        this.serverOrder = serverOrder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTrade_state() {
        return trade_state;
    }

    public void setTrade_state(String trade_state) {
        this.trade_state = trade_state;
    }

    public String getOrigi_billid() {
        return origi_billid;
    }

    public void setOrigi_billid(String origi_billid) {
        this.origi_billid = origi_billid;
    }

    public String getPos_mark() {
        return pos_mark;
    }

    public void setPos_mark(String pos_mark) {
        this.pos_mark = pos_mark;
    }

    /**
     * 获取支付方式名称
     */
    public String getPayName() {
        // Exact, case-sensitive match on the type code; any other value, including the empty
        // default, yields an empty name. It relies on type being non-null, as its default is.
        if (type.equals("WEIXIN")) {
            return "微信支付";
        } else if (type.equals("ALIPAY")) {
            return "支付宝支付";
        } else {
            return "";
        }
    }


    /**
     * 获取支付状态名称
     */
    public String getPayState() {
        // Same pattern for trade_state: only SUCCESS and REFUND map to text, and every other code
        // gives an empty string.
        if (trade_state.equals("SUCCESS")) {
            return "支付成功";
        } else if (trade_state.equals("REFUND")) {
            return "已退款";
        } else {
            return "";
        }
    }


    /**
     * 是否是微信支付
     */
    public boolean isWeiXinPay() {
        return type.equals("WEIXIN");
    }

    /**
     * 是否是支付宝支付
     */
    public boolean isALIPAY() {
        return type.equals("ALIPAY");
    }

    /**
     * 是否是退款
     */
    public boolean isRefund() {
        // True only for the exact REFUND code; for such records origi_billid names the trade being
        // refunded.
        return trade_state.equals("REFUND");
    }

    @Override
    public TableCodePayInfo newObject() {
        return new TableCodePayInfo();
    }

    @Override
    public TableCodePayInfo[] newArray(int size) {
        return new TableCodePayInfo[size];
    }

    @Override
    public boolean write(DataOutput output) {
        // Writes id, billId, total_fee, four strings, serverOrder and then pos_mark, always in
        // that order, which read(DataInput) consumes in turn; any Throwable yields false with
        // output partly written.
        try {
            output.writeLong(id);
            output.writeUTF(billId);
            output.writeInt(total_fee);
            output.writeUTF(time_end);
            output.writeUTF(type);
            output.writeUTF(trade_state);
            output.writeUTF(origi_billid);
            // serverOrder may be null; writeSaveable here pairs with
            // ServerOrder.READER.readCheckObject in read, so the two must stay matched.
            writeSaveable(output, serverOrder);
            output.writeUTF(pos_mark);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeLong(id);
            output.writeUTF(billId);
            output.writeInt(total_fee);
            output.writeUTF(time_end);
            output.writeUTF(type);
            output.writeUTF(trade_state);
            output.writeUTF(origi_billid);
            writeSaveable(output, serverOrder, version);
            // pos_mark is present only for versions above 75, so a stream written with version 75
            // ends after serverOrder; the reader must be given the same version or later fields
            // will misalign.
            if (version > 75) {
                output.writeUTF(pos_mark);

            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        // Fields are assigned as they are read, so on failure the earlier ones already hold new
        // values even though the result is false.
        try {
            id = input.readLong();
            billId = input.readUTF();
            total_fee = input.readInt();
            time_end = input.readUTF();
            type = input.readUTF();
            trade_state = input.readUTF();
            origi_billid = input.readUTF();
            serverOrder = ServerOrder.READER.readCheckObject(input);
            pos_mark = input.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input, int version) {
        try {
            id = input.readLong();
            billId = input.readUTF();
            total_fee = input.readInt();
            time_end = input.readUTF();
            type = input.readUTF();
            trade_state = input.readUTF();
            origi_billid = input.readUTF();
            serverOrder = ServerOrder.READER.readCheckObject(input, version);
            // Mirrors the gate in the versioned write; for version 75 or below pos_mark keeps
            // whatever value this object already held.
            if (version > 75) {
                pos_mark = input.readUTF();
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject json) {
        // The JSON form carries no serverOrder, so reading JSON leaves the current serverOrder
        // untouched; any failure returns null.
        try {
            id = json.readLong("id");
            billId = json.readUTF("billId");
            total_fee = json.readInt("total_fee");
            time_end = json.readUTF("time_end");
            type = json.readUTF("type");
            trade_state = json.readUTF("trade_state");
            origi_billid = json.readUTF("origi_billid");
            pos_mark = json.readUTF("pos_mark");
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject json) {
        // Keys match those read(JsonObject) looks up; serverOrder is not written, so a JSON round
        // trip into a fresh object leaves it null.
        try {
            json.put("id", id);
            json.put("billId", billId);
            json.put("total_fee", total_fee);
            json.put("time_end", time_end);
            json.put("type", type);
            json.put("trade_state", trade_state);
            json.put("origi_billid", origi_billid);
            json.put("pos_mark", pos_mark);
            return json;
        } catch (Throwable e) {
            return null;
        }
    }
}
