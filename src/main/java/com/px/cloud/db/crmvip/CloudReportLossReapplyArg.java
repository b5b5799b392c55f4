/*
 * Request to replace a lost card with a new one. It holds the old and new card numbers, the
 * balance as a double, the disport amount, member, card and mobile values, a password, a pay type,
 * a pay method id and name, the hotel, the operator name and id, and an operation id. The binary
 * write and read move all fifteen fields in one fixed order starting with the double balance, with
 * no version gating, so any field change alters the layout for both sides at once. JSON uses the
 * field names as keys, except that disport is stored under "deposit". Each serializer returns
 * false or null on any Throwable.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 挂失补卡
 * */
public class CloudReportLossReapplyArg extends Saveable<CloudReportLossReapplyArg> {
    /**
     * A shared instance whose newObject and newArray can produce fresh objects and arrays.
     */
    public static final CloudReportLossReapplyArg READER = new CloudReportLossReapplyArg();
    private double balance = 0.0;
    private String cardNo = "";
    /**
     * This field is reached through setDeposit, getDeposit and getDisport, all acting on the same
     * value, and is written to JSON under the key "deposit".
     */
    private long disport = 0;
    private long memberId = 0;
    private long cardId = 0;
    private long mobile = 0;
    /**
     * newCardNo and operator have no initializer and start as null, unlike the other strings,
     * while hotelId and operatorId start at 0.
     */
    private String newCardNo;
    private String password = "";
    private long payType = 0;
    private String opUuid = "";
    private long hotelId;
    private long operatorId;
    private String operator;
    /**
     * The pay method id starts at -1 rather than 0, so a fresh instance reports -1 until a setter,
     * a binary read or a JSON read supplies a value.
     */
    private int payMethodId = -1;
    private String payMethodName = "";

    public void setBalance( double balance ) {
        this.balance = balance;
    }

    public void setCardId( long cardId ) {
        this.cardId = cardId;
    }

    public void setCardNo( String cardNo ) {
        this.cardNo = cardNo;
    }

    /**
     * Stores into disport, the same field that getDeposit and getDisport return.
     */
    public void setDeposit( long disport ) {
        this.disport = disport;
    }

    public void setHotelId( long hotelId ) {
        this.hotelId = hotelId;
    }

    public void setMemberId( long memberId ) {
        this.memberId = memberId;
    }

    public void setMobile( long mobile ) {
        this.mobile = mobile;
    }

    public void setNewCardNo( String newCardNo ) {
        this.newCardNo = newCardNo;
    }

    public void setOpUuid( String opUuid ) {
        this.opUuid = opUuid;
    }

    public void setOperator( String operator ) {
        this.operator = operator;
    }

    public void setOperatorId( long operatorId ) {
        this.operatorId = operatorId;
    }

    public void setPassword( String password ) {
        this.password = password;
    }

    public void setPayMethodId( int payMethodId ) {
        this.payMethodId = payMethodId;
    }

    public void setPayMethodName( String payMethodName ) {
        this.payMethodName = payMethodName;
    }

    public void setPayType( long payType ) {
        this.payType = payType;
    }

    public double getBalance() {
        return balance;
    }

    public String getCardNo() {
        return cardNo;
    }

    public long getDeposit() {
        return disport;
    }

    public long getMemberId() {
        return memberId;
    }

    public long getCardId() {
        return cardId;
    }

    public long getMobile() {
        return mobile;
    }

    public String getNewCardNo() {
        return newCardNo;
    }

    public String getPassword() {
        return password;
    }

    public long getPayType() {
        return payType;
    }

    public String getOpUuid() {
        return opUuid;
    }

    public long getHotelId() {
        return hotelId;
    }

    public String getOperator() {
        return operator;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public int getPayMethodId() {
        return payMethodId;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    @Override
    public CloudReportLossReapplyArg newObject() {
        return new CloudReportLossReapplyArg();
    }

    @Override
    public CloudReportLossReapplyArg[] newArray( int capacity ) {
        return new CloudReportLossReapplyArg[capacity];
    }

    @Override
    public boolean write( DataOutput out ) {
        try {
            // Order: balance (double), cardNo, disport, memberId, cardId, mobile, newCardNo,
            // password, payType, opUuid, hotelId, operatorId, operator, payMethodId (int),
            // payMethodName. read(in) must match this type by type, because with a double, longs
            // and an int mixed together one shifted field garbles everything after it.
            out.writeDouble( balance );
            out.writeUTF( cardNo );
            out.writeLong( disport );
            out.writeLong( memberId );
            out.writeLong( cardId );
            out.writeLong( mobile );
            out.writeUTF( newCardNo );
            out.writeUTF( password );
            out.writeLong( payType );
            out.writeUTF( opUuid );
            out.writeLong( hotelId );
            out.writeLong( operatorId );
            out.writeUTF( operator );
            out.writeInt( payMethodId );
            out.writeUTF( payMethodName );
        } catch( Throwable e ) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read( DataInput in ) {
        try {
            // On a throw, fields up to the failing read keep their new values and the rest keep
            // their old ones, and false is returned.
            balance = in.readDouble();
            cardNo = in.readUTF();
            disport = in.readLong();
            memberId = in.readLong();
            cardId = in.readLong();
            mobile = in.readLong();
            newCardNo = in.readUTF();
            password = in.readUTF();
            payType = in.readLong();
            opUuid = in.readUTF();
            hotelId = in.readLong();
            operatorId = in.readLong();
            operator = in.readUTF();
            payMethodId = in.readInt();
            payMethodName = in.readUTF();
        } catch( Throwable e ) {
            return false;
        }

        return true;
    }

    @Override
    public JsonObject read( JsonObject json ) {
        try {
            balance = json.readDouble("balance");
            cardNo = json.readUTF("cardNo");
            // The key is "deposit" while the field is disport; write(json) uses the same key, so
            // the two JSON methods round-trip with each other.
            disport = json.readLong("deposit");
            memberId = json.readLong("memberId");
            cardId = json.readLong("cardId");
            mobile = json.readLong("mobile");
            newCardNo = json.readUTF("newCardNo");
            password = json.readUTF("password");
            payType = json.readLong("payType");
            opUuid = json.readUTF("opUuid");
            hotelId = json.readLong("hotelId");
            operatorId = json.readLong("operatorId");
            operator = json.readUTF("operator");
            payMethodId = json.readInt("payMethodId");
            payMethodName = json.readUTF("payMethodName");
        } catch( Throwable e ) {
            return null;
        }

        return json;
    }

    @Override
    public JsonObject write( JsonObject json ) {
        try {
            // Adds all fifteen keys and returns the same json object, or returns null if a put
            // throws, possibly after some keys were already added.
            json.put("balance",balance);
            json.put("cardNo",cardNo);
            json.put("deposit",disport);
            json.put("memberId",memberId);
            json.put("cardId",cardId);
            json.put("mobile",mobile);
            json.put("newCardNo",newCardNo);
            json.put("password",password);
            json.put("payType",payType);
            json.put("opUuid",opUuid);
            json.put("hotelId",hotelId);
            json.put("operatorId",operatorId);
            json.put("operator",operator);
            json.put("payMethodId",payMethodId);
            json.put("payMethodName",payMethodName);
        } catch( Throwable e ) {
            return null;
        }

        return json;
    }

    /**
     * Returns the same field as getDeposit, so either accessor gives the value that setDeposit
     * stored.
     */
    public long getDisport() {
        return disport;
    }
}
