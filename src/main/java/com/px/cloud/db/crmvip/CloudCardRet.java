/*
 * Holds a single card record with a message and a code carried after the card fields. write and
 * read over DataOutput/DataInput handle the same eleven fields in the same order and widths, and
 * the JSON pair uses the same keys, so either form round-trips the record as long as both sides
 * change together. queryCard lives only in memory: no serializer and not toString touches it.
 * Failures in any serializer are caught and reported as false or null.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudCardRet extends Saveable<CloudCardRet> {
    private static final String TAG = "CloudCardRet";
    /**
     * Five status labels in the same order as the status codes 1 to 5 noted on
     * CloudCardEquitiesRet.status; nothing in this class reads the array.
     */
    public static final String[] STATES = {"启用","停用","退卡","挂失","过期"};

    public static final CloudCardRet READER = new CloudCardRet();
    /**
     * No serialization method writes or reads this field, so it is lost whenever the record goes
     * through the binary or JSON form.
     */
    private String queryCard;
    private long avaiable = 0;
    private String cardNo = "";
    private int cardTypeId = 0;
    private String cardTypeName = "";
    private long ctime = 0;
    /**
     * deposit is a double here and uses writeDouble and readDouble, while CloudCardEquitiesRet
     * keeps deposit as an int; likewise cardTypeId is an int here but a long there.
     */
    private double deposit = 0.00;
    private long hotelId = 0;
    private long id = 0;
    private int status = 0;

    private String message = "";
    private int code = 0;

    @Override
    public CloudCardRet newObject() {
        return new CloudCardRet();
    }

    @Override
    public CloudCardRet[] newArray(int size) {
        return new CloudCardRet[size];
    }

    public String getQueryCard() {
        return queryCard;
    }

    public void setQueryCard(String queryCard) {
        this.queryCard = queryCard;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(int cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAvaiable() {
        return avaiable;
    }

    public void setAvaiable(long avaiable) {
        this.avaiable = avaiable;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * message and code come last here, unlike CloudCardEquitiesRet, where the header leads;
     * read(DataInput) follows this order exactly. Returns false on any Throwable, possibly after
     * part of the record was written.
     */
    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeLong(avaiable);
            dataOutput.writeUTF(cardNo);
            dataOutput.writeInt(cardTypeId);
            dataOutput.writeUTF(cardTypeName);
            dataOutput.writeLong(ctime);
            dataOutput.writeDouble(deposit);
            dataOutput.writeLong(hotelId);
            dataOutput.writeLong(id);
            dataOutput.writeInt(status);
            dataOutput.writeUTF(message);
            dataOutput.writeInt(code);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            avaiable = dataInput.readLong();
            cardNo = dataInput.readUTF();
            cardTypeId = dataInput.readInt();
            cardTypeName = dataInput.readUTF();
            ctime = dataInput.readLong();
            deposit = dataInput.readDouble();
            hotelId = dataInput.readLong();
            id = dataInput.readLong();
            status = dataInput.readInt();
            message = dataInput.readUTF();
            code = dataInput.readInt();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Returns jsonObject once every key has been read, or null if any read throws; fields assigned
     * before the throw keep their new values.
     */
    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            avaiable = jsonObject.readLong("avaiable");
            cardNo = jsonObject.readUTF("cardNo");
            cardTypeId = jsonObject.readInt("cardTypeId");
            cardTypeName = jsonObject.readUTF("cardTypeName");
            ctime = jsonObject.readLong("ctime");
            deposit = jsonObject.readDouble("deposit");
            hotelId = jsonObject.readLong("hotelId");
            // id is read from the JSON key "id", the same key it is written under, so a JSON round
            // trip restores it.
            id = jsonObject.readLong("id");
            status = jsonObject.readInt("status");
            message = jsonObject.readUTF("message");
            code = jsonObject.readInt("code");
            return jsonObject;
        } catch (Throwable t) {
            return null;
        }

    }

    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            jsonObject.put("avaiable", avaiable);
            jsonObject.put("cardNo", cardNo);
            jsonObject.put("cardTypeId", cardTypeId);
            jsonObject.put("cardTypeName", cardTypeName);
            jsonObject.put("ctime", ctime);
            jsonObject.put("deposit", deposit);
            jsonObject.put("hotelId", hotelId);
            jsonObject.put("id", id);
            jsonObject.put("status", status);
            jsonObject.put("message", message);
            jsonObject.put("code", code);
            return jsonObject;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Lists the serialized fields but not queryCard; message is printed without quotes, unlike
     * cardNo and cardTypeName.
     */
    @Override
    public String toString() {
        return "CloudCardRet{" +
                "avaiable=" + avaiable +
                ", cardNo='" + cardNo + '\'' +
                ", cardTypeId=" + cardTypeId +
                ", cardTypeName='" + cardTypeName + '\'' +
                ", ctime=" + ctime +
                ", deposit=" + deposit +
                ", hotelId=" + hotelId +
                ", id=" + id +
                ", status=" + status +
                ", message=" + message +
                ", code=" + code +
                '}';
    }
}
