/*
 * A payment-method record with an int id, an int type, a payTye string and a name. It is
 * serialized field by field to a binary stream or to a JsonObject, and the JSON keys equal the
 * field names, including the spelling "payTye". READER, newObject and newArray serve the Saveable
 * base.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudVipCrmPayMethodRet extends Saveable<CloudVipCrmPayMethodRet> {
    public static final CloudVipCrmPayMethodRet READER = new CloudVipCrmPayMethodRet();

    private int id;
    private int type;
    /**
     * The strings start empty rather than null, so a default-constructed object already has values
     * for both string slots.
     */
    private String payTye = "";
    private String name = "";

    public CloudVipCrmPayMethodRet() { }

    public CloudVipCrmPayMethodRet(int id, int type, String payTye, String name){
        this.id = id;
        this.type = type;
        this.payTye = payTye;
        this.name = name;
    }

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeInt(id);
            dataOutput.writeInt(type);
            dataOutput.writeUTF(payTye);
            dataOutput.writeUTF(name);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            id = dataInput.readInt();
            type = dataInput.readInt();
            payTye = dataInput.readUTF();
            name = dataInput.readUTF();

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            id = jsonObject.readInt("id");
            type = jsonObject.readInt("type");
            payTye = jsonObject.readUTF("payTye");
            name = jsonObject.readUTF("name");

            return jsonObject;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            jsonObject.put("id", id);
            jsonObject.put("type", type);
            jsonObject.put("payTye", payTye);
            jsonObject.put("name", name);
            return jsonObject;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public CloudVipCrmPayMethodRet newObject() {
        return new CloudVipCrmPayMethodRet();
    }

    @Override
    public CloudVipCrmPayMethodRet[] newArray(int size) {
        return new CloudVipCrmPayMethodRet[size];
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPayTye() {
        return payTye;
    }

    public void setPayTye(String payTye) {
        this.payTye = payTye;
    }
}
