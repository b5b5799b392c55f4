/*
 * Holds one event's bid, cid and type and sends it through EventReporter each time a report method
 * is called, counting every attempt in count. Every report overload ends in one of the two
 * synchronized methods, which raise the count before sending, so the count also grows when no
 * reporter is set or sending throws. Bill reports add a reoptOrder flag taken from a static value
 * shared by all instances.
 */
package com.chen.report;

import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class BuryingEvent implements Runnable {
    private static final String TAG = "BuryingEvent";
    private final String bid;
    private final String cid;
    private final String type;
    /**
     * Number of report calls made on this instance; setCount can reset or preset it.
     */
    private int count = 0;
    /**
     * Shared by every instance; set through setReopt and read only by reportBillObj.
     */
    private static boolean reopt;

    public void setCount(int count) {
        this.count = count;
    }

    public String getBid() {
        return bid;
    }

    public String getCid() {
        return cid;
    }

    public String getType() {
        return type;
    }

    public BuryingEvent(String bid, String cid, String type) {
        this.bid = bid;
        this.cid = cid;
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public static final String AS = "AS";

    public static final String BO = "BO";
    public static final String BP = "BP";

    public static final String PD = "PD";
    public static final String MV = "MV";
    public static final String MC = "MC";
    public static final String AQ = "AQ";

    public static final String SC = "SC";
    public static final String ME = "ME";
    public static final String PV = "PV";

    /**
     * 发送一个事件数据最简单的就是调用这个
     */
    public BuryingEvent report() {
        // The cast picks the JsonObject overload, since a bare null would match both
        // single-argument report methods.
        return report((JsonObject) null);
    }

    public BuryingEvent report(Saveable<?> obj, long time) {
        return report(Saveable.toJson(obj), time);
    }

    public synchronized BuryingEvent report(JsonObject obj, long time) {
        // Counted before sending, and exceptions from the reporter are logged rather than thrown,
        // so callers can always chain on the returned instance.
        count++;
        try {
            EventReporter.report(bid, cid, type, obj, time);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return this;
    }

    public BuryingEvent report(Saveable<?> obj) {
        return report(Saveable.toJson(obj));
    }

    public synchronized BuryingEvent report(JsonObject obj) {
        count++;
        try {
            EventReporter.report(bid, cid, type, obj);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return this;
    }


    /**
     * 上报一次订单数据
     */
    public BuryingEvent reportBill() {
        return reportBillObj(null);
    }

    /**
     * 上报一次订单数据
     */
    public BuryingEvent reportBill(String payType) {
        JsonObject object = new JsonObject();
        object.put("payType", payType);
        return reportBillObj(object);
    }

    public BuryingEvent reportBillObj(JsonObject obj) {
        if (obj == null) {
            // A null payload becomes an empty object so reoptOrder is still sent.
            obj = new JsonObject();
        }
        // A non-null argument is changed in place, so the caller's object keeps this key after the
        // call.
        obj.put("reoptOrder", reopt);
        return report(obj);
    }

    public static void setReopt(boolean reopt) {
        BuryingEvent.reopt = reopt;
    }

    @Override
    public void run() {
        report();
    }
}
