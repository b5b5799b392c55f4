/*
 * Carries a request to change a member card's password, holding card id, hotel id, newPwd, pwd, an
 * operation id and a kind code, and moves it to and from a binary stream or JSON. Both binary
 * writers emit the fields in one fixed order, and both binary readers consume that same order, so
 * a record round-trips only when reader and writer agree on the layout. The versioned pair adds
 * the two trailing fields only above set protocol numbers, while the unversioned pair always
 * includes them. Every serializer catches any Throwable and reports failure through its return
 * value instead of throwing.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudMemberAlterPasswordArg extends Saveable<CloudMemberAlterPasswordArg> {

    private long cardId;
    private long hotelId;
    private String newPwd;
    private String pwd;
    /**
     * The empty-string default means a fresh object read with a version of 70 or lower still holds
     * a non-null opUuid, because the versioned read leaves this field untouched.
     */
    private String opUuid = "";
    /**
     * The kind code stays 1 unless a setter or a read replaces it; with a version of 82 or lower
     * the versioned read never touches it.
     */
    private int kindCode = 1;

    public CloudMemberAlterPasswordArg newObject() {
        return new CloudMemberAlterPasswordArg();
    }

    public CloudMemberAlterPasswordArg[] newArray(int capacity) {
        return new CloudMemberAlterPasswordArg[capacity];
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeLong(cardId);
            out.writeLong(hotelId);
            out.writeUTF(newPwd);
            out.writeUTF(pwd);

            out.writeUTF(opUuid);
            out.writeInt(kindCode);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean write(DataOutput out, int ver) {
        try {
            out.writeLong(cardId);
            out.writeLong(hotelId);
            out.writeUTF(newPwd);
            out.writeUTF(pwd);

            // Worked case: ver 80 writes opUuid but not kindCode, and ver 70 writes neither;
            // read(in, ver) must be given the same ver, or it will stop short of these bytes or
            // consume bytes that belong elsewhere in the stream.
            if(ver > 70) {
                out.writeUTF(opUuid);
            }
            if(ver > 82) {
                out.writeInt(kindCode);
            }

        } catch (Throwable e) {
            return false;
        }
        return true;

    }
    @Override
    public boolean read(DataInput in) {
        try {
            this.cardId = in.readLong();
            this.hotelId = in.readLong();
            this.newPwd = in.readUTF();
            this.pwd = in.readUTF();
            this.opUuid = in.readUTF();
            this.kindCode = in.readInt();
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput in, int ver)  {
        try {
            this.cardId = in.readLong();
            this.hotelId = in.readLong();
            this.newPwd = in.readUTF();
            this.pwd = in.readUTF();

            // These thresholds mirror write(out, ver) exactly; a gate added on one side must be
            // added with the same number on the other.
            if(ver > 70) {
                this.opUuid = in.readUTF();
            }

            if(ver > 82) {
                this.kindCode = in.readInt();
            }
        } catch (Throwable e) {
            return false;
        }

        return true;
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {
            this.cardId = json.readLong("cardId");
            this.hotelId = json.readLong("hotelId");
            this.newPwd = json.readUTF("newPwd");
            this.pwd = json.readUTF("pwd");
            this.opUuid = json.readUTF("opUuid");
            this.kindCode = json.readInt("kindCode");
        } catch (Throwable e) {
            return null;
        }
        return json;
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("cardId", this.cardId);
            json.put("hotelId", this.hotelId);
            json.put("newPwd", this.newPwd);
            json.put("pwd", this.pwd);
            json.put("opUuid", this.opUuid);
            json.put("kindCode", this.kindCode);
        } catch (Throwable e) {
            return null;
        }

        return json;
    }


    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getOpUuid() {
        return opUuid;
    }

    public void setOpUuid(String opUuid) {
        this.opUuid = opUuid;
    }

    public int getKindCode() {
        return kindCode;
    }

    public void setKindCode(int kindCode) {
        this.kindCode = kindCode;
    }

    public static final CloudMemberAlterPasswordArg READER = new CloudMemberAlterPasswordArg();
}
