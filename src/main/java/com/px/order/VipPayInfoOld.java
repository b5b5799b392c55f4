/*
 * Pairs a VipOld member record with a payment amount and points value. Both binary forms serialize
 * them in the order vip, money, score, and JSON uses the keys vip, money and score. The versioned
 * read and write pass the version only to VipOld; money and score are always a raw double and int.
 * Any Throwable is caught and reported as false, or as null from the JSON writer. There is no vip
 * setter, so member data changes only through the instance getVip returns or by reading.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.vip.VipOld;

public class VipPayInfoOld extends Saveable<VipPayInfoOld> {

    public static final VipPayInfoOld READER = new VipPayInfoOld();

    //会员信息
    private final VipOld vip = new VipOld();

    //付款数据
    private double money = 0;

    /**
     * 会员积分
     */
    private int score = 0;

    @Override public VipPayInfoOld newObject() {
        return new VipPayInfoOld();
    }

    @Override public VipPayInfoOld[] newArray(int cnt) {
        return new VipPayInfoOld[cnt];
    }

    @Override public boolean write(DataOutput out) {
        try {
            vip.write(out);
            out.writeDouble(money);
            out.writeInt(score);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override public boolean read(DataInput in) {
        try {
            // If VipOld reports failure, money and score are not read and keep their previous
            // values.
            if (!vip.read(in)) {
                return false;
            }
            money = in.readDouble();
            score = in.readInt();
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override public boolean write(DataOutput out, final int version) {
        try {
            vip.write(out, version);
            out.writeDouble(money);
            out.writeInt(score);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override public boolean read(DataInput in, final int version) {
        try {
            if (!vip.read(in, version)) {
                return false;
            }
            money = in.readDouble();
            score = in.readInt();
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override public JsonObject write(JsonObject encoder) {
        try {
            encoder.put("vip", vip);
            encoder.put("money", money);
            encoder.put("score", score);
        } catch (Throwable e) {
            return null;
        }
        return encoder;
    }

    public VipOld getVip() {
        return vip;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(final double money) {
        this.money = money;
    }

    public int getScore() {
        return score;
    }

    public void setScore(final int score) {
        this.score = score;
    }
}
