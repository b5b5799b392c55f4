/*
 * Holds one service charge record and converts it between a binary stream and a JSON object. The
 * binary pair writes and reads all fifteen fields in one fixed order. The JSON pair uses one key
 * per field, each named exactly as the field. Each conversion catches any Throwable and reports
 * failure through its return value instead of throwing. The accessors below only get or set the
 * plain fields.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudServiceCharge extends Saveable<CloudServiceCharge> {
    /**
     * Shared instance that lets callers reach newObject, newArray or the read methods without
     * first building a record; calling a read method on it directly overwrites this shared
     * instance's own fields.
     */
    public static final CloudServiceCharge READER = new CloudServiceCharge();
    private long id = 0l;
    private String serviceNo = "";//服务编号
    private String serviceName = "";//服务名字
    private int serviceRate = 0;//服务处理费率
    private int serviceMarkup = 0;//服务加价
    private int serviceMixAmt = 0;//服务最低消费
    private String remark = "";//备注
    private String createBy = "";//创建人员
    private long createDate = 0;//创建日期
    private String updateBy = "";//更新人员
    private long hotelinfoId = 0;//酒店ID
    private String serviceType = "";//服务类型
    private int serviceTimeInterval = 0;//服务时长
    private int price = 0;//价格
    private String status = "";//服务状态

    @Override
    public CloudServiceCharge newObject() {
        return new CloudServiceCharge();
    }

    @Override
    public CloudServiceCharge[] newArray(int size) {
        return new CloudServiceCharge[size];
    }

    /**
     * Writes longs, UTF strings and ints in a fixed order that read(DataInput) must mirror
     * exactly, because the stream carries no field names. Moving, adding or dropping a field here
     * without the same change there shifts every later value. Returns false on any Throwable, and
     * dst may then already hold part of the record.
     */
    @Override
    public boolean write(DataOutput dst) {
        try {
            dst.writeLong(id);
            dst.writeUTF(serviceNo);
            dst.writeUTF(serviceName);
            dst.writeInt(serviceRate);
            dst.writeInt(serviceMarkup);
            dst.writeInt(serviceMixAmt);
            dst.writeUTF(remark);
            dst.writeUTF(createBy);
            dst.writeLong(createDate);
            dst.writeUTF(updateBy);
            dst.writeLong(hotelinfoId);
            dst.writeUTF(serviceType);
            dst.writeInt(serviceTimeInterval);
            dst.writeInt(price);
            dst.writeUTF(status);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    /**
     * Reads the fields back in the order write(DataOutput) produced them. If reading fails midway,
     * the fields read before the failure keep their new values and the rest keep their old ones,
     * and the method returns false.
     */
    @Override
    public boolean read(DataInput src) {

        try {
            id = src.readLong();
            serviceNo = src.readUTF();
            serviceName = src.readUTF();
            serviceRate = src.readInt();
            serviceMarkup = src.readInt();
            serviceMixAmt = src.readInt();
            remark = src.readUTF();
            createBy = src.readUTF();
            createDate = src.readLong();
            updateBy = src.readUTF();
            hotelinfoId = src.readLong();
            serviceType = src.readUTF();
            serviceTimeInterval = src.readInt();
            price = src.readInt();
            status = src.readUTF();
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    /**
     * Fills each field from the JSON key of the same name, so key order does not matter here,
     * unlike in the binary form. Returns the same object on success, or null if any read throws;
     * fields read before the failure stay changed.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            id = object.readLong("id");
            serviceNo = object.readUTF("serviceNo");
            serviceName = object.readUTF("serviceName");
            serviceRate = object.readInt("serviceRate");
            serviceMarkup = object.readInt("serviceMarkup");
            serviceMixAmt = object.readInt("serviceMixAmt");
            remark = object.readUTF("remark");
            createBy = object.readUTF("createBy");
            createDate = object.readLong("createDate");
            updateBy = object.readUTF("updateBy");
            hotelinfoId = object.readLong("hotelinfoId");
            serviceType = object.readUTF("serviceType");
            serviceTimeInterval = object.readInt("serviceTimeInterval");
            price = object.readInt("price");
            status = object.readUTF("status");
        } catch (Throwable e) {
            return null;
        }
        return object;
    }

    /**
     * Puts every field under its own name and returns dst, or null if a put throws; dst may then
     * hold only some of the keys.
     */
    @Override
    public JsonObject write(JsonObject dst) {
        try {
            dst.put("id", id);
            dst.put("serviceNo", serviceNo);
            dst.put("serviceName", serviceName);
            dst.put("serviceRate", serviceRate);
            dst.put("serviceMarkup", serviceMarkup);
            dst.put("serviceMixAmt", serviceMixAmt);
            dst.put("remark", remark);
            dst.put("createBy", createBy);
            dst.put("createDate", createDate);
            dst.put("updateBy", updateBy);
            dst.put("hotelinfoId", hotelinfoId);
            dst.put("serviceType", serviceType);
            dst.put("serviceTimeInterval", serviceTimeInterval);
            dst.put("price", price);
            dst.put("status", status);
        } catch (Throwable e) {
            return null;
        }
        return dst;
    }

    /**
     * Setters below store any value exactly as given, with no range or null check.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(int serviceRate) {
        this.serviceRate = serviceRate;
    }

    public int getServiceMarkup() {
        return serviceMarkup;
    }

    public void setServiceMarkup(int serviceMarkup) {
        this.serviceMarkup = serviceMarkup;
    }

    public int getServiceMixAmt() {
        return serviceMixAmt;
    }

    public void setServiceMixAmt(int serviceMixAmt) {
        this.serviceMixAmt = serviceMixAmt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public long getHotelinfoId() {
        return hotelinfoId;
    }

    public void setHotelinfoId(long hotelinfoId) {
        this.hotelinfoId = hotelinfoId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getServiceTimeInterval() {
        return serviceTimeInterval;
    }

    public void setServiceTimeInterval(int serviceTimeInterval) {
        this.serviceTimeInterval = serviceTimeInterval;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
