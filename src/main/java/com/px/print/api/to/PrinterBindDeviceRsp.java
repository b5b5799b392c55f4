/*
 * Bundles a bind response: an array of PrinterBindDeviceTO entries and an array of PrinterBindTO
 * entries. Both arrays are encoded in JSON, plain binary and versioned binary form, always devices
 * first and binds second. Each element is decoded through its type's READER.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class PrinterBindDeviceRsp extends Saveable<PrinterBindDeviceRsp> {
    private static final String TAG = PrinterBindDeviceRsp.class.getSimpleName();

    /**
     * Prototype used to build instances and arrays of this type when it is itself decoded as a
     * nested element.
     */
    public final static PrinterBindDeviceRsp READER = new PrinterBindDeviceRsp();

    @Override
    public PrinterBindDeviceRsp[] newArray(int size) {
        return new PrinterBindDeviceRsp[size];
    }

    @Override
    public PrinterBindDeviceRsp newObject() {
        return new PrinterBindDeviceRsp();
    }

    /**
     * 绑定信息反馈
     */
    private PrinterBindDeviceTO[] devices;

    /**
     * 不需要打印的凭证
     */
    private PrinterBindTO[] binds;

    @Override
    public void doRead(JsonObject ctx) throws Exception {
        devices = ctx.readSaveableArray("devices", PrinterBindDeviceTO.READER);
        binds = ctx.readSaveableArray("binds", PrinterBindTO.READER);
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        devices = PrinterBindDeviceTO.READER.readArray(in);
        binds = PrinterBindTO.READER.readArray(in);
        return true;
    }

    @Override
    public boolean doRead(DataInput in, int version) throws Exception {
        devices = PrinterBindDeviceTO.READER.readArray(in, version);
        binds = PrinterBindTO.READER.readArray(in, version);
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        writeSaveableArray(out, devices);
        writeSaveableArray(out, binds);
    }

    @Override
    public void doWrite(DataOutput out, int version) throws Exception {
        writeSaveableArray(out, devices, version);
        writeSaveableArray(out, binds, version);
    }

    public PrinterBindDeviceTO[] getDevices() {
        return devices;
    }

    public void setDevices(PrinterBindDeviceTO[] devices) {
        this.devices = devices;
    }

    @Override
    public void doWrite(JsonObject ctx) throws Exception {
        ctx.put("devices", devices);
        ctx.put("binds", binds);
    }

    public PrinterBindTO[] getBinds() {
        return binds;
    }

    public void setBinds(PrinterBindTO[] binds) {
        this.binds = binds;
    }

    @Override
    public String toString() {
        return GsonUtil.toString(this);
    }
}
