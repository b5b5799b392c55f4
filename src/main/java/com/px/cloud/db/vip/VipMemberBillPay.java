/*
 * One payment line of a bill request: channel id and name, type code, count, unit price, value,
 * total money and a memo. An instance is either built from an order Pay, which scales the amounts
 * and remaps two channel ids, or filled from binary or JSON input. The readers and writers share
 * one field order and one set of key names.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.order.Pay;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VipMemberBillPay extends Saveable<VipMemberBillPay> {

    /**
     * Prototype that VipMemberBillArg uses to read its pays array.
     */
    public static final VipMemberBillPay READER = new VipMemberBillPay();

    private static final String TAG = "VipMemberBillPay";

    private String payMethodId; // 支付渠道id
    private String payMethodName; // 支付渠道名称
    private int payType = 0; // 支付类型代码
    private int num = 0; // 支付笔数
    private long price; // 单价
    private long value; // 价值
    private long money = 0; // 总支付金额
    private String memo = "";

    @Override
    public VipMemberBillPay[] newArray(int len) {
        return new VipMemberBillPay[len];
    }

    @Override
    public VipMemberBillPay newObject() {
        return new VipMemberBillPay();
    }

    /**
     * Uses the same keys that doWrite(JsonObject) writes, so a written line can be read back field
     * for field.
     */
    @Override
    public void doRead(JsonObject json) throws Exception {
        payMethodId = json.readUTF("payMethodId");
        payMethodName = json.readUTF("payMethodName");
        payType = json.readInt("payType");
        num = json.readInt("num");
        price = json.readLong("price");
        value = json.readLong("value");
        money = json.readLong("money");
        memo = json.readUTF("memo");
    }

    /**
     * The field order must match doWrite(DataOutput) exactly, since the stream carries no field
     * names.
     */
    @Override
    public boolean doRead(DataInput in) throws Exception {
        payMethodId = in.readUTF();
        payMethodName = in.readUTF();
        payType = in.readInt();
        num = in.readInt();
        price = in.readLong();
        value = in.readLong();
        money = in.readLong();
        memo = in.readUTF();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeUTF(payMethodId);
        out.writeUTF(payMethodName);
        out.writeInt(payType);
        out.writeInt(num);
        out.writeLong(price);
        out.writeLong(value);
        out.writeLong(money);
        out.writeUTF(memo);
    }

    /**
     * A no-argument constructor is required by newObject and the shared READER.
     */
    public VipMemberBillPay() {

    }

    public VipMemberBillPay(Pay pay) {


        memo = pay.getPm().getMemo();
        // money, price and value all pass through the same NumTool.INT_100 conversion, so the
        // three amounts stay in one unit.
        money = NumTool.INT_100(pay.getMoney());
        num = pay.getNum();
        // Either of the two ids checked here collapses to the channel id "10", and every other id
        // is copied unchanged. Only payMethodId is remapped; the name and the other fields still
        // come from the original pm.
        if (StringTool.equals("会员积分", pay.getPm().getId()) || StringTool.equals("membercard_point", pay.getPm().getId())) {
            payMethodId = "10";
        } else {
            payMethodId = pay.getPm().getId();
        }
        payMethodName =  pay.getPm().getName();
        payType = pay.getPm().getRtype();
        price = NumTool.INT_100(pay.getPm().getPrice());
        value = NumTool.INT_100(pay.getPm().getValue());
    }

    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("payMethodId", payMethodId);
        json.put("payMethodName", payMethodName);
        json.put("payType", payType);
        json.put("num", num);
        json.put("price", price);
        json.put("value", value);
        json.put("money", money);
        json.put("memo", memo);
    }
}
