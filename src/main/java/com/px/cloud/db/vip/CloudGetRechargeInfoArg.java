/*
 * Carries a member card id and a recharge amount as the arguments for fetching recharge
 * information. The binary form writes the long id and then the double amount, and the JSON form
 * uses keys named after the fields. Every method returns false or null on any Throwable.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 获取充值信息参数
 */
public class CloudGetRechargeInfoArg extends Saveable<CloudGetRechargeInfoArg>{

    public static final CloudGetRechargeInfoArg READER = new CloudGetRechargeInfoArg();

    private long memberCardId = 0;  // 会员卡
    private double rechargeAmount = 0;   // 充值人民币(默认：0)

    @Override
    public CloudGetRechargeInfoArg newObject() {
        return new CloudGetRechargeInfoArg();
    }

    @Override
    public CloudGetRechargeInfoArg[] newArray(int length) {
        return new CloudGetRechargeInfoArg[length];
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeLong(memberCardId);
            out.writeDouble(rechargeAmount);
            return true;
        }catch (Throwable e){
            return false;
        }
    }

    /**
     * Reads in the same order write uses. If the read fails after the id has been read,
     * memberCardId stays updated and the method returns false.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            this.memberCardId = in.readLong();
            this.rechargeAmount = in.readDouble();
            return true;
        }catch (Throwable e){
            return false;
        }
    }

    /**
     * Returns the same JsonObject on success, and null if either lookup throws.
     */
    @Override
    public JsonObject read(JsonObject in) {
        try {
            this.memberCardId = in.readLong("memberCardId");
            this.rechargeAmount = in.readDouble("rechargeAmount");
            return in;
        }catch (Throwable e){
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject out) {
        try {
            out.put("memberCardId", memberCardId);
            out.put("rechargeAmount", rechargeAmount);
            return out;
        }catch (Throwable e){
            return null;
        }
    }

    public long getMemberCardId() {
        return memberCardId;
    }

    public void setMemberCardId(long memberCardId) {
        this.memberCardId = memberCardId;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }
}
