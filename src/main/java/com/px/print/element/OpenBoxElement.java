/*
 * Element with no data: write emits only its type byte 8, and read consumes nothing and always
 * returns true.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;

public class OpenBoxElement extends PrintElement {

    private static final String TAG = "OpenBoxElement";

    @Override
    public boolean read(DataInput input) {
        return true;
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            output.write(8);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public int getType() {
        return 8;
    }
}
