/*
 * Describes one print job: its id, order number, creation time, status, target printer id and
 * name, receipt type and name, table and an error description. Each job is copied to and from a
 * keyed JSON object and a positional binary stream. It is the element type of the job arrays in
 * PrintJobListRsp, which builds them through READER.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class PrintJobTO extends Saveable<PrintJobTO> {

    private final static String TAG = PrintJobTO.class.getSimpleName();

    /**
     * Shared factory instance; PrintJobListRsp calls readArray on it and passes it to
     * readSaveableArray to build jobs arrays.
     */
    public static final PrintJobTO READER = new PrintJobTO();

    /**
     * 打印任务id
     */
    private String jobId;

    /**
     * 打印任务对应订单号
     */
    private String orderNo;

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 任务状态
     */
    private int status;

    /**
     * 打印机id
     */
    private long printerId;

    /**
     * 打印机名称
     */
    private String printerName;

    /**
     * 小票类型
     */
    private int receiptType;

    /**
     * 小票名称
     */
    private String receiptName;

    /**
     * 实际桌号
     */
    private String table;

    /**
     * 错误描述
     */
    private String errorDesc;

    @Override
    public PrintJobTO[] newArray(int size) {
        return new PrintJobTO[size];
    }

    @Override
    public PrintJobTO newObject() {
        return new PrintJobTO();
    }

    @Override
    public void doRead(JsonObject io) throws Exception {
        // Values are looked up by key, so orderNo being read near the end needs no matching
        // position in doWrite(JsonObject).
        jobId = io.readUTF("jobId");
        createTime = io.readLong("createTime");
        status = io.readInt("status");
        printerId = io.readLong("printerId");
        printerName = io.readUTF("printerName");
        receiptType = io.readInt("receiptType");
        receiptName = io.readUTF("receiptName");
        table = io.readUTF("table");
        orderNo = io.readUTF("orderNo");
        errorDesc = io.readUTF("errorDesc");
    }

    @Override
    public boolean doRead(DataInput data) throws Exception {
        // Binary order is jobId, createTime, status, printerId, printerName, receiptType,
        // receiptName, table, orderNo, errorDesc. The widths must match doWrite(DataOutput)
        // exactly, since reading printerId as an int instead of a long would shift every later
        // field by four bytes.
        jobId = data.readUTF();
        createTime = data.readLong();
        status = data.readInt();
        printerId = data.readLong();
        printerName = data.readUTF();
        receiptType = data.readInt();
        receiptName = data.readUTF();
        table = data.readUTF();
        orderNo = data.readUTF();
        errorDesc = data.readUTF();

        return true;
    }

    @Override
    public void doWrite(DataOutput data) throws Exception {
        // Writes the same ten fields in the same order as doRead(DataInput); orderNo is ninth in
        // the stream even though it is declared second in the class.
        data.writeUTF(jobId);
        data.writeLong(createTime);
        data.writeInt(status);
        data.writeLong(printerId);
        data.writeUTF(printerName);
        data.writeInt(receiptType);
        data.writeUTF(receiptName);
        data.writeUTF(table);
        data.writeUTF(orderNo);
        data.writeUTF(errorDesc);
    }

    @Override
    public void doWrite(JsonObject io) throws Exception {
        io.put("jobId", jobId);
        io.put("createTime", createTime);
        io.put("status", status);
        io.put("printerId", printerId);
        io.put("printerName", printerName);
        io.put("receiptType", receiptType);
        io.put("receiptName", receiptName);
        io.put("table", table);
        io.put("orderNo", orderNo);
        io.put("errorDesc", errorDesc);
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getPrinterId() {
        return printerId;
    }

    public void setPrinterId(long printerId) {
        this.printerId = printerId;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public String toString() {
        return GsonUtil.toString(this);
    }
}
