/*
 * Holds a report of order figures split into time periods, built from a JSON reply and stored in
 * binary through Saveable. getCloudReport turns each element of the "data" array into an
 * OutOrderTimeData row and adds the row values into the report-level totals, so the totals it
 * produces match the rows it parsed. The write and read methods move the fields in one fixed
 * order: code and message first, then the seven totals, then the row array and last the start and
 * end times. A change on one side needs the same change on the other. getCloudReport does not set
 * the start and end times, so they come only from the setters or from read.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonArray;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CloudOutOrderTimeRet extends Saveable<CloudOutOrderTimeRet> {
    /**
     * The defaults give a newly constructed report a zero code, an empty message and zero totals
     * until it is parsed or read.
     */
    private int code = 0;
    private String message = "";
    private long totalNum = 0;
    private long totalOriginAmount = 0;
    private long totalpayAmount = 0;
    private long totalCleanMoney = 0;
    private long totalChargeMoney = 0;
    private long totalSalesAmount = 0;
    private long totalHotelPay=0;
    /**
     * The per-period rows stay null until setOutOrderTimeData, getCloudReport or read assigns
     * them.
     */
    private OutOrderTimeData[] outOrderTimeData;

    public void setCode(int code) {
        this.code = code;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOutOrderTimeData(OutOrderTimeData[] outOrderTimeData) {
        this.outOrderTimeData = outOrderTimeData;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTotalChargeMoney(long totalChargeMoney) {
        this.totalChargeMoney = totalChargeMoney;
    }

    public void setTotalCleanMoney(long totalCleanMoney) {
        this.totalCleanMoney = totalCleanMoney;
    }

    public void setTotalHotelPay(long totalHotelPay) {
        this.totalHotelPay = totalHotelPay;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalOriginAmount(long totalOriginAmount) {
        this.totalOriginAmount = totalOriginAmount;
    }

    public void setTotalSalesAmount(long totalSalesAmount) {
        this.totalSalesAmount = totalSalesAmount;
    }

    public void setTotalpayAmount(long totalpayAmount) {
        this.totalpayAmount = totalpayAmount;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public long getTotalOriginAmount() {
        return totalOriginAmount;
    }

    public long getTotalpayAmount() {
        return totalpayAmount;
    }

    public long getTotalCleanMoney() {
        return totalCleanMoney;
    }

    public long getTotalChargeMoney() {
        return totalChargeMoney;
    }

    public long getTotalSalesAmount() {
        return totalSalesAmount;
    }

    public long getTotalHotelPay() {
        return totalHotelPay;
    }

    public OutOrderTimeData[] getOutOrderTimeData() {
        return outOrderTimeData;
    }

    /**
     * These are the bounds of the reported span and are serialized after the row array; only
     * setStartTime, setEndTime or read give them values.
     */
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }


    /**
     * Builds a new report from a reply with "code", "message" and a "data" array. Each element
     * becomes one row, and seven running sums collect order count, origin amount, charge money,
     * pay amount, the "erpRecieveMoney" value stored as clean money, turnover stored as sales
     * amount, and hotel pay. For two rows with orderCount 3 and 5, totalNum is 8. For an empty
     * array every total is 0 and the row array has length 0.
     */
    public static CloudOutOrderTimeRet getCloudReport(JsonObject jsonObject) {
        CloudOutOrderTimeRet report = new CloudOutOrderTimeRet();
        report.setCode(jsonObject.getIntValue("code"));
        report.setMessage(jsonObject.getString("message"));
        List<OutOrderTimeData> list = new ArrayList<>();
        JsonArray jsonArray = jsonObject.getJSONArray("data");
        long allNum = 0;
        long allOriginAmount = 0;
        long allChargeMoney = 0;
        long allPayAmount = 0;
        long allCleanMoney = 0;
        long totalSalesAmount = 0;
        long totalHotelPay=0;
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject js = jsonArray.get(i).asObject();
            OutOrderTimeData outOrderTimeData = new OutOrderTimeData();
            // Appends the row's time span to its period label. Period "Lunch" with startTime
            // "11:00" and endTime "14:00" gives "Lunch 11:00-14:00", while a startTime whose text
            // begins with "null" leaves just "Lunch".
            String timeRange = js.getString("startTime").startsWith("null") ? "" : " " + js.getString("startTime") + "-" + js.getString("endTime");
            outOrderTimeData.setPeriod(js.getString("period") + timeRange);
            outOrderTimeData.setOriginAmount(js.getLongValue("originAmount"));
            outOrderTimeData.setChargeMoney(js.getLongValue("chargeMoney"));
            outOrderTimeData.setPayAmount(js.getLongValue("payAmount"));
            // The "erpRecieveMoney" key and its proportion fill the clean-money fields, so the
            // report calls that value clean money.
            outOrderTimeData.setCleanMoney(js.getLongValue("erpRecieveMoney"));
            outOrderTimeData.setOrderCount(js.getIntValue("orderCount"));
            outOrderTimeData.setOriginAmountProportion(js.getString("originAmountProportion"));
            outOrderTimeData.setPayAmountProportion(js.getString("payAmountProportion"));
            outOrderTimeData.setCleanMoneyProportion(js.getString("erpRecieveMoneyProportion"));
            outOrderTimeData.setOrderCountProportion(js.getString("orderCountProportion"));
            outOrderTimeData.setSalesAmount(js.getIntValue("turnover"));
            outOrderTimeData.setHotelPay(js.getIntValue("hotelPay"));
            outOrderTimeData.setSalesAmountProportion(js.getString("turnoverProportion"));
            // The sums take each value back through the row's getters, so they add exactly what
            // the row stores.
            allNum += outOrderTimeData.getOrderCount();
            allOriginAmount += outOrderTimeData.getOriginAmount();
            allChargeMoney += outOrderTimeData.getChargeMoney();
            allPayAmount += outOrderTimeData.getPayAmount();
            allCleanMoney += outOrderTimeData.getCleanMoney();
            totalSalesAmount+=outOrderTimeData.getSalesAmount();
            totalHotelPay+=outOrderTimeData.getHotelPay();
            list.add(outOrderTimeData);
        }
        // Copies the rows into an exactly sized array, keeping the order of the "data" array.
        OutOrderTimeData[] outOrderTimeData = new OutOrderTimeData[list.size()];
        list.toArray(outOrderTimeData);
        report.setTotalNum(allNum);
        report.setTotalOriginAmount(allOriginAmount);
        report.setTotalChargeMoney(allChargeMoney);
        report.setTotalpayAmount(allPayAmount);
        report.setTotalCleanMoney(allCleanMoney);
        report.setOutOrderTimeData(outOrderTimeData);
        report.setTotalSalesAmount(totalSalesAmount);
        report.setTotalHotelPay(totalHotelPay);
        return report;
    }


    /**
     * Writes the fields in the order read expects. Any Throwable is swallowed and the method
     * returns false, and bytes already written stay in the stream.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeInt(code);
            out.writeUTF(message);
            out.writeLong(totalNum);
            out.writeLong(totalOriginAmount);
            out.writeLong(totalpayAmount);
            out.writeLong(totalCleanMoney);
            out.writeLong(totalChargeMoney);
            out.writeLong(totalSalesAmount);
            out.writeLong(totalHotelPay);
            writeSaveableArray(out, outOrderTimeData);
            out.writeLong(startTime);
            out.writeLong(endTime);
            return true;
        } catch (Throwable ignore) {

        }
        return false;
    }

    /**
     * Uses the same layout as write(DataOutput) and passes the version only to the row array, so
     * the rows can vary their layout while this object's own fields are written the same way for
     * every version.
     */
    @Override
    public boolean write(DataOutput out, int ver) {
        try {
            out.writeInt(code);
            out.writeUTF(message);
            out.writeLong(totalNum);
            out.writeLong(totalOriginAmount);
            out.writeLong(totalpayAmount);
            out.writeLong(totalCleanMoney);
            out.writeLong(totalChargeMoney);
            out.writeLong(totalSalesAmount);
            out.writeLong(totalHotelPay);
            writeSaveableArray(out, outOrderTimeData, ver);
            out.writeLong(startTime);
            out.writeLong(endTime);
            return true;
        } catch (Throwable ignore) {

        }
        return false;
    }

    /**
     * Reads the fields back into this instance in the order write used, replacing its current
     * values. On any Throwable it returns false, and the fields read before the failure keep their
     * new values.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            code = in.readInt();
            message = in.readUTF();
            totalNum = in.readLong();
            totalOriginAmount = in.readLong();
            totalpayAmount = in.readLong();
            totalCleanMoney = in.readLong();
            totalChargeMoney = in.readLong();
            totalSalesAmount = in.readLong();
            totalHotelPay = in.readLong();
            outOrderTimeData = OutOrderTimeData.READER.readArray(in);
            startTime = in.readLong();
            endTime = in.readLong();
            return true;
        } catch (Throwable ignore) {

        }
        return false;
    }

    /**
     * The version must equal the one used for writing, since the row array's layout depends on it.
     */
    @Override
    public boolean read(DataInput in, int ver) {
        try {
            code = in.readInt();
            message = in.readUTF();
            totalNum = in.readLong();
            totalOriginAmount = in.readLong();
            totalpayAmount = in.readLong();
            totalCleanMoney = in.readLong();
            totalChargeMoney = in.readLong();
            totalSalesAmount = in.readLong();
            totalHotelPay = in.readLong();
            outOrderTimeData = OutOrderTimeData.READER.readArray(in,ver);
            startTime = in.readLong();
            endTime = in.readLong();
            return true;
        } catch (Throwable ignore) {

        }
        return false;
    }


    /**
     * This shared instance is where reads start, in the same way OutOrderTimeData.READER is used
     * for the rows above.
     */
    public static final CloudOutOrderTimeRet READER = new CloudOutOrderTimeRet();

    /**
     * newObject and newArray give Saveable a fresh instance and a typed array of the requested
     * length.
     */
    @Override
    public CloudOutOrderTimeRet newObject() {
        return new CloudOutOrderTimeRet();
    }

    @Override
    public CloudOutOrderTimeRet[] newArray(int len) {
        return new CloudOutOrderTimeRet[len];
    }

    /**
     * Lists every field, with the rows printed through Arrays.toString, which prints "null" when
     * no row array is set.
     */
    @Override
    public String toString() {
        return "CloudOutOrderTimeRet{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", totalNum=" + totalNum +
                ", totalOriginAmount=" + totalOriginAmount +
                ", totalpayAmount=" + totalpayAmount +
                ", totalCleanMoney=" + totalCleanMoney +
                ", totalChargeMoney=" + totalChargeMoney +
                ", totalSalesAmount=" + totalSalesAmount +
                ", totalHotelPay=" + totalHotelPay +
                ", outOrderTimeData=" + Arrays.toString(outOrderTimeData) +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
