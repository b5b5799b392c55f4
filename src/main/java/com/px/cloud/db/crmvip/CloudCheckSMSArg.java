/*
 * Carries the arguments for an SMS account balance query: a request id, a hotel id and a
 * headquarters address, per the field docs. Both binary write overloads emit opUuid, hotelId and
 * hqServer in that order. Both binary read overloads consume them in the same order, so the
 * version argument changes nothing. The JSON pair maps each field to a key of the same name, and
 * every method turns a thrown error into false or null.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 短信帐户余额查询参数
 **/
public class CloudCheckSMSArg extends Saveable<CloudCheckSMSArg> {
    /**
     * Shared instance used for its newObject and newArray factories; state set on it is shared by
     * every caller.
     */
    public static final CloudCheckSMSArg READER = new CloudCheckSMSArg();


    /**
     * 请求唯一标识
     */
    private String opUuid = "";

    /**
     * 酒店id
     */
    private long hotelId;

    /**
     * 总部地址
     */
    private String hqServer;


    @Override
    public CloudCheckSMSArg newObject() {
        return new CloudCheckSMSArg();
    }

    @Override
    public CloudCheckSMSArg[] newArray(int count) {
        return new CloudCheckSMSArg[count];
    }

    /**
     * hqServer has no initializer, so it is null here unless it was set or read first. Whatever
     * writeUTF does with that value ends either in true or, if it throws, in false.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(opUuid);
            out.writeLong(hotelId);
            out.writeUTF(hqServer);
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * ver is never consulted: the bytes match write(DataOutput) exactly, so data from either write
     * overload can be read by either read overload.
     */
    @Override
    public boolean write(DataOutput out, int ver) {
        try {
            out.writeUTF(opUuid);
            out.writeLong(hotelId);
            out.writeUTF(hqServer);
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Reads in write order. A failure returns false and keeps any fields already replaced, for
     * example opUuid alone if the stream ends before hotelId.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            this.opUuid = in.readUTF();
            this.hotelId = in.readLong();
            this.hqServer = in.readUTF();
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Returns the same object after reading all three keys, or null if any read throws, with
     * earlier fields already updated.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            this.opUuid = object.readUTF("opUuid");
            this.hotelId = object.readLong("hotelId");
            this.hqServer = object.readUTF("hqServer");
            return object;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Same layout as read(DataInput); ver has no effect.
     */
    @Override
    public boolean read(DataInput in, int ver) {
        try {
            this.opUuid = in.readUTF();
            this.hotelId = in.readLong();
            this.hqServer = in.readUTF();
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Puts the three fields under their own names and returns the object, or null on a thrown
     * error.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("opUuid", opUuid);
            object.put("hotelId", hotelId);
            object.put("hqServer", hqServer);
            return object;
        } catch (Throwable ignored) {
        }
        return null;
    }

    public String getOpUuid() {
        return opUuid;
    }

    public void setOpUuid(String opUuid) {
        this.opUuid = opUuid;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public String getHqServer() {
        return hqServer;
    }

    public void setHqServer(String hqServer) {
        this.hqServer = hqServer;
    }
}
