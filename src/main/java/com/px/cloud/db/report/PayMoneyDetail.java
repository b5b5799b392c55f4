/*
 * A name-and-amount pair: the two-argument constructor stores a payment name as key and an amount
 * as value. It saves as a UTF string followed by a long, and as a JsonObject with key and value
 * entries. READER supplies new instances and arrays.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class PayMoneyDetail extends Saveable<PayMoneyDetail> {
    public static final PayMoneyDetail READER = new PayMoneyDetail();

    private String key;
    private long value;

    /**
     * Leaves key null; since write passes key straight to writeUTF, set it before saving.
     */
    public PayMoneyDetail() {
    }

    public PayMoneyDetail (String payName, long moneyAmt) {
        this.key = payName;
        this.value = moneyAmt;
    }

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeUTF(key);
            dataOutput.writeLong(value);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            jsonObject.put("key", this.key);
            jsonObject.put("value", this.value);
            return jsonObject;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            this.key = dataInput.readUTF();
            this.value = dataInput.readLong();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            this.key = jsonObject.readUTF("key");
            this.value = jsonObject.readLong("value");
            return jsonObject;
        } catch (Throwable e) {
            return null;
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    @Override
    public PayMoneyDetail newObject() {
        return new PayMoneyDetail();
    }

    @Override
    public PayMoneyDetail[] newArray(int size) {
        return new PayMoneyDetail[size];
    }
}
