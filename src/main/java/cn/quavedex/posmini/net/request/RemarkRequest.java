/*
 * Submits a caller-supplied RemarkCallBack as a network task: getRequest builds a NetWorkRequest
 * from the Context and hands over the callback and the listener typed to it. The constructor and
 * getRequest each ask the Robust PatchProxy, via the static changeQuickRedirect, whether a patch
 * is installed, and dispatch to it when one is.
 */
package cn.quavedex.posmini.net.request;

import android.content.Context;

import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.RemarkCallBack;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RemarkRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RemarkRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd266dfdb08b96635b820c36724ed3bf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd266dfdb08b96635b820c36724ed3bf", new Class[0], Void.TYPE);
        }
    }

    public void getRequest(Context context, RemarkCallBack remarkCallBack, OnNetWorkCallableListener<RemarkCallBack> onNetWorkCallableListener) {
        if (PatchProxy.isSupport(new Object[]{context, remarkCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "a8ada51f9b0e1a5daaa6fc32a77c075e", 4611686018427387904L, new Class[]{Context.class, RemarkCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, remarkCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "a8ada51f9b0e1a5daaa6fc32a77c075e", new Class[]{Context.class, RemarkCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE);
            return;
        }
        // A new NetWorkRequest is made for each call; this class has no instance fields, so
        // nothing is kept on the object between calls.
        NetWorkRequest.newNetRequest(context).submitTask(remarkCallBack, onNetWorkCallableListener);
    }
}
