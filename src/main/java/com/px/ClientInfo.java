/*
 * Holds one connected client's data: a numeric id and version, a connection timestamp and a
 * last-activity timestamp, and ten strings for addresses, names and identifiers. write and read
 * stream the fields in one fixed order: two ints, two longs, then the ten strings. The two methods
 * must keep that order in step, or every later field is misread. Both catch any Throwable and
 * return false instead of throwing.
 */
package com.px;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

public class ClientInfo extends Saveable<ClientInfo> {
    /**
     * Shared instance whose newObject and newArray build fresh ClientInfo objects and arrays.
     */
    public static final ClientInfo READER = new ClientInfo();
    private int id = 0;
    private int version = 0;
    /**
     * connTime and lastTime are longs that toString formats with TimeTool.time3.
     */
    private long connTime = 0;
    private long lastTime = 0;

    /**
     * Every string field starts as an empty string, so a newly built object writes ten empty
     * strings rather than nulls.
     */
    private String ip = "";
    private String ipId = "";
    //当前机器名
    private String name = "";
    //唯一标识
    private String uuid = "";
    //设备类型
    private String devType = "";
    //客户端版本
    private String clientVersion = "";
    //本机Ip
    private String localIp = "";
    //pc名
    private String pcName = "";
    //当前登陆用户名
    private String localUserName = "";
    /**
     * Included in both binary forms and in toString, and placed last in each.
     */
    private String displayName = "";




    @Override
    public ClientInfo newObject() {
        return new ClientInfo();
    }

    @Override
    public ClientInfo[] newArray(int i) {
        return new ClientInfo[i];
    }

    /**
     * Writes the fourteen fields in declaration order; after a failure the output may already hold
     * some of them.
     */
    @Override
    public boolean write(DataOutput output) {

        try {
            output.writeInt(id);
            output.writeInt(version);
            output.writeLong(connTime);
            output.writeLong(lastTime);
            output.writeUTF(ip);
            output.writeUTF(ipId);
            output.writeUTF(name);
            output.writeUTF(uuid);
            output.writeUTF(devType);
            output.writeUTF(clientVersion);
            output.writeUTF(localIp);
            output.writeUTF(pcName);
            output.writeUTF(localUserName);
            output.writeUTF(displayName);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Fields are assigned one at a time as they are read, so a failure midway leaves the earlier
     * fields with new values and the rest with their old ones.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            // The order must match write exactly: id, version, connTime, lastTime, ip, ipId, name,
            // uuid, devType, clientVersion, localIp, pcName, localUserName, displayName.
            id = input.readInt();
            version = input.readInt();
            connTime = input.readLong();
            lastTime = input.readLong();
            ip = input.readUTF();
            ipId = input.readUTF();
            name = input.readUTF();
            uuid = input.readUTF();
            devType = input.readUTF();
            clientVersion = input.readUTF();
            localIp = input.readUTF();
            pcName = input.readUTF();
            localUserName = input.readUTF();
            displayName = input.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getConnTime() {
        return connTime;
    }

    public void setConnTime(long connTime) {
        this.connTime = connTime;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIpId() {
        return ipId;
    }

    public void setIpId(String ipId) {
        this.ipId = ipId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public String getPcName() {
        return pcName;
    }

    public void setPcName(String pcName) {
        this.pcName = pcName;
    }

    public String getLocalUserName() {
        return localUserName;
    }

    public void setLocalUserName(String localUserName) {
        this.localUserName = localUserName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Lists every field; the two timestamps are shown in TimeTool.time3 form rather than as raw
     * longs.
     */
    @Override
    public String toString() {
        return "ClientInfo{" +
                "id=" + id +
                ", version=" + version +
                ", connTime=" + TimeTool.time3(connTime) +
                ", lastTime=" + TimeTool.time3(lastTime) +
                ", ip=" + ip +
                ", ipId=" + ipId +
                ", name=" + name +
                ", uuid=" + uuid +
                ", devType=" + devType +
                ", clientVersion=" + clientVersion +
                ", localIp=" + localIp +
                ", pcName=" + pcName +
                ", localUserName=" + localUserName +
                ", displayName=" + displayName +
                '}';
    }
}
