/*
 * Extends the base result with one boolean invoice status and serializes it to binary and to JSON.
 * Every read and write handles the superclass part first and then the single flag, so the flag is
 * always the last value this class adds to the binary form.
 */
package com.px.order.invoice.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class InvoiceStatusResult extends InvoiceBaseResult<InvoiceStatusResult>{
    private static final String TAG = InvoiceStatusResult.class.getSimpleName();
    public static final InvoiceStatusResult READER = new InvoiceStatusResult();
    /**
     * Stored as a primitive, so a freshly created instance starts as false until it is read or
     * set.
     */
    private boolean invoiceStatus;
    public InvoiceStatusResult[] newArray(int size) {
        return new InvoiceStatusResult[size];
    }

    public InvoiceStatusResult newObject() {
        return new InvoiceStatusResult();
    }

    @Override
    public boolean doRead(DataInput dataInput) throws Exception {
        // Returns false without reading the flag when the superclass part fails, leaving
        // invoiceStatus at its prior value.
        if(!super.doRead(dataInput)) {
            return false;
        }
        this.invoiceStatus = dataInput.readBoolean();
        return true;
    }

    @Override
    public boolean doRead(DataInput dataInput, int version) throws Exception {
        if(!super.doRead(dataInput,version)) {
            return false;
        }
        this.invoiceStatus = dataInput.readBoolean();
        return true;
    }

    @Override
    public void doWrite(DataOutput dataOutput) throws Exception {
        super.doWrite(dataOutput);
        dataOutput.writeBoolean(invoiceStatus);
    }
    @Override
    public void doWrite(DataOutput dataOutput, int version) throws Exception {
        super.doWrite(dataOutput,version);
        dataOutput.writeBoolean(invoiceStatus);
    }

    @Override
    public void doRead(JsonObject jsonObject) throws Exception {
        // The flag is fetched by key name, which must match the one doWrite puts.
        super.doRead(jsonObject);

        this.invoiceStatus = jsonObject.readBoolean("invoiceStatus");
    }

    @Override
    public void doWrite(JsonObject jsonObject) throws Exception {
        super.doWrite(jsonObject);
        jsonObject.put("invoiceStatus", this.invoiceStatus);
    }
}
