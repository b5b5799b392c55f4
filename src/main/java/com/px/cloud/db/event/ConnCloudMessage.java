/*
 * Wraps a creation time and a single server connection-argument string. It converts them to and
 * from a binary stream (long, then UTF) and a JSON object keyed time and connArg. Errors become
 * false for the binary methods and null for the JSON methods.
 */
package com.px.cloud.db.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

/**
 * 云连接msg
 */
public class ConnCloudMessage extends Saveable<ConnCloudMessage> {
    /**
     * Shared instance; newObject and newArray make new blank messages and arrays.
     */
    public static final ConnCloudMessage READER = new ConnCloudMessage();
    /**生成时间戳*/
    private long time = 0;
    /**服务器连接参数*/
    private String connArg = "";

    @Override
    public ConnCloudMessage newObject() {
        return new ConnCloudMessage();
    }

    @Override
    public ConnCloudMessage[] newArray(int len) {
        return new ConnCloudMessage[len];
    }

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            // Time goes first, and read expects the long before the string.
            dataOutput.writeLong(time);
            dataOutput.writeUTF(connArg);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            time = dataInput.readLong();
            connArg = dataInput.readUTF();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {
            // If either read throws, the call returns null; time may already be replaced when
            // connArg fails.
            time = json.readLong("time");
            connArg = json.readUTF("connArg");
            return json;
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("time", time);
            json.put("connArg", connArg);
            return json;
        } catch (Throwable t) {
            return null;
        }
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getConnArg() {
        return connArg;
    }

    public void setConnArg(String connArg) {
        this.connArg = connArg;
    }

    @Override
    public String toString() {
        // The time is rendered through TimeTool.time3 instead of as a raw millisecond value.
        return "ConnCloudMessage{" +
                "time=" + TimeTool.time3(time) +
                ", connArg=" + connArg +
                '}';
    }
}
