/*
 * Reply to a recharge gift rule lookup, holding status fields (a success flag, an error code and a
 * message) and the gift money in fen and gift points. The binary and JSON serializers carry only
 * giftMoney and giftPoints, in that order, so success, code and message are set and read through
 * the accessors alone. toString likewise shows just the two gift amounts. Every serializer returns
 * false or null on any Throwable.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 获取充值赠送规则出参
 **/
public class CloudRechargeRuleGiftRet extends Saveable<CloudRechargeRuleGiftRet> {
    /**
     * A shared instance whose newObject and newArray can produce fresh objects and arrays.
     */
    public static final CloudRechargeRuleGiftRet READER = new CloudRechargeRuleGiftRet();
    //是否成功 true成功 false失败
    private boolean success = false;
    //错误码
    private int code = 0;
    //提示信息
    private String message = "";
    //赠送金额（分）
    private long giftMoney = 0;
    //赠送积分
    private long giftPoints = 0;

    public void setCode( int code ) {
        this.code = code;
    }

    public void setMessage( final String message ) {
        this.message = message;
    }

    public void setSuccess( final boolean success ) {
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
    public CloudRechargeRuleGiftRet newObject() {
        return new CloudRechargeRuleGiftRet();
    }

    @Override
    public CloudRechargeRuleGiftRet[] newArray( final int capacity ) {
        return new CloudRechargeRuleGiftRet[capacity];
    }

    public long getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney( final long giftMoney ) {
        this.giftMoney = giftMoney;
    }

    public long getGiftPoints() {
        return giftPoints;
    }

    public void setGiftPoints( final long giftPoints ) {
        this.giftPoints = giftPoints;
    }

    @Override
    public boolean write( final DataOutput out ) {
        try {
            // Two longs, giftMoney first; read(in) consumes them in the same order, so the two
            // must change together.
            out.writeLong( giftMoney );
            out.writeLong( giftPoints );
            return true;
        } catch( Throwable e ) {
            return false;
        }
    }

    @Override
    public boolean read( final DataInput in ) {
        try {
            // A failed second read leaves giftMoney updated and giftPoints at its prior value,
            // with false returned.
            giftMoney = in.readLong();
            giftPoints = in.readLong();
            return true;
        } catch( Throwable e ) {
            return false;
        }
    }

    @Override
    public JsonObject read( JsonObject json ) {
        try {
            // Returns the same json object on success, or null if either key read throws.
            giftMoney = json.readLong( "giftMoney" );
            giftPoints = json.readLong( "giftPoints" );

            return json;
        } catch( Throwable e ) {
            return null;
        }
    }

    @Override
    public JsonObject write( JsonObject json ) {
        try {
            // Adds exactly the two gift keys to the given object and returns it, or returns null
            // if a put throws.
            json.put( "giftMoney", giftMoney );
            json.put( "giftPoints", giftPoints );

            return json;
        } catch( Throwable e ) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "CloudRechargeRuleGiftRet{" +
                "giftMoney=" + giftMoney +
                ", giftPoints=" + giftPoints +
                '}';
    }
}
