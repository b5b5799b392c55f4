/*
 * Describes one line on an invoice: goods name and code, line nature, quantity, unit, unit price
 * and line amount. Each line is encoded to JSON by field name, or to binary in one fixed order
 * that both doRead(DataInput) and doWrite(DataOutput) follow. InvoiceInfoBO keeps an array of
 * these and sums their fee values for its invoice total.
 */
package com.px.order.invoice.bo;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class InvoiceGoodDetailBO extends Saveable<InvoiceGoodDetailBO> {

    /**
     * Prototype instance that InvoiceInfoBO passes when reading arrays of line items.
     */
    public static final InvoiceGoodDetailBO READER = new InvoiceGoodDetailBO();

    private static final String TAG = "InvoiceGoodDetailBO";

    //实际品名
    public String goodsName;
    //商品编码
    public String goodsCode;
    //发票行性质（0:正常行，1：折扣行，2：被折扣行）
    public int invoiceLineType;
    //数量
    public String count;
    //单位
    public String unit;
    //单价
    public long unitPrice;
    //金额
    public long fee;



    @Override
    public InvoiceGoodDetailBO[] newArray(int size) {
        return new InvoiceGoodDetailBO[size];
    }

    @Override
    public InvoiceGoodDetailBO newObject() {
        return new InvoiceGoodDetailBO();
    }

    @Override
    public void doRead(JsonObject reader) throws Exception {
        goodsName = reader.readUTF("goodsName");
        goodsCode = reader.readUTF("goodsCode");
        invoiceLineType = reader.readInt("invoiceLineType");
        count = reader.readUTF("count");
        unit = reader.readUTF("unit");
        unitPrice = reader.readLong("unitPrice");
        fee = reader.readLong("fee");
    }

    @Override
    public boolean doRead(DataInput input) throws Exception {
        this.goodsName = input.readUTF();
        this.goodsCode = input.readUTF();
        this.invoiceLineType = input.readInt();
        this.count = input.readUTF();
        this.unit = input.readUTF();
        this.unitPrice = input.readLong();
        this.fee = input.readLong();
        return true;
    }

    @Override
    public void doWrite(DataOutput output) throws Exception {
        output.writeUTF(this.goodsName);
        output.writeUTF(this.goodsCode);
        output.writeInt(this.invoiceLineType);
        output.writeUTF(this.count);
        output.writeUTF(this.unit);
        output.writeLong(this.unitPrice);
        output.writeLong(this.fee);
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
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

    public long getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(long unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public void doWrite(JsonObject writer) throws Exception {
        // The JSON keys match the names read back in doRead(JsonObject).
        writer.put("goodsName",goodsName);
        writer.put("goodsCode",goodsCode);
        writer.put("invoiceLineType",invoiceLineType);
        writer.put("count",count);
        writer.put("unit",unit);
        writer.put("unitPrice",unitPrice);
        writer.put("fee",fee);
    }

    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }
}
