/*
 * Describes one cloud print message: target printer address, order format, printer selection
 * option, reprint count and order data. It round-trips through a binary stream and a JSON object,
 * each using the order ip, type, option, count, data. The defaults are empty strings and zeros, so
 * a fresh event has no null fields to serialize.
 */
package com.px.cloud.db.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 云打印消息
 */
public class CloudPrintEvent extends Saveable<CloudPrintEvent> {
    /**
     * Shared instance; newObject and newArray make new empty events and arrays.
     */
    public static final CloudPrintEvent READER = new CloudPrintEvent();
    /**打印机ip*/
    private String ip = "";
    /**订单格式*/
    private int type = 0;
    /**指定发送打印机id,默认0*/
    private int option = 0;
    /**补单数量*/
    private int count = 0;
    /**订单数据*/
    private String data = "";

    @Override
    public CloudPrintEvent newObject() {
        return new CloudPrintEvent();
    }

    @Override
    public CloudPrintEvent[] newArray(int len) {
        return new CloudPrintEvent[len];
    }

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            // The binary layout is two UTF strings around three ints; read must consume them in
            // this same sequence.
            dataOutput.writeUTF(ip);
            dataOutput.writeInt(type);
            dataOutput.writeInt(option);
            dataOutput.writeInt(count);
            dataOutput.writeUTF(data);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            // Returns false on any Throwable, leaving already-read fields changed.
            ip = dataInput.readUTF();
            type = dataInput.readInt();
            option = dataInput.readInt();
            count = dataInput.readInt();
            data = dataInput.readUTF();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {
            // Keys match the names written by write(JsonObject); if any read throws, the method
            // returns null and earlier fields stay overwritten.
            ip = json.readUTF("ip");
            type = json.readInt("type");
            option = json.readInt("option");
            count = json.readInt("count");
            data = json.readUTF("data");
            return json;
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            // Returns the same json it was given, or null if a put throws.
            json.put("ip", ip);
            json.put("type", type);
            json.put("option", option);
            json.put("count", count);
            json.put("data", data);
            return json;
        } catch (Throwable t) {
            return null;
        }
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints every field, including the full order data.
        return "CloudPrintEvent{" +
                "ip=" + ip +
                ", type=" + type +
                ", option=" + option +
                ", count=" + count +
                ", data=" + data +
                '}';
    }
}
