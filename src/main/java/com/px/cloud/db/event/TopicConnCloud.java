/*
 * Extends the ConnCloud message with a list of topic names, which go after whatever the parent
 * class writes, in both binary and JSON form.
 */
package com.px.cloud.db.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;

import java.util.Arrays;

public class TopicConnCloud extends ConnCloud {

    /**
     * Shared static instance, typed as this subclass.
     */
    public static final TopicConnCloud TOPIC_READER = new TopicConnCloud();

    private String[] names;

    @Override
    public TopicConnCloud newObject() {
        return new TopicConnCloud();
    }

    @Override
    public TopicConnCloud[] newArray(int size) {
        return new TopicConnCloud[size];
    }

    /**
     * The names follow the parent's fields in the stream; if the parent write fails, nothing is
     * appended and false is returned.
     */
    @Override
    public boolean write(DataOutput output) {
        if (super.write(output)) {
            try {
                IOTool.writeStringArray(output, this.names);
                return true;
            } catch (Throwable t) {

            }
        }
        return false;
    }

    @Override
    public boolean read(DataInput input) {
        // Read must mirror write, with the parent fields first and then the string array;
        // otherwise every later value is taken from the wrong position.
        if (super.read(input)) {
            try {
                this.names = IOTool.readStringArray(input);
                return true;
            } catch (Throwable t) {

            }
        }
        return false;
    }

    @Override
    public JsonObject read(JsonObject object) {
        // The object the parent returns is ignored; an exception from the parent or from reading
        // names yields null, and fields set before it keep their new values.
        try {
            super.read(object);
            this.names = object.readStringArray("names");
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject object) {
        try {
            super.write(object);
            object.put("names", this.names);
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    @Override
    public String toString() {
        return "TopicConnCloud{" +
                "names=" + Arrays.toString(names) +
                '}';
    }
}
