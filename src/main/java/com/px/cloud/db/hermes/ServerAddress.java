/*
 * Holds one server's host name and port. It copies them to and from a binary stream as a UTF
 * string followed by an int, reads them from JSON, and prints them as text. The shared READER is
 * what HermesClientParams uses to build its address array.
 */
package com.px.cloud.db.hermes;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * hermes服务器地址.
 */
public class ServerAddress extends Saveable<ServerAddress> {

    /**
     * reader
     */
    public static final ServerAddress READER = new ServerAddress();

    /**
     * hermes服务器主机名.
     */
    private String host;

    /**
     * hermes服务器端口号.
     */
    private int port;

    /**
     * 构造函数.
     */
    public ServerAddress() {

    }

    /**
     * 构造函数.
     * 
     * @param host 服务器地址
     * @param port 端口号
     */
    public ServerAddress(String host, Integer port) {
        this.host = host;
        // The port is stored as an int, so a null Integer throws NullPointerException here.
        this.port = port;
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            // The write order, host then port, must match read.
            output.writeUTF(this.host);
            output.writeInt(this.port);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            this.host = input.readUTF();
            this.port = input.readInt();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject json) {
        // For a null object the method returns null and leaves the host and port unchanged.
        if (json == null) {
            return null;
        }
        // The host is stored as given, and the port gets no range check.
        this.host = json.getString("host");
        this.port = json.getIntValue("port");
        return json;
    }

    @Override
    public ServerAddress newObject() {
        return new ServerAddress();
    }

    @Override
    public ServerAddress[] newArray(int size) {
        return new ServerAddress[size];
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    @Override
    public String toString() {
        // For host db1 and port 3306, this returns ServerAddress(host=db1,port=3306).
        return "ServerAddress(host=" + host + ",port=" + port + ")";
    }

}
