/*
 * Holds one web order event: an id, an integer type and an untyped JSON payload. It is built and
 * emitted only through JSON; its binary read and write do nothing and report success.
 */
package com.px.cloud.db.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.json.JsonValue;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class WebOrderEvent extends Saveable<WebOrderEvent> {

    private static final String TAG = "WebOrderEvent";

    public static final WebOrderEvent READER = new WebOrderEvent();

    public WebOrderEvent() {
        this.id = 0;
        this.data = null;
    }

    private long id;

    private int type;

    /**
     * Kept as a raw JsonValue, so the payload is passed on without being parsed into a model here.
     */
    private JsonValue data;

    public void setData(JsonValue data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public JsonValue getData() {
        return data;
    }

    @Override
    public WebOrderEvent newObject() {
        return new WebOrderEvent();
    }

    @Override
    public WebOrderEvent[] newArray(int size) {
        return new WebOrderEvent[size];
    }

    /**
     * Failures are logged under TAG and return null; fields set before the failure keep their new
     * values.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            this.id = object.readLong("id");
            this.type = object.readInt("type");
            this.data = object.getValue("data");
            return object;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("id", this.id);
            object.put("type", this.type);
            object.put("data", this.data);
            return object;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    @Override
    public boolean read(DataInput input) {
        return true;
    }

    /**
     * Writes nothing yet reports success; together with read, this means a binary round trip
     * carries no fields, and the new object keeps id 0, type 0 and null data.
     */
    @Override
    public boolean write(DataOutput output) {
        return true;
    }
}
