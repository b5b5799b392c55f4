/*
 * Integer codes for a run state: 0 not started, 1 running, 2 failed.
 */
package com.px;

public class RunState {
    public static final int STATE_NOT_START = 0;//未启动
    public static final int STATE_RUN_OK = 1;//运行成功
    public static final int STATE_RUN_FAIL = 2;//运行失败
}
