/*
 * Holds one report's member, card, recharge, deposit, refund and asset-grant totals, and converts
 * them to and from a binary stream and a JSON object through the Saveable overrides. Counts are
 * ints and money amounts are longs. The binary writer and reader walk the ten fields in one fixed
 * order, and the JSON pair uses keys equal to the field names, so a field that is added or moved
 * must change both sides of a pair together. Each conversion method catches its own exceptions,
 * logs them under TAG and signals failure by its return value instead of throwing.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class ComprehensiveStats extends Saveable<ComprehensiveStats> {
    /**
     * Log tag used by all four conversion methods when they catch an exception.
     */
    private final static String TAG = "ComprehensiveStats";

    private int newMemberCount;
    private int newCardCount;
    private long memberRechargeAmt;
    private long depositAssetAmt;
    private long refundAmt;
    private long memberDepositAmt;

    private long depositAmt;
    private long refundDepositAmt;

    private long grantAssetAmt;
    private int assetGrantPointCnt;

    public void setAssetGrantPointCnt(int assetGrantPointCnt) {
        this.assetGrantPointCnt = assetGrantPointCnt;
    }

    public void setDepositAmt(long depositAmt) {
        this.depositAmt = depositAmt;
    }

    public void setDepositAssetAmt(long depositAssetAmt) {
        this.depositAssetAmt = depositAssetAmt;
    }

    public void setGrantAssetAmt(long grantAssetAmt) {
        this.grantAssetAmt = grantAssetAmt;
    }

    public void setMemberDepositAmt(long memberDepositAmt) {
        this.memberDepositAmt = memberDepositAmt;
    }

    public void setMemberRechargeAmt(long memberRechargeAmt) {
        this.memberRechargeAmt = memberRechargeAmt;
    }

    public void setNewCardCount(int newCardCount) {
        this.newCardCount = newCardCount;
    }

    public void setNewMemberCount(int newMemberCount) {
        this.newMemberCount = newMemberCount;
    }

    public void setRefundAmt(long refundAmt) {
        this.refundAmt = refundAmt;
    }

    public void setRefundDepositAmt(long refundDepositAmt) {
        this.refundDepositAmt = refundDepositAmt;
    }

    public int getNewMemberCount() {
        return newMemberCount;
    }

    public int getNewCardCount() {
        return newCardCount;
    }

    public long getMemberRechargeAmt() {
        return memberRechargeAmt;
    }

    public long getDepositAssetAmt() {
        return depositAssetAmt;
    }

    public long getRefundAmt() {
        return refundAmt;
    }

    public long getMemberDepositAmt() {
        return memberDepositAmt;
    }

    public long getDepositAmt() {
        return depositAmt;
    }

    public long getRefundDepositAmt() {
        return refundDepositAmt;
    }

    public long getGrantAssetAmt() {
        return grantAssetAmt;
    }

    public int getAssetGrantPointCnt() {
        return assetGrantPointCnt;
    }

    /**
     * Writes two ints, then seven longs, then one int, in exactly the order read(DataInput)
     * consumes them; reordering here without changing there shifts every later field. If a write
     * throws partway, the earlier values are already in the output and the method returns false.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeInt(newMemberCount);
            output.writeInt(newCardCount);
            output.writeLong(memberRechargeAmt);
            output.writeLong(depositAssetAmt);
            output.writeLong(refundAmt);
            output.writeLong(memberDepositAmt);
            output.writeLong(depositAmt);
            output.writeLong(refundDepositAmt);
            output.writeLong(grantAssetAmt);
            output.writeInt(assetGrantPointCnt);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            newMemberCount = input.readInt();
            newCardCount = input.readInt();
            memberRechargeAmt = input.readLong();
            depositAssetAmt = input.readLong();
            refundAmt = input.readLong();
            memberDepositAmt = input.readLong();
            depositAmt = input.readLong();
            refundDepositAmt = input.readLong();
            grantAssetAmt = input.readLong();
            assetGrantPointCnt = input.readInt();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * Puts every field into the given object under its own name and returns that same object, or
     * null after logging if a put throws; entries added before the failure stay in the object.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("newMemberCount", newMemberCount);
            object.put("newCardCount", newCardCount);
            object.put("memberRechargeAmt", memberRechargeAmt);
            object.put("depositAssetAmt", depositAssetAmt);
            object.put("refundAmt", refundAmt);
            object.put("memberDepositAmt",memberDepositAmt);
            object.put("depositAmt", depositAmt);
            object.put("refundDepositAmt", refundDepositAmt);
            object.put("grantAssetAmt", grantAssetAmt);
            object.put("assetGrantPointCnt",assetGrantPointCnt);
            return object;
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    /**
     * Reads each key back into the matching field, using readInt for the three counts and readLong
     * for the seven amounts. Returns the passed object on success and null on failure, with
     * earlier fields already overwritten.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            newMemberCount = object.readInt("newMemberCount");
            newCardCount = object.readInt("newCardCount");
            memberRechargeAmt = object.readLong("memberRechargeAmt");
            depositAssetAmt = object.readLong("depositAssetAmt");
            refundAmt = object.readLong("refundAmt");
            memberDepositAmt = object.readLong("memberDepositAmt");
            depositAmt = object.readLong("depositAmt");
            refundDepositAmt = object.readLong("refundDepositAmt");
            grantAssetAmt = object.readLong("grantAssetAmt");
            assetGrantPointCnt = object.readInt("assetGrantPointCnt");
            return object;
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    /**
     * Factory overrides: a fresh instance with every field at zero, and an array of the requested
     * length whose slots are all null; a negative size makes Java throw
     * NegativeArraySizeException.
     */
    @Override
    public ComprehensiveStats newObject() {
        return new ComprehensiveStats();
    }

    @Override
    public ComprehensiveStats[] newArray(int size) {
        return new ComprehensiveStats[size];
    }

    /**
     * Shared static instance for calling newObject and newArray; a setter or read called on it
     * changes the state every holder of this reference sees.
     */
    public static final ComprehensiveStats READER = new ComprehensiveStats();
}
