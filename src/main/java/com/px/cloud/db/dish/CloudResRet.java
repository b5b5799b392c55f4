/*
 * Wraps a result of a success flag, a numeric code, a message and an array of CloudOutFoodCategory
 * entries, each of which holds its own CloudDish array, so one envelope carries categories and,
 * through them, their dishes. It shares the layout of CloudGqResRet: boolean, int, UTF string,
 * then the array, with the categories read back through CloudOutFoodCategory.READER. In JSON the
 * category array sits under "data". Caught failures return false from the binary methods and null
 * from the JSON ones.
 */
package com.px.cloud.db.dish;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class CloudResRet extends Saveable<CloudResRet> {

    /**
     * Shared instance for reading this envelope without constructing one first.
     */
    public static final CloudResRet READER = new CloudResRet();
    /**
     * Starts out as a success with code 200 and an empty message, so a newly built object that
     * only has its categories set still reports success.
     */
    private boolean success = true;
    private int code = 200;
    private String message = "";
    private CloudOutFoodCategory[] cloudOutFoodCategories;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CloudOutFoodCategory[] getCloudOutFoodCategories() {
        return cloudOutFoodCategories;
    }

    public void setCloudOutFoodCategories(CloudOutFoodCategory[] cloudOutFoodCategories) {
        this.cloudOutFoodCategories = cloudOutFoodCategories;
    }

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeBoolean(success);
            dataOutput.writeInt(code);
            dataOutput.writeUTF(message);
            super.writeSaveableArray(dataOutput, cloudOutFoodCategories);
            return true;
        } catch (IOException e) {

        }
        return false;
    }

    @Override
    public boolean write(DataOutput dataOutput, int version) {
        try {
            dataOutput.writeBoolean(success);
            dataOutput.writeInt(code);
            dataOutput.writeUTF(message);
            super.writeSaveableArray(dataOutput, cloudOutFoodCategories);
            return true;
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            success = dataInput.readBoolean();
            code = dataInput.readInt();
            message = dataInput.readUTF();
            cloudOutFoodCategories = CloudOutFoodCategory.READER.readArray(dataInput);
            return true;
        } catch (IOException e) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput dataInput, int version) {
        try {
            success = dataInput.readBoolean();
            code = dataInput.readInt();
            message = dataInput.readUTF();
            cloudOutFoodCategories = CloudOutFoodCategory.READER.readArray(dataInput);
            return true;
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            success = jsonObject.readBoolean("success");
            code = jsonObject.readInt("code");
            message = jsonObject.readUTF("message");
            cloudOutFoodCategories = jsonObject.readSaveableArray("data", CloudOutFoodCategory.READER);
            return jsonObject;
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            jsonObject.put("success",success);
            jsonObject.put("code",code);
            jsonObject.put("message",message);
            jsonObject.put("data",cloudOutFoodCategories);
            return jsonObject;
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    public CloudResRet newObject() {
        return new CloudResRet();
    }

    @Override
    public CloudResRet[] newArray(int size) {
        return new CloudResRet[size];
    }
}
