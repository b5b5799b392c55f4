/*
 * Implements the customer-display interface on top of SunmiDoubleScreenService and receives that
 * service's connection callbacks to keep a state code. Text and control commands are sent without
 * waiting and are only logged through ActionCallBack. Images use a blocking two-step send: the
 * file is transferred, SendCallBack then issues the show command, and sendImage waits for both.
 * init must run before any send, because the service throws when it has no Context.
 */
package com.chen.ds;

import android.content.Context;

import com.chen.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import sunmi.ds.callback.IConnectionCallback;
import sunmi.ds.data.DSData;
import sunmi.ds.data.DataModel;
import sunmi.ds.data.SF;

public class SunmiDoubleScreen implements IConnectionCallback, IAndroidDoubleScreen {

    private static final String TAG = "SunmiDoubleScreen";
    /**
     * Starts at 1 (disconnected). The service reports 2 once it is bound, 3 after its check packet
     * succeeds, and 1 again on disconnection or an AIDL error.
     */
    private int state = 1;
    private final SunmiDoubleScreenService mDSKernel = SunmiDoubleScreenService.newInstance();

    @Override
    public void init(Context ctx) {
        mDSKernel.init(ctx, this);
    }

    //state 3: connection check succeeded
    @Override
    public boolean isHave() {
        return state == 3;
    }

    @Override
    public void showImage(long taskId, String path) {
        sendImage(taskId, path);
    }

    @Override
    public void showMessage(String message) {
        //发送文字消息给副屏
        JSONObject object = new JSONObject();
        try {
            object.put("title", "");
            object.put("content", message);
        } catch (JSONException e) {
            Log.e(TAG, e);
        }

        // The text is wrapped twice: first as title/content JSON, then inside createJson's
        // dataModel/data wrapper.
        DSData data = new DSData(SF.DSD_PACKNAME,
                DSData.DataType.DATA,
                SunmiDoubleScreenService.createJson(DataModel.TEXT_SINGLE, object.toString()),
                new ActionCallBack("show Message", message));
        mDSKernel.sendData(data);
    }

    public void sendImage(long taskId, String path) {
        SendCallBack sendCallBack = new SendCallBack( SunmiDoubleScreen.this);
        long id = mDSKernel.sendFile(taskId,
                SF.DSD_PACKNAME,
                path,
                sendCallBack);
        Log.d(TAG,"send %s taskid=%d", path, id);
        // Blocks the calling thread until the file send and the show command finish or fail, or
        // for about two seconds at most.
        sendCallBack.waitFinish();
    }

    public void showImage(long fileId, SendCallBack callBack) {
        // Called by SendCallBack once the file has arrived; fileId is the id reported for that
        // file and links the command to the transferred image.
        String content = SunmiDoubleScreenService.createJson(DataModel.SHOW_IMG_WELCOME, "def");
        mDSKernel.sendCMD( SF.DSD_PACKNAME, content, fileId, callBack);
    }

    @Override
    public void onDisConnect() {
        Log.d(TAG,"双屏连接中断");
        state = 1;
    }

    //连接状态变更会在此处回调
    @Override
    public void onConnected(int code) {
        Log.d(TAG,"双屏连接状态变更 state=%d", code);
        // Stores the code unchanged, so isHave becomes true only when the code is 3.
        state = code;
    }

    @Override
    public void close() {
        // Unbinds from the service and clears its connection callback, so later state changes no
        // longer reach this object.
        mDSKernel.onDestroy();
    }

    @Override
    public void setBrightness(int value) {
        mDSKernel.setBrightness(value, new ActionCallBack("setBrightness", String.valueOf(value)));
    }

    @Override
    public void removeFolders(String path) {
        mDSKernel.removeFolders(path, new ActionCallBack("removeFolders", path));
    }

    @Override
    public void reboot() {
        mDSKernel.reboot(new ActionCallBack("reboot"));
    }

    @Override
    public void shutdown() {
        mDSKernel.shutdown(new ActionCallBack("shutdown"));
    }


}
