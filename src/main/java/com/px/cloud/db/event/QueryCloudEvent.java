/*
 * Carries one query event as an id, a type string and a data string, and converts it to and from a
 * binary stream or a JSON object as a Saveable. READER is a shared instance, and newObject and
 * newArray create fresh ones.
 */
package com.px.cloud.db.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class QueryCloudEvent extends Saveable<QueryCloudEvent> {
    public static final String NAME = "QueryEvent";
    public static final QueryCloudEvent READER = new QueryCloudEvent();
    /**
     * Fields start at 0 and empty strings, so a new object has no null fields when written.
     */
    private long id = 0;
    private String type = "";
    private String data = "";

    public void setData(String data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public QueryCloudEvent() {
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    @Override
    public QueryCloudEvent newObject() {
        return new QueryCloudEvent();
    }

    @Override
    public QueryCloudEvent[] newArray(int size){
        return new QueryCloudEvent[size];
    }

    @Override
    public boolean write(DataOutput output) {
        // Writes id, type and data in that order, and read consumes them in the same order, so the
        // two methods must change together. Any failure returns false instead of throwing.
        try{
            output.writeLong(id);
            output.writeUTF(type);
            output.writeUTF(data);
            return true;
        }catch(Throwable throwable){
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try{
            id = input.readLong();
            type = input.readUTF();
            data= input.readUTF();
            return true;
        }catch(Throwable throwable){
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject jo) {
        // Reads the keys id, type and data. On a failure it returns null, and fields assigned
        // before the failure keep their new values.
        try {
            id = jo.readLong("id");
            type = jo.readUTF("type");
            data = jo.readUTF("data");
            return jo;
        }catch (Throwable throwable){
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject jo) {
        try {
            jo.put("id", id);
            jo.put("type", type);
            jo.put("data", data);
            return jo;
        }catch (Throwable throwable){
            return null;
        }
    }
}
