/*
 * Holds four counts, pcPosNum, phonePosNum, foodPosNum and handPosNum, with defaults 2, 0, 1 and
 * 0. It saves them either as four ints in a binary stream or under JSON keys of the same names.
 * getMaxNum looks up one count by a numeric type. The read and write methods catch any Throwable
 * and report failure as false or null.
 */
package com.px;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class DevSet extends Saveable<DevSet> {
    public static final DevSet READER = new DevSet();
    public static final int VERSION = 1;

    private int pcPosNum = 2;
    private int phonePosNum = 0;
    private int foodPosNum = 1;
    private int handPosNum = 0;

    @Override
    public DevSet newObject() {
        return new DevSet();
    }

    @Override
    public DevSet[] newArray(int i) {
        return new DevSet[i];
    }

    @Override
    public boolean write(DataOutput output) {
        // Binary order is pcPosNum, phonePosNum, foodPosNum, handPosNum, and read uses the same
        // order.
        try {
            output.writeInt(pcPosNum);
            output.writeInt(phonePosNum);
            output.writeInt(foodPosNum);
            output.writeInt(handPosNum);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }


    @Override
    public boolean read(DataInput input) {

        // Fields are assigned one by one, so a failure midway keeps the new values for the counts
        // already read.
        try {
            pcPosNum = input.readInt();
            phonePosNum = input.readInt();
            foodPosNum = input.readInt();
            handPosNum = input.readInt();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Returns the same JsonObject on success and null after any failure; counts read before the
     * failure keep their new values.
     */
    @Override
    public JsonObject read(JsonObject in) {
        try {
            pcPosNum = in.readInt("pcPosNum");
            phonePosNum = in.readInt("phonePosNum");
            foodPosNum = in.readInt("foodPosNum");
            handPosNum = in.readInt("handPosNum");
            return in;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject out) {
        try {
            out.put("pcPosNum", pcPosNum);
            out.put("phonePosNum", phonePosNum);
            out.put("foodPosNum", foodPosNum);
            out.put("handPosNum", handPosNum);
            return out;
        } catch (Throwable e) {
            return null;
        }
    }

    public int getPcPosNum() {
        return pcPosNum;
    }

    public void setPcPosNum(int pcPosNum) {
        this.pcPosNum = pcPosNum;
    }

    public int getPhonePosNum() {
        return phonePosNum;
    }

    public void setPhonePosNum(int phonePosNum) {
        this.phonePosNum = phonePosNum;
    }

    public int getFoodPosNum() {
        return foodPosNum;
    }

    public void setFoodPosNum(int foodPosNum) {
        this.foodPosNum = foodPosNum;
    }

    public int getHandPosNum() {
        return handPosNum;
    }

    public void setHandPosNum(int handPosNum) {
        this.handPosNum = handPosNum;
    }

    /**
     * Maps type 1 to pcPosNum, 2 to phonePosNum, 3 to foodPosNum and 4 to handPosNum; any other
     * type gives 0. Example: with the defaults, getMaxNum(1) returns 2 and getMaxNum(5) returns 0.
     */
    public int getMaxNum(int type) {
        switch (type) {
            case 1:
                return pcPosNum;
            case 2:
                return phonePosNum;
            case 3:
                return foodPosNum;
            case 4:
                return handPosNum;
            default:
                return 0;
        }

    }
}
