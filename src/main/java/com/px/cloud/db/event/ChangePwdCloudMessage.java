/*
 * Carries a password-change notice for one hotel and user, with two time values, and converts it
 * to and from a binary stream and a JSON object. Both binary methods walk the fields in one fixed
 * order, changetime, hotelId, name, timestamp, password, and the JSON methods use the field names
 * as keys. Failures are swallowed: the binary methods report false and the JSON methods return
 * null.
 */
package com.px.cloud.db.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

/**
 * 云修改密码msg
 */
public class ChangePwdCloudMessage extends Saveable<ChangePwdCloudMessage> {
    /**
     * Shared instance whose newObject and newArray overrides build fresh empty messages and typed
     * arrays, so callers can hold it as a factory for new messages.
     */
    public static final ChangePwdCloudMessage READER = new ChangePwdCloudMessage();
    /**
     * 生成时间戳
     */
    private long changetime;
    private long hotelId;
    private String name;
    private long timestamp;
    private String password;

    @Override
    public ChangePwdCloudMessage newObject() {
        return new ChangePwdCloudMessage();
    }

    @Override
    public ChangePwdCloudMessage[] newArray(int len) {
        return new ChangePwdCloudMessage[len];
    }

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            // This order must match read exactly; swapping the two long timestamps would still
            // decode without error but put the values in the wrong fields.
            dataOutput.writeLong(changetime);
            dataOutput.writeLong(hotelId);
            dataOutput.writeUTF(name);
            dataOutput.writeLong(timestamp);
            dataOutput.writeUTF(password);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            // A failure part way through leaves the fields read so far overwritten, while the rest
            // keep their old values.
            changetime = dataInput.readLong();
            hotelId = dataInput.readLong();
            name = dataInput.readUTF();
            timestamp = dataInput.readLong();
            password = dataInput.readUTF();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {
            // If any read throws, the whole call returns null instead of json, though fields set
            // before it stay changed.
            changetime = json.readLong("changetime");
            hotelId = json.readLong("hotelId");
            name = json.readUTF("name");
            timestamp = json.readLong("timestamp");
            password = json.readUTF("password");
            return json;
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("changetime", changetime);
            json.put("hotelId", hotelId);
            json.put("name", name);
            json.put("timestamp", timestamp);
            json.put("password", password);
            return json;
        } catch (Throwable t) {
            return null;
        }
    }

    public long getChangetime() {
        return changetime;
    }

    public void setChangetime(long changetime) {
        this.changetime = changetime;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        // Both times are shown through TimeTool.time3 rather than as raw millisecond counts, and
        // the password is left out of the text.
        return "ChangePwdCloudMessage{" +
                "changetime=" + TimeTool.time3(changetime) +
                ", hotelId=" + hotelId +
                ", name=" + name +
                ", timestamp=" + TimeTool.time3(timestamp) +
                '}';
    }
}
