/*
 * Carries one reported event (bid, cid, event type, a JSON payload and a timestamp) and converts
 * it to and from JSON and a binary stream through the Saveable hooks. FileReporter stores events
 * in this binary form and reads them back through the shared READER instance, so the field order
 * in doWrite(DataOutput) and doRead(DataInput) must stay identical. The setters return this, which
 * lets callers chain them, for example to replace the timestamp after construction.
 */
package com.chen.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.json.JsonTool;
import com.chen.util.Saveable;

public class FileReportEvent extends Saveable<FileReportEvent> {
    private static final String TAG = "FileReportEvent";
    private String bid;
    private String cid;
    private String eventType;
    private JsonObject extra;
    private long time;
    /**
     * Empty prototype used to call readObject and create new instances; its own fields stay unset.
     */
    public static final FileReportEvent READER = new FileReportEvent();
    /**
     * Written by FileReporter in front of every stored record.
     */
    public static final int VERSION = 1;

    @Override
    public FileReportEvent[] newArray(int arrayLength) {
        return new FileReportEvent[arrayLength];
    }

    @Override
    public FileReportEvent newObject() {
        return new FileReportEvent();
    }

    @Override
    public void doRead(JsonObject json) throws Exception {
        bid = json.readUTF("bid");
        cid = json.readUTF("cid");
        eventType = json.readUTF("eventType");
        extra = JsonTool.readObject(json, "extra");
        time = json.readLong("time");
    }

    @Override
    public boolean doRead(DataInput input) throws Exception {
        bid = input.readUTF();
        cid = input.readUTF();
        eventType = input.readUTF();
        // Must come fourth, matching the position where doWrite writes extra.
        extra = JsonTool.readObject(input);
        time = input.readLong();
        // Always reports success; a read error surfaces as an exception instead.
        return true;
    }

    @Override
    public void doWrite(DataOutput output) throws Exception {
        output.writeUTF(bid);
        output.writeUTF(cid);
        output.writeUTF(eventType);
        JsonTool.write(output, extra);
        output.writeLong(time);
    }

    public String getBid() {
        return bid;
    }

    public FileReportEvent setBid(String bid) {
        this.bid = bid;
        return this;
    }

    public String getCid() {
        return cid;
    }

    public FileReportEvent setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public String getEventType() {
        return eventType;
    }

    public FileReportEvent setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    public JsonObject getExtra() {
        return extra;
    }

    public FileReportEvent setExtra(JsonObject extra) {
        this.extra = extra;
        return this;
    }

    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("bid", bid);
        json.put("cid", cid);
        json.put("eventType", eventType);
        json.put("extra", extra);
        json.put("time", time);
    }


    public long getTime() {
        return time;
    }

    public FileReportEvent setTime(long time) {
        this.time = time;
        return this;
    }

    public FileReportEvent() {
        super();
    }

    public FileReportEvent(String bid, String cid, String eventType, JsonObject extra) {
        super();
        this.bid = bid;
        this.cid = cid;
        this.eventType = eventType;
        this.extra = extra;
        // Stamped with the current time in milliseconds; report calls that carry their own time
        // overwrite it through setTime.
        this.time = System.currentTimeMillis();
    }
}
