/*
 * Describes a shutdown by an integer type and a reason text, moved through a binary record (an
 * int, then a string) or a JSON object under the keys type and reason.
 */
package com.px.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class ShutdownEvent extends Saveable<ShutdownEvent> {
    private final static String TAG         = "ShutdownEvent";
    public final static ShutdownEvent READER    = new ShutdownEvent();

    /**
     * These are the type values this class names; type starts at 0, which matches neither, and
     * setType accepts any int.
     */
    public final static int TYPE_UPDATE     = 1;
    public final static int TYPE_USER_CLOSE = 2;

    private int    type     = 0;
    private String reason   = "";

    @Override
    public ShutdownEvent[] newArray(int length) {
        return new ShutdownEvent[length];
    }

    @Override
    public ShutdownEvent newObject() {
        return new ShutdownEvent();
    }

    @Override
    public void doRead(JsonObject object) throws Exception {
        this.type   = object.readInt("type");
        this.reason = object.readUTF("reason");
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        this.type       = in.readInt();
        this.reason     = in.readUTF();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeInt(this.type);
        out.writeUTF(this.reason);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("type", this.type);
        json.put("reason", this.reason);
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
