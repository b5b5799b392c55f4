/*
 * Models a batch of web order events together with polling values, and maps them to JSON only; the
 * binary methods are empty and return true. Unlike WebOrderEvent, its JSON methods have no
 * try/catch, so an exception from the JsonObject calls reaches the caller instead of becoming
 * null.
 */
package com.px.cloud.db.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class WebOrderEventResult extends Saveable<WebOrderEventResult> {

    private static final String TAG = "WebOrderEventResult";

    /**
     * The JSON key names differ from the field names: maxEventId is stored under "msgId" and
     * waitTime under "interval". Read and write share these constants, so the two stay in step.
     */
    private static final String MAX_EVENT_ID = "msgId";
    private static final String WAIT_TIME = "interval";
    private static final String READ_TIME_OUT = "readTimeout";
    private static final String EVENTS_KEY = "events";

    private long maxEventId;

    private long waitTime;

    private long readTimeout;

    private WebOrderEvent[] events;

    public void setEvents(WebOrderEvent[] events) {
        this.events = events;
    }

    public void setMaxEventId(long maxEventId) {
        this.maxEventId = maxEventId;
    }

    public void setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public long getMaxEventId() {
        return maxEventId;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public WebOrderEvent[] getEvents() {
        return events;
    }

    @Override
    public JsonObject read(JsonObject object) {
        this.maxEventId = object.readLong(MAX_EVENT_ID);
        this.waitTime = object.readLong(WAIT_TIME);
        this.readTimeout = object.readLong(READ_TIME_OUT);
        // Passes WebOrderEvent.READER so that the array's elements are read as WebOrderEvent
        // objects through that class's JSON read.
        this.events = object.readSaveableArray(EVENTS_KEY, WebOrderEvent.READER);
        return object;
    }

    @Override
    public JsonObject write(JsonObject object) {
        object.put(MAX_EVENT_ID, this.maxEventId);
        object.put(WAIT_TIME, this.waitTime);
        object.put(READ_TIME_OUT, this.readTimeout);
        object.put(EVENTS_KEY, this.events);
        return object;
    }

    @Override
    public WebOrderEventResult newObject() {
        return new WebOrderEventResult();
    }

    @Override
    public WebOrderEventResult[] newArray(int size) {
        return new WebOrderEventResult[size];
    }

    /**
     * There is no binary form; nothing is read or written here, so only the JSON path carries
     * these fields.
     */
    @Override
    public boolean read(DataInput input) {
        return true;
    }

    @Override
    public boolean write(DataOutput output) {
        return true;
    }
}
