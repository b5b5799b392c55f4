/*
 * Holds a name with start and end strings, serialized via Saveable as three UTF strings in a
 * binary stream and as the JSON keys name, start and end. All three fields default to empty
 * strings rather than null. Both forms report failure by return value: false for the stream, null
 * for JSON.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class BusinessTime extends Saveable<BusinessTime>{

    public static final BusinessTime READER=new BusinessTime();

    private String name="";

    private String start="";

    private String end="";

    @Override
    public BusinessTime newObject() {
        return new BusinessTime();
    }

    @Override
    public BusinessTime[] newArray(int size) {
        // The size is passed unchecked, so a negative size throws NegativeArraySizeException.
        return new BusinessTime[size];
    }

    @Override
    public boolean write(DataOutput out) {
        // True is returned only from inside the try; any exception falls through the empty catch
        // to the final false.
        try{
            out.writeUTF(name);
            out.writeUTF(start);
            out.writeUTF(end);
            return true;
        }catch(Throwable e){

        }
        return false;
    }

    @Override
    public boolean read(DataInput in) {
        try{
            // Must read the three strings in write's order; a failure midway leaves the earlier
            // fields replaced and returns false.
            name=in.readUTF();
            start=in.readUTF();
            end=in.readUTF();
            return true;
        }catch(Throwable e){

        }
        return false;
    }

    @Override
    public JsonObject read(JsonObject json) {
        // On failure returns null rather than the json argument, with any fields read before the
        // failure already set.
        try{
            name=json.readUTF("name");
            start=json.readUTF("start");
            end=json.readUTF("end");
            return json;
        }catch(Throwable e){

        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject json) {
        try{
            json.put("name",name);
            json.put("start",start);
            json.put("end",end);
            return json;
        }catch(Throwable e){

        }
        return null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
