/*
 * Element holding a single y position, marked by type code 16. y is written after the parent's
 * fields as a 16-bit value.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;

public class DrvDivElement extends PrintElement {

    private static final String TAG = "DrvDivElement";

    private int y;

    public DrvDivElement() {
        y = 0;
    }

    public DrvDivElement(int y) {
        this.y = y;
    }

    @Override
    public boolean read(DataInput input) {
        if (super.read(input)) {
            try {
                // read takes y as unsigned 16 bits, so only 0..65535 round-trips. Any stream error
                // makes this return false instead of throwing.
                y = input.readUnsignedShort();
                return true;
            } catch (Throwable e) {
            }
        }
        return false;
    }

    @Override
    public boolean write(DataOutput output) {
        if (super.write(output)) {
            try {
                // Two bytes, matching the readUnsignedShort used in read.
                output.writeShort(y);
                return true;
            } catch (Throwable e) {
            }
        }
        return false;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "DrvDivElement{" +
                "y=" + y +
                '}';
    }

    @Override
    public int getType() {
        return 16;
    }
}
