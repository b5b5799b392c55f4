/*
 * Carries a request for an invoice code-retrieval address. It has the same three fields, and the
 * same JSON keys and binary layout, as InvoiceUpdateReq, on top of the base request fields. Every
 * read and write path delegates to the superclass first and then handles the order ids, goods
 * details and expected timestamp in that order. equals and hashCode compare the base state and all
 * three fields, with arrays compared by content.
 */
package com.px.order.invoice.to.cloud;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

import java.util.Arrays;

/**
 *  获取开票取码地址to cloud
 */
public class InvoiceUrlReq extends InvoiceBaseReq<InvoiceUrlReq> {

    private static final String TAG = "InvoiceUrlReq";

    /**
     * A shared instance. newObject and newArray create fresh objects and arrays of this type, so
     * this one need not carry data.
     */
    public static final InvoiceUrlReq READER = new InvoiceUrlReq();

    private String[] orderIds;
    /**
     * 商品明细信息invoiceGoodsDetail对象列表
     */
    private InvoiceGoodsDetail[] goodsDetails;

    /**
     * 期望开票时间戳
     */
    private long expectedExpirationTime;

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof InvoiceUrlReq;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // This type check keeps an InvoiceUrlReq from equaling an InvoiceUpdateReq even when every
        // field matches.
        if (!(o instanceof InvoiceUrlReq)) {
            return false;
        }
        final InvoiceUrlReq other = (InvoiceUrlReq) o;
        if (!other.canEqual((Object) this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // deepEquals counts two null arrays as equal and otherwise compares elements in order, so
        // the same ids in a different order do not match.
        if (!Arrays.deepEquals(this.getOrderIds(), other.getOrderIds())) {
            return false;
        }
        if (!Arrays.deepEquals(this.getGoodsDetails(), other.getGoodsDetails())) {
            return false;
        }
        return this.getExpectedExpirationTime() == other.getExpectedExpirationTime();
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + Arrays.deepHashCode(this.getOrderIds());
        result = result * PRIME + Arrays.deepHashCode(this.getGoodsDetails());
        final long $expectedExpirationTime = this.getExpectedExpirationTime();
        // XOR of the high and low 32 bits reduces the long to an int. For example, 0x100000002
        // becomes 0x100000003, which is cast to 3.
        result = result * PRIME + (int) ($expectedExpirationTime >>> 32 ^ $expectedExpirationTime);
        return result;
    }

    @Override
    public InvoiceUrlReq[] newArray(int length) {
        return new InvoiceUrlReq[length];
    }

    @Override
    public InvoiceUrlReq newObject() {
        return new InvoiceUrlReq();
    }

    @Override
    public void doRead(JsonObject jsonObject) throws Exception {
        super.doRead(jsonObject);
        this.orderIds = jsonObject.readStringArray("orderIds");
        this.goodsDetails = jsonObject.readSaveableArray("goodsDetails", InvoiceGoodsDetail.READER);
        this.expectedExpirationTime = jsonObject.readLong("expectedExpirationTime");
    }

    @Override
    public boolean doRead(DataInput input) throws Exception {
        // If the base read reports false, this returns false before the fields below are read, so
        // they keep their old values.
        if(false == super.doRead(input))
            return false;
        // The order must stay in step with doWrite(DataOutput): ids, goods details, then the long.
        // A mismatch shifts every later value.
        this.orderIds = IOTool.readStringArray(input);
        this.goodsDetails = InvoiceGoodsDetail.READER.readArray(input);
        this.expectedExpirationTime = input.readLong();
        return true;
    }

    @Override
    public boolean doRead(DataInput input,int version)throws Exception{
        if(false == super.doRead(input,version))
            return false;
        this.orderIds = IOTool.readStringArray(input);
        // Only the goods details get the version. The other two fields are read the same way
        // regardless.
        this.goodsDetails = InvoiceGoodsDetail.READER.readArray(input,version);
        this.expectedExpirationTime = input.readLong();
        return true;
    }

    @Override
    public void doWrite(DataOutput output) throws Exception{
        super.doWrite(output);
        IOTool.writeStringArray(output, this.orderIds);
        Saveable.writeSaveableArray(output, this.goodsDetails);
        output.writeLong(this.expectedExpirationTime);
    }

    @Override
    public void doWrite(DataOutput output,int version) throws Exception{
        super.doWrite(output,version);
        IOTool.writeStringArray(output, this.orderIds);
        // This mirrors doRead(DataInput, int), so both sides must agree on the version.
        Saveable.writeSaveableArray(output, this.goodsDetails,version);
        output.writeLong(this.expectedExpirationTime);
    }


    public String[] getOrderIds() {
        // Returns the stored array itself, not a copy, so a caller's edits reach this object.
        return orderIds;
    }

    public void setOrderIds(String[] orderIds) {
        this.orderIds = orderIds;
    }

    public InvoiceGoodsDetail[] getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(InvoiceGoodsDetail[] goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    @Override
    public void doWrite(JsonObject jsonObject) throws Exception {
        super.doWrite(jsonObject);
        // Keys are written by name, so their order is free, but they must match those in
        // doRead(JsonObject).
        jsonObject.put("orderIds",orderIds);
        jsonObject.put("goodsDetails",goodsDetails);
        jsonObject.put("expectedExpirationTime",expectedExpirationTime);
    }

    public long getExpectedExpirationTime() {
        return expectedExpirationTime;
    }

    public void setExpectedExpirationTime(long expectedExpirationTime) {
        this.expectedExpirationTime = expectedExpirationTime;
    }
}
