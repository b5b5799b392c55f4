/*
 * Holds a member's payment record: the embedded Vip, an amount and a points value. It serializes
 * that record through the Saveable binary and JSON hooks. Both binary forms handle the fields in
 * the order vip, money, score, so a new field must go at the same position in the matching read
 * and write. The versioned pair passes the version only to Vip; money and score are always a raw
 * double and int. Every method catches any Throwable and reports it as false, or as null from the
 * JSON writer.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.vip.Vip;

public class VipPayInfo extends Saveable<VipPayInfo> {

    public static final VipPayInfo READER = new VipPayInfo();

    //会员信息
    private final Vip vip = new Vip();

    //付款数据
    private double money = 0;

    /**
     * 会员积分
     */
    private int score = 0;

    @Override public VipPayInfo newObject() {
        return new VipPayInfo();
    }

    @Override public VipPayInfo[] newArray(int cnt) {
        return new VipPayInfo[cnt];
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
            // A failed Vip read returns before money and score are read, so those two keep their
            // previous values.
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

    public Vip getVip() {
        return vip;
    }

    /**
     * The vip field is final, so the data is copied into the existing instance through copyData
     * and references from getVip stay valid. A null argument leaves the current member data
     * unchanged.
     */
    public void setVip(Vip vip) {
        if (vip != null) {
            this.vip.copyData(vip);
        }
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
