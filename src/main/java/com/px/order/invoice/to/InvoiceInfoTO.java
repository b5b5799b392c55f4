/*
 * Carries a list of goods categories and a company name: the same goods and company fields as
 * InvoiceInfoResult, but without its result code, message or money totals. It serializes to
 * binary, with or without a version number, and to JSON. The binary forms always put the array
 * before the name.
 */
package com.px.order.invoice.to;

import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InvoiceInfoTO extends Saveable<InvoiceInfoTO>{

    private static final String TAG = InvoiceInfoTO.class.getSimpleName();

    public static final InvoiceInfoTO READER = new InvoiceInfoTO();
    @Override
    public InvoiceInfoTO[] newArray(int size) {
        return new InvoiceInfoTO[size];
    }

    @Override
    public InvoiceInfoTO newObject() {
        return new InvoiceInfoTO();
    }
    private InvoiceGoodTypeTO[] invoiceGoodTypeTOS;
    private String companyName;
    @Override
    public boolean doRead(com.chen.io.DataInput dataInput) throws Exception {
        // Decoding the array through InvoiceGoodTypeTO.READER must consume exactly what
        // writeSaveableArray produced, or companyName is read from the wrong offset.
        this.invoiceGoodTypeTOS = InvoiceGoodTypeTO.READER.readArray(dataInput);
        this.companyName = dataInput.readUTF();
        return true;
    }

    @Override
    public boolean doRead(com.chen.io.DataInput dataInput, int version) throws Exception {
        this.invoiceGoodTypeTOS = InvoiceGoodTypeTO.READER.readArray(dataInput,version);
        this.companyName = dataInput.readUTF();
        return true;
    }

    @Override
    public void doWrite(com.chen.io.DataOutput dataOutput) throws Exception {
        Saveable.writeSaveableArray(dataOutput, this.invoiceGoodTypeTOS);
        dataOutput.writeUTF(this.companyName);
    }
    @Override
    public void doWrite(com.chen.io.DataOutput dataOutput, int version) throws Exception {
        // The versioned form passes version only to the array; companyName is written the same way
        // in both forms.
        Saveable.writeSaveableArray(dataOutput, this.invoiceGoodTypeTOS, version);
        dataOutput.writeUTF(this.companyName);
    }

    @Override
    public void doRead(JsonObject jsonObject) throws Exception {
        this.invoiceGoodTypeTOS = jsonObject.readSaveableArray("invoiceGoodTypeTOS", InvoiceGoodTypeTO.READER);
        this.companyName = jsonObject.readUTF("companyName");
    }

    @Override
    public void doWrite(JsonObject jsonObject) throws Exception {
        jsonObject.put("invoiceGoodTypeTOS", this.invoiceGoodTypeTOS);
        jsonObject.put("companyName", this.companyName);
    }
}
