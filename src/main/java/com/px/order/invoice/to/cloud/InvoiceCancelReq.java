/*
 * Request that names the orders to cancel by an array of order serial numbers, placed after the
 * base request fields. Each read and write calls InvoiceBaseReq first. The binary stream therefore
 * holds bizType, bizCustomerId, targetPath and then the array, and the JSON form gets orderIds
 * beside the three base keys.
 */
package com.px.order.invoice.to.cloud;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class InvoiceCancelReq extends InvoiceBaseReq<InvoiceCancelReq> {
    private static final String TAG = InvoiceCancelReq.class.getSimpleName();
    public static final InvoiceCancelReq READER = new InvoiceCancelReq();

    @Override
    public InvoiceCancelReq[] newArray(int size) {
        return new InvoiceCancelReq[size];
    }

    @Override
    public InvoiceCancelReq newObject() {
        return new InvoiceCancelReq();
    }

    @Override
    public void doRead(JsonObject json) throws Exception {
        super.doRead(json);
        orderIds = json.readStringArray("orderIds");
    }

    /**
     * Stops without reading orderIds if the base read reports failure. The base read shown in
     * InvoiceBaseReq always returns true.
     */
    @Override
    public boolean doRead(DataInput dataInput) throws Exception {
        if (!super.doRead(dataInput)) return false;
        orderIds = IOTool.readStringArray(dataInput);
        return true;
    }

    /**
     * InvoiceBaseReq overrides only the unversioned binary methods, so this super call reaches the
     * versioned read it inherits from Saveable rather than its own three-field doRead.
     */
    @Override
    public boolean doRead(DataInput dataInput, int version) throws Exception {
        if (!super.doRead(dataInput,version)) return false;
        orderIds = IOTool.readStringArray(dataInput);
        return true;
    }

    @Override
    public void doWrite(DataOutput dataOutput) throws Exception {
        super.doWrite(dataOutput);
        IOTool.writeStringArray(dataOutput,orderIds);
    }

    /**
     * Same pairing on the write side: the versioned base write is the one InvoiceBaseReq inherits
     * from Saveable.
     */
    @Override
    public void doWrite(DataOutput dataOutput, int version) throws Exception {
        super.doWrite(dataOutput, version);
        IOTool.writeStringArray(dataOutput,orderIds);
    }

    @Override
    public void doWrite(JsonObject json) throws Exception {
        super.doWrite(json);
        json.put("orderIds",orderIds);
    }

    /**
     * 订单流水号数组
     */
    private String[] orderIds;

    public String[] getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String[] orderIds) {
        this.orderIds = orderIds;
    }
}
