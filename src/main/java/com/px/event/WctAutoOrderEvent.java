/*
 * Reports the outcome of an automatic order as a binary record or a JSON object: a table name, the
 * order amount, a limit amount and an exception type code. The binary form is, in order, a string,
 * two longs and an int. Both doRead methods fill the same four fields that the two doWrite methods
 * emit. READER is a shared instance that only makes fresh ones through newObject and newArray.
 */
package com.px.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class WctAutoOrderEvent extends Saveable<WctAutoOrderEvent> {
    private final static String TAG                 = "WctAutoOrderEvent";
    public final static WctAutoOrderEvent READER    = new WctAutoOrderEvent();

    /**
     * Codes for exceptionType: TYPE_NORMAL is the default of a new event, and setExceptionType
     * takes any int without checking it against these.
     */
    public final static int    TYPE_NORMAL          = 0;
    public final static int    TYPE_EXCEPTION_COMMON             = 1; //普通异常
    public final static int    TYPE_EXCEPTION_MONEY              = 2; //套餐金额异常
    public final static int    TYPE_EXCEPTION_TOTAL_MONEY        = 3; //套餐总金额异常
    public final static int    TYPE_EXCEPTION_ORDER_FAIL         = 4; //下单接口请求异常、超时


    private String tableName        = "";
    /**
     * Both amounts are whole long values, and nothing here compares orderMoney with restrictMoney.
     */
    private long   orderMoney       = 0;
    private long   restrictMoney    = 0;
    private int exceptionType        = TYPE_NORMAL;

    @Override
    public WctAutoOrderEvent[] newArray(int length) {
        return new WctAutoOrderEvent[length];
    }

    @Override
    public WctAutoOrderEvent newObject() {
        return new WctAutoOrderEvent();
    }

    @Override
    public void doRead(JsonObject object) throws Exception {
        this.tableName      = object.readUTF("tableName");
        this.orderMoney     = object.readLong("orderMoney");
        this.restrictMoney  = object.readLong("restrictMoney");

        this.exceptionType = object.readInt("exceptionType");
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        this.tableName      = in.readUTF();
        this.orderMoney     = in.readLong();
        this.restrictMoney  = in.readLong();

        this.exceptionType = in.readInt();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeUTF(this.tableName);
        out.writeLong(this.orderMoney);
        out.writeLong(this.restrictMoney);

        out.writeInt(this.exceptionType);
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public long getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(long orderMoney) {
        this.orderMoney = orderMoney;
    }

    public long getRestrictMoney() {
        return restrictMoney;
    }

    public void setRestrictMoney(long restrictMoney) {
        this.restrictMoney = restrictMoney;
    }

    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("tableName", this.tableName);
        json.put("orderMoney", this.orderMoney);
        json.put("restrictMoney", this.restrictMoney);

        json.put("exceptionType", this.exceptionType);
    }

    public int getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(int exceptionType) {
        this.exceptionType = exceptionType;
    }
}
