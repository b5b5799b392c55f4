/*
 * Holds a result's numeric code and message and serializes them as an int, then a UTF string,
 * reading them back in that same order. Subclasses add their own fields through doRead and doWrite
 * overrides.
 */
package com.px.order.invoice.to;

import com.chen.util.Saveable;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.IOException;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceBaseResult<T extends Saveable<T>> extends Saveable<T>{
    private int code;
    private String msg;

    public static final InvoiceBaseResult READER = new InvoiceBaseResult();

    @Override
    public boolean write(com.chen.io.DataOutput dataOutput) {
        // An IOException is only printed, and write still returns true.
        try {
            dataOutput.writeInt(this.code);
            dataOutput.writeUTF(this.msg);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean read(com.chen.io.DataInput dataInput) {
        try {
            this.code = dataInput.readInt();
            this.msg = dataInput.readUTF();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
