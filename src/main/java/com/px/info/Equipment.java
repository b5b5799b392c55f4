/*
 * Describes one device by its ID and last heartbeat time, and converts it to and from binary
 * streams and JsonObject. Every binary overload uses the same two-field layout, the ID as UTF then
 * the time as a long, and ignores any version argument, so versioned and unversioned bytes are
 * identical. JSON uses the keys equipmentId and heartbeatTime. The JSON methods return the json on
 * success and null on failure; the binary ones return true or false.
 */
package com.px.info;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class Equipment extends Saveable<Equipment> {


    public static final int VERSION = 71;
    /**
     * Shared instance whose readArray Epoi calls to decode its equipment list.
     */
    public static final Equipment READER = new Equipment();
    Equipment[] equipmentList;  //设备清单
    private String equipmentId = "";  //设备ID
    private long heartbeatTime = 0L;  // 心跳时间

    public Equipment() {
    }

    public boolean write(DataOutput out) {
        try {
            out.writeUTF(this.equipmentId);
            out.writeLong(this.heartbeatTime);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public boolean write(DataOutput out, int version) {
        try {
            out.writeUTF(this.equipmentId);
            out.writeLong(this.heartbeatTime);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public boolean read(DataInput in) {
        try {
            this.equipmentId = in.readUTF();
            this.heartbeatTime = in.readLong();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The version is not consulted; the bytes read are the same as for read(DataInput).
     */
    public boolean read(DataInput in, int version) {
        try {
            this.equipmentId = in.readUTF();
            this.heartbeatTime = in.readLong();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Assigns equipmentId before reading heartbeatTime, so a failure on the second key leaves the
     * ID already replaced while null is returned.
     */
    public JsonObject read(JsonObject json) {
        try {
            this.equipmentId = json.readUTF("equipmentId");
            this.heartbeatTime = json.readLong("heartbeatTime");
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    public JsonObject write(JsonObject json) {
        try {
            json.put("equipmentId", this.equipmentId);
            json.put("heartbeatTime", this.heartbeatTime);
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public Equipment newObject() {
        return new Equipment();
    }

    @Override
    public Equipment[] newArray(int size) {
        return new Equipment[size];
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public long getHeartbeatTime() {
        return heartbeatTime;
    }

    public void setHeartbeatTime(long heartbeatTime) {
        this.heartbeatTime = heartbeatTime;
    }
}
