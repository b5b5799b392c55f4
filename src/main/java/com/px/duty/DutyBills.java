/*
 * Stores a finish timestamp and a bill id as two longs and converts them to and from a binary
 * stream and a JSON object. The binary form is tsFinish then billId, and JSON uses the field names
 * as keys. Each conversion turns any failure into false or null instead of throwing.
 */
package com.px.duty;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class DutyBills extends Saveable<DutyBills> {
    private long tsFinish = 0;
    private long billId = 0;

    public long getTsFinish() {
        return tsFinish;
    }

    public void setTsFinish(long tsFinish) {
        this.tsFinish = tsFinish;
    }

    public long getBillId() {
        return billId;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public DutyBills() {

    }

    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(tsFinish);
            output.writeLong(billId);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            // If reading billId fails, tsFinish has already been replaced and the method returns
            // false.
            this.tsFinish = input.readLong();
            this.billId = input.readLong();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject write(JsonObject jump) {
        try {
            jump.put("tsFinish", this.tsFinish);
            jump.put("billId", this.billId);
            return jump;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject read(JsonObject jump) {
        try {
            // Both keys must be present in the form write(JsonObject) produced; on failure it
            // returns null with earlier fields possibly overwritten.
            this.tsFinish = jump.readLong("tsFinish");
            this.billId = jump.readLong("billId");
            return jump;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public DutyBills newObject() {
        return new DutyBills();
    }

    @Override
    public DutyBills[] newArray(int n) {
        return new DutyBills[n];
    }

    public static final DutyBills READER = new DutyBills();
}
