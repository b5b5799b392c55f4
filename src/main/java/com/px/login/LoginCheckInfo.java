/*
 * Carries login details (server, port, credentials, device and client data) and serializes them
 * through the Saveable framework. write and read handle the same nine values in the same order.
 * READER serves as a prototype whose newObject and newArray create fresh instances and arrays.
 */
package com.px.login;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class LoginCheckInfo extends Saveable<LoginCheckInfo> {

    private String server, uuid, name, pwd, devType, clientVersion, phoneUuid;
    /**
     * sparePort has a setter and a getter but is not part of the serialized stream, so an instance
     * filled by read keeps sparePort at 0.
     */
    private int port, sparePort, checkFinish;

    public void setCheckFinish(int checkFinish) {
        this.checkFinish = checkFinish;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setDevType(String devType) {
        this.devType = devType;

    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneUuid(String phoneUuid) {
        this.phoneUuid = phoneUuid;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setSparePort(int sparePort) {
        this.sparePort = sparePort;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getServer() {
        return server;
    }

    public int getPort() {
        return port;
    }

    public int getSparePort() {
        return sparePort;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPwd() {
        return pwd;
    }

    public String getDevType() {
        return devType;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public int getCheckFinish() {
        return checkFinish;
    }

    public String getPhoneUuid() {
        return phoneUuid;
    }

    /**
     * Shared prototype for this type, in the same role that other classes' READER fields play in
     * PosEventMap.
     */
    public static final LoginCheckInfo READER = new LoginCheckInfo();

    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeUTF(server);
            output.writeInt(port);
            output.writeUTF(uuid);
            output.writeUTF(name);
            output.writeUTF(pwd);
            output.writeUTF(devType);
            output.writeUTF(clientVersion);
            output.writeInt(checkFinish);
            output.writeUTF(phoneUuid);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            server = input.readUTF();
            port = input.readInt();
            uuid = input.readUTF();
            name = input.readUTF();
            pwd = input.readUTF();
            devType = input.readUTF();
            clientVersion = input.readUTF();
            checkFinish = input.readInt();
            phoneUuid = input.readUTF();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public LoginCheckInfo newObject() {
        return new LoginCheckInfo();
    }

    @Override
    public LoginCheckInfo[] newArray(int size) {
        return new LoginCheckInfo[size];
    }
}
