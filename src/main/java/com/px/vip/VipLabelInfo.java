/*
 * Holds one label attached to a member (label id and name, member id, points and a sys value) and
 * converts it to and from a binary stream and JSON. The versioned read and write ignore the
 * version and use the same five-field layout as the plain pair. Every converter catches any
 * Throwable, returning false for streams and null for JSON.
 */
package com.px.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 新增会员标签对象
 */
public class VipLabelInfo extends Saveable<VipLabelInfo> {

    /**
     * Defaults are 0 for ids and points, an empty name and sys -1, so a record that was never read
     * or set writes these values instead of nulls.
     */
    private long labelId=0L;
    private String labelName="";
    private long memberId=0L;
    private long points=0;
    private int sys=-1;


    /**
     * Field order is labelId, labelName, memberId, points, sys; both read methods depend on it.
     */
    @Override
    public boolean write(DataOutput o) {
        try {
            o.writeLong(labelId);
            o.writeUTF(labelName);
            o.writeLong(memberId);
            o.writeLong(points);
            o.writeInt(sys);
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput i) {
        try {
            labelId=i.readLong();
            labelName=i.readUTF();
            memberId=i.readLong();
            points=i.readLong();
            sys=i.readInt();
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public boolean write(DataOutput o, int version) {
        try {
            o.writeLong(labelId);
            o.writeUTF(labelName);
            o.writeLong(memberId);
            o.writeLong(points);
            o.writeInt(sys);
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * The version argument is not consulted, so data written with any version reads the same way.
     */
    @Override
    public boolean read(DataInput i, int version) {
        try {
            labelId=i.readLong();
            labelName=i.readUTF();
            memberId=i.readLong();
            points=i.readLong();
            sys=i.readInt();
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * On any error the fields read so far stay assigned and null is returned; on success the same
     * object comes back.
     */
    @Override
    public JsonObject read(JsonObject object) {
        //solve exception
        try {
            labelId=object.readLong("labelId");
            labelName=object.readUTF("labelName");
            memberId=object.readLong("memberId");
            points=object.readLong("points");
            sys=object.readInt("sys");
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    /**
     * Puts the five fields under their own names, which are the keys read(JsonObject) looks up.
     */
    @Override
    public JsonObject write(JsonObject object) {
        //solve exception
        try {
            object.put("labelId",labelId);
            object.put("labelName",labelName);
            object.put("memberId",memberId);
            object.put("points",points);
            object.put("sys",sys);
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    //reader
    public static final VipLabelInfo READER = new VipLabelInfo();


    @Override
    public VipLabelInfo newObject() {
        return new VipLabelInfo();
    }

    @Override
    public VipLabelInfo[] newArray(int length) {
        return new VipLabelInfo[length];
    }

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public int getSys() {
        return sys;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }
}
