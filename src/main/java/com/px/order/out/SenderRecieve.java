/*
 * Describes a sender receiving an order: the order id, the sender's name, phone and id, a float
 * amount, and two long times, senderRecieveTime and recieveTime. Binary write and read go through
 * the seven fields in one fixed order, so both must change together. The JSON methods use keys
 * equal to the field names. Every conversion catches any Throwable and reports it as false or null
 * instead of throwing.
 */
package com.px.order.out;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class SenderRecieve extends Saveable<SenderRecieve>
{
    /**
     * Shared instance whose newObject and newArray produce fresh objects and arrays of this type.
     */
    public static final SenderRecieve READER = new SenderRecieve();

    @Override
    public SenderRecieve newObject()
    {
        return new SenderRecieve();
    }

    @Override
    public SenderRecieve[] newArray(int length)
    {
        return new SenderRecieve[length];
    }

    private String orderId;
    private String name;
    private String phone;
    private String id;
    private float money;
    private long senderRecieveTime;
    private long recieveTime;
    
    /**
     * Strings start empty and the amount and both times start at zero, so a fresh object writes a
     * complete record of defaults.
     */
    public SenderRecieve() {
        orderId = "";
        name = "";
        phone = "";
        id = "";
        money = 0;
        senderRecieveTime = 0;
        recieveTime = 0;
    }

    @Override
    public boolean write(DataOutput output) {
        // Layout order is orderId, name, phone, id, money, senderRecieveTime, recieveTime. The two
        // long times come last, and read must take them in the same order or they are swapped.
        try {
            output.writeUTF(orderId);
            output.writeUTF(name);
            output.writeUTF(phone);
            output.writeUTF(id);
            output.writeFloat(money);
            output.writeLong(senderRecieveTime);
            output.writeLong(recieveTime);
        }catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput input) {
        // Assigns each field as soon as it is read; a stream that fails partway returns false,
        // with earlier fields new and later ones old.
        try {
            orderId = input.readUTF();
            name = input.readUTF();
            phone = input.readUTF();
            id = input.readUTF();
            money = input.readFloat();
            senderRecieveTime = input.readLong();
            recieveTime = input.readLong();
        }catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public JsonObject read(JsonObject json) {
        // Returns the same json on success and null if any key lookup throws; fields read before
        // the failure stay changed.
        try {
            orderId = json.readUTF("orderId");
            name = json.readUTF("name");
            phone = json.readUTF("phone");
            id = json.readUTF("id");
            money = json.readFloat("money");
            senderRecieveTime = json.readLong("senderRecieveTime");
            recieveTime = json.readLong("recieveTime");
        }catch (Throwable e) {
            return null;
        }
        return json;
    }

    @Override
    public JsonObject write(JsonObject json) {
        // If a put fails, null is returned and json keeps the keys already put.
        try {
            json.put("orderId",orderId);
            json.put("name",name);
            json.put("phone",phone);
            json.put("id",id);
            json.put("money",money);
            json.put("senderRecieveTime",senderRecieveTime);
            json.put("recieveTime",recieveTime);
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public long getSenderRecieveTime() {
        return senderRecieveTime;
    }

    public void setSenderRecieveTime(long senderRecieveTime) {
        this.senderRecieveTime = senderRecieveTime;
    }

    public long getRecieveTime() {
        return recieveTime;
    }

    public void setRecieveTime(long recieveTime) {
        this.recieveTime = recieveTime;
    }
}
