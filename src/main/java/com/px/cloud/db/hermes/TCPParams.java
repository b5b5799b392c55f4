/*
 * Holds socket and framing settings: read, write and socket timeouts, TCP no-delay, a linger flag
 * and time, the header length and the maximum body length. The binary write and read share one
 * fixed order of eight values (three ints, two booleans, three ints), which differs from the order
 * the fields are declared in. JSON reading passes each int key its default as the second argument
 * to getIntValue. It then replaces a non-positive read timeout, write timeout, header length or
 * body length with that value's default. A new instance starts with every field at zero or false,
 * because only the JSON path applies the defaults.
 */
package com.px.cloud.db.hermes;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * tcp参数相关.
 */
public class TCPParams extends Saveable<TCPParams> {
    /**
     * The shared instance through which HermesClientParams parses its tcpParams object.
     */
    public static final TCPParams READER = new TCPParams();

    /**
     * The hermes protocol header's length in bytes.
     */
    public static final int HERMES_PROTOCOL_HEADER_LENGTH = 4;

    /**
     * 默认的最大的请求报文大小.
     */
    public static final int HERMES_PROTOCOL_MAX_BODY_LENGTH = 6553500;

    /**
     * 默认的读操作超时时间.
     */
    public static final int DEF_READ_TIMEOUT = 240000;

    /**
     * 默认的写操作超时时间.
     */
    public static final int DEF_WRITE_TIMEOUT = 240000;

    /**
     * 默认的SoTimeout参数.
     */
    public static final int DEF_SO_TIMEOUT = 5000;

    /**
     * 默认的soLingerOn参数.
     */
    public static final boolean DEF_SO_LINGER_ON = false;

    /**
     * 默认的soLinger参数.
     */
    public static final int DEF_SO_LINGER = 128;

    /**
     * 默认的是否启用NoDelay.
     */
    public static final boolean DEF_TCP_NO_DELAY = true;

    /**
     * 请求报文头部长度(用于存储请求报文大小的字段长度)
     */
    private int protocolHeaderLength;

    /**
     * 请求报文最大长度
     */
    private int protocolMaxBodyLength;

    /**
     * 读操作超时时间.
     */
    private int readTimeout;

    /**
     * 写操作超时时间.
     */
    private int writeTimeout;

    /**
     * SoTimeout.
     */
    private int soTimeout;

    /**
     * 是否启用NoDelay.
     */
    private boolean tcpNoDelay;

    /**
     * 是否启用SoLinger.
     */
    private boolean soLingerOn;

    /**
     * SoLinger.
     */
    private int soLinger;

    /**
     * The setters accept any value, zero or negative included; only the JSON path swaps such
     * values for defaults.
     */
    public void setProtocolHeaderLength(int protocolHeaderLength) {
        this.protocolHeaderLength = protocolHeaderLength;
    }

    public void setProtocolMaxBodyLength(int protocolMaxBodyLength) {
        this.protocolMaxBodyLength = protocolMaxBodyLength;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setSoLinger(int soLinger) {
        this.soLinger = soLinger;
    }

    public void setSoLingerOn(boolean soLingerOn) {
        this.soLingerOn = soLingerOn;
    }

    public void setSoTimeout(int soTimeout) {
        this.soTimeout = soTimeout;
    }

    public void setTcpNoDelay(boolean tcpNoDelay) {
        this.tcpNoDelay = tcpNoDelay;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public int getSoTimeout() {
        return soTimeout;
    }

    public boolean isTcpNoDelay() {
        return tcpNoDelay;
    }

    public boolean isSoLingerOn() {
        return soLingerOn;
    }

    public int getSoLinger() {
        return soLinger;
    }

    public int getProtocolHeaderLength() {
        return protocolHeaderLength;
    }

    public int getProtocolMaxBodyLength() {
        return protocolMaxBodyLength;
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            // The order is readTimeout, writeTimeout, soTimeout, tcpNoDelay, soLingerOn, soLinger,
            // protocolHeaderLength, protocolMaxBodyLength. read must keep exactly this order.
            output.writeInt(this.readTimeout);
            output.writeInt(this.writeTimeout);
            output.writeInt(this.soTimeout);
            output.writeBoolean(this.tcpNoDelay);
            output.writeBoolean(this.soLingerOn);
            output.writeInt(this.soLinger);
            output.writeInt(this.protocolHeaderLength);
            output.writeInt(this.protocolMaxBodyLength);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            // This mirrors write one value at a time. If a read fails partway, the fields read so
            // far keep their new values and the rest keep their old ones.
            this.readTimeout = input.readInt();
            this.writeTimeout = input.readInt();
            this.soTimeout = input.readInt();
            this.tcpNoDelay = input.readBoolean();
            this.soLingerOn = input.readBoolean();
            this.soLinger = input.readInt();
            this.protocolHeaderLength = input.readInt();
            this.protocolMaxBodyLength = input.readInt();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject json) {
        // For a null object the method returns null and leaves every field unchanged.
        if (json == null) {
            return null;
        }
        this.readTimeout = json.getIntValue("readTimeout", DEF_READ_TIMEOUT);
        this.writeTimeout = json.getIntValue("writeTimeout", DEF_WRITE_TIMEOUT);
        this.soTimeout = json.getIntValue("soTimeout", DEF_SO_TIMEOUT);
        // The two flags are read without DEF_TCP_NO_DELAY or DEF_SO_LINGER_ON, so those constants
        // play no part here.
        this.tcpNoDelay = json.getBooleanValue("tcpNoDelay");
        this.soLingerOn = json.getBooleanValue("soLingerOn");
        this.soLinger = json.getIntValue("soLinger", DEF_SO_LINGER);
        this.protocolHeaderLength = json.getIntValue("protocolHeaderLength", HERMES_PROTOCOL_HEADER_LENGTH);
        this.protocolMaxBodyLength = json.getIntValue("protocolMaxBodyLength", HERMES_PROTOCOL_MAX_BODY_LENGTH);
        // Zero and negative values count as unset. A readTimeout of -1 becomes 240000. soTimeout
        // and soLinger are not checked, so 0 or a negative value for them is kept.
        if (this.readTimeout <= 0) {
            this.readTimeout = DEF_READ_TIMEOUT;
        }
        if (this.writeTimeout <= 0) {
            this.writeTimeout = DEF_WRITE_TIMEOUT;
        }
        if (this.protocolHeaderLength <= 0) {
            this.protocolHeaderLength = HERMES_PROTOCOL_HEADER_LENGTH;
        }
        // A protocolMaxBodyLength of 0 becomes 6553500, and a protocolHeaderLength of 0 becomes 4.
        if (this.protocolMaxBodyLength <= 0) {
            this.protocolMaxBodyLength = HERMES_PROTOCOL_MAX_BODY_LENGTH;
        }
        return json;
    }

    @Override
    public TCPParams newObject() {
        return new TCPParams();
    }

    @Override
    public TCPParams[] newArray(int size) {
        return new TCPParams[size];
    }

}
