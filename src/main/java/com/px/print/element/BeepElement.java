/*
 * Beep element with a count and a duration, marked by type code 9; read and write come from its
 * raw parent.
 */
package com.px.print.element;

public class BeepElement extends RawElement {

    private static final String TAG = "BeepElement";

    /**
     * 蜂鸣次数
     */
    private int count = 0;
    /**
     * 蜂鸣时长
     */
    private int time = 0;

    @Override
    public int getType() {
        return 9;
    }
}
