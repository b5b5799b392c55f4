/*
 * Holds one payment record: the amount as an int, plus time, type, tag and identifying strings. It
 * saves the record in a fixed binary order or as JSON. newPayRecord builds a record from a
 * PrePayInfo and its attached Pay, and the double constructor turns a decimal amount into the
 * stored int through MoneyTool.toMoney100. In JSON the amount is stored multiplied by MONEY_CLOUD
 * and divided back on read.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.pay.PayMethod;
import com.px.pay.PrePayInfo;

public class PayRecord extends Saveable<PayRecord> {
    public static final PayRecord READER = new PayRecord();
    private long payTime = 0;
    private int money = 0;
    private short payType = 0;
    private short payTag = 0;
    private String orderId = "";
    private String tradeSerialNo = "";
    private String payName = "";
    private String payOrderId = "";

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayTag(short payTag) {
        this.payTag = payTag;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPayType(short payType) {
        this.payType = payType;
    }
    public void setTradeSerialNo(String tradeSerialNo) {
        this.tradeSerialNo = tradeSerialNo;
    }

    public PayRecord() {
    }


    /**
     * Factor between the stored int amount and the JSON value: 1250 is written as 1250000 and read
     * back as 1250000 / 1000 = 1250.
     */
    private static final long MONEY_CLOUD = 1000;

    public PayRecord(long payTime, double money, short payType, short payTag, String orderId, String tradeSerialNo) {
        this.payTime = payTime;
        // The converted value is narrowed to int, so it must fit in the int range.
        this.money = (int) MoneyTool.toMoney100(money);
        this.payType = payType;
        this.payTag = payTag;
        this.orderId = orderId;
        this.tradeSerialNo = tradeSerialNo;
    }

    /**
     * Leaves orderId, tradeSerialNo, payName and payOrderId as empty strings.
     */
    public PayRecord(long payTime, int money, short payType, short payTag) {
        this.payTime = payTime;
        this.money = money;
        this.payType = payType;
        this.payTag = payTag;
    }

    public PayRecord(long payTime, int money, short payType, short payTag, String orderId, String tradeSerialNo) {
        this.payTime = payTime;
        this.money = money;
        this.payType = payType;
        this.payTag = payTag;
        this.orderId = orderId;
        this.tradeSerialNo = tradeSerialNo;
    }

    public long getPayTime() {
        return payTime;
    }

    public int getMoney() {
        return money;
    }

    public short getPayType() {
        return payType;
    }

    public short getPayTag() {
        return payTag;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTradeSerialNo() {
        return tradeSerialNo;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    /**
     * Takes time, amount and pay type from pre, which must not be null. When pre has no Pay, the
     * order id and trade serial are empty and payName stays empty. Otherwise they come from the
     * pay's paySerial, its tradeSerialNo and its method's name.
     */
    public static PayRecord newPayRecord(PrePayInfo pre, short payTag) {
        Pay pay = pre.getPayInfo();
        PayRecord pr = new PayRecord(pre.getRequestTime(), pre.getMoney(), (short) pre.getPayType(), payTag,
                pay == null ? "" : pay.getPaySerial(), pay == null ? "" : pay.getTradeSerialNo());

        PayMethod pm = pay == null ? null : pay.getPm();
        if (pm != null) {
            pr.payName = pm.getName();
        }

        return pr;
    }

    /**
     * Returns this so the call can be chained after newPayRecord.
     */
    public PayRecord setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
        return this;
    }

    @Override
    public PayRecord newObject() {
        return new PayRecord();
    }

    @Override
    public PayRecord[] newArray(int size) {
        return new PayRecord[size];
    }

    /**
     * Field order here defines the binary layout, and read must consume the same eight fields in
     * the same order. Any failure returns false.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(payTime);
            output.writeInt(money);
            output.writeShort(payType);
            output.writeShort(payTag);
            output.writeUTF(orderId);
            output.writeUTF(tradeSerialNo);
            output.writeUTF(payName);

            output.writeUTF(payOrderId);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            payTime = input.readLong();
            money = input.readInt();
            payType = input.readShort();
            payTag = input.readShort();
            orderId = input.readUTF();
            tradeSerialNo = input.readUTF();
            payName = input.readUTF();

            payOrderId = input.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Returns null on any failure, so callers test the result instead of catching an exception.
     */
    @Override
    public JsonObject read(JsonObject json) {
        try {
            payTime = json.readLong("payTime");
            // Integer division undoes the MONEY_CLOUD scaling from write(JsonObject); any
            // remainder below 1000 is dropped.
            money = (int) (json.readLong("money") / MONEY_CLOUD);
            payType = json.readShort("payType");
            payTag = json.readShort("payTag");
            orderId = json.readUTF("orderId");
            tradeSerialNo = json.readUTF("tradeSerialNo");
            payName = json.readUTF("payName");
            payOrderId = json.readUTF("payOrderId");
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("payTime", payTime);
            json.put("money", money * MONEY_CLOUD);
            json.put("payType", payType);
            json.put("payTag", payTag);
            json.put("orderId", orderId);
            json.put("tradeSerialNo", tradeSerialNo);
            json.put("payName", payName);
            json.put("payOrderId", payOrderId);
            return json;
        } catch (Throwable e) {
            return null;
        }
    }
}
