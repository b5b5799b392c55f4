/*
 * Carries one receipt setting: type, width, print bytes, area extensions, buttons, print time and
 * a last flag. It moves through three encodings: JSON, plain binary and versioned binary. Each
 * binary reader consumes fields in exactly the order its matching writer emits them, so a field
 * change must be made in the read and write methods together. Instances sort newest-first by time,
 * while equality and hashing look only at type and width.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

import java.util.Objects;

public class PrintReceiptSettingTO extends Saveable<PrintReceiptSettingTO> implements Comparable<PrintReceiptSettingTO> {
    private static final String TAG = PrintReceiptSettingTO.class.getSimpleName();

    /**
     * Shared prototype whose newObject and newArray let readArray build instances of this type
     * when it is decoded as a nested array, as PrintReceiptTO does for its settings.
     */
    public final static PrintReceiptSettingTO READER = new PrintReceiptSettingTO();

    @Override
    public PrintReceiptSettingTO[] newArray(int size) {
        return new PrintReceiptSettingTO[size];
    }

    @Override
    public PrintReceiptSettingTO newObject() {
        return new PrintReceiptSettingTO();
    }

    /**
     * 小票类型
     */
    private int type;

    /**
     * 小票宽度	58/80
     */
    private int width;

    /**
     * 打印的二进制数组
     */
    private byte[] data;

    /**
     * 打印订单的扩展信息：打印区域信息
     */
    private PrintReceiptSettingExtTO[] exts;

    /**
     * 当前打印订单的按钮信息
     */
    private PrintReceiptButtonTO[] buttons;

    /**
     * 打印订单的时间
     */
    private long time;

    /**
     * In every encoding this is written and read after time, as the final field.
     */
    private boolean last;

    @Override
    public void doRead(JsonObject object) throws Exception {
        type = object.readInt("type");
        width = object.readInt("width");
        data = object.readByteArray("data");
        exts = object.readSaveableArray("exts",PrintReceiptSettingExtTO.READER);
        buttons = object.readSaveableArray("buttons", PrintReceiptButtonTO.READER);
        time = object.readLong("time");
        last = object.readBoolean("last");
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        type = in.readInt();
        width = in.readInt();
        data = IOTool.readByteArray(in);
        exts = PrintReceiptSettingExtTO.READER.readArray(in);
        buttons = PrintReceiptButtonTO.READER.readArray(in);
        time = in.readLong();
        last = in.readBoolean();
        return true;
    }

    @Override
    public boolean doRead(DataInput in, int version) throws Exception {
        type = in.readInt();
        width = in.readInt();
        data = IOTool.readByteArray(in);
        exts = PrintReceiptSettingExtTO.READER.readArray(in, version);
        buttons = PrintReceiptButtonTO.READER.readArray(in, version);
        time = in.readLong();
        last = in.readBoolean();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeInt(type);
        out.writeInt(width);
        IOTool.writeByteArray(out, data);
        writeSaveableArray(out, exts);
        writeSaveableArray(out, buttons);
        out.writeLong(time);
        out.writeBoolean(last);
    }

    @Override
    public void doWrite(DataOutput out, int version) throws Exception {
        out.writeInt(type);
        out.writeInt(width);
        IOTool.writeByteArray(out, data);
        writeSaveableArray(out, exts, version);
        writeSaveableArray(out, buttons, version);
        out.writeLong(time);
        out.writeBoolean(last);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public PrintReceiptSettingExtTO[] getExts() {
        return exts;
    }

    public void setExts(PrintReceiptSettingExtTO[] exts) {
        this.exts = exts;
    }

    public PrintReceiptButtonTO[] getButtons() {
        return buttons;
    }

    public void setButtons(PrintReceiptButtonTO[] buttons) {
        this.buttons = buttons;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void doWrite(JsonObject ctx) throws Exception {
        ctx.put("type", type);
        ctx.put("width", width);
        ctx.put("data", data);
        ctx.put("exts", exts);
        ctx.put("buttons", buttons);
        ctx.put("time", time);
        ctx.put("last", last);
    }


    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    @Override
    public int compareTo(PrintReceiptSettingTO po) {
        // Arguments are swapped to sort by descending time: with this.time 100 and po.time 200,
        // Long.compare(200, 100) returns 1, so the newer setting sorts first. Settings that are
        // equal under equals may still compare nonzero here, since ordering uses time only.
        return Long.compare(po.getTime(), getTime());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getType(), getWidth());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PrintReceiptSettingTO)) {
            return false;
        }
        PrintReceiptSettingTO printReceiptSettingTO = (PrintReceiptSettingTO) obj;
        return getType() == printReceiptSettingTO.getType() && getWidth() == printReceiptSettingTO.getWidth();
    }

    @Override
    public String toString() {
        return GsonUtil.toString(this);
    }
}
