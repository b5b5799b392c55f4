/*
 * Holds a response made of a status code, a message, two OrderDaily records (mtOrderDaily and
 * elmOrderDaily) and a start and end time. Both binary forms write the same six items in the same
 * order; the version is only passed through to the nested OrderDaily records. The JSON form
 * carries the code, the message and the two records under mtStatOrderDaily and elemStatOrderDaily,
 * without the times. Every converter catches any Throwable and returns false or null.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudDailySoldResult extends Saveable<CloudDailySoldResult> {

    /**
     * Shared instance used to reach the read helpers for this type.
     */
    public static final CloudDailySoldResult READER = new CloudDailySoldResult();

    private int code = 0;
    private String message = "";
    /**
     * Both OrderDaily records start null and stay so until set or read; the write methods pass
     * them to writeSaveable as they are.
     */
    private OrderDaily mtOrderDaily;
    private OrderDaily elmOrderDaily;
    private long startTime;
    private long endTime;


    public void setCode(int code) {
        this.code = code;
    }

    public void setElmOrderDaily(OrderDaily elmOrderDaily) {
        this.elmOrderDaily = elmOrderDaily;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMtOrderDaily(OrderDaily mtOrderDaily) {
        this.mtOrderDaily = mtOrderDaily;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OrderDaily getMtOrderDaily() {
        return mtOrderDaily;
    }

    public OrderDaily getElmOrderDaily() {
        return elmOrderDaily;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Field order is the wire format: code, message, the mt record, the elm record, start, end.
     * The read methods consume items in exactly this order.
     */
    @Override
    public boolean write(DataOutput oput) {
        try {
            oput.writeInt(code);
            oput.writeUTF(message);
            writeSaveable(oput, mtOrderDaily);
            writeSaveable(oput, elmOrderDaily);
            oput.writeLong(startTime);
            oput.writeLong(endTime);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * This class's own fields are written identically at every version, so only the nested
     * OrderDaily layout can vary with the version number.
     */
    @Override
    public boolean write(DataOutput oput, int version) {
        try {
            oput.writeInt(code);
            oput.writeUTF(message);
            writeSaveable(oput, mtOrderDaily, version);
            writeSaveable(oput, elmOrderDaily, version);
            oput.writeLong(startTime);
            oput.writeLong(endTime);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            this.code = input.readInt();
            this.message = input.readUTF();
            // The mt record is read first and the elm record second, matching write order;
            // swapping these lines would swap the two records.
            this.mtOrderDaily = OrderDaily.READER.readCheckObject(input);
            this.elmOrderDaily = OrderDaily.READER.readCheckObject(input);
            this.startTime = input.readLong();
            this.endTime = input.readLong();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Reads the same sequence as read(DataInput), handing the version to each OrderDaily read.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            this.code = input.readInt();
            this.message = input.readUTF();
            this.mtOrderDaily = OrderDaily.READER.readCheckObject(input, version);
            this.elmOrderDaily = OrderDaily.READER.readCheckObject(input, version);
            this.startTime = input.readLong();
            this.endTime = input.readLong();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * startTime and endTime are not present in JSON, so they keep whatever values they held before
     * this call.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            this.code = object.readInt("code");
            this.message = object.readUTF("message");
            // JSON key names differ from the field names, and write(JsonObject) must use the same
            // two keys for a round trip to work.
            this.mtOrderDaily = object.readSaveable("mtStatOrderDaily", OrderDaily.READER);
            this.elmOrderDaily = object.readSaveable("elemStatOrderDaily", OrderDaily.READER);
            return object;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Writes the same four keys that read(JsonObject) expects, putting the two records as nested
     * objects.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("code", this.code);
            object.put("message", this.message);
            object.put("mtStatOrderDaily", this.mtOrderDaily);
            object.put("elemStatOrderDaily", this.elmOrderDaily);
            return object;
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public CloudDailySoldResult newObject() {
        return new CloudDailySoldResult();
    }

    @Override
    public CloudDailySoldResult[] newArray(int size) {
        return new CloudDailySoldResult[size];
    }

}
