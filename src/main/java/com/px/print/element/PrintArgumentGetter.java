/*
 * Supplies arguments in sequence: each call to next looks up the argument whose code is the next
 * entry of argTypes, read as 0..255.
 */
package com.px.print.element;

import com.chen.util.ArgumentGetter;
import com.px.print.module.PrintArgument;

public class PrintArgumentGetter implements ArgumentGetter {

    private static final String TAG = "PrintArgumentGetter";

    private final PrintArgument args;
    private final byte[] argTypes;
    private int off;

    public PrintArgumentGetter(PrintArgument args, byte[] argTypes) {
        this.args = args;
        this.argTypes = argTypes;
        this.off = 0;
    }

    @Override
    public Object next() {
        // off advances even past the end, and every call after the last code returns null. For
        // example, codes {2, 5} give argument 2, then argument 5, then null.
        if (off++ < argTypes.length) {
            return args.get(argTypes[off - 1] & 0xff);
        } else {
            return null;
        }
    }
}
