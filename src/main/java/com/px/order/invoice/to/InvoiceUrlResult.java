/*
 * Extends the base result with a single url string and serializes it to binary, with or without a
 * version, and to JSON. Each method handles the superclass part first and reads or appends url
 * after it, so both sides of the binary form agree on its position.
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
public class InvoiceUrlResult extends InvoiceBaseResult<InvoiceUrlResult>{
    private static final String TAG = InvoiceUrlResult.class.getSimpleName();

    /**
     * No format check is made on this value; it is written and read as plain UTF text.
     */
    private String url;


    public static final InvoiceUrlResult READER = new InvoiceUrlResult();
    public InvoiceUrlResult[] newArray(int size) {
        return new InvoiceUrlResult[size];
    }

    public InvoiceUrlResult newObject() {
        return new InvoiceUrlResult();
    }

    @Override
    public boolean doRead(DataInput dataInput) throws Exception {
        // A failed superclass read stops here with false, so url keeps whatever it held before.
        if(!super.doRead(dataInput)) {
            return false;
        }
        this.url = dataInput.readUTF();
        return true;
    }

    @Override
    public boolean doRead(DataInput dataInput, int version) throws Exception {
        if(!super.doRead(dataInput,version)) {
            return false;
        }
        this.url = dataInput.readUTF();
        return true;
    }

    @Override
    public void doWrite(DataOutput dataOutput) throws Exception {
        super.doWrite(dataOutput);
        dataOutput.writeUTF(this.url);
    }
    @Override
    public void doWrite(DataOutput dataOutput, int version) throws Exception {
        super.doWrite(dataOutput,version);
        dataOutput.writeUTF(this.url);
    }

    @Override
    public void doRead(JsonObject jsonObject) throws Exception {
        super.doRead(jsonObject);

        this.url = jsonObject.readUTF("url");
    }

    @Override
    public void doWrite(JsonObject jsonObject) throws Exception {
        super.doWrite(jsonObject);
        jsonObject.put("url", this.url);
    }
}
