/*
 * Reply to a points-to-cash conversion, holding one long: the cash amount the points can cover. It
 * travels as a single long in binary or under the "money" key in JSON, and every serializer
 * reports failure as false or null rather than throwing.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 积分抵现出参
 **/
public class CloudPointsAsMoneyRet extends Saveable<CloudPointsAsMoneyRet> {
    /**
     * Declared before the money field, yet money is an instance field, so this shared instance
     * still starts with money at 0.
     */
    public static final CloudPointsAsMoneyRet READER = new CloudPointsAsMoneyRet();
    //可以抵现金额
    private long money = 0;

    @Override
    public CloudPointsAsMoneyRet newObject() {
        return new CloudPointsAsMoneyRet();
    }

    @Override
    public CloudPointsAsMoneyRet[] newArray( final int capacity ) {
        return new CloudPointsAsMoneyRet[capacity];
    }

    public long getMoney() {
        return money;
    }

    public void setMoney( final long money ) {
        this.money = money;
    }

    @Override
    public boolean write( final DataOutput out ) {
        try {
            out.writeLong( money );
            return true;
        } catch( Throwable e ) {
            return false;
        }
    }

    @Override
    public boolean read( final DataInput in ) {
        try {
            // On a failed read, false is returned and money keeps its previous value.
            money = in.readLong();
            return true;
        } catch( Throwable e ) {
            return false;
        }
    }

    @Override
    public JsonObject read( JsonObject json ) {
        try {
            money = json.readLong( "money" );
            return json;
        } catch( Throwable e ) {
            return null;
        }
    }

    @Override
    public JsonObject write( JsonObject json ) {
        try {
            json.put( "money", money );
            return json;
        } catch( Throwable e ) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "CloudPointsAsMoneyRet{" +
                "money=" + money +
                '}';
    }
}
