/*
 * Blank vertical space element whose only data is a height of 0..255. It is written as a type byte
 * followed by condition, gravity and height.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;

/**
 * 空白打印元素
 */
public class BlankElement extends PrintElement {

    private static final String TAG = "BlankElement";

    /**
     * 空白高度,取值范围[0~255]
     */
    private int height;

    /**
     * Stores height as given, without the 0..255 clamp that setHeight applies.
     */
    public BlankElement(int height, int gravity) {
        this.height = height;
        setGravity(gravity);
    }

    public BlankElement() {
        this.height = 0;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Clamps into 0..255 so the value fits the single byte written for it, e.g. -5 becomes 0 and
     * 300 becomes 255.
     */
    @Override
    public void setHeight(int h) {
        if (h < 0) {
            h = 0;
        }
        height = h > 255 ? 255 : h;
    }

    @Override
    public String getHeightString() {
        return String.valueOf(height);
    }

    @Override
    public String getOffsetString() {
        return "";
    }

    @Override
    public int getType() {
        return 3;
    }

    /**
     * Begins at the condition byte and does not read back the leading type byte 3 that write
     * emits.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            super.setCondition(input.readUnsignedByte());
            super.setGravity(input.readUnsignedByte());
            height = input.readUnsignedByte();
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            // The type code goes out first, ahead of the three one-byte fields.
            output.write(3);
            output.write(getCondition());
            output.write(getGravity());
            output.write(height);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }
}
