/*
 * Records that one receipt type is bound to one terminal, identified by bind type and terminal id.
 * It encodes this in JSON and binary form with fields in a fixed order; PrinterBindDeviceRsp
 * carries arrays of these.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class PrinterBindTO extends Saveable<PrinterBindTO> {
    private static final String TAG = PrinterBindTO.class.getSimpleName();

    /**
     * Prototype whose newObject and newArray are used when arrays of bind records are decoded, as
     * in PrinterBindDeviceRsp.
     */
    public final static PrinterBindTO READER = new PrinterBindTO();

    @Override
    public PrinterBindTO[] newArray(int size) {
        return new PrinterBindTO[size];
    }

    @Override
    public PrinterBindTO newObject() {
        return new PrinterBindTO();
    }

    /**
     * 打印机绑定的凭证类型,1收银水单(分餐) 2菜品出品单（下单）3, 汇总单（交接班） 529捡料状态打印, 530捡料口令打印, 591打印全部,592打印缺失, 593打印增加
     */
    private int receiptType;

    /**
     * 绑定终端类型: 1收银机 2捡料播报器
     */
    private int bindType;

    /**
     * 绑定终端id：bind_type=1: 收银机id bind_type=2: poss_id
     */
    private String bindId;

    /**
     * Sets all three serialized fields at once; the no-argument constructor below is still needed
     * because newObject calls it when decoding.
     */
    public PrinterBindTO(int receiptType, int bindType, String bindId) {
        this.receiptType = receiptType;
        this.bindType = bindType;
        this.bindId = bindId;
    }

    public PrinterBindTO() {

    }

    @Override
    public void doRead(JsonObject ctx) throws Exception {
        receiptType = ctx.readInt("receiptType");
        bindType = ctx.readInt("bindType");
        bindId = ctx.readUTF("bindId");
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        receiptType = in.readInt();
        bindType = in.readInt();
        bindId = in.readUTF();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeInt(receiptType);
        out.writeInt(bindType);
        out.writeUTF(bindId);
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    @Override
    public void doWrite(JsonObject ctx) throws Exception {
        ctx.put("receiptType", receiptType);
        ctx.put("bindType", bindType);
        ctx.put("bindId", bindId);
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    @Override
    public String toString() {
        return GsonUtil.toString(this);
    }
}
