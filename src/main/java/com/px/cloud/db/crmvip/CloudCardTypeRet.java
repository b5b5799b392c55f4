/*
 * Holds one card type result: the card type id, the chain id and name, a kind code and name, a
 * scope name and a string flag marking virtual cards. read(DataInput) and write(DataOutput) use
 * one fixed field order, and the JSON read and write use keys equal to the field names. Each of
 * the four methods catches every Throwable and reports failure as false or null instead of
 * throwing. kindCode starts at 1 while the other numbers start at 0, so a fresh object reports
 * kind 1. isVirtualCard turns the string flag into a boolean.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.StringTool;

/**
 * 卡类型返回实体
 **/

public class CloudCardTypeRet extends Saveable<CloudCardTypeRet> {
    /**
     * Shared instance whose newObject and newArray hand out fresh objects and arrays. Any field
     * set on it is seen by every caller that uses READER.
     */
    public static final CloudCardTypeRet READER = new CloudCardTypeRet();
    private static final String IS_VIRTUAL = "1";   // 虚拟卡值，1=虚拟卡，0=非虚拟卡


    /**
     * 卡类型id
     */
    private long cardTypeId = 0;
    /**
     * 连锁id
     */
    private long hotelId = 0;
    /**
     * 酒店名称（连锁名称）
     */
    private String hotelName = "";
    /**
     * 种类
     */
    private int kindCode = 1;
    /**
     * 种类名称
     */
    private String kindName = "";
    /**
     * 适用范围名称
     */
    private String scopeName = "";
    /**
     * 是否是虚拟卡，1=虚拟卡
     */
    private String virtualCard = "";

    @Override
    public CloudCardTypeRet newObject() {
        return new CloudCardTypeRet();
    }

    @Override
    public CloudCardTypeRet[] newArray(int count) {
        return new CloudCardTypeRet[count];
    }

    /**
     * Writes two longs, one UTF string, one int and then three UTF strings, in exactly the order
     * read(DataInput) consumes them. If a write throws, false comes back and the stream may
     * already hold the fields written before it.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeLong(cardTypeId);
            out.writeLong(hotelId);
            out.writeUTF(hotelName);
            out.writeInt(kindCode);
            out.writeUTF(kindName);
            out.writeUTF(scopeName);
            out.writeUTF(virtualCard);
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Fills the fields in the same order write produced them. On failure it returns false, but
     * fields read before the failing step keep their new values. For example, a stream that ends
     * after hotelName leaves cardTypeId, hotelId and hotelName updated and the last four fields
     * unchanged.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            this.cardTypeId = in.readLong();
            this.hotelId = in.readLong();
            this.hotelName = in.readUTF();
            this.kindCode = in.readInt();
            this.kindName = in.readUTF();
            this.scopeName = in.readUTF();
            this.virtualCard = in.readUTF();
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Reads each field by a key equal to its name. It returns the same object on success and null
     * if any read throws, with the earlier fields already overwritten.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            this.cardTypeId = object.readLong("cardTypeId");
            this.hotelId = object.readLong("hotelId");
            this.hotelName = object.readUTF("hotelName");
            this.kindCode = object.readInt("kindCode");
            this.kindName = object.readUTF("kindName");
            this.scopeName = object.readUTF("scopeName");
            this.virtualCard = object.readUTF("virtualCard");
            return object;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Puts all seven fields under their own names and returns the same object, or null if a put
     * throws.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("cardTypeId", cardTypeId);
            object.put("hotelId", hotelId);
            object.put("hotelName", hotelName);
            object.put("kindCode", kindCode);
            object.put("kindName", kindName);
            object.put("scopeName", scopeName);
            object.put("virtualCard", virtualCard);
            return object;
        } catch (Throwable ignored) {
        }
        return null;
    }

    public long getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(long cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public int getKindCode() {
        return kindCode;
    }

    public void setKindCode(int kindCode) {
        this.kindCode = kindCode;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    public String getVirtualCard() {
        return virtualCard;
    }

    public void setVirtualCard(String virtualCard) {
        this.virtualCard = virtualCard;
    }

    /**
     * True only when StringTool.equals matches the flag against IS_VIRTUAL ("1"). The default
     * empty string and "0" both give false.
     */
    public boolean isVirtualCard()
    {
        return StringTool.equals(virtualCard,IS_VIRTUAL);
    }

    /**
     * Quotes the three name strings and the flag, but prints the ids and kindCode bare.
     */
    @Override
    public String toString() {
        return "CloudCardTypeRet{" +
                "cardTypeId=" + cardTypeId +
                ", hotelId=" + hotelId +
                ", hotelName='" + hotelName + '\'' +
                ", kindCode=" + kindCode +
                ", kindName='" + kindName + '\'' +
                ", scopeName='" + scopeName + '\'' +
                ", virtualCard='" + virtualCard + '\'' +
                '}';
    }
}
