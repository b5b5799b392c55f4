/*
 * Stores a food id, a standard weight and a completion time as 16-bit shorts, plus an optional
 * Commission, and converts them to and from a binary stream. The versioned layout includes the
 * commission only for versions above 17. On reading, a marker byte is checked first, and a
 * commission is read only when that byte is 1.
 */
package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.px.db.Commission;

public class FoodInfo extends Saveable<FoodInfo> {

    /**
     * Shared factory instance for reading FoodInfo objects.
     */
    public static final FoodInfo READER = new FoodInfo();

    private String id = "";
    /**
     * Both short fields are limited to -32768..32767.
     */
    private short weight = 0;// 标准重量
    private short realTime = 0;// 真实完成时间，按标准重量计算
    private Commission commission;

    @Override
    public FoodInfo newObject() {
        return new FoodInfo();
    }

    @Override
    public FoodInfo[] newArray(int size) {
        return new FoodInfo[size];
    }

    @Override
    public boolean write(DataOutput out) {

        try {

            out.writeUTF(id);
            out.writeShort(weight);
            out.writeShort(realTime);
            // Written through Saveable.writeSaveable; the read methods pair it with a one-byte
            // check and read a commission only when that byte is 1.
            Saveable.writeSaveable(out, commission);
            return true;
        } catch (Throwable e) {

        }

        return false;
    }

    @Override
    public boolean read(DataInput in) {

        try {

            id = in.readUTF();
            weight = in.readShort();
            realTime = in.readShort();
            // Any other marker leaves commission at its previous value rather than resetting it to
            // null.
            if (in.readByte() == 1) {
                commission = Commission.READER.readObject(in);
            }
            return true;
        } catch (Throwable e) {

        }

        return false;
    }

    @Override
    public boolean write(DataOutput out, int version) {

        try {

            out.writeUTF(id);
            out.writeShort(weight);
            out.writeShort(realTime);
            // Versions 17 and below carry no commission field at all; the versioned read uses the
            // same threshold.
            if (version > 17) {
                Saveable.writeSaveable(out, commission);
            }
            return true;
        } catch (Throwable e) {

        }

        return false;
    }

    @Override
    public boolean read(DataInput in, int version) {

        try {

            id = in.readUTF();
            weight = in.readShort();
            realTime = in.readShort();
            if (version > 17) {
                if (in.readByte() == 1) {
                    commission = Commission.READER.readObject(in);
                }
            }

            return true;
        } catch (Throwable e) {

        }

        return false;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public short getWeight() {
        return weight;
    }

    public void setWeight(short weight) {
        this.weight = weight;
    }

    public short getRealTime() {
        return realTime;
    }

    public void setRealTime(short realTime) {
        this.realTime = realTime;
    }

    @Override
    public String toString() {

        // The commission is not included in this text.
        return "FoodInfo{" +
                "id=" + id +
                ", weight=" + weight +
                ", realTime=" + realTime +
                "}";
    }

    public Commission getCommission() {
        return commission;
    }

    public void setCommission(Commission commission) {
        this.commission = commission;
    }
}
