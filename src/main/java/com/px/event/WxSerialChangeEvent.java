/*
 * Records a change of serial device, holding the current and previous device names and a time
 * value, as a binary record or a JSON object. Its setters return this, so an event can be built in
 * one chained expression before it is written, e.g. new
 * WxSerialChangeEvent().setCurrentSerialDeviceName(a).setPreSerialDeviceName(b).setTime(t).
 */
package com.px.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class WxSerialChangeEvent extends Saveable<WxSerialChangeEvent>{
    private final static String TAG   = "WxSerialChangeEvent";
    public final static WxSerialChangeEvent READER  = new WxSerialChangeEvent();

    /**
     * Both names start as empty strings and time starts at 0, so an event written before its
     * setters run carries those values.
     */
    private String currentSerialDeviceName  = "";
    private String preSerialDeviceName      = "";
    private long time                       = 0;

    @Override
    public WxSerialChangeEvent[] newArray(int length) {
        return new WxSerialChangeEvent[length];
    }

    @Override
    public WxSerialChangeEvent newObject() {
        return new WxSerialChangeEvent();
    }

    @Override
    public void doRead(JsonObject object) throws Exception {
        this.currentSerialDeviceName    = object.readUTF("currentSerialDeviceName");
        this.preSerialDeviceName        = object.readUTF("preSerialDeviceName");
        this.time                       = object.readLong("time");
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        this.currentSerialDeviceName    = in.readUTF();
        this.preSerialDeviceName        = in.readUTF();
        this.time                       = in.readLong();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeUTF(this.currentSerialDeviceName);
        out.writeUTF(this.preSerialDeviceName);
        out.writeLong(this.time);
    }

    public String getCurrentSerialDeviceName() {
        return currentSerialDeviceName;
    }

    public WxSerialChangeEvent setCurrentSerialDeviceName(String currentSerialDeviceName) {
        this.currentSerialDeviceName = currentSerialDeviceName;
        return this;
    }

    public String getPreSerialDeviceName() {
        return preSerialDeviceName;
    }

    public WxSerialChangeEvent setPreSerialDeviceName(String preSerialDeviceName) {
        this.preSerialDeviceName = preSerialDeviceName;
        return this;
    }

    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("currentSerialDeviceName",this.currentSerialDeviceName);
        json.put("preSerialDeviceName", this.preSerialDeviceName);
        json.put("time", this.time);
    }

    public long getTime() {
        return time;
    }

    public WxSerialChangeEvent setTime(long time) {
        this.time = time;
        return this;
    }
}
