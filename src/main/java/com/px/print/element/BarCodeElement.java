/*
 * Bar code element that extends the variable string element with a bar width, bar height and scale
 * mode. write and read each run the parent's step first and stop with false if it fails. Both then
 * handle width, height and mode in the same order, one byte each.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;

public class BarCodeElement extends VarStringElement {

    private static final String TAG = "BarCodeElement";
    /**
     * 正常
     */
    public static final int MODE_NORMAL = 0X00;
    /**
     * 横向放大一倍
     */
    public static final int MODE_DOUBLE_WIDTH = 0X01;
    /**
     * 纵向放大一倍
     */
    public static final int MODE_DOUBLE_HEIGHT = 0X02;
    /**
     * 四倍大小(横向,纵向都放大为原来的二倍)
     */
    public static final int MODE_DOUBLE = 0X03;

    /**
     * 模式,0-正常,1-横向放大,2-纵向放大,3-横向纵向同时放大
     * mode
     */
    private int mode = 0;
    /**
     * 条码高度
     * barHeight
     */
    private int barHeight = 0;
    /**
     * 条码宽度
     * barWidth
     */
    private int barWidth = 0;

    public int getMode() {
        return mode;
    }

    /**
     * No range check is made here. MODE_DOUBLE (3) is MODE_DOUBLE_WIDTH (1) combined with
     * MODE_DOUBLE_HEIGHT (2).
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }

    public int getBarHeight() {
        return barHeight;
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    @Override
    public boolean write(DataOutput output) {
        if (super.write(output)) {
            try {
                // Each value is sent through a single-byte write, and read takes it back with
                // readUnsignedByte, so only 0..255 round-trips.
                output.write(barWidth);
                output.write(barHeight);
                output.write(mode);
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
                barWidth = input.readUnsignedByte();
                barHeight = input.readUnsignedByte();
                mode = input.readUnsignedByte();
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int getType() {
        // Type code 7 marks this element kind.
        return 7;
    }
}
