/*
 * Holds a food sales report: a count, a totals object and one CloudReportInfo row per food line,
 * filled from JSON and stored in binary through Saveable. getCloudReport reads the count, the
 * totals and the rows from keys the caller chooses, so one parser can serve replies that name
 * those parts differently. write and read carry the fields in one fixed order, with the row array
 * placed between the money totals and the success and error fields. Read and write failures are
 * logged under TAG and reported as false.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonArray;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

import java.util.ArrayList;
import java.util.List;

public class CloudReportFoodSell extends Saveable<CloudReportFoodSell> {
    public static final String TAG = "CloudReportFoodSell";

    /**
     * allNum is an int count taken from the reply. totalNum is a double read with getDoubleValue,
     * the same as each row's foodNum.
     */
    private int allNum;
    private double totalNum;
    private long totalNeedMoney;
    private long totalRealMoney;
    private CloudReportInfo[] cloudReportInfo;

    /**
     * getCloudReport does not set the status and span fields, so they come only from the setters
     * or from read.
     */
    private boolean success;
    private int errorCode;
    private String errorMsg;

    private long startTime;
    private long endTime;

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setCloudReportInfo(CloudReportInfo[] cloudReportInfo) {
        this.cloudReportInfo = cloudReportInfo;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalNeedMoney(long totalNeedMoney) {
        this.totalNeedMoney = totalNeedMoney;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalRealMoney(long totalRealMoney) {
        this.totalRealMoney = totalRealMoney;
    }

    public int getAllNum() {
        return allNum;
    }

    public double getTotalNum() {
        return totalNum;
    }

    public long getTotalNeedMoney() {
        return totalNeedMoney;
    }

    public long getTotalRealMoney() {
        return totalRealMoney;
    }

    public CloudReportInfo[] getCloudReportInfo() {
        return cloudReportInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }


    /**
     * Called on an instance but returns a new report and leaves this one untouched. The three
     * strings are the keys for the count, the totals object and the row array. A missing totals
     * object gives zero for totalNum, totalNeedMoney and totalRealMoney. A missing row array gives
     * an empty row array, not null.
     */
    public CloudReportFoodSell getCloudReport(JsonObject json, String allNumStr, String closeNumStr, String allDataStr) {
        CloudReportFoodSell data = new CloudReportFoodSell();
        int allNum = json.getIntValue(allNumStr);
        data.setAllNum(allNum);
        JsonObject totalObject = json.getJSONObject(closeNumStr);
        data.setTotalNum(totalObject != null ? totalObject.getDoubleValue("num") : 0);
        data.setTotalNeedMoney(totalObject != null ? totalObject.getLongValue("needMoney") : 0);
        data.setTotalRealMoney(totalObject != null ? totalObject.getLongValue("receiveMoney") : 0);
        List<CloudReportInfo> list = new ArrayList<>();
        JsonArray JsonArray = json.getJSONArray(allDataStr);
        if (JsonArray != null) {
            for (int i = 0; i < JsonArray.size(); i++) {
                JsonObject jsonObject = JsonArray.get(i).asObject();
                CloudReportInfo cloudReportInfo = new CloudReportInfo();
                cloudReportInfo.setFoodName(jsonObject.getString("foodName"));
                cloudReportInfo.setFoodType(jsonObject.getString("foodCategoryName"));
                // In each row, "foodCategoryName" fills the food type, "foodMethod" the practice
                // and "foodNorm" the specification. The id, option and haveSecondCategory fields
                // keep their defaults.
                cloudReportInfo.setFoodNum(jsonObject.getDoubleValue("num"));
                cloudReportInfo.setNeedMoney(jsonObject.getLongValue("needMoney"));
                cloudReportInfo.setRealMoney(jsonObject.getLongValue("receiveMoney"));
                cloudReportInfo.setPractice(jsonObject.getString("foodMethod"));
                cloudReportInfo.setSpecification(jsonObject.getString("foodNorm"));
                cloudReportInfo.setSubFoodCategoryName(jsonObject.getString("subFoodCategoryName"));
                list.add(cloudReportInfo);
            }
        }
        CloudReportInfo[] cloudReportInfos = new CloudReportInfo[list.size()];
        list.toArray(cloudReportInfos);
        data.setCloudReportInfo(cloudReportInfos);

        return data;
    }

    /**
     * The field order here is the contract with read. The rows are written before the success and
     * error fields.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeInt(allNum);
            out.writeDouble(totalNum);
            out.writeLong(totalNeedMoney);
            out.writeLong(totalRealMoney);
            writeSaveableArray(out, cloudReportInfo);
            out.writeBoolean(success);
            out.writeInt(errorCode);
            out.writeUTF(errorMsg);
            out.writeLong(startTime);
            out.writeLong(endTime);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return false;
    }

    /**
     * Passes the version only to the rows, whose layout changes with it; this object's own fields
     * are written the same way for every version.
     */
    @Override
    public boolean write(DataOutput out, int ver) {
        try {
            out.writeInt(allNum);
            out.writeDouble(totalNum);
            out.writeLong(totalNeedMoney);
            out.writeLong(totalRealMoney);
            writeSaveableArray(out, cloudReportInfo, ver);
            out.writeBoolean(success);
            out.writeInt(errorCode);
            out.writeUTF(errorMsg);
            out.writeLong(startTime);
            out.writeLong(endTime);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return false;
    }

    /**
     * Reads into this instance in the order write used. An exception is logged and the method
     * returns false, and the fields read before it have already changed.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            allNum = in.readInt();
            totalNum = in.readDouble();
            totalNeedMoney = in.readLong();
            totalRealMoney = in.readLong();
            cloudReportInfo = CloudReportInfo.READER.readArray(in);
            success = in.readBoolean();
            errorCode = in.readInt();
            errorMsg = in.readUTF();
            startTime = in.readLong();
            endTime = in.readLong();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return false;
    }

    /**
     * ver must equal the version given to write. Otherwise the rows' optional fields shift and
     * every later field is misread.
     */
    @Override
    public boolean read(DataInput in, int ver) {
        try {
            allNum = in.readInt();
            totalNum = in.readDouble();
            totalNeedMoney = in.readLong();
            totalRealMoney = in.readLong();
            cloudReportInfo = CloudReportInfo.READER.readArray(in, ver);
            success = in.readBoolean();
            errorCode = in.readInt();
            errorMsg = in.readUTF();
            startTime = in.readLong();
            endTime = in.readLong();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return false;
    }

    /**
     * Assigned in the static block below. It is the instance reads start from, in the same way
     * CloudReportInfo.READER serves for the rows.
     */
    public static final CloudReportFoodSell READER;

    @Override
    public CloudReportFoodSell newObject() {
        return new CloudReportFoodSell();
    }

    @Override
    public CloudReportFoodSell[] newArray(int len) {
        return new CloudReportFoodSell[len];
    }

    static {
        READER = new CloudReportFoodSell();
    }
}
