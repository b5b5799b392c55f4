/*
 * Holds a sales detail report for out orders: status fields, a record count, price and quantity
 * totals, a list of per-food CloudOutOrderSellFoodInfo rows, and a start/end time window. The
 * binary methods write and read nine values in one fixed order. The versioned overloads ignore
 * their version and make the same calls as the plain ones, passing no version to the row array.
 * JSON carries every field except the time window. All failures are logged under TAG and reported
 * as false or null.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class CloudOutOrderSellDetail extends Saveable<CloudOutOrderSellDetail> {

    public static final String TAG = "CloudOutOrderSellDetail";

    public static final CloudOutOrderSellDetail READER = new CloudOutOrderSellDetail();

    private boolean success = false;
    private int code;
    private String message = "";
    private int totalRecords;
    private long priceTotal;
    private int saleNumTotal;
    /**
     * No default, so it is null until set or read.
     */
    private CloudOutOrderSellFoodInfo[] foodSellList;

    private long startTime ;
    private long endTime ;

    public void setCode(int code) {
        this.code = code;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFoodSellList(CloudOutOrderSellFoodInfo[] foodSellList) {
        this.foodSellList = foodSellList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPriceTotal(long priceTotal) {
        this.priceTotal = priceTotal;
    }

    public void setSaleNumTotal(int saleNumTotal) {
        this.saleNumTotal = saleNumTotal;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public long getPriceTotal() {
        return priceTotal;
    }

    public int getSaleNumTotal() {
        return saleNumTotal;
    }

    public CloudOutOrderSellFoodInfo[] getFoodSellList() {
        return foodSellList;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public boolean write(DataOutput out) {

        try {
            // Wire order: success, code, message, totalRecords, priceTotal, saleNumTotal, the row
            // array, startTime, endTime. Both read methods follow it exactly.
            out.writeBoolean(success);
            out.writeInt(code);
            out.writeUTF(message);
            out.writeInt(totalRecords);
            out.writeLong(priceTotal);
            out.writeInt(saleNumTotal);
            // The row array is written without a version argument, so a version passed to the
            // overload below does not reach the rows through this call.
            writeSaveableArray(out, foodSellList);
            out.writeLong(startTime);
            out.writeLong(endTime);
            return true;
        } catch (Exception e) {
            Log.e(TAG,e);
            return false;
        }

    }

    /**
     * The version is accepted but not used. The bytes match write(DataOutput), so either reader
     * can consume them.
     */
    @Override
    public boolean write(DataOutput out, int version) {
        try {
            out.writeBoolean(success);
            out.writeInt(code);
            out.writeUTF(message);
            out.writeInt(totalRecords);
            out.writeLong(priceTotal);
            out.writeInt(saleNumTotal);
            writeSaveableArray(out, foodSellList);
            out.writeLong(startTime);
            out.writeLong(endTime);
            return true;
        } catch (Exception e) {
            Log.e(TAG,e);
            return false;
        }
    }

    @Override
    public boolean read(DataInput in) {
        try {
            success = in.readBoolean();
            code = in.readInt();
            message = in.readUTF();
            totalRecords = in.readInt();
            priceTotal = in.readLong();
            saleNumTotal = in.readInt();
            // The rows come between saleNumTotal and startTime. Any change to the array layout
            // shifts the two times that follow.
            foodSellList = CloudOutOrderSellFoodInfo.READER.readArray(in);
            startTime = in.readLong();
            endTime = in.readLong();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            // On failure, fields read before the error keep their new values and the rest keep
            // their old ones.
            return false;
        }
    }

    @Override
    public boolean read(DataInput in, int version) {
        try {
            success = in.readBoolean();
            code = in.readInt();
            message = in.readUTF();
            totalRecords = in.readInt();
            priceTotal = in.readLong();
            saleNumTotal = in.readInt();
            foodSellList = CloudOutOrderSellFoodInfo.READER.readArray(in);
            startTime = in.readLong();
            endTime = in.readLong();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    @Override
    public JsonObject write(JsonObject object) {

        try {
            object.put("success",success);
            object.put("code",code);
            object.put("message",message);
            object.put("totalRecords",totalRecords);
            object.put("priceTotal",priceTotal);
            object.put("saleNumTotal",saleNumTotal);
            // The row array goes to put as it is and may be null if never set.
            object.put("foodSellList",foodSellList);
            return object;
        } catch (Exception e) {
            Log.e(TAG,e);
            return null;
        }

    }

    @Override
    public JsonObject read(JsonObject object) {
        try {
            success = object.readBoolean("success");
            code = object.readInt("code");
            message = object.readUTF("message");
            totalRecords = object.readInt("totalRecords");
            priceTotal = object.readLong("priceTotal");
            saleNumTotal = object.readInt("saleNumTotal");
            // The rows are rebuilt through CloudOutOrderSellFoodInfo.READER from the same key that
            // write(JsonObject) uses.
            foodSellList = object.readSaveableArray("foodSellList",CloudOutOrderSellFoodInfo.READER);
            return object;
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }

    }

    @Override
    public CloudOutOrderSellDetail newObject() {
        return new CloudOutOrderSellDetail();
    }

    @Override
    public CloudOutOrderSellDetail[] newArray(int size) {
        return new CloudOutOrderSellDetail[size];
    }
}
