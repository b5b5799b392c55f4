/*
 * Holds an id, a name and an integer price, and converts them to and from a binary stream and JSON
 * through the Saveable contract. The binary layout is long, UTF string, int, and both read
 * overloads consume it in that order while both write overloads produce it. JSON keys match the
 * field names exactly. It holds no array of its own, so it ends the nesting of the serialized
 * data.
 */
package com.px.cloud.db.dish;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class CloudSku extends Saveable<CloudSku> {
    /**
     * Shared instance for reading entries without building one first.
     */
    public static final CloudSku READER = new CloudSku();
    private long id;
    private String dishSkuName;
    private int price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDishSkuName() {
        return dishSkuName;
    }

    public void setDishSkuName(String dishSkuName) {
        this.dishSkuName = dishSkuName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeLong(id);
            dataOutput.writeUTF(dishSkuName);
            dataOutput.writeInt(price);
            return true;
        } catch (IOException e) {

        }
        return false;
    }

    @Override
    public boolean write(DataOutput dataOutput, int version) {
        try {
            dataOutput.writeLong(id);
            dataOutput.writeUTF(dishSkuName);
            dataOutput.writeInt(price);
            return true;
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            id = dataInput.readLong();
            dishSkuName = dataInput.readUTF();
            price = dataInput.readInt();
            return true;
        } catch (IOException e) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput dataInput, int version) {
        try {
            id = dataInput.readLong();
            dishSkuName = dataInput.readUTF();
            price = dataInput.readInt();
            return true;
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            id = jsonObject.readLong("id");
            dishSkuName = jsonObject.readUTF("dishSkuName");
            price = jsonObject.readInt("price");
            return jsonObject;
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            jsonObject.put("id",id);
            jsonObject.put("dishSkuName",dishSkuName);
            jsonObject.put("price",price);
            return jsonObject;
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    public CloudSku newObject() {
        return new CloudSku();
    }

    @Override
    public CloudSku[] newArray(int size) {
        return new CloudSku[size];
    }
}
