/*
 * Request to report a member card lost, holding the card id, hotel id and card number, the member
 * id, the operator name and id, a password, source and type codes, and an operation id. The binary
 * output starts with hotelId and then cardId, the reverse of the field declarations, and every
 * reader follows that order. The versioned write and read include the trailing opUuid only when
 * the protocol number is above 70, while the unversioned pair always includes it. JSON uses the
 * field names as keys. All serializers turn any Throwable into false or null.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudReportLossArg extends Saveable<CloudReportLossArg>{

    /**
     * Each string field defaults to "" and each number to 0, so a fresh instance, including
     * READER, holds no nulls.
     */
    private long cardId =0 ;
    private long hotelId =0;
    private String cardNo = "";
    private long memberId = 0;
    private String operator = "";
    private long operatorId = 0;
    private String password = "";
    private long source = 0;
    private long type = 0;
    /**
     * The versioned read leaves this at its current value, "" on a fresh object, when ver is 70 or
     * lower, because that layout has no opUuid.
     */
    private String opUuid = "";

    @Override
    public CloudReportLossArg newObject() {
        return new CloudReportLossArg();
    }

    @Override
    public CloudReportLossArg[] newArray( int capacity ) {
        return new CloudReportLossArg[capacity];
    }

    @Override
    public boolean write( DataOutput out ) {
        try {
            out.writeLong( hotelId );
            out.writeLong( cardId );
            out.writeUTF( cardNo );
            out.writeLong( memberId );
            out.writeUTF( operator );
            out.writeLong( operatorId );
            out.writeUTF( password );
            out.writeLong( source );
            out.writeLong( type );
            out.writeUTF(opUuid);
            return true;
        } catch( Throwable e ) {
            return false;
        }
    }

    @Override
    public boolean write( DataOutput out, int ver ) {
        try {
            // hotelId goes first and cardId second; both versioned and unversioned readers rely on
            // this order, not on the order of the field declarations.
            out.writeLong( hotelId );
            out.writeLong( cardId );
            out.writeUTF( cardNo );
            out.writeLong( memberId );
            out.writeUTF( operator );
            out.writeLong( operatorId );
            out.writeUTF( password );
            out.writeLong( source );
            out.writeLong( type );
            // Worked case: with ver 70 the record ends after type, and with ver 71 opUuid follows.
            // The writer and reader must be passed the same ver, or the reader will stop short of
            // the record's end or read past it.
            if(ver > 70) {
                out.writeUTF(opUuid);
            }
            return true;
        } catch( Throwable e ) {
            return false;
        }

    }

    @Override
    public boolean read( DataInput in ) {
        try {
            hotelId = in.readLong();
            cardId = in.readLong();
            cardNo = in.readUTF();
            memberId = in.readLong();
            operator = in.readUTF();
            operatorId = in.readLong();
            password = in.readUTF();
            source = in.readLong();
            type = in.readLong();
            opUuid = in.readUTF();
            return true;
        } catch( Throwable e ) {
            return false;
        }
    }

    @Override
    public JsonObject read( JsonObject json ) {
        try {
            hotelId = json.readLong("hotelId");
            cardId = json.readLong("cardId");
            cardNo = json.readUTF("cardNo");
            memberId = json.readLong("memberId");
            operator = json.readUTF("operator");
            operatorId = json.readLong("operatorId");
            password = json.readUTF("password");
            source = json.readLong("source");
            type = json.readLong("type");
            opUuid = json.readUTF("opUuid");
            return json;
        } catch( Throwable e ) {
            return null;
        }
    }

    @Override
    public boolean read( DataInput in, int ver )  {
        try {
            hotelId = in.readLong();
            cardId = in.readLong();
            cardNo = in.readUTF();
            memberId = in.readLong();
            operator = in.readUTF();
            operatorId = in.readLong();
            password = in.readUTF();
            source = in.readLong();
            type = in.readLong();

            // This uses the same threshold as write(out, ver); a new trailing field needs its own
            // matching gate on both sides.
            if(ver > 70) {
                opUuid = in.readUTF();
            }
        } catch(Throwable e){
            return  false;
        }

        return true;

    }

    @Override
    public JsonObject write( JsonObject json ) {
        try {
            // Writes all ten keys regardless of any version, then returns the same json object, or
            // null if a put throws part way through.
            json.put("hotelId", hotelId);
            json.put("cardId",cardId);
            json.put("cardNo", cardNo);
            json.put("memberId", memberId);
            json.put("operator",operator);
            json.put("operatorId", operatorId);
            json.put("password",password);
            json.put("source", source);
            json.put("type",type);
            json.put("opUuid",opUuid);
            return json;
        } catch( Throwable e ) {
            return null;
        }
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId( long hotelId ) {
        this.hotelId = hotelId;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId( long cardId ) {
        this.cardId = cardId;
    }

    public String getCardNo() {
        return cardNo;
    }
    public void setCardNo( String cardNo ) {
        this.cardNo = cardNo;
    }


    public long getMemberId() {
        return memberId;
    }

    public void setMemberId( long memberId ) {
        this.memberId = memberId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator( String operator ) {
        this.operator = operator;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId( long operatorId ) {
        this.operatorId = operatorId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword( String password ) {
        this.password = password;
    }

    public long getSource() {
        return source;
    }

    public void setSource( long source ) {
        this.source = source;
    }

    public long getType() {
        return type;
    }

    public void setType( long type ) {
        this.type = type;
    }


    public String getOpUuid() {
        return opUuid;
    }

    public void setOpUuid( String opUuid ) {
        this.opUuid = opUuid;
    }

    /**
     * A shared instance whose newObject and newArray can produce fresh objects and arrays; its
     * fields start at the defaults above.
     */
    public static final CloudReportLossArg READER = new CloudReportLossArg();
}
