/*
 * Response that adds one integer status after the base code and message. Reads and writes handle
 * the InvoiceBaseResp part first, so the binary stream is code, msg, status, and the JSON form
 * adds a status key beside code and msg.
 */
package com.px.order.invoice.to.cloud;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class InvoiceStatusResp extends InvoiceBaseResp<InvoiceStatusResp> {
    private static final String TAG = InvoiceStatusResp.class.getSimpleName();
    public static final InvoiceStatusResp READER = new InvoiceStatusResp();

    @Override
    public InvoiceStatusResp[] newArray(int size) {
        return new InvoiceStatusResp[size];
    }

    @Override
    public InvoiceStatusResp newObject() {
        return new InvoiceStatusResp();
    }

    @Override
    public void doRead(JsonObject json) throws Exception {
        super.doRead(json);
        status = json.readInt("status");
    }

    @Override
    public boolean doRead(DataInput dataInput) throws Exception {
        if (!super.doRead(dataInput)) return false;
        status = dataInput.readInt();
        return true;
    }

    /**
     * InvoiceBaseResp defines no versioned read, so this super call goes to the one it inherits
     * from Saveable before status is read.
     */
    @Override
    public boolean doRead(DataInput dataInput, int version) throws Exception {
        if (!super.doRead(dataInput, version)) return false;
        status = dataInput.readInt();
        return true;
    }

    @Override
    public void doWrite(DataOutput dataOutput) throws Exception {
        super.doWrite(dataOutput);
        dataOutput.writeInt(status);
    }

    @Override
    public void doWrite(DataOutput dataOutput, int version) throws Exception {
        super.doWrite(dataOutput, version);
        dataOutput.writeInt(status);
    }

    /**
     * Integer status that this class does not interpret. It is 0 until it is set or read.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Calls the base write first so that code and msg sit in the same JSON object as status.
     */
    @Override
    public void doWrite(JsonObject json) throws Exception {
        super.doWrite(json);
        json.put("status",status);
    }
}
