/*
 * Carries result fields (success, code, errorMsg) together with a record of id, hotelId, dishId,
 * dishName, wmType and gqSum. CloudDishData keeps arrays of this type as its sold-out data. The
 * binary layout puts the result fields first and then the record, and plain and versioned methods
 * share that layout. The JSON keys match the field names except that gqSum travels under "sum".
 */
package com.px.cloud.db.dish;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class CloudDishGqInfo extends Saveable<CloudDishGqInfo> {
    /**
     * Defaults mark an unread object as successful with code 200 and an empty error message.
     * dishName starts as null.
     */
    private boolean success = true;
    private int code = 200;
    private String errorMsg = "";
    private long id;
    private long hotelId;
    private long dishId;
    private String dishName;
    private int wmType;
    private int gqSum;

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

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public long getDishId() {
        return dishId;
    }

    public void setDishId(long dishId) {
        this.dishId = dishId;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public int getWmType() {
        return wmType;
    }

    public void setWmType(int wmType) {
        this.wmType = wmType;
    }

    public int getGqSum() {
        return gqSum;
    }

    public void setGqSum(int gqSum) {
        this.gqSum = gqSum;
    }

    public static final CloudDishGqInfo READER = new CloudDishGqInfo();

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeBoolean(success);
            dataOutput.writeInt(code);
            dataOutput.writeUTF(errorMsg);
            dataOutput.writeLong(id);
            dataOutput.writeLong(hotelId);
            dataOutput.writeLong(dishId);
            dataOutput.writeUTF(dishName);
            dataOutput.writeInt(wmType);
            dataOutput.writeInt(gqSum);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean write(DataOutput dataOutput, int version) {
        try {
            dataOutput.writeBoolean(success);
            dataOutput.writeInt(code);
            dataOutput.writeUTF(errorMsg);
            dataOutput.writeLong(id);
            dataOutput.writeLong(hotelId);
            dataOutput.writeLong(dishId);
            dataOutput.writeUTF(dishName);
            dataOutput.writeInt(wmType);
            dataOutput.writeInt(gqSum);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            success = dataInput.readBoolean();
            code = dataInput.readInt();
            errorMsg = dataInput.readUTF();
            id = dataInput.readLong();
            hotelId = dataInput.readLong();
            dishId = dataInput.readLong();
            dishName = dataInput.readUTF();
            wmType = dataInput.readInt();
            gqSum = dataInput.readInt();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput, int version) {
        try {
            success = dataInput.readBoolean();
            code = dataInput.readInt();
            errorMsg = dataInput.readUTF();
            id = dataInput.readLong();
            hotelId = dataInput.readLong();
            dishId = dataInput.readLong();
            dishName = dataInput.readUTF();
            wmType = dataInput.readInt();
            gqSum = dataInput.readInt();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            id = jsonObject.readLong("id");
            hotelId = jsonObject.readLong("hotelId");
            dishId = jsonObject.readLong("dishId");
            dishName = jsonObject.readUTF("dishName");
            wmType = jsonObject.readInt("wmType");
            // The JSON key "sum" maps to gqSum, and write uses the same key, so the two stay
            // symmetric.
            gqSum = jsonObject.readInt("sum");
            code = jsonObject.readInt("code");
            success = jsonObject.readBoolean("success");
            errorMsg = jsonObject.readUTF("errorMsg");

            return jsonObject;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            jsonObject.put("id", id);
            jsonObject.put("hotelId", hotelId);
            jsonObject.put("dishId", dishId);
            jsonObject.put("dishName", dishName);
            jsonObject.put("wmType", wmType);
            jsonObject.put("sum", gqSum);
            jsonObject.put("code", code);
            jsonObject.put("success", success);
            jsonObject.put("errorMsg", errorMsg);
            return jsonObject;
        } catch (Throwable e) {
            return null;
        }
    }


    @Override
    public CloudDishGqInfo newObject() {
        return new CloudDishGqInfo();
    }

    @Override
    public CloudDishGqInfo[] newArray(int size) {
        return new CloudDishGqInfo[size];
    }
}
