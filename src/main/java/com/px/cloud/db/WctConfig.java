/*
 * Holds five payment and ordering settings and copies them to and from a binary stream and a JSON
 * object. The shared READER instance, with newObject and newArray, lets generic Saveable code
 * build fresh instances and arrays of this type. The binary read and write walk the fields in one
 * fixed order, four ints then a long, and the JSON pair uses its own key names. Any exception is
 * logged under TAG and reported as false or null rather than thrown.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class WctConfig extends Saveable<WctConfig> {
    private static final String TAG = "WctConfig";
    public static final WctConfig READER = new WctConfig();

    /**
     * These defaults of 2, 1, 0, 0 and 0 stay in effect for an instance that is never set or
     * loaded.
     */
    private int wctPayType = 2;
    private int wctPayNeedPrepay = 1;
    private int wctAutoPay = 0;
    private int autoOrder = 0;
    private long restrictMoney = 0;

    public void setAutoOrder(int autoOrder) {
        this.autoOrder = autoOrder;
    }
    public void setRestrictMoney(long restrictMoney) {
        this.restrictMoney = restrictMoney;
    }
    public void setWctAutoPay(int wctAutoPay) {
        this.wctAutoPay = wctAutoPay;
    }
    public void setWctPayNeedPrepay(int wctPayNeedPrepay) {
        this.wctPayNeedPrepay = wctPayNeedPrepay;
    }
    public void setWctPayType(int wctPayType) {
        this.wctPayType = wctPayType;
    }


    public int getWctPayType(){
        return wctPayType;
    }


    public int getWctPayNeedPrepay(){
        return wctPayNeedPrepay;
    }


    public int getWctAutoPay(){
        return wctAutoPay;
    }

    public int getAutoOrder() {
        return autoOrder;
    }

    public long getRestrictMoney() {
        return restrictMoney;
    }

    @Override
    public WctConfig newObject() {
        return new WctConfig();
    }

    @Override
    public WctConfig[] newArray(int length) {
        return new WctConfig[length];
    }

    /**
     * Field order here must match read(DataInput) exactly, because nothing in the stream marks
     * where one field ends and the next begins.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeInt(wctPayType);
            output.writeInt(wctPayNeedPrepay);
            output.writeInt(wctAutoPay);
            output.writeInt(autoOrder);
            output.writeLong(restrictMoney);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return false;
    }

    /**
     * If a read fails part way, the fields read before the error have already been replaced, so
     * the instance can hold a mix of new and old values while false is returned.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            wctPayType=input.readInt();
            wctPayNeedPrepay=input.readInt();
            wctAutoPay=input.readInt();
            autoOrder = input.readInt();
            restrictMoney = input.readLong();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return false;
    }

    @Override
    public JsonObject read(JsonObject object) {
        try {
            wctPayType=object.readInt("wctPayType");
            wctPayNeedPrepay=object.readInt("wctPayNeedPrepay");
            // The JSON key for wctAutoPay is "autoSettle", not the field name, and
            // write(JsonObject) uses the same key, so the two must be changed together.
            wctAutoPay=object.readInt("autoSettle");
            autoOrder = object.readInt("autoOrder");
            restrictMoney = object.readInt("restrictMoney");
            return object;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("wctPayType",wctPayType);
            object.put("wctPayNeedPrepay",wctPayNeedPrepay);
            object.put("autoSettle",wctAutoPay);
            object.put("autoOrder",autoOrder);
            object.put("restrictMoney",restrictMoney);
            return object;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }
}
