/*
 * Holds one printer's configuration and converts it to and from two forms: a JSON object keyed by
 * field name, and a binary stream where fields are identified only by position. The shared READER
 * instance acts as a factory through newObject and newArray, so the Saveable base can create
 * single instances and arrays while reading. Nested receipts are read through
 * PrintReceiptTO.READER in the same way. The binary reads and writes visit the fields in one fixed
 * sequence, so each doRead must stay in step with its matching doWrite. The versioned pair differ
 * from the plain pair only in passing the version down to the receipt array.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

/**
 * Callers read and write through the Saveable base, which calls back into the doRead and doWrite
 * overrides below.
 */
public class PrinterTO extends Saveable<PrinterTO>{

    private long id;
    private String name;
    private String deviceIdOwn;
    private String deviceIdSdk;
    private String[] deviceIdUse;
    private int comm;
    private String puid;
    private String puidDisplay;
    private String brand;
    private String model;
    private boolean missCode;
    private boolean driverDraw;
    private int width;
    private int buzzLevel;
    private int buzzTimes;
    private boolean moneyBox;
    private int status;
    private int type;
    private boolean enable;

    private int foodMerge;
    private int receiptMerge;

    private String[] areaIds;

    /**
     * Nested records that are serialized inside this one, each in its own PrintReceiptTO format,
     * placed between areaIds and categoryIds in the binary layout.
     */
    private PrintReceiptTO[] receipts;

    private long[] categoryIds;

    private int tempId;

    private long createTime;

    /**
     * A blank instance kept for its factory and read methods rather than for its field values, in
     * the same way PrintReceiptTO.READER is used below for receipts.
     */
    public static final PrinterTO READER = new PrinterTO();

    @Override
    public PrinterTO[] newArray(int size) {
        return new PrinterTO[size];
    }

    @Override
    public PrinterTO newObject() {
        return new PrinterTO();
    }

    @Override
    public void doRead(JsonObject o) throws Exception {
        id=o.readLong("id");
        name=o.readUTF("name");
        deviceIdOwn=o.readUTF("deviceIdOwn");
        deviceIdSdk=o.readUTF("deviceIdSdk");
        deviceIdUse=o.readStringArray("deviceIdUse");
        comm=o.readInt("comm");
        puid=o.readUTF("puid");
        puidDisplay=o.readUTF("puidDisplay");
        brand=o.readUTF("brand");
        model=o.readUTF("model");
        missCode=o.readBoolean("missCode");
        driverDraw=o.readBoolean("driverDraw");
        width=o.readInt("width");
        buzzLevel=o.readInt("buzzLevel");
        buzzTimes=o.readInt("buzzTimes");
        moneyBox=o.readBoolean("moneyBox");
        status=o.readInt("status");
        type=o.readInt("type");
        enable=o.readBoolean("enable");
        foodMerge=o.readInt("foodMerge");
        receiptMerge=o.readInt("receiptMerge");
        areaIds=o.readStringArray("areaIds");
        // Receipts are parsed by PrintReceiptTO's own reader, so their JSON shape is defined there
        // and not here.
        receipts=o.readSaveableArray("receipts", PrintReceiptTO.READER);
        categoryIds=o.readLongArray("categoryIds");
        tempId=o.readInt("tempId");
        createTime=o.readLong("createTime");
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        id=in.readLong();
        name=in.readUTF();
        deviceIdOwn=in.readUTF();
        deviceIdSdk=in.readUTF();
        deviceIdUse=IOTool.readStringArray(in);
        comm=in.readInt();
        puid=in.readUTF();
        puidDisplay=in.readUTF();
        brand=in.readUTF();
        model=in.readUTF();
        missCode=in.readBoolean();
        driverDraw=in.readBoolean();
        width=in.readInt();
        buzzLevel=in.readInt();
        buzzTimes=in.readInt();
        moneyBox=in.readBoolean();
        status=in.readInt();
        type=in.readInt();
        enable=in.readBoolean();
        foodMerge=in.readInt();
        receiptMerge=in.readInt();
        areaIds=IOTool.readStringArray(in);
        receipts=PrintReceiptTO.READER.readArray(in);
        categoryIds=IOTool.readLongArray(in);
        tempId=in.readInt();
        createTime=in.readLong();
        // Always reports success here, so a read failure reaches the caller only as an exception
        // thrown by one of the reads.
        return true;
    }

