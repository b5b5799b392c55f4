/*
 * Holds one reporting time window: a report timestamp, start and end instants as longs, and start
 * and end dates as strings. It converts that window to and from a binary stream and a JSON object.
 * The binary form is five fields in a fixed order, three longs followed by two UTF strings, so
 * read must consume exactly what write produced. Each converter catches any Throwable and reports
 * failure as false or null instead of throwing.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudAccuntTime extends Saveable<CloudAccuntTime> {

    /**
     * Shared instance that other classes use to reach the read helpers, as CloudAccuntTimeRet does
     * when it calls readArray on it.
     */
    public static final CloudAccuntTime READER = new CloudAccuntTime();

    private long date;		//报表日期时间
    private long startTime;	//数据起始时间点
    private long endTime;	//数据结束时间点
    private String startDate;
    private String endDate;


    @Override
    public String toString() {
        return "CloudAccuntTime(date=" + this.getDate() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ")";
    }

    @Override
    public boolean write(DataOutput oput) {
        try {
            // This order of writes is the wire format and must match read(DataInput) exactly.
            // Reordering or inserting a field makes every reader of previously written data
            // misread it.
            oput.writeLong(this.date);
            oput.writeLong(this.startTime);
            oput.writeLong(this.endTime);
            oput.writeUTF(this.startDate);
            oput.writeUTF(this.endDate);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("date", this.date);
            // The two instants go out under startAccountantTime and endAccountantTime rather than
            // their field names, and read(JsonObject) expects the same keys.
            object.put("startAccountantTime", this.startTime);
            object.put("endAccountantTime", this.endTime);
            object.put("startDate", this.startDate);
            object.put("endDate", this.endDate);
            return object;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public boolean read(DataInput input) {
        // If a read fails part way, the fields read so far stay assigned, the rest keep their old
        // values, and the method returns false.
        try {
            this.date = input.readLong();
            this.startTime = input.readLong();
            this.endTime = input.readLong();
            this.startDate = input.readUTF();
            this.endDate = input.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject object) {
        try {
            this.date = object.readLong("date");
            this.startTime = object.readLong("startAccountantTime");
            this.endTime = object.readLong("endAccountantTime");
            this.startDate = object.readUTF("startDate");
            this.endDate = object.readUTF("endDate");
            return object;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public CloudAccuntTime newObject() {
        return new CloudAccuntTime();
    }

    @Override
    public CloudAccuntTime[] newArray(int size) {
        return new CloudAccuntTime[size];
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
