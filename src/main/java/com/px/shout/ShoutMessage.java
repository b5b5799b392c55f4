/*
 * Holds one table message: its id, table names, state bits, type, count, operator and times. It is
 * saved to JSON or binary through the Saveable methods. Each serialiser writes and reads the same
 * ten fields in the same order. isClean is in none of them, so it survives only in memory.
 * setState adds bits by OR, and isResponse tests the STATE_RESPONSE bit.
 */
package com.px.shout;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class ShoutMessage extends Saveable<ShoutMessage> {
    private static final String TAG = "ShoutMessage";

    public static final int VERSION = 73;

    /**
     * A shared empty instance. Its newObject and newArray build fresh messages and arrays.
     */
    public static final ShoutMessage READER = new ShoutMessage();

    /**
     * Bit value tested by isResponse.
     */
    public static final int STATE_RESPONSE = 1;

    private long messageId;
    private String tableName;
    private String tableDisplayName;
    private int state;
    private int type;
    private boolean isClean = false;
    private int count;
    private String opId;
    private String opName;
    private long opTime;
    private long lastTime;

    public ShoutMessage() {
    }

    /**
     * A message with every stored column, as the local message table reads it back.
     */
    public ShoutMessage(long messageId, String tableName, String tableDisplayName, int state, int type,
            boolean isClean, int count, String opId, String opName, long opTime, long lastTime) {
        this.messageId = messageId;
        this.tableName = tableName;
        this.tableDisplayName = tableDisplayName;
        this.state = state;
        this.type = type;
        this.isClean = isClean;
        this.count = count;
        this.opId = opId;
        this.opName = opName;
        this.opTime = opTime;
        this.lastTime = lastTime;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableDisplayName() {
        return tableDisplayName;
    }

    public void setTableDisplayName(String tableDisplayName) {
        this.tableDisplayName = tableDisplayName;
    }

    public int getState() {
        return state;
    }

    /**
     * ORs the bits in, so setState cannot clear a bit and setState(0) changes nothing. For
     * example, state 2 followed by setState(1) gives 3. The read methods assign state directly
     * instead.
     */
    public void setState(int state) {
        this.state |= state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same field as isIsClean.
     */
    public boolean getIsClean() {
        return isClean;
    }

    public boolean isIsClean() {
        return isClean;
    }

    public void setIsClean(boolean isClean) {
        this.isClean = isClean;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getOpId() {
        return opId;
    }

    /**
     * Stores its argument as opId.
     */
    public void setOpId(String userId) {
        this.opId = userId;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    /**
     * Returns out on success. On any throwable it logs and returns null, and keys already put stay
     * in out.
     */
    @Override
    public JsonObject write(JsonObject out) {
        try {
            out.put("messageId", messageId);
            out.put("tableName", tableName);
            out.put("tableDisplayName", tableDisplayName);
            out.put("state", state);
            out.put("type", type);
            out.put("count", count);
            out.put("opId", opId);
            out.put("opName", opName);
            out.put("opTime", opTime);
            out.put("lastTime", lastTime);
            return out;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return null;
        }
    }

    /**
     * The layout is a long, two UTF strings, three ints, two UTF strings and two longs.
     * read(DataInput) must follow this exact order.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeLong(messageId);
            out.writeUTF(tableName);
            out.writeUTF(tableDisplayName);
            out.writeInt(state);
            out.writeInt(type);
            out.writeInt(count);
            out.writeUTF(opId);
            out.writeUTF(opName);
            out.writeLong(opTime);
            out.writeLong(lastTime);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * ver is not used, so every version writes the same layout as write(DataOutput).
     */
    @Override
    public boolean write(DataOutput out, int ver) {
        try {
            out.writeLong(messageId);
            out.writeUTF(tableName);
            out.writeUTF(tableDisplayName);
            out.writeInt(state);
            out.writeInt(type);
            out.writeInt(count);
            out.writeUTF(opId);
            out.writeUTF(opName);
            out.writeLong(opTime);
            out.writeLong(lastTime);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * Fields are assigned one by one. A failure partway through leaves the earlier fields
     * overwritten and returns null.
     */
    @Override
    public JsonObject read(JsonObject in) {
        try {
            messageId = in.readLong("messageId");
            tableName = in.readUTF("tableName");
            tableDisplayName = in.readUTF("tableDisplayName");
            state = in.readInt("state");
            type = in.readInt("type");
            count = in.readInt("count");
            opId = in.readUTF("opId");
            opName = in.readUTF("opName");
            opTime = in.readLong("opTime");
            lastTime = in.readLong("lastTime");
            return in;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return null;
        }
    }

    /**
     * A failure partway through leaves the earlier fields overwritten and returns false.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            messageId = in.readLong();
            tableName = in.readUTF();
            tableDisplayName = in.readUTF();
            state = in.readInt();
            type = in.readInt();
            count = in.readInt();
            opId = in.readUTF();
            opName = in.readUTF();
            opTime = in.readLong();
            lastTime = in.readLong();
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * ver is not used, so this reads the same layout as read(DataInput).
     */
    @Override
    public boolean read(DataInput in, int ver) {
        try {
            messageId = in.readLong();
            tableName = in.readUTF();
            tableDisplayName = in.readUTF();
            state = in.readInt();
            type = in.readInt();
            count = in.readInt();
            opId = in.readUTF();
            opName = in.readUTF();
            opTime = in.readLong();
            lastTime = in.readLong();
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return false;
        }
    }

    @Override
    public ShoutMessage newObject() {
        return new ShoutMessage();
    }

    @Override
    public ShoutMessage[] newArray(int size) {
        return new ShoutMessage[size];
    }

    /**
     * For example, state 3 gives true and state 2 gives false.
     */
    public boolean isResponse() {
        return (state & STATE_RESPONSE) > 0;
    }

}
