/*
 * Wraps a response made of a status code, a message, a hotel id and an array of CloudAccuntTime
 * windows, with binary and JSON conversion. In both forms the array is written as a Saveable array
 * and read back through CloudAccuntTime.READER. repairCloudAccountTime checks whether the current
 * time falls inside the first window. If it does not, the method builds a one-day request window
 * and asks a caller-supplied callback for a fresh response. That response is returned only when
 * checkCloudAccountTimeRet accepts it; otherwise the method returns this object.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;
import com.px.cloud.callback.DTOCallback;

import java.util.Arrays;

public class CloudAccuntTimeRet extends Saveable<CloudAccuntTimeRet> {

    public static final CloudAccuntTimeRet READER = new CloudAccuntTimeRet();

    private static final String TAG = "CloudAccuntTimeRet";

    /**
     * With code starting at 0, a fresh object fails checkCloudAccountTimeRet until a code of 200
     * is set or read in.
     */
    private int code = 0;
    private String message = "";
    private long hotelloId;
    private CloudAccuntTime[] cloudAccuntTime;

    @Override
    public String toString() {
        return "CloudAccuntTimeRet(code=" + this.getCode() + ", message=" + this.getMessage() + ", hotelloId=" + this.getHotelloId() + ", cloudAccuntTime=" + Arrays.deepToString(this.getCloudAccuntTime()) + ")";
    }

    @Override
    public boolean write(DataOutput oput) {
        try {
            oput.writeInt(this.code);
            oput.writeUTF(this.message);
            oput.writeLong(this.hotelloId);
            this.writeSaveableArray(oput, this.cloudAccuntTime);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("code", this.code);
            object.put("message", this.message);
            // The JSON keys differ from the field names: hotelloId is stored under hotelId and the
            // array under hotelAccountantDailies. read(JsonObject) uses the same keys, so both
            // places must change together.
            object.put("hotelId", this.hotelloId);
            object.put("hotelAccountantDailies", this.cloudAccuntTime);
            return object;
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            this.code = input.readInt();
            this.message = input.readUTF();
            this.hotelloId = input.readLong();
            // The array is read back through CloudAccuntTime's shared READER, mirroring
            // writeSaveableArray in write(DataOutput).
            this.cloudAccuntTime = CloudAccuntTime.READER.readArray(input);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject object) {
        try {
            this.code = object.readInt("code");
            this.message = object.readUTF("message");
            this.hotelloId = object.readLong("hotelId");
            this.cloudAccuntTime = object.readSaveableArray("hotelAccountantDailies", CloudAccuntTime.READER);
            return object;
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public CloudAccuntTimeRet newObject() {
        return new CloudAccuntTimeRet();
    }

    @Override
    public CloudAccuntTimeRet[] newArray(int size) {
        return new CloudAccuntTimeRet[size];
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getHotelloId() {
        return hotelloId;
    }

    public void setHotelloId(long hotelloId) {
        this.hotelloId = hotelloId;
    }

    public CloudAccuntTime[] getCloudAccuntTime() {
        return cloudAccuntTime;
    }

    public void setCloudAccuntTime(CloudAccuntTime[] cloudAccuntTime) {
        this.cloudAccuntTime = cloudAccuntTime;
    }

    /**
     * Returns either this object or a retried response, and never modifies this object's fields.
     * The callback is invoked at most once, and only when the first window does not contain
     * currentTime.
     */
    public CloudAccuntTimeRet repairCloudAccountTime(long currentTime, DTOCallback<CloudAccuntTimeRet, CloudAccuntTime> callback) {
        // Without a first window there is nothing to compare currentTime against, so no retry is
        // attempted.
        if (!ArrayTool.isNotEmpty(this.cloudAccuntTime) || this.cloudAccuntTime[0] == null) {
            return this;
        }
        // Only element 0 is examined; any later windows in the array do not affect the decision.
        long oldStartTime = this.cloudAccuntTime[0].getStartTime();
        long oldEndTime = this.cloudAccuntTime[0].getEndTime();
        if (judgeNeedRetry(currentTime, oldStartTime, oldEndTime)){
            long timeOff = TimeTool.getTimeOff(oldEndTime);
            // An offset equal to a full day in milliseconds (86400000) is folded to 0 before the
            // start time is computed.
            timeOff = timeOff == 86400000L ? 0L : timeOff;
            long startTime = TimeTool.getStartTime(timeOff);
            CloudAccuntTime requestObj = new CloudAccuntTime();
            requestObj.setStartTime(startTime);
            // End = start + 86,400,000 - 1 + 1,000, which is one day and 999 ms past the start.
            // For example, a start of 0 gives an end of 86,400,999.
            requestObj.setEndTime(startTime + 86400000L - 1L + 1000L);
            CloudAccuntTimeRet retry = callback.execute(requestObj);
            Log.d(TAG, "retry getAccountTime = %s", retry);
            // A retry that is null, has a code other than 200, or has an empty array is discarded,
            // and the original object is returned instead.
            if (retry != null && retry.checkCloudAccountTimeRet()){
                return retry;
            }
        }
        return this;
    }

    public boolean checkCloudAccountTimeRet(){
        return this.code == 200 && ArrayTool.isNotEmpty(this.cloudAccuntTime);
    }

    /**
     * True when currentTime lies outside the inclusive window. With start 1000 and end 2000, times
     * 1000 and 2000 need no retry, while 999 or 2001 do.
     */
    private boolean judgeNeedRetry(long currentTime, long oldStartTime, long oldEndTime) {
        return oldStartTime > currentTime || oldEndTime < currentTime;
    }

}
