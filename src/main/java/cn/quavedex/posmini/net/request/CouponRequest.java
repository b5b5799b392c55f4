/*
 * Submits a request with a fresh PrepareCodeCallBack, so the listener gets a new result object on
 * each call; the flag is always true and the type is always 1.
 */
package cn.quavedex.posmini.net.request;

import android.content.Context;

import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.PrepareCodeCallBack;

public class CouponRequest {
    public void getPrepareCode(Context context, OnNetWorkCallableListener<PrepareCodeCallBack> l){
        NetWorkRequest.newNetRequest(context).submitTask(true, 1, new PrepareCodeCallBack(), l);
    }
}
