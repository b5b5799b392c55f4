/*
 * A dish with an id, a name, a sold-out flag and an array of CloudSku entries. The binary form
 * writes id, name and soldOut, then the SKU array through writeSaveableArray, and read mirrors
 * this with CloudSku.READER.readArray. The JSON form carries only id, dishName and the SKU array
 * under "skuList", so soldOut never passes through JSON.
 */
package com.px.cloud.db.dish;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class CloudDish extends Saveable<CloudDish> {
    private long id;
    private String dishName;
    private CloudSku[] cloudSkus;
    /**
     * Only the binary form carries this flag. CloudDishData.removeFoodData clears it on a dish
     * before taking that dish out of its category.
     */
    private boolean soldOut;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public CloudSku[] getCloudSkus() {
        return cloudSkus;
    }

    public void setCloudSkus(CloudSku[] cloudSkus) {
        this.cloudSkus = cloudSkus;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public static final CloudDish READER = new CloudDish();

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeLong(id);
            dataOutput.writeUTF(dishName);
            dataOutput.writeBoolean(soldOut);
            writeSaveableArray(dataOutput, cloudSkus);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean write(DataOutput dataOutput, int version) {
        try {
            dataOutput.writeLong(id);
            dataOutput.writeUTF(dishName);
            dataOutput.writeBoolean(soldOut);
            writeSaveableArray(dataOutput, cloudSkus);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            id = dataInput.readLong();
            dishName = dataInput.readUTF();
            soldOut = dataInput.readBoolean();
            cloudSkus = CloudSku.READER.readArray(dataInput);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput, int version) {
        try {
            id = dataInput.readLong();
            dishName = dataInput.readUTF();
            soldOut = dataInput.readBoolean();
            cloudSkus = CloudSku.READER.readArray(dataInput);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            id = jsonObject.readLong("id");
            dishName = jsonObject.readUTF("dishName");
            cloudSkus = jsonObject.readSaveableArray("skuList", CloudSku.READER);
            return jsonObject;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            jsonObject.put("id", id);
            jsonObject.put("dishName", dishName);
            jsonObject.put("skuList", cloudSkus);
            return jsonObject;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public CloudDish newObject() {
        return new CloudDish();
    }

    @Override
    public CloudDish[] newArray(int size) {
        return new CloudDish[size];
    }
}
