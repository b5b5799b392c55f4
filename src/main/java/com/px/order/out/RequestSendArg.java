/*
 * Carries one request's arguments: an order id, an integer type, a maximum amount, a number id, a
 * flag, a name and a phone. It converts them to and from a binary stream and a JSON object. Binary
 * write and read walk the seven fields in one fixed order, so the two methods must change
 * together. The JSON methods use keys equal to the field names. Every conversion catches any
 * Throwable and reports failure through its return value instead of throwing.
 */
package com.px.order.out;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class RequestSendArg extends Saveable<RequestSendArg>
{
    /**
     * Shared instance whose newObject and newArray produce fresh objects and arrays of this type.
     */
    public static final RequestSendArg READER = new RequestSendArg();

    @Override
    public RequestSendArg newObject()
    {
        return new RequestSendArg();
    }

    @Override
    public RequestSendArg[] newArray(int length)
    {
        return new RequestSendArg[length];
    }

    private String orderId;
    private int type;
    private double maxMoney;
    private String numberId;
    private boolean getMoneyOnly;
    private String name;
    private String phone;



    /**
     * Strings start empty and numbers and the flag at zero or false, so an object that is never
     * read still writes a complete record of defaults.
     */
    public RequestSendArg()
    {
        orderId = "";
        type = 0;
        maxMoney = 0;
        numberId = "";
        getMoneyOnly = false;
        name = "";
        phone = "";
    }

    @Override
    public boolean write(DataOutput output)
    {
        // This order is the wire layout: orderId, type, maxMoney, numberId, getMoneyOnly, name,
        // phone. read(DataInput) must consume the fields in exactly this order.
        try {
            output.writeUTF(orderId);
            output.writeInt(type);
            output.writeDouble(maxMoney);
            output.writeUTF(numberId);
            output.writeBoolean(getMoneyOnly);
            output.writeUTF(name);
            output.writeUTF(phone);
        }catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput input)
    {
        // Each field is assigned as soon as it is read. If the stream fails partway, earlier
        // fields hold new values, later ones keep their old values, and false is returned.
        try {
            orderId = input.readUTF();
            type = input.readInt();
            maxMoney = input.readDouble();
            numberId = input.readUTF();
            getMoneyOnly = input.readBoolean();
            name = input.readUTF();
            phone = input.readUTF();
        }catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public JsonObject read(JsonObject json)
    {
        // Returns the same json on success and null if any key lookup throws; fields set before
        // the failure stay changed.
        try {
            orderId = json.readUTF("orderId");
            type = json.readInt("type");
            maxMoney = json.readDouble("maxMoney");
            numberId = json.readUTF("numberId");
            getMoneyOnly = json.readBoolean("getMoneyOnly");
            name = json.readUTF("name");
            phone = json.readUTF("phone");
        }catch (Throwable e) {
            return null;
        }
        return json;
    }

    @Override
    public JsonObject write(JsonObject json)
    {
        // If any put throws, null is returned instead of json, and json keeps only the keys put
        // before the failure.
        try {
            json.put("orderId",orderId);
            json.put("type",type);
            json.put("maxMoney",maxMoney);
            json.put("numberId",numberId);
            json.put("getMoneyOnly",getMoneyOnly);
            json.put("name",name);
            json.put("phone",phone);
        }catch (Throwable e) {
            return null;
        }
        return json;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(double maxMoney) {
        this.maxMoney = maxMoney;
    }

    public String getNumberId() {
        return numberId;
    }

    public void setNumberId(String numberId) {
        this.numberId = numberId;
    }

    public boolean isGetMoneyOnly() {
        return getMoneyOnly;
    }

    public void setGetMoneyOnly(boolean getMoneyOnly) {
        this.getMoneyOnly = getMoneyOnly;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
