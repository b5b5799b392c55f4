/*
 * Records a duty number with finish, reversal and start times, a bill id and a reversed balance,
 * and converts them to and from a binary stream and a JSON object. The binary form is five longs
 * in declaration order followed by dutyNo as UTF, and read expects exactly that order. There is no
 * version handling, so adding or moving a field changes the layout for all stored data. JSON keys
 * equal the field names, and every conversion turns failure into false or null.
 */
package com.px.duty;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class DutyRepot extends Saveable<DutyRepot> {
    /**
     * Has no initial value, so it is null until set or read; it is the last item of the binary
     * form.
     */
    private String dutyNo;
    private long tsFinish = 0;
    private long tsReversed = 0;
    private long billId = 0;
    /**
     * Stored as a whole long like the timestamps beside it.
     */
    private long amtReversedBalance = 0;
    private long startTime = 0;

    public long getTsFinish() {
        return tsFinish;
    }

    public void setTsFinish(long tsFinish) {
        this.tsFinish = tsFinish;
    }

    public long getTsReversed() {
        return tsReversed;
    }

    public void setTsReversed(long tsReversed) {
        this.tsReversed = tsReversed;
    }

    public long getBillId() {
        return billId;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public long getAmtReversedBalance() {
        return amtReversedBalance;
    }

    public void setAmtReversedBalance(long amtReversedBalance) {
        this.amtReversedBalance = amtReversedBalance;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getDutyNo() {
        return dutyNo;
    }

    public void setDutyNo(String dutyNo) {
        this.dutyNo = dutyNo;
    }

    public DutyRepot() {

    }

    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(tsFinish);
            output.writeLong(tsReversed);
            output.writeLong(billId);
            output.writeLong(amtReversedBalance);
            output.writeLong(startTime);
            // dutyNo comes after all five longs, so read must take the longs first.
            output.writeUTF(dutyNo);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            // Fields are assigned one by one, so a failure part way leaves the earlier ones
            // replaced and returns false.
            this.tsFinish = input.readLong();
            this.tsReversed = input.readLong();
            this.billId = input.readLong();
            this.amtReversedBalance = input.readLong();
            this.startTime = input.readLong();
            this.dutyNo = input.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject write(JsonObject jump) {
        try {
            jump.put("tsFinish", this.tsFinish);
            jump.put("tsReversed", this.tsReversed);
            jump.put("billId", this.billId);
            jump.put("amtReversedBalance", this.amtReversedBalance);
            jump.put("startTime", this.startTime);
            jump.put("dutyNo", this.dutyNo);
            return jump;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject read(JsonObject jump) {
        try {
            this.tsFinish = jump.readLong("tsFinish");
            this.tsReversed = jump.readLong("tsReversed");
            this.billId = jump.readLong("billId");
            this.amtReversedBalance = jump.readLong("amtReversedBalance");
            this.startTime = jump.readLong("startTime");
            // dutyNo uses readUTF while every other key uses readLong; the key names must match
            // those in write(JsonObject).
            this.dutyNo = jump.readUTF("dutyNo");
            return jump;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public DutyRepot newObject() {
        return new DutyRepot();
    }

    @Override
    public DutyRepot[] newArray(int n) {
        return new DutyRepot[n];
    }

    public static final DutyRepot READER = new DutyRepot();
}
