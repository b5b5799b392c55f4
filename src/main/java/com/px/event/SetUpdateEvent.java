/*
 * Pairs a time with an integer version and moves both through a binary record or through a JSON
 * object under the keys time and version. An instance can be built empty, for reading, or with
 * both values.
 */
package com.px.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class SetUpdateEvent extends Saveable<SetUpdateEvent> {
    private final static String TAG             = "SetUpdateEvent";
    public final static SetUpdateEvent READER   = new SetUpdateEvent();

    private long time;
    private int  version;

    @Override
    public SetUpdateEvent[] newArray(int length) {
        return new SetUpdateEvent[length];
    }

    @Override
    public SetUpdateEvent newObject() {
        return new SetUpdateEvent();
    }

    @Override
    public void doRead(JsonObject object) throws Exception {
        this.time       = object.readLong("time");
        this.version    = object.readInt("version");
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        this.time       = in.readLong();
        this.version    = in.readInt();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeLong(this.time);
        out.writeInt(this.version);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("time", this.time);
        json.put("version", this.version);
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Leaves time and version at zero; newObject uses this before a read fills them.
     */
    public SetUpdateEvent(){

    }

    /**
     * Sets both fields directly, with no check on either value.
     */
    public SetUpdateEvent(long time, int version){
        this.time    = time;
        this.version = version;
    }
}
