/*
 * Links an entry, identified by id and index, to a printer by id and name. These four fields are
 * serialized to keyed JSON and to a positional binary stream. Its natural ordering only separates
 * entries whose printerId is 0 from the rest.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class PrintMoneyBoxTO extends Saveable<PrintMoneyBoxTO> implements Comparable<PrintMoneyBoxTO> {

    private static final String TAG = PrintMoneyBoxTO.class.getSimpleName();

    public static final PrintMoneyBoxTO READER = new PrintMoneyBoxTO();

    /**
     * id
     */
    private long id;

    /**
     * index
     */
    private int index;

    /**
     * 打印机id
     */
    private long printerId;

    /**
     * 打印机名称
     */
    private String printerName;

    @Override
    public PrintMoneyBoxTO[] newArray(int size) {
        return new PrintMoneyBoxTO[size];
    }

    @Override
    public PrintMoneyBoxTO newObject() {
        return new PrintMoneyBoxTO();
    }

    @Override
    public void doRead(JsonObject io) throws Exception {
        id = io.readLong("id");
        index = io.readInt("index");
        printerId = io.readLong("printerId");
        printerName = io.readUTF("printerName");
    }

    @Override
    public void doWrite(JsonObject io) throws Exception {
        io.put("id", id);
        io.put("index", index);
        io.put("printerId", printerId);
        io.put("printerName", printerName);
    }

    @Override
    public boolean doRead(DataInput data) throws Exception {
        // Binary order long, int, long, then UTF string must match doWrite(DataOutput).
        id = data.readLong();
        index = data.readInt();
        printerId = data.readLong();
        printerName = data.readUTF();

        return true;
    }

    @Override
    public void doWrite(DataOutput data) throws Exception {
        data.writeLong(id);
        data.writeInt(index);
        data.writeLong(printerId);
        data.writeUTF(printerName);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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

    public String toString() {
        return GsonUtil.toString(this);
    }

    @Override
    public int compareTo(PrintMoneyBoxTO to) {
        if (this.getPrinterId() == 0L) {
            return -1;
        } else if (to.getPrinterId() == 0L) {
            return 1;
        }
        return 0;
    }
}
