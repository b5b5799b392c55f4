/*
 * Holds twelve values (three longs, four ints and five strings) and converts them to and from a
 * positional binary stream and a keyed JsonObject. Both forms use the same field order, which
 * matches the declaration order rather than the order of the setters and getters. No field has an
 * initializer, so a fresh instance has zeros and null strings. Each conversion catches any
 * Throwable and returns false or null instead of throwing.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudHotelLabelRet extends Saveable<CloudHotelLabelRet> {

    /**
     * Shared instance whose newObject and newArray make fresh objects and arrays; any read into
     * READER itself would change what every holder sees.
     */
    public static final CloudHotelLabelRet READER = new CloudHotelLabelRet();


    private long agencyId;//long,
    /**
     * The string fields start null here, unlike classes that start their strings as "".
     */
    private String labelCode; //string
    private String description; //string
    private long labelId; //long,
    private int leaf; //  int
    private int memberCount;
    private String labelName; //string,
    private long pid;//long,
    private String pidPath; //string
    private int show; // int
    private int sys;//int
    private String typeLevel;



    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLeaf(int leaf) {
        this.leaf = leaf;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setPidPath(String pidPath) {
        this.pidPath = pidPath;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }

    public void setTypeLevel(String typeLevel) {
        this.typeLevel = typeLevel;
    }


    public long getAgencyId() {
        return agencyId;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public String getDescription()  {return description;}

    public long getLabelId() {
        return labelId;
    }

    public int getLeaf() {
        return leaf;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getLabelName() {
        return labelName;
    }

    public long getPid() {
        return pid;
    }

    public String getPidPath() {
        return pidPath;
    }

    public int getShow() {
        return show;
    }

    public int getSys() {
        return sys;
    }

    public String getTypeLevel() {
        return typeLevel;
    }


    /**
     * The sequence here is the wire layout: longs, ints and strings interleave as declared, not
     * grouped by type. Any reordering must be made in read(DataInput) too, or values land in the
     * wrong fields. It returns true only if all twelve writes complete.
     */
    @Override
    public boolean write(DataOutput writer) {
        try {
            writer.writeLong(this.agencyId);
            writer.writeUTF(this.labelCode);
            writer.writeUTF(this.description);
            writer.writeLong(this.labelId);
            writer.writeInt(this.leaf);
            writer.writeInt(this.memberCount);
            writer.writeUTF(this.labelName);
            writer.writeLong(this.pid);
            writer.writeUTF(this.pidPath);
            writer.writeInt(this.show);
            writer.writeInt(this.sys);
            writer.writeUTF(this.typeLevel);
            return true;
        } catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * Reads the same twelve values in the same order. If the stream ends after labelName, agencyId
     * through labelName are replaced while pid, pidPath, show, sys and typeLevel keep their
     * previous values, and false is returned.
     */
    @Override
    public boolean read(DataInput reader) {
        try {
            this.agencyId = reader.readLong();
            this.labelCode = reader.readUTF();
            this.description = reader.readUTF();
            this.labelId = reader.readLong();
            this.leaf = reader.readInt();
            this.memberCount = reader.readInt();
            this.labelName = reader.readUTF();
            this.pid = reader.readLong();
            this.pidPath = reader.readUTF();
            this.show = reader.readInt();
            this.sys = reader.readInt();
            this.typeLevel = reader.readUTF();
            return true;
        } catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * Takes each field from the key of the same name and returns the same json, or null if a
     * lookup throws. Fields assigned before the throw stay changed.
     */
    @Override
    public JsonObject read(JsonObject json) {
        try {
            this.agencyId = json.readLong("agencyId");
            this.labelCode = json.readUTF("labelCode");
            this.description = json.readUTF("description");
            this.labelId = json.readLong("labelId");
            this.leaf = json.readInt("leaf");
            this.memberCount = json.readInt("memberCount");
            this.labelName = json.readUTF("labelName");
            this.pid = json.readLong("pid");
            this.pidPath = json.readUTF("pidPath");
            this.show = json.readInt("show");
            this.sys = json.readInt("sys");
            this.typeLevel = json.readUTF("typeLevel");
            return json;
        } catch (final Throwable ignored) {

        }

        return null;
    }

    /**
     * Puts all twelve fields under their own names and returns the given object, or null if a put
     * throws.
     */
    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("agencyId", this.agencyId);
            json.put("labelCode", this.labelCode);
            json.put("description", this.description);
            json.put("labelId", this.labelId);
            json.put("leaf", this.leaf);
            json.put("memberCount", this.memberCount);
            json.put("labelName", this.labelName);
            json.put("pid", this.pid);
            json.put("pidPath", this.pidPath);
            json.put("show", this.show);
            json.put("sys", this.sys);
            json.put("typeLevel",this.typeLevel);
            return json;
        } catch (final Throwable ignored) {
        }

        return null;
    }

    /**
     * Returns a new instance with default values, not a copy of this one.
     */
    @Override
    public CloudHotelLabelRet newObject() {
        return new CloudHotelLabelRet();
    }

    @Override
    public CloudHotelLabelRet[] newArray(int size) {
        return new CloudHotelLabelRet[size];
    }
}
