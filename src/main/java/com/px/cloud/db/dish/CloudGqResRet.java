/*
 * Holds a result envelope of a success flag, a numeric code, a message and an array of
 * CloudDishGqInfo entries, and converts it to and from a binary stream and a JSON object through
 * the Saveable contract. The binary form is the four values in a fixed order, with the array
 * handed to Saveable's array writer and read back through CloudDishGqInfo.READER, so the write and
 * read methods must change together. In JSON the array sits under the key "data" rather than a
 * name matching the field. Caught failures come back as false from the binary methods and null
 * from the JSON ones.
 */
package com.px.cloud.db.dish;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class CloudGqResRet extends Saveable<CloudGqResRet> {
    /**
     * Shared instance for reading these without building one first; CloudDishGqInfo.READER plays
     * the same role for the nested array.
     */
    public static final CloudGqResRet READER = new CloudGqResRet();
    /**
     * Defaults describe a successful result with code 200 and an empty message; a read that fails
     * partway leaves later fields at whatever they held before.
     */
    private boolean success = true;
    private int code = 200;
    private String message = "";
    private CloudDishGqInfo[] cloudDishGqInfos;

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

    public CloudDishGqInfo[] getCloudDishGqInfos() {
        return cloudDishGqInfos;
    }

    public void setCloudDishGqInfos(CloudDishGqInfo[] cloudDishGqInfos) {
        this.cloudDishGqInfos = cloudDishGqInfos;
    }

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeBoolean(success);
            dataOutput.writeInt(code);
            dataOutput.writeUTF(message);
            super.writeSaveableArray(dataOutput, cloudDishGqInfos);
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
            super.writeSaveableArray(dataOutput, cloudDishGqInfos);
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
            cloudDishGqInfos = CloudDishGqInfo.READER.readArray(dataInput);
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
            cloudDishGqInfos = CloudDishGqInfo.READER.readArray(dataInput);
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
            cloudDishGqInfos = jsonObject.readSaveableArray("data", CloudDishGqInfo.READER);
            return jsonObject;
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {  jsonObject.put("success",success);
            jsonObject.put("code",code);
            jsonObject.put("message",message);
            jsonObject.put("data",cloudDishGqInfos);
            return jsonObject;
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    public CloudGqResRet newObject() {
        return new CloudGqResRet();
    }

    @Override
    public CloudGqResRet[] newArray(int size) {
        return new CloudGqResRet[size];
    }
}
