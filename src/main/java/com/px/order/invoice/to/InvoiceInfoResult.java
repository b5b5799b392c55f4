/*
 * Extends the base result with a list of goods categories, a company name and two money amounts,
 * and serializes the whole result to binary and to JSON. Each read and write first delegates to
 * the superclass, then handles this class's fields in one fixed order. The versioned overloads
 * differ only in passing version to the superclass and to the goods array. The goods array is read
 * via InvoiceGoodTypeTO.READER and written via Saveable.writeSaveableArray.
 */
package com.px.order.invoice.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class InvoiceInfoResult extends InvoiceBaseResult<InvoiceInfoResult>{

    private static final String TAG = InvoiceInfoResult.class.getSimpleName();
    public static final InvoiceInfoResult READER = new InvoiceInfoResult();
    private InvoiceGoodTypeTO[] invoiceGoodTypeTOS;
    private String companyName;
    private long needMoney;
    private long receiveMoney;

    public InvoiceInfoResult[] newArray(int size) {
        return new InvoiceInfoResult[size];
    }

    public InvoiceInfoResult newObject() {
        return new InvoiceInfoResult();
    }

    @Override
    public boolean doRead(DataInput dataInput) throws Exception {
        // If the superclass part fails, the method returns false at once and leaves this class's
        // fields untouched.
        if(!super.doRead(dataInput)) {
            return false;
        }
        this.invoiceGoodTypeTOS = InvoiceGoodTypeTO.READER.readArray(dataInput);
        this.companyName = dataInput.readUTF();
        this.needMoney = dataInput.readLong();
        this.receiveMoney = dataInput.readLong();
        return true;
    }

    @Override
    public boolean doRead(DataInput dataInput, int version) throws Exception {
        // Same early false return as the unversioned read; version is also handed to the nested
        // array reader.
        if(!super.doRead(dataInput,version)) {
            return false;
        }
        this.invoiceGoodTypeTOS = InvoiceGoodTypeTO.READER.readArray(dataInput, version);
        this.companyName = dataInput.readUTF();
        this.needMoney = dataInput.readLong();
        this.receiveMoney = dataInput.readLong();
        return true;
    }

    @Override
    public void doWrite(DataOutput dataOutput) throws Exception {
        super.doWrite(dataOutput);
        // The array comes first among this class's fields because doRead reads it first;
        // writeSaveableArray's encoding must be what READER.readArray expects.
        Saveable.writeSaveableArray(dataOutput, this.invoiceGoodTypeTOS);
        dataOutput.writeUTF(this.companyName);
        dataOutput.writeLong(this.needMoney);
        dataOutput.writeLong(this.receiveMoney);
    }
    @Override
    public void doWrite(DataOutput dataOutput, int version) throws Exception {
        super.doWrite(dataOutput,version);
        Saveable.writeSaveableArray(dataOutput, this.invoiceGoodTypeTOS, version);
        dataOutput.writeUTF(this.companyName);
        dataOutput.writeLong(this.needMoney);
        dataOutput.writeLong(this.receiveMoney);
    }

    @Override
    public void doRead(JsonObject jsonObject) throws Exception {
        // JSON reading also calls the superclass first, then reads each field by key, so the key
        // names here must match those in doWrite below.
        super.doRead(jsonObject);
        this.invoiceGoodTypeTOS = jsonObject.readSaveableArray("invoiceGoodTypeTOS", InvoiceGoodTypeTO.READER);
        this.companyName = jsonObject.readUTF("companyName");
        this.needMoney = jsonObject.readLong("needMoney");
        this.receiveMoney= jsonObject.readLong("receiveMoney");
    }

    @Override
    public void doWrite(JsonObject jsonObject) throws Exception {
        super.doWrite(jsonObject);
        jsonObject.put("invoiceGoodTypeTOS", this.invoiceGoodTypeTOS);
        jsonObject.put("companyName", this.companyName);
        jsonObject.put("needMoney", this.needMoney);
        jsonObject.put("receiveMoney", this.receiveMoney);
    }
}