    @Override
    public boolean doRead(DataInput in, int version) throws Exception {
        id=in.readLong();
        name=in.readUTF();
        deviceIdOwn=in.readUTF();
        deviceIdSdk=in.readUTF();
        deviceIdUse=IOTool.readStringArray(in);
        comm=in.readInt();
        puid=in.readUTF();
        puidDisplay=in.readUTF();
        brand=in.readUTF();
        model=in.readUTF();
        missCode=in.readBoolean();
        driverDraw=in.readBoolean();
        width=in.readInt();
        buzzLevel=in.readInt();
        buzzTimes=in.readInt();
        moneyBox=in.readBoolean();
        status=in.readInt();
        type=in.readInt();
        enable=in.readBoolean();
        foodMerge=in.readInt();
        receiptMerge=in.readInt();
        areaIds=IOTool.readStringArray(in);
        // This is the only line in this method that uses version. Every field at this level is
        // laid out the same in every version.
        receipts=PrintReceiptTO.READER.readArray(in, version);
        categoryIds=IOTool.readLongArray(in);
        tempId=in.readInt();
        createTime=in.readLong();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeLong(id);
        out.writeUTF(name);
        out.writeUTF(deviceIdOwn);
        out.writeUTF(deviceIdSdk);
        IOTool.writeStringArray(out, deviceIdUse);
        out.writeInt(comm);
        out.writeUTF(puid);
        out.writeUTF(puidDisplay);
        out.writeUTF(brand);
        out.writeUTF(model);
        out.writeBoolean(missCode);
        out.writeBoolean(driverDraw);
        out.writeInt(width);
        out.writeInt(buzzLevel);
        out.writeInt(buzzTimes);
        out.writeBoolean(moneyBox);
        out.writeInt(status);
        out.writeInt(type);
        out.writeBoolean(enable);
        out.writeInt(foodMerge);
        out.writeInt(receiptMerge);
        IOTool.writeStringArray(out, areaIds);
        // Inherited helper that writes the receipt array so that
        // PrintReceiptTO.READER.readArray(in) can read it back in the matching doRead.
        writeSaveableArray(out, receipts);
        IOTool.writeLongArray(out, categoryIds);
        out.writeInt(tempId);
        out.writeLong(createTime);
    }

