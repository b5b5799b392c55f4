/*
 * Binds to the Sunmi host service over AIDL and turns DSData packets into calls on its
 * SendService, relaying each result to the packet's ISendCallback. init stores the Context and
 * starts binding; onServiceConnected then sends a connection check, and its success raises the
 * state to 3. Every send passes through sendData, which validates the packet. Files then go
 * through sendFileToFile, and the listed memory types are serialized to UTF-8 JSON and sent to
 * memory. Connection changes go through onConnStateChange, which maps codes 1–4 onto the
 * IConnectionCallback.
 */
package com.chen.ds;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.sunmi.aidl.SendService;
import com.sunmi.aidl.SendServiceCallback;

import java.io.UnsupportedEncodingException;

import sunmi.ds.callback.IConnectionCallback;
import sunmi.ds.callback.ISendCallback;
import sunmi.ds.data.DSData;
import sunmi.ds.data.DataModel;
import sunmi.ds.data.SF;

public class SunmiDoubleScreenService implements ServiceConnection {

    private static final String TAG = "SunmiDoubleScreenService";
    private static final boolean DEBUG = false;
    private IConnectionCallback mConnCallback;
    private SendService mService;
    private Context mCtx;
    /**
     * True only after code 3 or 4; reported by isConnected.
     */
    private boolean isConnected = false;

    static SunmiDoubleScreenService newInstance() {
        return new SunmiDoubleScreenService();
    }

    /**
     * Must run before any send, because checkParametes throws while mCtx is null.
     */
    void init(Context context, IConnectionCallback callback) {
        mCtx = context;
        mConnCallback = callback;
        doBind();
    }

    /**
     * Returns the packet's taskId so callers can match it against callback reports.
     */
    public long sendFile(String packName, String filePath, ISendCallback callback) {
        DSData fileData = new DSData(packName, DSData.DataType.FILE, filePath, callback);
        sendData(fileData);
        return fileData.taskId;
    }

    /**
     * Replaces the packet's task id with the caller's, so onSendSuccess reports that id;
     * SunmiDoubleScreen passes its own taskId through here.
     */
    public long sendFile(long taskId, String packName, String filePath, ISendCallback callback) {
        DSData fileData = new DSData(packName, DSData.DataType.FILE, filePath, callback);
        fileData.taskId = taskId;
        sendData(fileData);
        return fileData.taskId;
    }

    public void sendCMD(String packName, String message, long fileId, ISendCallback callback) {
        DSData txtData = new DSData(packName, DSData.DataType.CMD, message, callback);
        // fileId ties the command to a file sent earlier; the control commands below pass 0.
        txtData.fileId = fileId;
        sendData(txtData);
    }

