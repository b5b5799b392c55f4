/*
 * Holds one stored cloud event record (an id, a string payload, an event id, an integer type and
 * source, and an operation time) and writes it to or reads it from a binary stream in that order.
 * Unlike the message classes here it has no JSON form, and its serializers log the exception under
 * TAG before returning false.
 */
package com.px.cloud.db.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

public class CloudEventPO extends Saveable<CloudEventPO> {
    private static final String TAG = "CloudEventPO";

    /**
     * Shared instance whose newObject and newArray give new records and arrays.
     */
    public static final CloudEventPO READER = new CloudEventPO();
    private long id;
    private String data;
    private String eventId;
    private int type;
    private int source;
    private long opTime;

    public void setData(String data) {
        this.data = data;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public String getEventId() {
        return eventId;
    }

    public int getType() {
        return type;
    }

    public int getSource() {
        return source;
    }

    public long getOpTime() {
        return opTime;
    }

    public CloudEventPO() {
    }

    /**
     * Stamps opTime with the current time from TimeTool; id, type and source stay 0 until set.
     */
    public CloudEventPO(String eventId, String data) {
        this.eventId = eventId;
        this.data = data;
        opTime = TimeTool.currentTimeMillis();
    }

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            // Field order must mirror read; only Exception is caught, so an Error thrown here
            // propagates instead of yielding false.
            dataOutput.writeLong(id);
            dataOutput.writeUTF(data);
            dataOutput.writeUTF(eventId);
            dataOutput.writeInt(type);
            dataOutput.writeInt(source);
            dataOutput.writeLong(opTime);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return false;
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            // On a partial failure the fields already read keep their new values.
            id = dataInput.readLong();
            data = dataInput.readUTF();
            eventId = dataInput.readUTF();
            type = dataInput.readInt();
            source = dataInput.readInt();
            opTime = dataInput.readLong();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return false;
    }

    @Override
    public CloudEventPO newObject() {
        return new CloudEventPO();
    }

    @Override
    public CloudEventPO[] newArray(int len) {
        return new CloudEventPO[len];
    }
}
