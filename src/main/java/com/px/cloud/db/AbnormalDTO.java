/*
 * Holds counts and money totals for four categories named free, reverse, retreat food and gift,
 * and serializes them through the Saveable contract to a binary stream and to a JSON object. The
 * binary form is a fixed sequence of int/long pairs with no field tags, so write and read must
 * keep the same order. Failures are reported by return value rather than exceptions: false for the
 * stream methods, null for the JSON methods.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class AbnormalDTO extends Saveable<AbnormalDTO> {
    /**
     * An instance used for its newObject and newArray factory methods; its fields start at zero
     * like any no-arg instance.
     */
    public static final AbnormalDTO READER = new AbnormalDTO();

    /**
     * Each category pairs an int count with a long money amount, declared and serialized count
     * first, then money.
     */
    private int freeCount;

    private long freeMoney;

    private int reverseCount;

    private long reverseMoney;

    private int retreatFoodCount;

    private long retreatFoodMoney;

    private int giftCount;

    private long giftMoney;

    public AbnormalDTO() {
    }

    /**
     * Sets all eight fields at once, in the same count-then-money pair order as serialization.
     */
    public AbnormalDTO(int freeCount, long freeMoney, int reverseCount, long reverseMoney, int retreatFoodCount, long retreatFoodMoney, int giftCount, long giftMoney) {
        this.freeCount = freeCount;
        this.freeMoney = freeMoney;
        this.reverseCount = reverseCount;
        this.reverseMoney = reverseMoney;
        this.retreatFoodCount = retreatFoodCount;
        this.retreatFoodMoney = retreatFoodMoney;
        this.giftCount = giftCount;
        this.giftMoney = giftMoney;
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeInt(freeCount);
            out.writeLong(freeMoney);
            out.writeInt(reverseCount);
            out.writeLong(reverseMoney);
            out.writeInt(retreatFoodCount);
            out.writeLong(retreatFoodMoney);
            out.writeInt(giftCount);
            out.writeLong(giftMoney);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public JsonObject write(JsonObject set) {
        try {
            set.put("freeCount", freeCount);
            set.put("freeMoney", freeMoney);
            set.put("reverseCount", reverseCount);
            set.put("reverseMoney", reverseMoney);
            set.put("retreatFoodCount", retreatFoodCount);
            set.put("retreatFoodMoney", retreatFoodMoney);
            set.put("giftCount", giftCount);
            set.put("giftMoney", giftMoney);
        } catch (Throwable e) {
            return null;
        }
        return set;
    }

    @Override
    public boolean read(DataInput in) {
        try {
            freeCount = in.readInt();
            freeMoney = in.readLong();
            reverseCount = in.readInt();
            reverseMoney = in.readLong();
            retreatFoodCount = in.readInt();
            retreatFoodMoney = in.readLong();
            giftCount = in.readInt();
            giftMoney = in.readLong();
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public JsonObject read(JsonObject set) {
        try {
            freeCount = set.readInt("freeCount");
            freeMoney = set.readLong("freeMoney");
            reverseCount = set.readInt("reverseCount");
            reverseMoney = set.readLong("reverseMoney");
            retreatFoodCount = set.readInt("retreatFoodCount");
            retreatFoodMoney = set.readLong("retreatFoodMoney");
            giftCount = set.readInt("giftCount");
            giftMoney = set.readLong("giftMoney");
        } catch (Throwable e) {
            return null;
        }
        return set;
    }

    @Override
    public AbnormalDTO newObject() {
        return new AbnormalDTO();
    }

    @Override
    public AbnormalDTO[] newArray(int size) {
        // Math.max clamps a negative size to zero, so newArray(-1) yields an empty array instead
        // of throwing NegativeArraySizeException.
        return new AbnormalDTO[Math.max(size, 0)];
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public long getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(long freeMoney) {
        this.freeMoney = freeMoney;
    }

    public int getReverseCount() {
        return reverseCount;
    }

    public void setReverseCount(int reverseCount) {
        this.reverseCount = reverseCount;
    }

    public long getReverseMoney() {
        return reverseMoney;
    }

    public void setReverseMoney(long reverseMoney) {
        this.reverseMoney = reverseMoney;
    }

    public int getRetreatFoodCount() {
        return retreatFoodCount;
    }

    public void setRetreatFoodCount(int retreatFoodCount) {
        this.retreatFoodCount = retreatFoodCount;
    }

    public long getRetreatFoodMoney() {
        return retreatFoodMoney;
    }

    public void setRetreatFoodMoney(long retreatFoodMoney) {
        this.retreatFoodMoney = retreatFoodMoney;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public long getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(long giftMoney) {
        this.giftMoney = giftMoney;
    }
}
