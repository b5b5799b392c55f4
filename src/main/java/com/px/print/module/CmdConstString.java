/*
 * Immutable value for one fixed-width text run, holding its width and height enlargement, mode,
 * offset, text and line number. Every field is set once in the constructor and is only read back
 * through getters.
 */
package com.px.print.module;

public class CmdConstString {
    private static final String TAG = "CmdConstString";
    private final int increasedWSize;
    private final int increasedHSize;
    private final int mode;
    private final int off;
    private final String str;
    private final int line;

    public CmdConstString(int increasedWSize,int increasedHSize,int mode,int off, String str, int line) {
        this.increasedWSize = increasedWSize;
        this.increasedHSize = increasedHSize;
        this.mode = mode;
        this.off = off;
        this.str = str;
        this.line = line;
    }

    public int getIncreasedWSize() {
        return increasedWSize;
    }

    public int getIncreasedHSize() {
        return increasedHSize;
    }

    public int getMode() {
        return mode;
    }

    public int getOff() {
        return off;
    }

    public String getStr() {
        return str;
    }

    public int getLine() {
        return line;
    }
}
