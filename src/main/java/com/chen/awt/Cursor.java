/*
 * Holds integer codes for cursor shapes, numbered 0 to 13; the shown code only declares them and
 * attaches no behaviour.
 */
package com.chen.awt;

public class Cursor
{
    private static final String TAG = "Cursor";

    public static final int DEFAULT_CURSOR = 0;

    public static final int CROSSHAIR_CURSOR = 1;

    public static final int TEXT_CURSOR = 2;

    public static final int WAIT_CURSOR = 3;

    /**
     * The resize codes name a compass corner or edge in their prefix: the four corners take 4 to 7
     * and the four edges take 8 to 11.
     */
    public static final int SW_RESIZE_CURSOR = 4;

    public static final int SE_RESIZE_CURSOR = 5;

    public static final int NW_RESIZE_CURSOR = 6;

    public static final int NE_RESIZE_CURSOR = 7;

    public static final int N_RESIZE_CURSOR = 8;

    public static final int S_RESIZE_CURSOR = 9;

    public static final int W_RESIZE_CURSOR = 10;

    public static final int E_RESIZE_CURSOR = 11;

    public static final int HAND_CURSOR = 12;

    public static final int MOVE_CURSOR = 13;


}
