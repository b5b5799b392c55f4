/*
 * Tracks a two-step image display. The first success, for the file transfer, issues the show-image
 * command through SunmiDoubleScreen. The second success, or any failure, ends the task, and
 * waitFinish polls until that happens.
 */
package com.chen.ds;

import com.chen.util.IOTool;
import com.chen.util.Log;

import sunmi.ds.callback.ISendCallback;

public class SendCallBack implements ISendCallback {

    private static final String TAG = "SendCallBack";
    private final SunmiDoubleScreen ds;
    /**
     * False until the file has arrived; after that, the next success is taken as the show
     * command's.
     */
    private boolean img = false;
    /**
     * Volatile so the polling loop in waitFinish sees the write made from the callback thread.
     */
    private volatile boolean end = false;


    public SendCallBack(SunmiDoubleScreen ds) {
        this.ds = ds;
    }

    @Override
    public void onSendSuccess(long taskId) {
        if (!img) {
            img = true;
            ds.showImage(taskId, this);
        } else {
            end = true;
        }
    }

    @Override
    public void onSendFail(int errorCode, String errorInfo) {
        Log.d(TAG, "%s %d %s", img ? "sendShowImageFail" : "sendFileFail", errorCode, errorInfo);
        end = true;
    }

    @Override
    public void onSendProcess(long current, long total) {

    }

    /**
     * Polls every 20 ms. After 101 polls, about two seconds, it asks the screen to remove folders
     * with an empty path and returns anyway.
     */
    void waitFinish() {
        int i = 0;
        while (!end) {
            i++;
            IOTool.safeSleep(20);
            if (i > 100) {
                Log.e(TAG, "sendIamge timeOut removeFolders");
                ds.removeFolders("");
                break;
            }
        }

        Log.d(TAG, "end task %d", i);
    }
}
