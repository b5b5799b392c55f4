/*
 * Pairs a printer id with the id of the spare printer linked to it. It carries the pair in JSON
 * and binary form as two longs, printerId first.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class PrinterSpareTO extends Saveable<PrinterSpareTO> {
    private static final String TAG = PrinterSpareTO.class.getSimpleName();

    /**
     * Prototype used to create instances and arrays when this type is decoded as a nested element.
     */
    public final static PrinterSpareTO READER = new PrinterSpareTO();

    @Override
    public PrinterSpareTO[] newArray(int size) {
        return new PrinterSpareTO[size];
    }

    @Override
    public PrinterSpareTO newObject() {
        return new PrinterSpareTO();
    }

    /**
     * 要打印 打印机 id
     */
    private long printerId;

    /**
     * 本地打印机关联的 备用打印机id
     */
    private long printerSpareId;

    @Override
    public void doRead(JsonObject ctx) throws Exception {
        printerId = ctx.readLong("printerId");
        printerSpareId = ctx.readLong("printerSpareId");
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        printerId = in.readLong();
        printerSpareId = in.readLong();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeLong(printerId);
        out.writeLong(printerSpareId);
    }

    public long getPrinterId() {
        return printerId;
    }

    public void setPrinterId(long printerId) {
        this.printerId = printerId;
    }

    @Override
    public void doWrite(JsonObject ctx) throws Exception {
        ctx.put("printerId", printerId);
        ctx.put("printerSpareId", printerSpareId);
    }

    public long getPrinterSpareId() {
        return printerSpareId;
    }

    public void setPrinterSpareId(long printerSpareId) {
        this.printerSpareId = printerSpareId;
    }

    @Override
    public String toString() {
        return GsonUtil.toString(this);
    }
}
