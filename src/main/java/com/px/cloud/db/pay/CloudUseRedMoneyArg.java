/*
 * Carries one bill paid partly with a red-packet discount: hotel and bill ids, the original, paid
 * and red-packet amounts, payer details, payment time and a cid/cname pair. It converts to and
 * from a binary stream and a JsonObject. Both binary methods use the same fifteen-field order and
 * both JSON methods use the same keys, so a field added or moved on one side must be matched on
 * the other. READER is a shared instance for making new objects and arrays.
 */
package com.px.cloud.db.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudUseRedMoneyArg extends Saveable<CloudUseRedMoneyArg> {
    public CloudUseRedMoneyArg newObject() {
        return new CloudUseRedMoneyArg();
    }

    public CloudUseRedMoneyArg[] newArray(int size) {
        return new CloudUseRedMoneyArg[size];
    }

    /**
     * Shared static instance. Calling a read method on it changes its fields for everyone else who
     * holds it.
     */
    public static final CloudUseRedMoneyArg READER = new CloudUseRedMoneyArg();
    
    private long hotelId;           //酒店id
    private String billId;          //云平台账单id
    private String wctBillId;       //微馆通账单id
    private long activityId;        //微馆通红包活动id
    /**
     * The three amounts are kept as separate longs, and nothing in this class checks that the paid
     * and red-packet amounts add up to billAmount.
     */
    private long billAmount;        //账单的原始金额
    private long billReciveAmount;  //消费者实付金额
    private long billRedAmount;     //使用的红包金额
    private int billConsumerNum;    //消费者的消费次数
    private long payerId;           //消费者id
    private long payerCardId;       //会员卡号
    private String payerName;       //支付者姓名
    private String payerPhone;      //支付者手机
    private long paymentTime;       //支付时间
    private long cid;
    private String cname;


    /**
     * Sets hotelId, activityId and the amounts to 0 and the two bill ids to empty strings. It
     * marks the payer id, card, name and phone with -1 or "-1". paymentTime and cid stay at 0 and
     * cname stays null, because they are not set here.
     */
    public CloudUseRedMoneyArg() {
        hotelId = 0;
        billId = "";
        wctBillId = "";
        activityId =0;
        billAmount = 0;
        billReciveAmount = 0;
        billRedAmount = 0;
        billConsumerNum = 0;
        payerId = -1;
        payerCardId = -1;
        payerName = "-1";
        payerPhone = "-1";

    }
    /**
     * Writes the fields in declaration order: hotelId, billId, wctBillId, activityId, the three
     * amounts, the int billConsumerNum, payerId, payerCardId, payerName, payerPhone, then
     * paymentTime, cid and cname. Any Throwable returns false and leaves the part already written
     * in the output.
     */
    public boolean write(DataOutput buf) {
        try {
            buf.writeLong(hotelId);
            buf.writeUTF(billId);
            buf.writeUTF(wctBillId);
            buf.writeLong(activityId);
            buf.writeLong(billAmount);
            buf.writeLong(billReciveAmount);
            buf.writeLong(billRedAmount);
            buf.writeInt(billConsumerNum);
            buf.writeLong(payerId);
            buf.writeLong(payerCardId);
            buf.writeUTF(payerName);
            buf.writeUTF(payerPhone);
            buf.writeLong(paymentTime);
            buf.writeLong(cid);
            buf.writeUTF(cname);

        } catch (Throwable e) {
            return false;
        }

        return true;

    }

    /**
     * Mirrors write field for field. On failure the fields read before the error keep their new
     * values, the later ones are unchanged, and false is returned.
     */
    public boolean read(DataInput buf) {
        try {
            hotelId = buf.readLong();
            billId = buf.readUTF();
            wctBillId = buf.readUTF();
            activityId = buf.readLong();
            billAmount = buf.readLong();
            billReciveAmount = buf.readLong();
            billRedAmount = buf.readLong();
            billConsumerNum = buf.readInt();
            payerId = buf.readLong();
            payerCardId = buf.readLong();
            payerName = buf.readUTF();
            payerPhone = buf.readUTF();
            paymentTime=buf.readLong();
            cid=buf.readLong();
            cname=buf.readUTF();

            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Reads each field from the key of the same name. Any Throwable makes it return null instead
     * of the passed JsonObject, so callers can tell success only by a non-null result. As with the
     * binary read, a failure part way leaves the object partly updated.
     */
    @Override
    public JsonObject read(JsonObject json) {
        try {
            hotelId = json.readLong("hotelId");
            billId = json.readUTF("billId");
            wctBillId = json.readUTF("wctBillId");
            activityId = json.readLong("activityId");
            billAmount = json.readLong("billAmount");
            billReciveAmount = json.readLong("billReciveAmount");
            billRedAmount = json.readLong("billRedAmount");
            billConsumerNum = json.readInt("billConsumerNum");
            payerId = json.readLong("payerId");
            payerCardId = json.readLong("payerCardId");
            payerName = json.readUTF("payerName");
            payerPhone = json.readUTF("payerPhone");
            paymentTime=json.readLong("paymentTime");
            cid=json.readLong("cid");
            cname=json.readUTF("cname");
            return json;
        } catch (Throwable ex) {
            return null;
        }
    }

    /**
     * Stores all fifteen fields under their own names and returns the same JsonObject, or null if
     * any put throws.
     */
    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("hotelId", hotelId);
            json.put("billId", billId);
            json.put("wctBillId", wctBillId);
            json.put("activityId", activityId);
            json.put("billAmount", billAmount);
            json.put("billReciveAmount", billReciveAmount);
            json.put("billRedAmount", billRedAmount);
            json.put("billConsumerNum", billConsumerNum);
            json.put("payerId", payerId);
            json.put("payerCardId", payerCardId);
            json.put("payerName", payerName);
            json.put("payerPhone", payerPhone);
            json.put("paymentTime",paymentTime);
            json.put("cid",cid);
            json.put("cname",cname);

            return json;
        } catch (Throwable ex) {
            return null;
        }
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public String getWctBillId() {
        return wctBillId;
    }

    public void setWctBillId(String wctBillId) {
        this.wctBillId = wctBillId;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(long billAmount) {
        this.billAmount = billAmount;
    }

    public long getBillReciveAmount() {
        return billReciveAmount;
    }

    public void setBillReciveAmount(long billReciveAmount) {
        this.billReciveAmount = billReciveAmount;
    }

    public long getBillRedAmount() {
        return billRedAmount;
    }

    public void setBillRedAmount(long billRedAmount) {
        this.billRedAmount = billRedAmount;
    }

    public int getBillConsumerNum() {
        return billConsumerNum;
    }

    public void setBillConsumerNum(int billConsumerNum) {
        this.billConsumerNum = billConsumerNum;
    }

    public long getPayerId() {
        return payerId;
    }

    public void setPayerId(long payerId) {
        this.payerId = payerId;
    }

    public long getPayerCardId() {
        return payerCardId;
    }

    public void setPayerCardId(long payerCardId) {
        this.payerCardId = payerCardId;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getPayerPhone() {
        return payerPhone;
    }

    public void setPayerPhone(String payerPhone) {
        this.payerPhone = payerPhone;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
