/*
 * Submits a table-change request through a new NetWorkRequest for the given Context, with the
 * first flag always true and the caller's callback and listener.
 */
package cn.quavedex.posmini.net.request;

import android.content.Context;

import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.ChangeTableCallBack;

public class ChangeTableRequest {

    public void changeTable(Context context, ChangeTableCallBack back, OnNetWorkCallableListener<ChangeTableCallBack> l){
        NetWorkRequest.newNetRequest(context).submitTask(true, back, l);
    }
}
