/*
 * Represents a category with a numeric id, an integer platform value, a name and the CloudDish
 * entries under it, serializable to a binary stream and to JSON through the Saveable contract. The
 * binary layout is long, int, UTF string, then the dish array, which is read back through
 * CloudDish.READER in the same order. JSON uses the keys id, platform, categoryName and dishList,
 * which differ in case or wording from the field names. CloudResRet carries arrays of these.
 */
package com.px.cloud.db.dish;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class CloudOutFoodCategory extends Saveable<CloudOutFoodCategory> {

    /**
     * Shared instance that CloudResRet calls to read arrays of this type.
     */
    public static final CloudOutFoodCategory READER = new CloudOutFoodCategory();
    private long id;
    private int platForm;
    /**
     * Unlike message in the result envelopes, this has no default, so it stays null until set or
     * read.
     */
    private String categoryName;
    private CloudDish[] cloudDishes;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public CloudDish[] getCloudDishes() {
        return cloudDishes;
    }

    public void setCloudDishes(CloudDish[] cloudDishes) {
        this.cloudDishes = cloudDishes;
    }

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeLong(id);
            dataOutput.writeInt(platForm);
            dataOutput.writeUTF(categoryName);
            super.writeSaveableArray(dataOutput, cloudDishes);
            return true;
        } catch (IOException e) {

        }
        return false;
    }

    @Override
    public boolean write(DataOutput dataOutput, int version) {
        try {
            dataOutput.writeLong(id);
            dataOutput.writeInt(platForm);
            dataOutput.writeUTF(categoryName);
            super.writeSaveableArray(dataOutput, cloudDishes);
            return true;
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            id = dataInput.readLong();
            platForm = dataInput.readInt();
            categoryName = dataInput.readUTF();
            cloudDishes = CloudDish.READER.readArray(dataInput);
            return true;
        } catch (IOException e) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput dataInput, int version) {
        try {
            id = dataInput.readLong();
            platForm = dataInput.readInt();
            categoryName = dataInput.readUTF();
            cloudDishes = CloudDish.READER.readArray(dataInput);
            return true;
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            id = jsonObject.readLong("id");
            platForm = jsonObject.readInt("platform");
            categoryName = jsonObject.readUTF("categoryName");
            cloudDishes = jsonObject.readSaveableArray("dishList", CloudDish.READER);
            return jsonObject;
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            jsonObject.put("id",id);
            jsonObject.put("platform",platForm);
            jsonObject.put("categoryName",categoryName);
            jsonObject.put("dishList",cloudDishes);
            return jsonObject;
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    public CloudOutFoodCategory newObject() {
        return new CloudOutFoodCategory();
    }

    @Override
    public CloudOutFoodCategory[] newArray(int size) {
        return new CloudOutFoodCategory[size];
    }
}