    /**
     * Starts the service, then binds with BIND_AUTO_CREATE. Any exception is logged and leaves
     * mService null, so later sends fail with -514.
     */
    private void doBind() {
        try {
            Intent intent = new Intent();
            intent.setAction("com.sunmi.mainservice.CoreService");
            intent.setPackage("com.sunmi.hcservice");
            mCtx.startService(intent);
            mCtx.bindService(intent, SunmiDoubleScreenService.this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, e);
            mService = null;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mService = null;
        onConnStateChange(1);
        mService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Code 2 means bound but not yet verified; checkConnection then sends a CHECK_CONN packet
        // that carries this app's package name.
        mService = SendService.Stub.asInterface(service);
        onConnStateChange(2);
        checkConnection();
    }

    public void checkConnection() {
        // With no service, it rebinds instead of sending; the check then runs again from
        // onServiceConnected.
        if (mService == null) {
            doBind();
            return;
        }
        DSData data = buildCheckConnection(mCtx.getPackageName(), new ISendCallback() {
            @Override
            public void onSendSuccess(long taskId) {
                onConnStateChange(3);
            }

            @Override
            public void onSendFail(int errorCode, String errorMsg) {
                // A failed check is only logged, so the state stays at 2 and isHave stays false.
                Log.e(TAG, "checkConnection() onSendFail: errId:" + errorCode + " errorInfo:" + errorMsg);
            }

            @Override
            public void onSendProcess(long process, long total) {

            }
        });

        sendData(data);
    }

    /**
     * checkParametes never returns false: it returns true or throws, after reporting -512 to the
     * callback.
     */
    public void sendData(DSData data) {
        if (!checkParametes(data)) {
            return;
        }
        try {
            dispatchData(data);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("illegal params: data!");
        }
    }

    private boolean checkParametes(DSData data) {
        if (mCtx == null) {
            throw new RuntimeException("SDK not initialized, call init() method to initialize.");
        }
        // verifyParameter has already called onSendFail with -512 and a reason, so the callback
        // hears of the failure before the exception propagates.
        if (!verifyParameter(data)) {
            throw new RuntimeException("参数错误");
        }
        return true;
    }

    private void dispatchData(DSData data) throws UnsupportedEncodingException {
        ISendCallback callback = data.callback;
        // Without a bound service nothing is sent and the callback receives -514; data types not
        // listed below send nothing.
        if (mService != null) {
            switch (data.getDataType()) {
                case FILE:
                    sendFile(data);
                    break;
                case CHECK_CONN:
                case OK_CONN:
                case CMD:
                case DATA:
                case CHECK_FILE:
                case PRE_FILES:
                    sendMemoryData(data);
                    break;
            }
        } else {
            if (callback != null) {
                callback.onSendFail(-514,
                        "本地通信服务未连接成功,请检查本地是否存在双屏通信服务,或者稍后再试");
            }
        }
    }

    private void sendMemoryData(final DSData data) throws UnsupportedEncodingException {
        final ISendCallback callback = data.callback;
        try {
            String datas = data.toJson();
            // The payload is the packet's JSON encoded as UTF-8; success reports the packet's
            // taskId, not the service's processId.
            mService.sendByteToMemory(getRecPackageName(), datas.getBytes("utf-8"), new SendServiceCallback.Stub() {
                @Override
                public void sendProcess(int processId, long currProcess, long totalProcess) throws RemoteException {
                }

                @Override
                public void sendSuccess(int processId) throws RemoteException {
                    if (callback != null) {
                        callback.onSendSuccess(data.taskId);
                    }
                }

                @Override
                public void sendError(int processId, int errorCode, String errorInfo) throws RemoteException {
                    Log.e(TAG, "文字信息发送失败:errorId:" + errorCode + " errorInfo:" + errorInfo);
                    if (callback != null) {
                        callback.onSendFail(errorCode, errorInfo);
                    }
                }
            });
        } catch (RemoteException e) {
            // A remote failure reports -513 to the caller and marks the link as lost through state
            // 1.
            Log.e(TAG, e);
            if (callback != null) {
                callback.onSendFail(-513, "AIDL异常");
            }
            onConnStateChange(1);
        }
    }

    private void sendFile(final DSData data) {
        final ISendCallback callback = data.callback;
        try {
            // data.data holds the local file path here; the packet's taskId is passed to the
            // service unchanged.
            mService.sendFileToFile(getRecPackageName(), data.data, true, data.taskId, new SendServiceCallback.Stub() {

                @Override
                public void sendSuccess(int processId) throws RemoteException {
                    if (callback != null) {
                        callback.onSendSuccess(data.taskId);
                    }
                }

                @Override
                public void sendProcess(int processId, long currProcess, long totalProcess)
                        throws RemoteException {
                    // Only file sends forward progress; memory sends ignore it.
                    if (callback != null) {
                        callback.onSendProcess(currProcess, totalProcess);
                    }
                }

                @Override
                public void sendError(int processId, int errorCode, String errorInfo) throws RemoteException {
                    Log.e(TAG, "文件发送失败:errorId:" + errorCode + " errorInfo:" + errorInfo);
                    if (callback != null) {
                        callback.onSendFail(errorCode, errorInfo);
                    }
                }
            });
        } catch (RemoteException e) {
            Log.e(TAG, e);
            if (callback != null) {
                callback.onSendFail(-513, "AIDL异常");
            }
            onConnStateChange(1);
        }
    }

    private String getRecPackageName() {
        return SF.SUNMI_DSD_PACKNAME;
    }

    /**
     * Checks, in order, for a null packet, an empty receiver name, an empty payload and a missing
     * type. Every failing check after the null one reports -512 with its reason before returning
     * false.
     */
    private boolean verifyParameter(DSData data) {
        if (data == null) {
            return false;
        }
        ISendCallback callback = data.callback;
        String recName = getRecPackageName();
        if (TextUtils.isEmpty(recName)) {
            if (callback != null) {
                callback.onSendFail(-512, "RecPackName isEmpty");
            }
            return false;
        }

        if (TextUtils.isEmpty(data.data)) {
            if (callback != null) {
                callback.onSendFail(-512, "DataPacket isEmpty");
            }
            return false;
        }

        if (data.getDataType() == null) {
            if (callback != null) {
                callback.onSendFail(-512, "dataType == null");
            }
            return false;
        }
        return true;
    }

    /**
     * Code 1 means disconnected, 2 bound, and 3 or 4 connected; any other code changes nothing.
     * Does nothing before init or after onDestroy, when mConnCallback is null.
     */
    public void onConnStateChange(int connState) {
        if (mConnCallback == null) {
            return;
        }
        switch (connState) {
            case 1:
                isConnected = false;
                mConnCallback.onDisConnect();
                break;
            case 2:
                isConnected = false;
                mConnCallback.onConnected(connState);
                break;
            case 3:
            case 4:
                isConnected = true;
                mConnCallback.onConnected(connState);
                break;
        }
    }

    /**
     * Requires an earlier init, because mCtx is used without a null check; after this,
     * onConnStateChange stops forwarding.
     */
    public void onDestroy() {
        mCtx.unbindService(SunmiDoubleScreenService.this);
        mConnCallback = null;
    }

    /**
     * tag becomes the packet data, so an empty tag would fail verifyParameter.
     */
    public DSData buildCheckConnection(String tag, ISendCallback callback) {
        return new DSData(SF.DSD_PACKNAME, DSData.DataType.CHECK_CONN, tag, callback);
    }

    public boolean isConnected() {
        return isConnected;
    }


    /**
     * Builds an object with keys dataModel and data; for SET_BRIGHTNESS and 50, data is the string
     * "50".
     */
    public static String createJson(DataModel dataModel, String value) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.put("dataModel", dataModel.name());
        jsonObject.put("data", value);
        return jsonObject.toString();
    }

    public void setBrightness(int progress, ISendCallback callback) {
        sendCMD(SF.DSD_PACKNAME, createJson(DataModel.SET_BRIGHTNESS, String.valueOf(progress)), 0L, callback);
    }


    public void removeFolders(String fileName, ISendCallback callback) {
        sendCMD(SF.DSD_PACKNAME, createJson(DataModel.CLEAN_FILES, fileName), 0L, callback);
    }

    public void reboot(ISendCallback callback) {
        // The inner value is empty, but the wrapped JSON is not, so the empty-payload check still
        // passes.
        sendCMD(SF.DSD_PACKNAME, createJson(DataModel.REBOOT, ""), 0L, callback);
    }

    public void shutdown(ISendCallback callback) {
        sendCMD(SF.DSD_PACKNAME, createJson(DataModel.SHUTDOWN, ""), 0L, callback);
    }

}
