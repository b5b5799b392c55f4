/*
 * Driver variable string element that also carries an end offset. The offset is appended as a
 * four-byte int after everything the parent writes, and read takes it back from the same position.
 * Each direction returns false if the parent step fails or the stream throws.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;

public class ConstDrvVarStringElement extends DrvVarStringElement {

    private static final String TAG = "ConstDrvVarStringElement";

    private int endOff = 0;

    public int getEndOff() {
        return endOff;
    }

    @Override
    public void setEndOff(int endOff) {
        this.endOff = endOff;
    }

    @Override
    public boolean write(DataOutput output) {
        if (super.write(output)) {
            try {
                output.writeInt(endOff);
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean read(DataInput input) {
        if (super.read(input)) {
            try {
                endOff = input.readInt();
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Type code 18, replacing the parent's 14.
     */
    @Override
    public int getType() {
        return 18;
    }
}
