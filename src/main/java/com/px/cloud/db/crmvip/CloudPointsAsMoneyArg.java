/*
 * Request for a points-to-cash conversion, holding a hotel id and the number of points to spend,
 * both longs that default to 0. The binary form is two longs and the JSON form two keys named
 * after the fields. Read mirrors write in field order, and each method turns any Throwable into a
 * false or null result.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 积分抵现入参
 **/
public class CloudPointsAsMoneyArg extends Saveable<CloudPointsAsMoneyArg> {
    //酒店id
    private long hotelId = 0;
    //抵现需要积分数量
    private long usePointsNum = 0;

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId( final long hotelId ) {
        this.hotelId = hotelId;
    }

    public long getUsePointsNum() {
        return usePointsNum;
    }

    public void setUsePointsNum( final long usePointsNum ) {
        this.usePointsNum = usePointsNum;
    }

    @Override
    public boolean write( final DataOutput out ) {
        try {
            // The order is hotelId then usePointsNum; read(in) consumes them in that same order,
            // so swapping either side alone swaps the two values.
            out.writeLong( hotelId );
            out.writeLong( usePointsNum );
            return true;
        } catch( Throwable e ) {
            return false;
        }
    }

    @Override
    public boolean read( final DataInput in ) {
        try {
            // If the second read fails, hotelId already holds the new value while usePointsNum
            // keeps its old one, and false is returned.
            hotelId = in.readLong();
            usePointsNum = in.readLong();
            return true;
        } catch( Throwable e ) {
            return false;
        }
    }

    @Override
    public JsonObject read( JsonObject json ) {
        try {
            // Returns the same json object on success; on a throw it returns null, with any field
            // already read left updated.
            hotelId = json.readLong( "hotelId" );
            usePointsNum = json.readLong( "usePointsNum" );
            return json;
        } catch( Throwable e ) {
            return null;
        }
    }

    @Override
    public JsonObject write( JsonObject json ) {
        try {
            json.put( "hotelId", hotelId );
            json.put( "usePointsNum", usePointsNum );
            return json;
        } catch( Throwable e ) {
            return null;
        }
    }

    @Override
    public CloudPointsAsMoneyArg newObject() {
        return new CloudPointsAsMoneyArg();
    }

    @Override
    public CloudPointsAsMoneyArg[] newArray( final int capacity ) {
        return new CloudPointsAsMoneyArg[capacity];
    }

    /**
     * A shared instance whose newObject and newArray can produce fresh objects and arrays without
     * a caller constructing one first.
     */
    public static final CloudPointsAsMoneyArg READER = new CloudPointsAsMoneyArg();
}
