/*
 * Holds amount, begintime, hotelid and activityId as longs and billid, type and src as strings,
 * and converts them to and from a binary stream and a JSON object. The binary layout follows the
 * declaration order of the fields, and the JSON form uses the field names as keys. Every
 * conversion reports failure by returning false or null rather than throwing.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudRedPayResult extends Saveable<CloudRedPayResult> {

    @Override
    public CloudRedPayResult newObject() {
        return new CloudRedPayResult();
    }
    public static final CloudRedPayResult READER = new CloudRedPayResult();

    @Override
    public CloudRedPayResult[] newArray(int size) {
        return new CloudRedPayResult[size];
    }

    /**
     * Kept as a long and written with writeLong, so its full 64-bit value round-trips through the
     * binary form without narrowing.
     */
    private long amount = 0L;

    /**
     * Like amount, a long with default 0; no unit or conversion is applied to it anywhere in this
     * class.
     */
    private long begintime = 0L;

    private String billid = "";

    private String type = "";

    private String src = "";

    private long hotelid = 0L;

    /**
     * Last in the binary layout, so it is the final value read(DataInput) consumes.
     */
    private long activityId = 0L;

    /**
     * Writes four longs and three UTF strings in declaration order; read(DataInput) reads back the
     * same sequence, so a field inserted in one method must appear at the same place in the other.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeLong(amount);
            out.writeLong(begintime);
            out.writeUTF(billid);
            out.writeUTF(type);
            out.writeUTF(src);
            out.writeLong(hotelid);
            out.writeLong(activityId);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Fields are assigned as they are read; if, for example, the read of src throws, amount,
     * begintime, billid and type already hold the new values and false is returned.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            amount = in.readLong();
            begintime = in.readLong();
            billid = in.readUTF();
            type = in.readUTF();
            src = in.readUTF();
            hotelid = in.readLong();
            activityId = in.readLong();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Each key matches its field name exactly, so JSON produced by write(JsonObject) reads back
     * field for field; any lookup that throws makes the method return null, with earlier fields
     * already changed.
     */
    @Override
    public JsonObject read(JsonObject reader) {
        try {
            amount = reader.readLong("amount");
            begintime = reader.readLong("begintime");
            billid = reader.readUTF("billid");
            type = reader.readUTF("type");
            src = reader.readUTF("src");
            hotelid = reader.readLong("hotelid");
            activityId = reader.readLong("activityId");
            return reader;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Returns the same writer it was given after the seven puts, or null if a put throws.
     */
    @Override
    public JsonObject write(JsonObject writer) {
        try {
            writer.put("amount", amount);
            writer.put("begintime", begintime);
            writer.put("billid", billid);
            writer.put("type", type);
            writer.put("src", src);
            writer.put("hotelid", hotelid);
            writer.put("activityId", activityId);
            return writer;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * @return the amount
     */
    public long getAmount() {
        return amount;
    }

    /**
     * @param amount the amount to set
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    /**
     * @return the begintime
     */
    public long getBegintime() {
        return begintime;
    }

    /**
     * @param begintime the begintime to set
     */
    public void setBegintime(long begintime) {
        this.begintime = begintime;
    }

    /**
     * @return the billid
     */
    public String getBillid() {
        return billid;
    }

    /**
     * @param billid the billid to set
     */
    public void setBillid(String billid) {
        this.billid = billid;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the src
     */
    public String getSrc() {
        return src;
    }

    /**
     * @param src the src to set
     */
    public void setSrc(String src) {
        this.src = src;
    }

    /**
     * @return the hotelid
     */
    public long getHotelid() {
        return hotelid;
    }

    /**
     * @param hotelid the hotelid to set
     */
    public void setHotelid(long hotelid) {
        this.hotelid = hotelid;
    }

    /**
     * @return the activityId
     */
    public long getActivityId() {
        return activityId;
    }

    /**
     * @param activityId the activityId to set
     */
    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    @Override
    public String toString() {
        return "CloudRedPayResult{" + "amount=" + amount + ", begintime=" + begintime + ", billid=" + billid + ", type=" + type + ", src=" + src + ", hotelid=" + hotelid + '}';
    }

}
