/*
 * Holds the filter and paging values for a query of member consumption records and converts them
 * to and from a binary stream and JSON. The binary form is eleven values in one fixed order,
 * written by both write overloads and read by both read overloads, so all four bodies must change
 * together. The JSON form uses one key per field, named as the field. READER acts as a factory
 * through newObject and newArray, and each reader or writer signals failure through its return
 * value.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 会员消费记录查询实体
 */
public class CloudFlowRecordArg extends Saveable<CloudFlowRecordArg> {
    /**
     * Shared prototype used only to create fresh instances and arrays through newObject and
     * newArray.
     */
    public static final CloudFlowRecordArg READER = new CloudFlowRecordArg();
    /**已取消的*/
    private long canceled = 0L;
    /**卡号*/
    private String cardNo;
    /**结束时间*/
    private long endTime;
    /**酒店id*/
    private long hotelId;
    /**会员卡id*/
    private long memberId;
    /**操作类型*/
    private long operateType;
    /**操作员id*/
    private long operatorId;
    /**查询数量*/
    private int size;
    /**开始位置*/
    private int start;
    /**开始时间*/
    private long startTime;
    /**
     * kindCode defaults to 1; every other numeric field starts at 0, and cardNo, having no
     * initializer, starts as null.
     */
    private int kindCode = 1;

    public long getCanceled() {
        return canceled;
    }

    public void setCanceled(long canceled) {
        this.canceled = canceled;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getOperateType() {
        return operateType;
    }

    public void setOperateType(long operateType) {
        this.operateType = operateType;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * size and start are stored as int, but their getters widen them to long while the setters
     * take int, so a value from getSize or getStart always lies within int range.
     */
    public long getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getKindCode() {
        return kindCode;
    }

    public void setKindCode(int kindCode) {
        this.kindCode = kindCode;
    }

    /**
     * 写入数据队列
     *
     * @param output 数据队列
     * @return 执行结果
     */
    @Override
    public boolean write(DataOutput output) {
        // This order is the wire format shared with both read overloads, canceled first and
        // kindCode last, one value each.
        try {
            output.writeLong(canceled);
            // cardNo has no default, so writing an object whose cardNo was never set passes null
            // to writeUTF.
            output.writeUTF(cardNo);
            output.writeLong(endTime);
            output.writeLong(hotelId);
            output.writeLong(memberId);
            output.writeLong(operateType);
            output.writeLong(operatorId);
            output.writeInt(size);
            output.writeInt(start);
            output.writeLong(startTime);
            output.writeInt(kindCode);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 写入数据队列，第二个参数不使用
     *
     * @param output 数据队列
     * @return 执行结果
     */
    @Override
    public boolean write(DataOutput output, int length) {
        // length is ignored; this body repeats write(DataOutput) line for line, so both overloads
        // produce identical output and must be edited together.
        try {
            output.writeLong(canceled);
            output.writeUTF(cardNo);
            output.writeLong(endTime);
            output.writeLong(hotelId);
            output.writeLong(memberId);
            output.writeLong(operateType);
            output.writeLong(operatorId);
            output.writeInt(size);
            output.writeInt(start);
            output.writeLong(startTime);
            output.writeInt(kindCode);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 从数据队列中读取
     *
     * @param input 数据队列
     * @return 执行结果
     */
    @Override
    public boolean read(DataInput input) {
        try {
            canceled = input.readLong();
            cardNo = input.readUTF();
            endTime = input.readLong();
            hotelId = input.readLong();
            memberId = input.readLong();
            operateType = input.readLong();
            operatorId = input.readLong();
            // size and start come back through readInt, matching the writeInt used for them in
            // both write overloads.
            size = input.readInt();
            start = input.readInt();
            startTime = input.readLong();
            kindCode = input.readInt();
            return true;
        } catch (Throwable e) {
            // On failure, fields read before the error keep their new values; only the false
            // result reports it.
            return false;
        }
    }

    /**
     * 从数据队列中读取，第二个参数不使用
     *
     * @param input 数据队列
     * @return 执行结果
     */
    @Override
    public boolean read(DataInput input, int length) {
        // length is ignored here too; the reads match read(DataInput) exactly and must stay in
        // step with both write overloads.
        try {
            canceled = input.readLong();
            cardNo = input.readUTF();
            endTime = input.readLong();
            hotelId = input.readLong();
            memberId = input.readLong();
            operateType = input.readLong();
            operatorId = input.readLong();
            size = input.readInt();
            start = input.readInt();
            startTime = input.readLong();
            kindCode = input.readInt();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public CloudFlowRecordArg newObject() {
        // New instance with defaults only: kindCode 1, cardNo null and all other numbers 0.
        return new CloudFlowRecordArg();
    }

    @Override
    public CloudFlowRecordArg[] newArray(int size) {
        return new CloudFlowRecordArg[size];
    }

    /**
     * 从json对象内读取相应的字段值即可
     *
     * @param objectOfJson json数据对象
     * @return 执行结果
     */
    @Override
    public JsonObject read(JsonObject objectOfJson) {
        try {
            // Each field is looked up by a key equal to its name; a null return means some lookup
            // threw after earlier fields were already assigned.
            canceled = objectOfJson.readLong("canceled");
            cardNo = objectOfJson.readUTF("cardNo");
            endTime = objectOfJson.readLong("endTime");
            hotelId = objectOfJson.readLong("hotelId");
            memberId = objectOfJson.readLong("memberId");
            operateType = objectOfJson.readLong("operateType");
            operatorId = objectOfJson.readLong("operatorId");
            size = objectOfJson.readInt("size");
            start = objectOfJson.readInt("start");
            startTime = objectOfJson.readLong("startTime");
            kindCode = objectOfJson.readInt("kindCode");
            return objectOfJson;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 将字段值写入json对象
     *
     * @param objectOfJson json数据对象
     * @return 执行结果
     */
    @Override
    public JsonObject write(JsonObject objectOfJson) {
        try {
            // Puts the same eleven keys that read(JsonObject) looks up and returns the given
            // object, or null if a put throws.
            objectOfJson.put("canceled", canceled);
            objectOfJson.put("cardNo", cardNo);
            objectOfJson.put("endTime", endTime);
            objectOfJson.put("hotelId", hotelId);
            objectOfJson.put("memberId", memberId);
            objectOfJson.put("operateType", operateType);
            objectOfJson.put("operatorId", operatorId);
            objectOfJson.put("size", size);
            objectOfJson.put("start", start);
            objectOfJson.put("startTime", startTime);
            objectOfJson.put("kindCode", kindCode);
            return objectOfJson;
        } catch (Throwable e) {
            return null;
        }
    }
}
