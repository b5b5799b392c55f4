/*
 * Holds one points-exchange record (scheme id, quantity exchanged, points consumed) and converts
 * it to and from a binary stream and a JSON object through the Saveable read and write hooks. The
 * binary form is a long followed by two ints, so read must consume fields in the same order write
 * emits them. Every converter catches any throwable and reports failure with false or null instead
 * of propagating it.
 */
package com.px.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 积分兑换实体
 */
public class ExchangeDetail extends Saveable<ExchangeDetail> {
    private static final String TAG = "ScoreGift";

    /**
     * Shared instance whose newObject and newArray build fresh records; calling its read methods
     * would overwrite fields every holder of READER sees.
     */
    public static final ExchangeDetail READER = new ExchangeDetail();

    private long schemeId = 0L; //方案id
    private int exchangeNum = 0;//兑换量
    private int costPointsNum = 0;//消耗积分数

    public long getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(long schemeId) {
        this.schemeId = schemeId;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public int getCostPointNum() {
        return costPointsNum;
    }

    public void setCostPointNum(int costPointsNum) {
        this.costPointsNum = costPointsNum;
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            // Write order schemeId, exchangeNum, costPointsNum is the stream format that read
            // expects.
            output.writeLong(schemeId);
            output.writeInt(exchangeNum);
            output.writeInt(costPointsNum);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput input) {
        try {
            schemeId = input.readLong();
            exchangeNum = input.readInt();
            costPointsNum = input.readInt();
        } catch (Throwable e) {
            // Fields read before the failure keep their new values while later ones keep old ones.
            return false;
        }
        return true;
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            // Keys must match those used by the JSON write below; toString labels the last field
            // costPointNum instead.
            schemeId = jsonObject.readLong("schemeId");
            exchangeNum = jsonObject.readInt("exchangeNum");
            costPointsNum = jsonObject.readInt("costPointsNum");
        } catch (Throwable e) {
            // Null marks failure; the record may already be partly updated.
            return null;
        }
        return jsonObject;
    }

    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            jsonObject.put("schemeId", schemeId);
            jsonObject.put("exchangeNum", exchangeNum);
            jsonObject.put("costPointsNum", costPointsNum);
        } catch (Throwable e) {
            // Null marks failure; keys put before the exception remain in the caller's object.
            return null;
        }
        return jsonObject;
    }

    @Override
    public ExchangeDetail newObject() {
        return new ExchangeDetail();
    }

    @Override
    public ExchangeDetail[] newArray(int length) {
        return new ExchangeDetail[length];
    }

    @Override
    public String toString() {
        return "ExchangeDetail{" +
                "schemeId=" + schemeId +
                ", exchangeNum=" + exchangeNum +
                ", costPointNum=" + costPointsNum +
                '}';
    }

    public static String getTAG() {
        return TAG;
    }
}
