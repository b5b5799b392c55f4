/*
 * Holds two heartbeat timing values, nextHeart and afterHeartTimeout, with defaults of 80000 and
 * 10000. It copies them to and from a binary stream and reads them from JSON. The binary write and
 * read both use the same fixed order, nextHeart then afterHeartTimeout, each as a long. JSON
 * reading puts the default back for any value that getLong gives as null.
 */
package com.px.cloud.db.hermes;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class HeartbeatParams extends Saveable<HeartbeatParams> {

    /**
     * 默认发送心跳的间隔时间.
     */
    public static final long DEF_NEXT_HEART = 80000L;

    /**
     * 默认发送心跳超时时间.
     */
    public static final long DEF_AFTER_HEART_TIMEOUT = 10000L;

    /**
     * reader
     */
    public static final HeartbeatParams READER = new HeartbeatParams();

    /**
     * READER and DEFAULT are shared mutable static instances, so a setter called on either one
     * changes it for every caller that holds it.
     */
    public static final HeartbeatParams DEFAULT = new HeartbeatParams();

    static {
        // These calls repeat the values that the field initialisers already give, so DEFAULT ends
        // up with 80000 and 10000 either way.
        DEFAULT.setNextHeart(DEF_NEXT_HEART);
        DEFAULT.setAfterHeartTimeout(DEF_AFTER_HEART_TIMEOUT);
    }

    /**
     * 每次发送心跳的间隔时间
     */
    private Long nextHeart = DEF_NEXT_HEART;

    /**
     * 发送心跳后多长时间没有接收到心跳，则发起重连
     */
    private Long afterHeartTimeout = DEF_AFTER_HEART_TIMEOUT;

    @Override
    public boolean write(DataOutput output) {
        try {
            // Each Long is unboxed here, so a field set to null through a setter throws
            // NullPointerException, and the catch turns that into false; a value written before
            // the failure stays in the output.
            output.writeLong(this.nextHeart);
            output.writeLong(this.afterHeartTimeout);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            // The read order must match write exactly, because the two longs carry no tags.
            this.nextHeart = input.readLong();
            this.afterHeartTimeout = input.readLong();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject json) {
        if (json == null) {
            // For a null object the method returns null and leaves both fields unchanged.
            return null;
        }
        this.nextHeart = json.getLong("nextHeart");
        this.afterHeartTimeout = json.getLong("afterHeartTimeout");
        // If getLong gives null, the default is used instead: for {"nextHeart":5000}, nextHeart
        // becomes 5000 and afterHeartTimeout becomes 10000.
        this.nextHeart = this.nextHeart == null ? DEF_NEXT_HEART : this.nextHeart;
        this.afterHeartTimeout = this.afterHeartTimeout == null ? DEF_AFTER_HEART_TIMEOUT : this.afterHeartTimeout;
        return json;
    }

    @Override
    public HeartbeatParams newObject() {
        return new HeartbeatParams();
    }

    @Override
    public HeartbeatParams[] newArray(int size) {
        return new HeartbeatParams[size];
    }

    public Long getNextHeart() {
        return nextHeart;
    }

    public void setNextHeart(Long nextHeart) {
        this.nextHeart = nextHeart;
    }

    public Long getAfterHeartTimeout() {
        return afterHeartTimeout;
    }

    public void setAfterHeartTimeout(Long afterHeartTimeout) {
        this.afterHeartTimeout = afterHeartTimeout;
    }

}
