/*
 * Holds a device account record and converts it to and from a binary stream and a JSON object
 * through the Saveable methods. The binary read and write handle the same fields in the same
 * order, so a change to one must be matched in the other. currentUid is in neither format and
 * keeps whatever value it has in memory. Each method reports failure as false or null instead of
 * throwing, which can leave an object partly read. The record can be built from a DevUser, and
 * copyInfoTo writes the device fields back onto one.
 */
package com.px.user;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class ClientDevUser extends Saveable<ClientDevUser> {
    public static final int VERSION = 1;
    /**
     * Shared instance that callers can use to make new objects and arrays through newObject and
     * newArray.
     */
    public static final ClientDevUser READER = new ClientDevUser();

    /**
     * 用户ID
     */
    private long id;

    /**
     * 状态
     */
    private int state;

    /**
     * 设备ID
     */
    private String devId;

    /**
     * 设备名
     */
    private String devName;

    /**
     * 密码
     */
    private String devPassword;
    /**
     * 服务端用户ID
     */
    private String serverUid;
    /**
     * 类型
     */
    private int type;
    /**
     * 主控
     */
    private boolean main;

    /**
     * MAC地址
     */
    private String[] macs;
    /**
     * 当前登录用户
     */
    private String currentUid;

    /**
     * All strings start empty, but macs stays null until it is set or read.
     */
    public ClientDevUser() {
        this.id = 0;
        this.state = 0;
        this.devId = "";
        this.devName = "";
        this.devPassword = "";
        this.serverUid = "";
        this.type = 0;
        this.main = false;
        this.currentUid="";
    }

    /**
     * Only device fields come from devUser. Password, server uid and current uid start empty.
     */
    public ClientDevUser(DevUser devUser) {
        this.id = devUser.getId();
        this.state = devUser.getState();
        this.devId = devUser.getDevId();
        this.devName = devUser.getDevName();
        this.devPassword = "";
        this.serverUid = "";
        this.type = devUser.getType();
        this.main = devUser.isMain();
        this.currentUid = "";
        this.macs = devUser.getMacs();
    }

    @Override
    public ClientDevUser newObject() {
        return new ClientDevUser();
    }

    @Override
    public ClientDevUser[] newArray(int size) {
        return new ClientDevUser[size];
    }

    /**
     * The field order here is the binary format: id, state, devId, devName, devPassword,
     * serverUid, type, main, macs. Any exception returns false with nothing logged, and bytes
     * already written stay in the output.
     */
    @Override
    public boolean write(DataOutput o) {
        try {
            o.writeLong(this.id);
            o.writeInt(this.state);
            o.writeUTF(this.devId);
            o.writeUTF(this.devName);

            o.writeUTF(this.devPassword);
            o.writeUTF(this.serverUid);
            o.writeInt(this.type);
            o.writeBoolean(this.main);
            IOTool.writeStringArray(o, this.macs);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Must read in exactly the order write uses. A failure midway returns false with the earlier
     * fields already overwritten.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            this.id = input.readLong();
            this.state = input.readInt();
            this.devId = input.readUTF();
            this.devName = input.readUTF();
            this.devPassword = input.readUTF();
            this.serverUid = input.readUTF();
            this.type = input.readInt();
            this.main = input.readBoolean();
            this.macs = IOTool.readStringArray(input);
            return true;
        } catch (Throwable e) {
        }
        return false;

    }

    /**
     * Returns jo on success and null if reading any key throws. Fields read before the failure
     * keep their new values.
     */
    @Override
    public JsonObject read(JsonObject jo) {
        try {
            this.id = jo.readLong("id");
            this.state = jo.readInt("state");
            this.devId = jo.readUTF("devId");
            this.devName = jo.readUTF("devName");
            this.devPassword = jo.readUTF("devPassword");
            this.serverUid = jo.readUTF("serverUid");
            this.type = jo.readInt("type");
            this.main = jo.readBoolean("main");
            this.macs = jo.readStringArray("macs");
        } catch (Throwable e) {
            return null;
        }
        return jo;
    }

    /**
     * Uses the same keys that read uses, so writing and then reading restores every field except
     * currentUid.
     */
    @Override
    public JsonObject write(JsonObject jo) {
        try {
            jo.put("id", this.id);
            jo.put("state", this.state);
            jo.put("devId", this.devId);
            jo.put("devName", this.devName);
            jo.put("devPassword", this.devPassword);
            jo.put("serverUid", this.serverUid);

            jo.put("type", this.type);
            jo.put("main", this.main);
            jo.put("macs", this.macs);
        } catch (Throwable e) {
            return null;
        }
        return jo;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevPassword() {
        return devPassword;
    }

    public void setDevPassword(String devPassword) {
        this.devPassword = devPassword;
    }

    public String getServerUid() {
        return serverUid;
    }

    public void setServerUid(String serverUid) {
        this.serverUid = serverUid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public String[] getMacs() {
        return macs;
    }

    public void setMacs(String[] macs) {
        this.macs = macs;
    }

    public String getCurrentUid() {
        return currentUid;
    }

    public void setCurrentUid(String currentUid) {
        this.currentUid = currentUid;
    }

    /**
     * 取出关于设备的信息
     */
    public void copyInfoTo(DevUser user) {
        // Copies only the device fields. id, state, password, server uid and current uid on user
        // are left unchanged.
        user.setDevId(devId);
        user.setDevName(devName);
        user.setType(type);
        user.setMain(main);
        user.setMacs(macs);
    }
}
