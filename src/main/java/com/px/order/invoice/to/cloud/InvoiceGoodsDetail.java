/*
 * One goods line of an invoice: code, name, line type, quantity and unit as given, plus unit price
 * and total fee as whole numbers. The JSON and binary forms carry the same seven fields in the
 * same order: goodsCode, goodsName, invoiceLineType, count, unit, unitPrice, fee. A reader that
 * skipped or reordered one of them would misread every field after it.
 */
package com.px.order.invoice.to.cloud;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class InvoiceGoodsDetail extends Saveable<InvoiceGoodsDetail> {
    private static final String TAG = InvoiceGoodsDetail.class.getSimpleName();
    public static final InvoiceGoodsDetail READER = new InvoiceGoodsDetail();

    @Override
    public InvoiceGoodsDetail[] newArray(int size) {
        return new InvoiceGoodsDetail[size];
    }

    @Override
    public InvoiceGoodsDetail newObject() {
        return new InvoiceGoodsDetail();
    }

    /**
     * count is read as a string, invoiceLineType with readInt and the two amounts with readLong,
     * matching the types doWrite puts under each key.
     */
    @Override
    public void doRead(JsonObject json) throws Exception {
        goodsCode = json.readUTF("goodsCode");
        goodsName = json.readUTF("goodsName");
        invoiceLineType = json.readInt("invoiceLineType");
        count = json.readUTF("count");
        unit = json.readUTF("unit");
        unitPrice =  json.readLong("unitPrice");
        fee =  json.readLong("fee");
    }

    /**
     * The binary layout for one line is two strings, an int, two more strings, then two longs for
     * unitPrice and fee.
     */
    @Override
    public boolean doRead(DataInput dataInput) throws Exception {
        goodsCode = dataInput.readUTF();
        goodsName = dataInput.readUTF();
        invoiceLineType = dataInput.readInt();
        count = dataInput.readUTF();
        unit = dataInput.readUTF();
        unitPrice = dataInput.readLong();
        fee = dataInput.readLong();
        return true;
    }

    /**
     * unitPrice is a boxed Long, so writeLong unboxes it, and a null unitPrice throws
     * NullPointerException before fee is written. fee is a primitive and cannot be null.
     */
    @Override
    public void doWrite(DataOutput dataOutput) throws Exception {
        dataOutput.writeUTF(goodsCode);
        dataOutput.writeUTF(goodsName);
        dataOutput.writeInt(invoiceLineType);
        dataOutput.writeUTF(count);
        dataOutput.writeUTF(unit);
        dataOutput.writeLong(unitPrice);
        dataOutput.writeLong(fee);
    }

    //商品编码
    private String goodsCode;
    //    商品名称
    private String goodsName;
    //    发票行性质
    private int invoiceLineType;
    //    数量
    private String count;
    //    单位
    private String unit;
    //    单价
    private Long unitPrice;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getInvoiceLineType() {
        return invoiceLineType;
    }

    public void setInvoiceLineType(int invoiceLineType) {
        this.invoiceLineType = invoiceLineType;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Long getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Long unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Puts the same seven keys that the JSON doRead expects, with count kept as a string.
     */
    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("goodsCode",goodsCode);
        json.put("goodsName",goodsName);
        json.put("invoiceLineType",invoiceLineType);
        json.put("count",count);
        json.put("unit",unit);
        json.put("unitPrice",unitPrice);
        json.put("fee",fee);
    }

    //    总价
    private long fee;

    /**
     * fee is set directly by callers. Nothing in this class derives it from count and unitPrice.
     */
    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }
}
