/*
 * Describes one invoiced goods line: its name, code, fee, the bill it comes from and that bill's
 * type. It converts to and from JSON under fixed key names, and to and from a binary stream as
 * five fields in a fixed order. newObject and newArray supply fresh instances and arrays of this
 * type.
 */
package com.px.order.invoice.to;

import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InvoiceGoodDetailTO extends Saveable<InvoiceGoodDetailTO>{

    private static final String TAG = InvoiceGoodDetailTO.class.getSimpleName();

    public static final InvoiceGoodDetailTO READER = new InvoiceGoodDetailTO();
    private String goodsName;
    private String goodsCode;
    /**
     * Stored as a long and written with writeLong, so it is a whole number; no unit or scaling is
     * applied here.
     */
    private long fee;
    private String billId;
    private int billType;
    @Override
    public InvoiceGoodDetailTO[] newArray(int size) {
        return new InvoiceGoodDetailTO[size];
    }

    @Override
    public InvoiceGoodDetailTO newObject() {
        return new InvoiceGoodDetailTO();
    }


    @Override
    public void doRead(JsonObject jsonObject) throws Exception {
        this.goodsName = jsonObject.readUTF("goodsName");
        this.goodsCode = jsonObject.readUTF("goodsCode");
        this.fee = jsonObject.readLong("fee");
        this.billId = jsonObject.readUTF("billId");
        this.billType = jsonObject.readInt("billType");
    }
    @Override
    public boolean doRead(com.chen.io.DataInput dataInput) throws Exception {
        this.goodsName = dataInput.readUTF();
        this.goodsCode = dataInput.readUTF();
        this.fee = dataInput.readLong();
        this.billId = dataInput.readUTF();
        this.billType = dataInput.readInt();
        return true;
    }

    @Override
    public void doWrite(com.chen.io.DataOutput dataOutput) throws Exception {
        dataOutput.writeUTF(this.goodsName);
        dataOutput.writeUTF(this.goodsCode);
        dataOutput.writeLong(this.fee);
        dataOutput.writeUTF(this.billId);
        dataOutput.writeInt(this.billType);
    }

    @Override
    public void doWrite(JsonObject jsonObject) throws Exception {
        jsonObject.put("goodsName", this.goodsName);
        jsonObject.put("goodsCode", this.goodsCode);
        jsonObject.put("fee", this.fee);
        jsonObject.put("billId", this.billId);
        jsonObject.put("billType", this.billType);
    }
}
