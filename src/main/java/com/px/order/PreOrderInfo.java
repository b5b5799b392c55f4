/*
 * Carries one pre-order's details: cloud id, name, phone, table, party size, two timestamps, bill
 * id and a state value. It saves them in binary, in an unversioned form and in a versioned form
 * that adds state only when version is above 7. The static copy methods build PreOrderInfo objects
 * from any IPreOrderInfo through its getters, one element at a time for arrays. isConfirm reads
 * state as bit flags.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

public class PreOrderInfo extends Saveable<PreOrderInfo> implements IPreOrderInfo {
    /**
     * State values; isConfirm tests the STATE_CONFIRMED bit rather than checking for equality.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_CONFIRMED = 1;
    public static final int STATE_DEL = 2;
    private static final String TAG = "PreOrderInfo";
    /**
     * Shared instance used to create objects and arrays through newObject and newArray.
     */
    public static final PreOrderInfo READER = new PreOrderInfo();
    private String cloudId = "";
    private String name = "";
    private String phone = "";
    private String tableName = "";
    private int people = 0;
    private long time = 0;
    private long orderTime = 0;
    private String billId = "";
    /**
     * Defaults to STATE_NORMAL (0), which isConfirm reports as not confirmed.
     */
    private int state = 0;

    public PreOrderInfo() {
    }

    @Override
    public PreOrderInfo newObject() {
        return new PreOrderInfo();
    }

    @Override
    public PreOrderInfo[] newArray(int size) {
        return new PreOrderInfo[size];
    }

    /**
     * The unversioned layout always ends with state, and read(DataInput) must take the fields back
     * in this order.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeUTF(cloudId);
            output.writeUTF(name);
            output.writeUTF(phone);
            output.writeUTF(tableName);
            output.writeInt(people);
            output.writeLong(time);
            output.writeLong(orderTime);
            output.writeUTF(billId);
            output.writeInt(state);

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Mirror of write(DataOutput). A stream that ends early makes this return false, and any
     * fields already read stay changed.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            cloudId = input.readUTF();
            name = input.readUTF();
            phone = input.readUTF();
            tableName = input.readUTF();
            people = input.readInt();
            time = input.readLong();
            orderTime = input.readLong();
            billId = input.readUTF();
            state = input.readInt();

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public String getCloudId() {
        return cloudId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    @Override
    public int getPeople() {
        return people;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public long getOrderTime() {
        return orderTime;
    }

    @Override
    public String getBillId() {
        return billId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * True when bit 0 is set: state 1 or 3 gives true, while 0 or STATE_DEL (2) gives false.
     */
    public boolean isConfirm() {
        return (state & STATE_CONFIRMED) > 0;
    }

    /**
     * Returns null for a null array, or logs the error and returns null when copying throws. Null
     * elements become null entries.
     */
    public static PreOrderInfo[] copy(IPreOrderInfo[] objs) {
        if (objs == null) {
            return null;
        }

        try {
            PreOrderInfo[] rs = new PreOrderInfo[objs.length];
            for (int i = 0; i < rs.length; i++) {
                rs[i] = copy(objs[i]);
            }

            return rs;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return null;
        }
    }

    /**
     * Builds a new PreOrderInfo from info's getters; a null info gives null.
     */
    public static PreOrderInfo copy(IPreOrderInfo info) {
        if (info == null) {
            return null;
        }

        PreOrderInfo poi = new PreOrderInfo();
        poi.cloudId = info.getCloudId();
        poi.name = info.getName();
        poi.phone = info.getPhone();
        poi.tableName = info.getTableName();
        poi.people = info.getPeople();
        poi.time = info.getTime();
        poi.orderTime = info.getOrderTime();
        poi.billId = info.getBillId();

        return poi;
    }

    /**
     * Data written with version 7 or lower has no state, so state is read only above 7 and
     * otherwise keeps its current value. This must match write(DataOutput, int) for the same
     * version.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            cloudId = input.readUTF();
            name = input.readUTF();
            phone = input.readUTF();
            tableName = input.readUTF();
            people = input.readInt();
            time = input.readLong();
            orderTime = input.readLong();
            billId = input.readUTF();

            if (version > 7) {
                state = input.readInt();
            }

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Writes state only above version 7: version 7 writes eight fields and version 8 writes nine.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeUTF(cloudId);
            output.writeUTF(name);
            output.writeUTF(phone);
            output.writeUTF(tableName);
            output.writeInt(people);
            output.writeLong(time);
            output.writeLong(orderTime);
            output.writeUTF(billId);

            if (version > 7) {
                output.writeInt(state);
            }

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Times are formatted with TimeTool.time2.
     */
    @Override
    public String toString() {
        return "PreOrderInfo{" +
                "cloudId=" + cloudId +
                ", name=" + name +
                ", phone=" + phone +
                ", tableName=" + tableName +
                ", people=" + people +
                ", time=" + TimeTool.time2(time) +
                ", orderTime=" + TimeTool.time2(orderTime) +
                ", billId=" + billId +
                ",state=" + state +
                '}';
    }
}
