/*
 * Holds the server address, port, login name and password used to reach a cloud server. It is
 * serialized to binary as ip, port, userName, pwd and to JSON under those same names. All fields
 * start as empty strings or zero; the binary methods turn any Throwable into false and the JSON
 * methods into null.
 */
package com.px.cloud.db.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 云服务器参数
 */
public class ConnCloud extends Saveable<ConnCloud> {
    /**
     * Shared instance whose newObject and newArray create blank ConnCloud objects and arrays.
     */
    public static final ConnCloud READER = new ConnCloud();
    /**服务器ip地址*/
    private String ip = "";
    /**
     * Port stays 0 until read or set; nothing here checks its range.
     */
    private int port = 0;
    /**连接服务器的用户名*/
    private String userName = "";
    /**连接服务器的密码*/
    private String pwd = "";

    @Override
    public ConnCloud newObject() {
        return new ConnCloud();
    }

    @Override
    public ConnCloud[] newArray(int len) {
        return new ConnCloud[len];
    }

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            // The int port sits between ip and userName, and read relies on this exact position.
            dataOutput.writeUTF(ip);
            dataOutput.writeInt(port);
            dataOutput.writeUTF(userName);
            dataOutput.writeUTF(pwd);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            ip = dataInput.readUTF();
            port = dataInput.readInt();
            userName = dataInput.readUTF();
            pwd = dataInput.readUTF();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {
            // A throw from any read makes the call return null, with fields before it already
            // replaced.
            ip = json.readUTF("ip");
            port = json.readInt("port");
            userName = json.readUTF("userName");
            pwd = json.readUTF("pwd");
            return json;
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            // On success the passed json itself comes back, filled with four entries.
            json.put("ip", ip);
            json.put("port", port);
            json.put("userName", userName);
            json.put("pwd", pwd);
            return json;
        } catch (Throwable t) {
            return null;
        }
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public String toString() {
        return "ConnCloud{" +
                "ip=" + ip +
                ", port=" + port +
                ", userName=" + userName +
                ", pwd=" + pwd +
                '}';
    }
}
