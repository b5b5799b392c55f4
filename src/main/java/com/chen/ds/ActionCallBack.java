/*
 * Send callback that only logs whether a named action succeeded or failed, along with an optional
 * detail message; progress reports are ignored.
 */
package com.chen.ds;

import com.chen.util.Log;

import sunmi.ds.callback.ISendCallback;

public class ActionCallBack implements ISendCallback {

    private static final String TAG = "ActionCallBack";
    private final String action;
    private final String message;


    /**
     * The single-argument form stores an empty message, so the log shows nothing after the action
     * instead of "null".
     */
    public ActionCallBack(String action) {
        this.action = action;
        this.message = "";
    }
    public ActionCallBack(String action, String message) {
        this.action = action;
        this.message = message;
    }

    @Override
    public void onSendSuccess(long taskId) {
        Log.d(TAG, "%s ok %s", action, message);
    }

    @Override
    public void onSendFail(int errorCode, String errorInfo) {
        // Only the action and message are logged; errorCode and errorInfo are dropped.
        Log.d(TAG, "%s fail %s", action, message);
    }

    @Override
    public void onSendProcess(long current, long total) {

    }
}
