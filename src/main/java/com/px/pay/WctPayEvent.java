/*
 * Records one external scan-to-order payment event: bill id, table name, serialId, payment name,
 * amount and time. It persists through the doRead and doWrite hooks, which throw on error instead
 * of returning a status. There is one binary layout and one JSON layout, with no version gating,
 * and the two binary methods must keep the same six-field order.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class WctPayEvent extends Saveable<WctPayEvent> {

    /**
     * 跳转支付的外部支付类型名称
     */
    public static final String WCT_PAY_NAME = "扫码点餐支付";
    /**
     * Shared instance from which newObject and newArray create fresh events and arrays.
     */
    public static final WctPayEvent READER = new WctPayEvent();
    private static final String TAG = WctPayEvent.class.getSimpleName();

    /**
     * 外部支付者提供的交易账单
     */
    private String billId = "";
    /**
     * 桌子名称
     */
    private String tableName = "";
    /**
     * 格子的电子编号
     */
    private String serialId = "";
    /**
     * 支付名称
     */
    private String payName = "";
    /**
     * 支付金额
     */
    private long money = 0;

    /**
     * 支付的时间
     */
    private long time = 0;

    @Override
    public WctPayEvent[] newArray(int size) {
        return new WctPayEvent[size];
    }

    @Override
    public WctPayEvent newObject() {
        return new WctPayEvent();
    }

    /**
     * Reads the same six keys that doWrite(JsonObject) puts, taking money and time as long values.
     */
    @Override
    public void doRead(JsonObject json) throws Exception {
        billId = json.readUTF("billId");
        tableName = json.readUTF("tableName");
        serialId = json.readUTF("serialId");
        payName = json.readUTF("payName");
        money = json.readLong("money");
        time = json.readLong("time");
    }

    @Override
    public boolean doRead(DataInput input) throws Exception {
        billId = input.readUTF();
        tableName = input.readUTF();
        serialId = input.readUTF();
        payName = input.readUTF();
        money = input.readLong();
        time = input.readLong();
        return true;
    }

    @Override
    public void doWrite(DataOutput output) throws Exception {
        output.writeUTF(billId);
        output.writeUTF(tableName);
        output.writeUTF(serialId);
        output.writeUTF(payName);
        // money and time are written as 8-byte longs; changing either width would shift every
        // field the reader takes after it.
        output.writeLong(money);
        output.writeLong(time);
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("billId", billId);
        json.put("tableName", tableName);
        json.put("serialId", serialId);
        json.put("payName", payName);
        json.put("money", money);
        json.put("time", time);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
