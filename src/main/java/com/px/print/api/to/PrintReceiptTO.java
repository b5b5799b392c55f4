/*
 * Describes one receipt print job: printer type, receipt type, name, copy count, the print bytes,
 * button data held as a single string, and a list of PrintReceiptSettingTO entries for set-meal
 * receipts. It round-trips through JSON, plain binary and versioned binary forms. Each binary
 * reader consumes fields in the order its writer produces them. Nested settings are decoded
 * through PrintReceiptSettingTO.READER, and in the versioned form the version number is passed
 * down to them.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class PrintReceiptTO extends Saveable<PrintReceiptTO> {
    private static final String TAG = PrintReceiptTO.class.getSimpleName();

    /**
     * Shared prototype used as the factory when arrays of this type are decoded.
     */
    public final static PrintReceiptTO READER = new PrintReceiptTO();

    @Override
    public PrintReceiptTO[] newArray(int size) {
        return new PrintReceiptTO[size];
    }

    @Override
    public PrintReceiptTO newObject() {
        return new PrintReceiptTO();
    }

    //打印机类型 58mm  80mm
    private int printerType;

    //类型 菜品小票,汇总小票,结账小票
    private int type;

    //名称
    private String name;

    //打印份数
    private int count;

    //打印数据:二进制数组
    private byte[] document;

    //按钮json 数据
    private String buttons;

    public int getPrinterType() {
        return printerType;
    }

    public void setPrinterType(int printerType) {
        this.printerType = printerType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public byte[] getDocument() {
        return document;
    }

    public void setDocument(byte[] document) {
        this.document = document;
    }

    public String getButtons() {
        return buttons;
    }

    public void setButtons(String buttons) {
        this.buttons = buttons;
    }

    @Override
    public void doWrite(JsonObject ctx) throws Exception {
        ctx.put("printerType", printerType);
        ctx.put("type", type);
        ctx.put("name", name);
        ctx.put("count", count);
        ctx.put("document", document);
        ctx.put("buttons", buttons);
        ctx.put("settings", settings);
    }

    /**
     * Encoded after buttons in every format, so it is always the last field in the binary layout.
     */
    private PrintReceiptSettingTO[] settings;//套餐小票: 小票列表

    @Override
    public void doRead(JsonObject ctx) throws Exception {
        printerType = ctx.readInt("printerType");
        type = ctx.readInt("type");
        name = ctx.readUTF("name");
        count = ctx.readInt("count");
        document = ctx.readByteArray("document");
        buttons = ctx.readUTF("buttons");
        settings = ctx.readSaveableArray("settings", PrintReceiptSettingTO.READER);
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        printerType = in.readInt();
        type = in.readInt();
        name = in.readUTF();
        count = in.readInt();
        document = IOTool.readByteArray(in);
        buttons = in.readUTF();
        settings = PrintReceiptSettingTO.READER.readArray(in);
        return true;
    }

    @Override
    public boolean doRead(DataInput in, int version) throws Exception {
        printerType = in.readInt();
        type = in.readInt();
        name = in.readUTF();
        count = in.readInt();
        document = IOTool.readByteArray(in);
        buttons = in.readUTF();
        settings = PrintReceiptSettingTO.READER.readArray(in, version);
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeInt(printerType);
        out.writeInt(type);
        out.writeUTF(name);
        out.writeInt(count);
        IOTool.writeByteArray(out, document);
        out.writeUTF(buttons);
        writeSaveableArray(out, settings);
    }

    @Override
    public void doWrite(DataOutput out, int version) throws Exception {
        out.writeInt(printerType);
        out.writeInt(type);
        out.writeUTF(name);
        out.writeInt(count);
        IOTool.writeByteArray(out, document);
        out.writeUTF(buttons);
        writeSaveableArray(out, settings, version);
    }

    public PrintReceiptSettingTO[] getSettings() {
        return settings;
    }

    public void setSettings(PrintReceiptSettingTO[] settings) {
        this.settings = settings;
    }

    @Override
    public String toString() {
        return GsonUtil.toString(this);
    }
}
