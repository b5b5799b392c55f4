/*
 * Holds store-level print settings: a list of category codes, two lists of printer ids and two
 * boolean switches. It converts to and from JSON and a binary stream. In the binary form the int
 * and long arrays go through IOTool helpers and the two flags follow them. Only the unversioned
 * binary overloads are overridden here.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class PrintSettingTO extends Saveable<PrintSettingTO> {
    private static final String TAG = PrintSettingTO.class.getSimpleName();

    /**
     * Prototype instance used to create objects and arrays of this type during decoding.
     */
    public final static PrintSettingTO READER = new PrintSettingTO();

    @Override
    public PrintSettingTO[] newArray(int size) {
        return new PrintSettingTO[size];
    }

    @Override
    public PrintSettingTO newObject() {
        return new PrintSettingTO();
    }

    /**
     * 出品单分类
     */
    private int[] outPrintTypes;

    /**
     * 出品单打印机
     */
    private long[] outPrints;

    /**
     * 扫码点餐打印机
     */
    private long[] h5Prints;

    /**
     * 提醒出品单合并全局分部分单开关，为true时  提醒出品单将会按分类合并在全局分部打印机上开启
     */
    private boolean mergeFoodGlobal;

    /**
     * 多口味标签缺码时过滤开关
     */
    private boolean missingCode;

    @Override
    public void doRead(JsonObject ctx) throws Exception {
        outPrintTypes = ctx.readIntArray("outPrintTypes");
        outPrints = ctx.readLongArray("outPrints");
        h5Prints = ctx.readLongArray("h5Prints");
        mergeFoodGlobal = ctx.readBoolean("mergeFoodGlobal");
        missingCode = ctx.readBoolean("missingCode");
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        outPrintTypes = IOTool.readIntArray(in);
        outPrints = IOTool.readLongArray(in);
        h5Prints = IOTool.readLongArray(in);
        mergeFoodGlobal = in.readBoolean();
        missingCode = in.readBoolean();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        IOTool.writeIntArray(out, outPrintTypes);
        IOTool.writeLongArray(out, outPrints);
        IOTool.writeLongArray(out, h5Prints);
        out.writeBoolean(mergeFoodGlobal);
        out.writeBoolean(missingCode);
    }

    public int[] getOutPrintTypes() {
        return outPrintTypes;
    }

    public void setOutPrintTypes(int[] outPrintTypes) {
        this.outPrintTypes = outPrintTypes;
    }

    public long[] getOutPrints() {
        return outPrints;
    }

    public void setOutPrints(long[] outPrints) {
        this.outPrints = outPrints;
    }

    public long[] getH5Prints() {
        return h5Prints;
    }

    public void setH5Prints(long[] h5Prints) {
        this.h5Prints = h5Prints;
    }

    public boolean isMergeFoodGlobal() {
        return mergeFoodGlobal;
    }

    public void setMergeFoodGlobal(boolean mergeFoodGlobal) {
        this.mergeFoodGlobal = mergeFoodGlobal;
    }

    @Override
    public void doWrite(JsonObject ctx) throws Exception {
        ctx.put("outPrintTypes", outPrintTypes);
        ctx.put("outPrints", outPrints);
        ctx.put("h5Prints", h5Prints);
        ctx.put("mergeFoodGlobal", mergeFoodGlobal);
        ctx.put("missingCode", missingCode);
    }

    public boolean isMissingCode() {
        return missingCode;
    }

    public void setMissingCode(boolean missingCode) {
        this.missingCode = missingCode;
    }

    @Override
    public String toString() {
        return GsonUtil.toString(this);
    }
}
