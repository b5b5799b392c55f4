/*
 * Holds an array of names and a topic name, and converts them to and from a binary stream or a
 * JSON object as a Saveable; READER is a shared instance.
 */
package com.px.cloud.db.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class SendServerInfo extends Saveable<SendServerInfo> {
    public static final SendServerInfo READER = new SendServerInfo();
    /**
     * Starts as null, unlike topicName, until setNames or one of the read methods assigns it.
     */
    private String[] names;
    private String topicName ="";
    public SendServerInfo() {
    }
    @Override
    public SendServerInfo newObject() {
        return new SendServerInfo();
    }

    @Override
    public SendServerInfo[] newArray(int size) {
        return new SendServerInfo[size];
    }

    @Override
    public boolean write(DataOutput output) {
        // The array is written before topicName, and read expects this order. Any failure returns
        // false instead of throwing.
        try {
            IOTool.writeStringArray(output, this.names);
            output.writeUTF(this.topicName);
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        // On a failure, names may already hold the newly read array while topicName keeps its old
        // value.
        try {
            this.names = IOTool.readStringArray(input);
            this.topicName = input.readUTF();
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject jo) {
        try {
            this.names = jo.readStringArray("names");
            this.topicName = jo.readUTF("topicName");
            return jo;
        } catch (Throwable throwable) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject jo) {
        try {
            jo.put("names", this.names);
            jo.put("topicName", this.topicName);
            return jo;
        } catch (Throwable throwable) {
            return null;
        }
    }

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public String toString() {
        // Concatenating the array uses Object.toString, so the text shows the array's type and
        // hash code, not the name strings.
        return "SendServerInfo{" +
                "names=" + names +
                ", topicName=" + topicName +
                '}';
    }
}
