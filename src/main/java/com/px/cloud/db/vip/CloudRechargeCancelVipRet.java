/*
 * Result of a recharge cancellation: the recharge id, recharge amount, gift points, gift amount,
 * pay time and pay type. Both the binary stream and the JsonObject hold these in that same order.
 * Binary methods catch only IOException and return false; JSON methods catch any Throwable and
 * return null. In both cases, fields assigned before the failure stay changed.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class CloudRechargeCancelVipRet extends Saveable<CloudRechargeCancelVipRet> {
    
    /**
     * Shared instance whose six numeric fields stay zero until something sets them.
     */
    public static final CloudRechargeCancelVipRet READER = new CloudRechargeCancelVipRet();
    
    public CloudRechargeCancelVipRet newObject() {
        return new CloudRechargeCancelVipRet();
    }
    
    public CloudRechargeCancelVipRet[] newArray(int size) {
        return new CloudRechargeCancelVipRet[size];
    }
    
    /**
     * 充值流水id
     */
    private long rechargeId = 0;
    /**
     * 充值金额
     */
    private double rechargeAmount = 0;
    /**
     * 赠送积分
     */
    private int giftPoints = 0;
    /**
     * 赠送金额
     */
    private double giftAmount = 0;
    /**
     * 支付时间
     */
    private long payTime = 0L;
    /**支付类型*/
    private int payType = 0;

    @Override
    public boolean write(DataOutput writer) {
        try {

            writer.writeLong(rechargeId);
            writer.writeDouble(rechargeAmount);
            writer.writeInt(giftPoints);
            writer.writeDouble(giftAmount);
            writer.writeLong(payTime);
            writer.writeInt(payType);
            return true;
        } catch (IOException e) {
        }
        return false;
    }

    @Override
    public boolean read(DataInput reader) {
        try {
            this.rechargeId = reader.readLong();
            this.rechargeAmount = reader.readDouble();
            this.giftPoints = reader.readInt();
            this.giftAmount = reader.readDouble();
            this.payTime = reader.readLong();
            this.payType = reader.readInt();
            return true;
        } catch (IOException e) {
        }
        return false;
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {
            this.rechargeId = json.readLong("rechargeId");
            this.rechargeAmount = json.readDouble("rechargeAmount");
            this.giftPoints = json.readInt("giftPoints");
            this.giftAmount = json.readDouble("giftAmount");
            this.payTime = json.readLong("payTime");
            this.payType = json.readInt("payType");
            return json;
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("rechargeId", this.rechargeId);
            json.put("rechargeAmount", this.rechargeAmount);
            json.put("giftPoints", this.giftPoints);
            json.put("giftAmount", this.giftAmount);
            json.put("payTime", this.payTime);
            json.put("payType", this.payType);
            return json;
        } catch (Throwable e) {
        }
        return null;
    }


    public long getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(long rechargeId) {
        this.rechargeId = rechargeId;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public double getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(double giftAmount) {
        this.giftAmount = giftAmount;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    /**
     * Returns the int field widened to long, and setGiftPoints takes an int, so the value always
     * stays within int range.
     */
    public long getGiftPoints() {
        return giftPoints;
    }

    public void setGiftPoints(int giftPoints) {
        this.giftPoints = giftPoints;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
