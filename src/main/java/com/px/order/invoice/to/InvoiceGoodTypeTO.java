/*
 * Describes one category of invoiced goods with its name, code, rate text and invoice amount, and
 * serializes it to JSON by key and to a binary stream by position. InvoiceInfoTO and
 * InvoiceInfoResult read arrays of it through READER and write them with
 * Saveable.writeSaveableArray.
 */
package com.px.order.invoice.to;

import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InvoiceGoodTypeTO extends Saveable<InvoiceGoodTypeTO> {

    private static final String TAG = InvoiceGoodTypeTO.class.getSimpleName();

    public String goodsName;
    public String goodsCode;
    /**
     * Kept as a String, so it is stored and sent exactly as given, with no numeric parsing.
     */
    public String rate;
    private long invoiceMoney;
    public static final InvoiceGoodTypeTO READER = new InvoiceGoodTypeTO();
    @Override
    public InvoiceGoodTypeTO[] newArray(int size) {
        return new InvoiceGoodTypeTO[size];
    }

    @Override
    public InvoiceGoodTypeTO newObject() {
        return new InvoiceGoodTypeTO();
    }

    @Override
    public boolean doRead(com.chen.io.DataInput dataInput) throws Exception {
        this.goodsName = dataInput.readUTF();
        this.goodsCode = dataInput.readUTF();
        this.rate = dataInput.readUTF();
        this.invoiceMoney = dataInput.readLong();
        return true;
    }

    @Override
    public void doWrite(com.chen.io.DataOutput dataOutput) throws Exception {
        dataOutput.writeUTF(this.goodsName);
        dataOutput.writeUTF(this.goodsCode);
        dataOutput.writeUTF(this.rate);
        dataOutput.writeLong(this.invoiceMoney);
    }

    @Override
    public void doRead(JsonObject jsonObject) throws Exception {
        this.goodsName = jsonObject.readUTF("goodsName");
        this.goodsCode = jsonObject.readUTF("goodsCode");
        this.rate = jsonObject.readUTF("rate");
        this.invoiceMoney= jsonObject.readLong("invoiceMoney");
    }

    @Override
    public void doWrite(JsonObject jsonObject) throws Exception {
        jsonObject.put("goodsName", this.goodsName);
        jsonObject.put("goodsCode", this.goodsCode);
        jsonObject.put("rate", this.rate);
        jsonObject.put("invoiceMoney", this.invoiceMoney);
    }
}
