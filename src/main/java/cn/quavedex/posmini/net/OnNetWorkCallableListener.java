package cn.quavedex.posmini.net;

import android.support.annotation.UiThread;

/**
 * 异步请求需要继承的实现器
 *
 */

public interface OnNetWorkCallableListener<NetCallBack> {
    /**
     * Result codes that onAsyncRequest returns to pick onSyncResponse or onError.
     */
    int RESULT_OK = 4000;
    int RESULT_FAILURE = 4001;

    /**
     * 异步请求
     *
     * @param netCallBack 请求实例
     * @return 请求状态
     */
    int onAsyncRequest(NetCallBack netCallBack, NetWorkRequest<NetCallBack>.NetParams netParams);

    /**
     * 请求成功后，做相应的UI呈现
     *
     * @param netCallBack 请求实例
     * @param requestCode   请求code
     */
    @UiThread
    void onSyncResponse(NetCallBack netCallBack, int requestCode);

    @UiThread
    void onError(int responseCode, String message);

}
