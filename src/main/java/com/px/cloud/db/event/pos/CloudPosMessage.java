/*
 * Wraps one message pushed to a POS client: a numeric type, a timestamp, a keep time and a string
 * payload. These are converted to and from a binary stream and JSON, with the same four fields in
 * the same order. Every converter catches all Throwables and reports failure as false or null.
 */
package com.px.cloud.db.event.pos;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 *
 * 推送给POS客户端的消息
 *
 * */
public class CloudPosMessage extends Saveable<CloudPosMessage> {

    public static final CloudPosMessage READER = new CloudPosMessage();

    /**
     * These are the values meant for the type field; nothing in this class checks that type holds
     * one of them, and the default 0 matches none of them.
     */
    public static final int TYPE_REQUEST_PRE_PRINT = 1;

    public static final int TYPE_SHOW_MESSAGE = 2;

    public static final int TYPE_CONN_CLOUD = 3;

    /*类型*/
    private int type = 0;

    /*时间*/
    private long time = 0;

    /*保留时长*/
    private long keepTime = 0;

    /*数据就转为UTF字符串*/
    private String data = "";

    @Override
    public CloudPosMessage newObject() {
        return new CloudPosMessage();
    }

    @Override
    public CloudPosMessage[] newArray(int size) {
        return new CloudPosMessage[size];
    }

    /**
     * The order is int type, long time, long keepTime, then data as UTF. Read must consume the
     * same sequence, or later values come from the wrong bytes.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeInt(this.type);
            output.writeLong(this.time);
            output.writeLong(this.keepTime);
            output.writeUTF(this.data);
            return true;
        } catch (Throwable t) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput input) {
        try {
            this.type = input.readInt();
            this.time = input.readLong();
            this.keepTime = input.readLong();
            this.data = input.readUTF();
            return true;
        } catch (Throwable t) {

        }
        return false;
    }

    /**
     * JSON keys equal the field names; an exception from any key read yields null, and the fields
     * before it are already overwritten.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            this.type = object.readInt("type");
            this.time = object.readLong("time");
            this.keepTime = object.readLong("keepTime");
            this.data = object.readUTF("data");
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("type", this.type);
            object.put("time", this.time);
            object.put("keepTime", this.keepTime);
            object.put("data", this.data);
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getKeepTime() {
        return keepTime;
    }

    public void setKeepTime(long keepTime) {
        this.keepTime = keepTime;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