    @Override
    public void doWrite(DataOutput out, int version) throws Exception {
        out.writeLong(id);
        out.writeUTF(name);
        out.writeUTF(deviceIdOwn);
        out.writeUTF(deviceIdSdk);
        IOTool.writeStringArray(out, deviceIdUse);
        out.writeInt(comm);
        out.writeUTF(puid);
        out.writeUTF(puidDisplay);
        out.writeUTF(brand);
        out.writeUTF(model);
        out.writeBoolean(missCode);
        out.writeBoolean(driverDraw);
        out.writeInt(width);
        out.writeInt(buzzLevel);
        out.writeInt(buzzTimes);
        out.writeBoolean(moneyBox);
        out.writeInt(status);
        out.writeInt(type);
        out.writeBoolean(enable);
        out.writeInt(foodMerge);
        out.writeInt(receiptMerge);
        IOTool.writeStringArray(out, areaIds);
        // The version is passed only to the receipts, matching the readArray(in, version) call on
        // the read side.
        writeSaveableArray(out, receipts, version);
        IOTool.writeLongArray(out, categoryIds);
        out.writeInt(tempId);
        out.writeLong(createTime);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceIdOwn() {
        return deviceIdOwn;
    }

    public void setDeviceIdOwn(String deviceIdOwn) {
        this.deviceIdOwn = deviceIdOwn;
    }

    public String getDeviceIdSdk() {
        return deviceIdSdk;
    }

    public void setDeviceIdSdk(String deviceIdSdk) {
        this.deviceIdSdk = deviceIdSdk;
    }

    /**
     * Returns the stored array itself, so changes made by the caller alter this object's state.
     */
    public String[] getDeviceIdUse() {
        return deviceIdUse;
    }

    public void setDeviceIdUse(String[] deviceIdUse) {
        this.deviceIdUse = deviceIdUse;
    }

    public int getComm() {
        return comm;
    }

    public void setComm(int comm) {
        this.comm = comm;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getPuidDisplay() {
        return puidDisplay;
    }

    public void setPuidDisplay(String puidDisplay) {
        this.puidDisplay = puidDisplay;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean isMissCode() {
        return missCode;
    }

    public void setMissCode(boolean missCode) {
        this.missCode = missCode;
    }

    public boolean isDriverDraw() {
        return driverDraw;
    }

    public void setDriverDraw(boolean driverDraw) {
        this.driverDraw = driverDraw;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getBuzzLevel() {
        return buzzLevel;
    }

    public void setBuzzLevel(int buzzLevel) {
        this.buzzLevel = buzzLevel;
    }

    public int getBuzzTimes() {
        return buzzTimes;
    }

    public void setBuzzTimes(int buzzTimes) {
        this.buzzTimes = buzzTimes;
    }

    public boolean isMoneyBox() {
        return moneyBox;
    }

    public void setMoneyBox(boolean moneyBox) {
        this.moneyBox = moneyBox;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getFoodMerge() {
        return foodMerge;
    }

    public void setFoodMerge(int foodMerge) {
        this.foodMerge = foodMerge;
    }

    public int getReceiptMerge() {
        return receiptMerge;
    }

    public void setReceiptMerge(int receiptMerge) {
        this.receiptMerge = receiptMerge;
    }

    public String[] getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String[] areaIds) {
        this.areaIds = areaIds;
    }

    public PrintReceiptTO[] getReceipts() {
        return receipts;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show up when this object
     * is serialized.
     */
    public void setReceipts(PrintReceiptTO[] receipts) {
        this.receipts = receipts;
    }

    public long[] getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(long[] categoryIds) {
        this.categoryIds = categoryIds;
    }

    public int getTempId() {
        return tempId;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("id", id);
        json.put("name", name);
        json.put("deviceIdOwn", deviceIdOwn);
        json.put("deviceIdSdk", deviceIdSdk);
        json.put("deviceIdUse", deviceIdUse);
        json.put("comm", comm);
        json.put("puid", puid);
        json.put("puidDisplay", puidDisplay);
        json.put("brand", brand);
        json.put("model", model);
        json.put("missCode", missCode);
        json.put("driverDraw", driverDraw);
        json.put("width", width);
        json.put("buzzLevel", buzzLevel);
        json.put("buzzTimes", buzzTimes);
        json.put("moneyBox", moneyBox);
        json.put("status", status);
        json.put("type", type);
        json.put("enable", enable);
        json.put("foodMerge", foodMerge);
        json.put("receiptMerge", receiptMerge);
        json.put("areaIds", areaIds);
        json.put("receipts", receipts);
        json.put("categoryIds", categoryIds);
        json.put("tempId", tempId);
        // createTime is the last field in both JSON and binary form, and its accessors sit below
        // the JSON writer.
        json.put("createTime", createTime);
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Delegates to GsonUtil, so the text shows this object's fields as GsonUtil serializes
        // them, not the key layout written by doWrite(JsonObject).
        return GsonUtil.toString(this);
    }

    private static final String TAG = PrinterTO.class.getSimpleName();
}
