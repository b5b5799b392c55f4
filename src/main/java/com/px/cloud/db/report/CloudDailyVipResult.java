/*
 * Holds a daily VIP report result (status code, message, success flag, one ComprehensiveStats
 * block, an array of PayDetailStats and a start/end time window) and moves it to and from a binary
 * stream and a JsonObject. The binary read must take fields in exactly the order the binary write
 * emits them: code, message, the stats object, the detail array, then the two times. The two forms
 * carry different fields. The binary form has the time window but no success flag. The JSON form
 * has the success flag but no times.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class CloudDailyVipResult extends Saveable<CloudDailyVipResult> {

    private static final String TAG = "CloudDailyVipResult";

    /**
     * Shared instance reached through the type name, the same way this class reads its nested
     * parts through ComprehensiveStats.READER and PayDetailStats.READER.
     */
    public static final CloudDailyVipResult READER = new CloudDailyVipResult();

    private int code = 0;
    private String message = "";
    private boolean success = false;

    /**
     * Both nested fields start non-null, an empty stats object and a zero-length array, so a
     * freshly built result already holds values for them.
     */
    private ComprehensiveStats comprehensiveStats = new ComprehensiveStats();
    private PayDetailStats payDetailStats[] = new PayDetailStats[0];

    private long startTime ;
    private long endTime ;

    public void setCode(int code) {
        this.code = code;
    }

    public void setComprehensiveStats(ComprehensiveStats comprehensiveStats) {
        this.comprehensiveStats = comprehensiveStats;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayDetailStats(PayDetailStats[] payDetailStats) {
        this.payDetailStats = payDetailStats;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public ComprehensiveStats getComprehensiveStats() {
        return comprehensiveStats;
    }

    public PayDetailStats[] getPayDetailStats() {
        return payDetailStats;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public boolean write(DataOutput out) {

        try {
            // This sequence is the wire layout. Adding a field means adding it at the same
            // position in read(DataInput).
            out.writeInt(code);
            out.writeUTF(message);
            writeSaveable(out, comprehensiveStats);
            writeSaveableArray(out, payDetailStats);
            out.writeLong(startTime);
            out.writeLong(endTime);
            return true;
        } catch (Exception e) {
            Log.e(TAG,e);
            return false;
        }

    }

    @Override
    public boolean read(DataInput in) {

        try {
            // If reading fails part way, fields read before the error keep their new values and
            // later ones keep their old ones, so a false return can leave a mixed object.
            code = in.readInt();
            message = in.readUTF();
            comprehensiveStats = ComprehensiveStats.READER.readCheckObject(in);
            payDetailStats = PayDetailStats.READER.readArray(in);
            startTime = in.readLong();
            endTime = in.readLong();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    @Override
    public JsonObject write(JsonObject object) {

        try {
            object.put("code",code);
            object.put("message",message);
            object.put("success",success);
            // The nested object and the array go to put as they are.
            object.put("comprehensiveStats",comprehensiveStats);
            object.put("payDetailStats",payDetailStats);
            return object;
        } catch (Exception e) {
            Log.e(TAG,e);
            // Failure yields null instead of the object, so callers must check before using the
            // result.
            return null;
        }
    }

    @Override
    public JsonObject read(JsonObject object) {

        try {
            // Keys must match those used by write(JsonObject) for a JSON round trip to restore the
            // same values.
            code = object.readInt("code");
            message = object.readUTF("message");
            success = object.readBoolean("success");
            comprehensiveStats = object.readSaveable("comprehensiveStats",ComprehensiveStats.READER);
            payDetailStats = object.readSaveableArray("payDetailStats",PayDetailStats.READER);
            return object;
        } catch (Exception e) {
            Log.e(TAG,e);
            return null;
        }

    }

    /**
     * Overrides of the Saveable factory methods, returning a new empty result or an array of the
     * requested length.
     */
    @Override
    public CloudDailyVipResult newObject() {
        return new CloudDailyVipResult();
    }

    @Override
    public CloudDailyVipResult[] newArray(int size) {
        return new CloudDailyVipResult[size];
    }
}
