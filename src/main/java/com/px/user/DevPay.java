/*
 * Describes one payment option a device can choose, with an int type, a custom pay type, a name
 * and a group, serialisable to binary and JSON through Saveable. The binary format writes and
 * reads type, payType, name and group in that order, and JSON uses the same four keys. Any
 * exception becomes false or null instead of propagating.
 */
package com.px.user;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 设备可选择的支付方式
 */
public class DevPay extends Saveable<DevPay> {
    /**
     * Shared instance that callers can use to make new objects and arrays through newObject and
     * newArray.
     */
    public static final DevPay READER = new DevPay();

    /**
     * 支付方式
     */
    private int type;
    /**
     * 自定义支付
     */
    private int payType;
    /**
     * 名字
     */
    private String name;
    /**
     * 分组
     */
    private String group;

    /**
     * Defaults are zero for both type codes and empty strings for name and group.
     */
    public DevPay() {
        this.type = 0;
        this.payType = 0;
        this.name = "";
        this.group = "";
    }

    public DevPay(int type, int payType, String name, String group) {
        this.type = type;
        this.payType = payType;
        this.name = name;
        this.group = group;
    }

    @Override
    public DevPay newObject() {
        return new DevPay();
    }

    @Override
    public DevPay[] newArray(int size) {
        return new DevPay[size];
    }

    /**
     * Returns false on any exception. Values already written before the failure stay in the
     * output.
     */
    @Override
    public boolean write(DataOutput o) {
        try {
            o.writeInt(this.type);
            o.writeInt(this.payType);
            o.writeUTF(this.name);
            o.writeUTF(this.group);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Must read in exactly the order write uses. If it fails midway, the fields set before the
     * failure keep their new values while false is returned.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            this.type = input.readInt();
            this.payType = input.readInt();
            this.name = input.readUTF();
            this.group = input.readUTF();
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Returns jo on success and null if reading any key throws. Fields read before the failure
     * stay updated.
     */
    @Override
    public JsonObject read(JsonObject jo) {
        try {
            this.type = jo.readInt("type");
            this.payType = jo.readInt("payType");
            this.name = jo.readUTF("name");
            this.group = jo.readUTF("group");
            return jo;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Uses the same keys that read(JsonObject) expects, so writing and then reading restores all
     * four fields.
     */
    @Override
    public JsonObject write(JsonObject jo) {
        try {
            jo.put("type", this.type);
            jo.put("payType", this.payType);
            jo.put("name", this.name);
            jo.put("group", this.group);
            return jo;
        } catch (Throwable e) {
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
