/*
 * Wraps three call-service requests. Each builds a new NetWorkRequest from the stored Context and
 * hands it the caller's callback and listener to submit.
 */
package cn.quavedex.posmini.net.request;

import android.content.Context;

import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.CallServerCallBack;

public class CallServerRequest {

    private Context context;

    public CallServerRequest(Context context){
        this.context = context;
    }

    public void getCallList(CallServerCallBack back, OnNetWorkCallableListener<CallServerCallBack> l, boolean isSilence, int callType, boolean isOpen){
        NetWorkRequest.newNetRequest(context).submitTask(isSilence, isOpen, callType, back, l);
    }

    public void answerCall(CallServerCallBack back, OnNetWorkCallableListener<CallServerCallBack> l, boolean serviceCall){
        // Unlike getCallList, the type is fixed at 4 and only one flag is passed; getOpenState
        // also fixes the type at 4 but passes both flags.
        NetWorkRequest.newNetRequest(context).submitTask(serviceCall, 4, back, l);
    }


    public void getOpenState(CallServerCallBack back, OnNetWorkCallableListener<CallServerCallBack> l, boolean isSilence, boolean isOpen){
        NetWorkRequest.newNetRequest(context).submitTask(isSilence, isOpen, 4, back, l);
    }

}
