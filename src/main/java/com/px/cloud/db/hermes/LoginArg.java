/*
 * Carries the fields sent when a client logs in: hotel id, token, client id, client version,
 * protocol version and client type. It writes them to a binary stream or to a JSON object, and
 * reads them back only from a binary stream. The binary layout is a long, three UTF strings, an
 * int and a UTF string, in the same order both ways. Unlike the other classes, it has no shared
 * READER and no JSON reading.
 */
package com.px.cloud.db.hermes;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class LoginArg extends Saveable<LoginArg> {
    /**
     * hotelId and clientProtocolVersion are primitives while their accessors use Long and Integer.
     * The getters therefore never return null, and passing null to either setter throws
     * NullPointerException on unboxing.
     */
    private long hotelId;
    private String token;
    private String clientId;
    private String clientVersion;
    private int clientProtocolVersion;
    private String clientType;

    public LoginArg() {

    }

    @Override
    public boolean write(DataOutput output) {
        // Any Throwable, not only an Exception, is turned into false; fields written before the
        // failure stay in the output.
        try {
            output.writeLong(this.hotelId);
            output.writeUTF(this.token);
            output.writeUTF(this.clientId);
            output.writeUTF(this.clientVersion);
            output.writeInt(this.clientProtocolVersion);
            output.writeUTF(this.clientType);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            // The read order must mirror write field for field, because the stream carries no
            // names or tags.
            this.hotelId = input.readLong();
            this.token = input.readUTF();
            this.clientId = input.readUTF();
            this.clientVersion = input.readUTF();
            this.clientProtocolVersion = input.readInt();
            this.clientType = input.readUTF();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public JsonObject write(JsonObject json) {
        // Writes the same six keys into the object it is given and returns that same object, so
        // calls can be chained.
        json.put("hotelId", this.hotelId);
        json.put("token", this.token);
        json.put("clientId", this.clientId);
        json.put("clientVersion", this.clientVersion);
        json.put("clientProtocolVersion", this.clientProtocolVersion);
        json.put("clientType", this.clientType);
        return json;
    }

    @Override
    public LoginArg newObject() {
        return new LoginArg();
    }

    @Override
    public LoginArg[] newArray(int size) {
        return new LoginArg[size];
    }

    public Long getHotelId() {
        return hotelId;
    }

    public void setHotelId(Long hotelId) {
        // Unboxing happens here, so a null argument throws before the field changes.
        this.hotelId = hotelId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public Integer getClientProtocolVersion() {
        return clientProtocolVersion;
    }

    public void setClientProtocolVersion(Integer clientProtocolVersion) {
        // Unboxing happens here as well, so a null argument throws NullPointerException.
        this.clientProtocolVersion = clientProtocolVersion;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
