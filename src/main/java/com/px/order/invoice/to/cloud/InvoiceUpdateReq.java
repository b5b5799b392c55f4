/*
 * Carries a request to update an invoice. It holds the base request fields plus order ids, goods
 * detail lines and an expected timestamp, and converts to and from JSON and a binary stream. Each
 * read and write path hands the base fields to the superclass first. It then handles this class's
 * three fields in one fixed order, so the binary reader and writer must stay in step. equals and
 * hashCode cover the base state and all three fields, comparing arrays element by element.
 */
package com.px.order.invoice.to.cloud;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

import java.util.Arrays;

/**
 *  更新开票请求体 to cloud
 */
public class InvoiceUpdateReq extends InvoiceBaseReq<InvoiceUpdateReq> {
    private static final String TAG = "InvoiceUpdateReq";

    /**
     * A shared instance. newObject and newArray below build fresh instances and arrays of this
     * type, so this one need not hold any data of its own.
     */
    public static final InvoiceUpdateReq READER = new InvoiceUpdateReq();
    /**
     * 订单对象orderId
     */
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
        return other instanceof InvoiceUpdateReq;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InvoiceUpdateReq)) {
            return false;
        }
        final InvoiceUpdateReq other = (InvoiceUpdateReq) o;
        // Asking the other side as well keeps equality symmetric if a subclass narrows canEqual.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // deepEquals counts two null arrays as equal and otherwise compares elements pairwise with
        // their own equals, so the same ids in the same order match.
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
        // Folds the long into an int by XOR of its high and low 32 bits. For example, 0x100000002
        // becomes 0x100000003, which is cast to 3.
        result = result * PRIME + (int) ($expectedExpirationTime >>> 32 ^ $expectedExpirationTime);
        return result;
    }

    @Override
    public InvoiceUpdateReq[] newArray(int length) {
        return new InvoiceUpdateReq[length];
    }

    @Override
    public InvoiceUpdateReq newObject() {
        return new InvoiceUpdateReq();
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
        // If the base read reports false, this returns false before touching this class's fields,
        // so they keep their previous values.
        if(false == super.doRead(input))
            return false;
        // The order must match doWrite(DataOutput): order ids, then goods details, then the
        // timestamp. Change one side without the other and every later value is misread.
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
        // Only the goods details receive the version. The id array and the long are read the same
        // way for every version.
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
        // This mirrors doRead(DataInput, int), so the version passed here must be the one the
        // reader will use.
        Saveable.writeSaveableArray(output, this.goodsDetails,version);
        output.writeLong(this.expectedExpirationTime);
    }



    public String[] getOrderIds() {
        // Returns the stored array itself, not a copy, so a caller's edits change this object and
        // its hash.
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
        // JSON fields are written under names rather than by position, so their order is free, but
        // the keys must match those read in doRead(JsonObject).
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
