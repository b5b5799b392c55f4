/*
 * Holds a named configuration entry with a long id and start and end values kept as ints, and
 * converts it to and from a binary stream and a JSON object. The binary order is id, name,
 * startTime, endTime, and JSON uses the field names as keys. Any failure gives false or null
 * instead of an exception.
 */
package com.px.duty;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class DutyTime extends Saveable<DutyTime> {

    /**配置id*/
    private long id = 0;
    /**配置名称*/
    private String name = "";
    /**
     * Kept as int, unlike the long times in Duty; nothing here checks that startTime is before
     * endTime or lies in any range.
     */
    private int startTime = 0;
    private int endTime = 0;

    @Override
    public DutyTime newObject() {
        return new DutyTime();
    }

    @Override
    public DutyTime[] newArray(int n) {
        return new DutyTime[n];
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(this.id);
            output.writeUTF(this.name);
            output.writeInt(this.startTime);
            output.writeInt(this.endTime);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            // Same order as write(DataOutput); a failure part way leaves the earlier fields
            // replaced and returns false.
            this.id = input.readLong();
            this.name = input.readUTF();
            this.startTime = input.readInt();
            this.endTime = input.readInt();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject jump) {
        try {
            // Keys must match write(JsonObject); on failure it returns null with the fields read
            // so far already set.
            this.id = jump.readLong("id");
            this.name = jump.readUTF("name");
            this.startTime = jump.readInt("startTime");
            this.endTime = jump.readInt("endTime");
            return jump;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject jump) {
        try {
            jump.put("id", this.id);
            jump.put("name", this.name);
            jump.put("startTime", this.startTime);
            jump.put("endTime", this.endTime);
            return jump;
        } catch (Throwable e) {
            return null;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public static final DutyTime READER = new DutyTime();
    public static final int VERSION = 1;
}
