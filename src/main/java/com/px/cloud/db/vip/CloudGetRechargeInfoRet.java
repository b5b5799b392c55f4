/*
 * Holds the result of a recharge-info lookup: a success flag, a code and message, plus the gift
 * money and gift points granted on a recharge. The binary and JSON forms handled here carry only
 * giftMoney and giftPoints, in that order, so success, code and message are not part of either
 * form.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudGetRechargeInfoRet extends Saveable<CloudGetRechargeInfoRet> {
    
    /**
     * Single instance created when the class loads; its fields keep their defaults until something
     * sets them.
     */
    public static final CloudGetRechargeInfoRet READER = new CloudGetRechargeInfoRet();
    
    public CloudGetRechargeInfoRet newObject() {
        return new CloudGetRechargeInfoRet();
    }
    
    public CloudGetRechargeInfoRet[] newArray(int size) {
        return new CloudGetRechargeInfoRet[size];
    }
    
    private boolean success = false;
    private int code = 0;
    private String message = "";
    
    public void setCode(int code) {
        this.code = code;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
    
    public void setSuccess(boolean success) {
        this.success = success;
    }
    
    public boolean isSuccess() {
        return success;
    }
    
    public int getCode() {
        return code;
    }
    
    public String getMessage() {
        return message;
    }
    
    @Override
    public boolean write(DataOutput writer) {
        try {
            writer.writeDouble(giftMoney);
            writer.writeLong(giftPoints);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }
    
    @Override
    public boolean read(DataInput reader) {
        // If the long read throws after the double succeeded, giftMoney already holds the new
        // value, giftPoints keeps its old one, and false is returned.
        try {
            this.giftMoney = reader.readDouble();
            this.giftPoints = reader.readLong();
            return true;
        } catch (Throwable e) {
        }
        return false;
    }
    
    @Override
    public JsonObject read(JsonObject json) {
        try {
            this.giftMoney = json.readDouble("giftMoney");
            this.giftPoints = json.readLong("giftPoints");
            return json;
        } catch (Throwable e) {
        }
        return null;
    }
    
    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("giftMoney", this.giftMoney);
            json.put("giftPoints", this.giftPoints);
            return json;
        } catch (Throwable e) {
        }
        return null;
    }
    
    /**
     * 充值赠送的金额
     */
    private double giftMoney = 0;
    public double getGiftMoney() {
        return giftMoney;
    }
    public void setGiftMoney(double giftMoney) {
        this.giftMoney = giftMoney;
    }
    
    private long giftPoints = 0;
    /**
     * 充值赠送的积分
     */
    public long getGiftPoints() {
        return giftPoints;
    }
    public void setGiftPoints(long giftPoints) {
        this.giftPoints = giftPoints;
    }
    
}
