/*
 * Request for the gift rule that applies to a recharge, holding card id, hotel id, recharge amount
 * in fen and card type id, all longs that default to 0. The binary form is four longs in the order
 * cardId, hotelId, rechargeMoney, cardTypeId, and the JSON form uses the same four names as keys.
 * Any exception during serialization becomes a false or null return instead of propagating.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 获取充值赠送规则入参
 **/
public class CloudRechargeRuleGiftArg extends Saveable<CloudRechargeRuleGiftArg> {
    /**
     * A shared instance whose newObject and newArray can produce fresh objects and arrays.
     */
    public static final CloudRechargeRuleGiftArg READER = new CloudRechargeRuleGiftArg();
    //会员卡id
    private long cardId = 0;
    //酒店id
    private long hotelId = 0;
    //充值金额（分）
    private long rechargeMoney = 0;
    //卡档案id
    private long cardTypeId = 0;

    public long getCardId() {
        return cardId;
    }

    public void setCardId( final long cardId ) {
        this.cardId = cardId;
    }

    public long getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney( final long rechargeMoney ) {
        this.rechargeMoney = rechargeMoney;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId( final long hotelId ) {
        this.hotelId = hotelId;
    }

    public long getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId( final long cardTypeId ) {
        this.cardTypeId = cardTypeId;
    }

    @Override
    public boolean write( final DataOutput out ) {
        try {
            // Readers depend only on this sequence, not on the declaration or getter order, so
            // inserting or moving a field here without the same change in read(in) breaks every
            // record written before the change.
            out.writeLong( cardId );
            out.writeLong( hotelId );
            out.writeLong( rechargeMoney );
            out.writeLong( cardTypeId );

            return true;
        } catch( Throwable e ) {
            return false;
        }
    }

    @Override
    public boolean read( final DataInput in ) {
        try {
            // Worked case: a record written as cardId 5, hotelId 9, rechargeMoney 10000,
            // cardTypeId 3 comes back with the same values only because these reads follow the
            // write order exactly; a short input leaves the later fields at their previous values
            // and returns false.
            cardId = in.readLong();
            hotelId = in.readLong();
            rechargeMoney = in.readLong();
            cardTypeId = in.readLong();

            return true;
        } catch( Throwable e ) {
            return false;
        }
    }

    @Override
    public JsonObject read( JsonObject json ) {
        try {
            // Reads by key, so the order here does not matter to JSON; a throw returns null with
            // any earlier fields already replaced.
            cardId = json.readLong( "cardId" );
            hotelId = json.readLong( "hotelId" );
            rechargeMoney = json.readLong( "rechargeMoney" );
            cardTypeId = json.readLong( "cardTypeId" );

            return json;
        } catch( Throwable e ) {
            return null;
        }
    }

    @Override
    public JsonObject write( JsonObject json ) {
        try {
            // Returns the same json object with all four keys added; a throw from put yields null,
            // possibly after some keys were already added.
            json.put( "cardId", cardId );
            json.put( "hotelId", hotelId );
            json.put( "rechargeMoney", rechargeMoney );
            json.put( "cardTypeId", cardTypeId );

            return json;
        } catch( Throwable e ) {
            return null;
        }
    }

    @Override
    public CloudRechargeRuleGiftArg newObject() {
        return new CloudRechargeRuleGiftArg();
    }

    @Override
    public CloudRechargeRuleGiftArg[] newArray( final int capacity ) {
        return new CloudRechargeRuleGiftArg[capacity];
    }
}
