/*
 * Carries a server update record, holding the current version string, the version to move to and a
 * time value, as a binary record or a JSON object. The binary doRead and doWrite pair and the JSON
 * pair each handle the same three fields, and READER is a shared instance whose newObject and
 * newArray give fresh ones.
 */
package com.px.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class ServerUpdateEvent extends Saveable<ServerUpdateEvent> {
    private final static String TAG         = "ServerUpdateEvent";
    public final static ServerUpdateEvent READER  = new ServerUpdateEvent();

    private String currentVersion   = "";
    private String updateVersion    = "";

    private long   time             = 0;

    @Override
    public ServerUpdateEvent[] newArray(int length) {
        return new ServerUpdateEvent[length];
    }

    @Override
    public ServerUpdateEvent newObject() {
        return new ServerUpdateEvent();
    }

    @Override
    public void doRead(JsonObject object) throws Exception {
        this.currentVersion = object.readUTF("currentVersion");
        this.updateVersion  = object.readUTF("updateVersion");
        this.time           = object.readLong("time");
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        this.currentVersion = in.readUTF();
        this.updateVersion  = in.readUTF();
        this.time           = in.readLong();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeUTF(this.currentVersion);
        out.writeUTF(this.updateVersion);
        out.writeLong(this.time);
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("currentVersion", this.currentVersion);
        json.put("updateVersion", this.updateVersion);
        json.put("time", this.time);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
