/*
 * Describes a paged query for print jobs: a device id, filters on status, printer id, printer type
 * and receipt type, a page number and size, and a queryAll flag. All eight fields are copied to
 * and from a keyed JSON object and a positional binary stream. newObject, newArray and READER let
 * generic Saveable code create instances while reading.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class PrintJobListReq extends Saveable<PrintJobListReq> {

    private static final String TAG = PrintJobListReq.class.getSimpleName();

    /**
     * Shared instance handed to generic reading code as a factory; its own fields stay at their
     * defaults unless a setter is called on it.
     */
    public static final PrintJobListReq READER = new PrintJobListReq();

    /**
     * 设备id
     */
    private String deviceId;

    /**
     * 请求状态
     */
    private int status;

    /**
     * 打印机id，小票打印机id
     */
    private int printerId;


    /**
     * 打印机分类
     */
    private int printerType;

    /**
     * 小票类型
     */
    private int receiptType;

    /**
     * 页号
     */
    private int pageNo;

    /**
     * 页大小
     */
    private int pageSize;
    
    /**
     * Serialized last in both forms; in the binary stream it follows pageSize, so a field appended
     * after it leaves the earlier layout unchanged.
     */
    private boolean queryAll;

    @Override
    public PrintJobListReq[] newArray(int size) {
        return new PrintJobListReq[size];
    }

    @Override
    public PrintJobListReq newObject() {
        return new PrintJobListReq();
    }

    @Override
    public void doRead(JsonObject io) throws Exception {
        // Each field is read by its own key, so this order need not mirror doWrite(JsonObject).
        deviceId = io.readUTF("deviceId");
        status = io.readInt("status");
        printerId = io.readInt("printerId");
        printerType = io.readInt("printerType");
        receiptType = io.readInt("receiptType");
        pageNo = io.readInt("pageNo");
        pageSize = io.readInt("pageSize");
        queryAll = io.readBoolean("queryAll");
    }

    @Override
    public void doWrite(JsonObject io) throws Exception {
        io.put("deviceId", deviceId);
        io.put("status", status);
        io.put("printerId", printerId);
        io.put("printerType", printerType);
        io.put("receiptType", receiptType);
        io.put("pageNo", pageNo);
        io.put("pageSize", pageSize);
        io.put("queryAll", queryAll);
    }

    @Override
    public boolean doRead(DataInput data) throws Exception {
        // Positional read: one UTF string, six ints, then one boolean, in exactly the order
        // doWrite(DataOutput) emits them. Swapping two of the int lines would still compile but
        // silently exchange their values.
        deviceId = data.readUTF();
        status = data.readInt();
        printerId = data.readInt();
        printerType = data.readInt();
        receiptType = data.readInt();
        pageNo = data.readInt();
        pageSize = data.readInt();
        queryAll = data.readBoolean();

        return true;
    }

    @Override
    public void doWrite(DataOutput data) throws Exception {
        // This order is the binary layout; any field added or moved here must be mirrored at the
        // same position in doRead(DataInput).
        data.writeUTF(deviceId);
        data.writeInt(status);
        data.writeInt(printerId);
        data.writeInt(printerType);
        data.writeInt(receiptType);
        data.writeInt(pageNo);
        data.writeInt(pageSize);
        data.writeBoolean(queryAll);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPrinterId() {
        return printerId;
    }

    public void setPrinterId(int printerId) {
        this.printerId = printerId;
    }

    public int getPrinterType() {
        return printerType;
    }

    public void setPrinterType(int printerType) {
        this.printerType = printerType;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isQueryAll() {
        return queryAll;
    }

    public void setQueryAll(boolean queryAll) {
        this.queryAll = queryAll;
    }

    public String toString() {
        return GsonUtil.toString(this);
    }
}
