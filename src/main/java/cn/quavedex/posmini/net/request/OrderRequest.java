/*
 * Submits an UpOrderCallBack as a network task: getUpOrder creates a NetWorkRequest from the
 * caller's Context and hands it the callback, together with the listener that receives the
 * outcome. Each method first asks the Robust PatchProxy, through changeQuickRedirect, whether a
 * patched body exists. If one does, the method dispatches the same arguments to it instead.
 */
package cn.quavedex.posmini.net.request;

import android.content.Context;

import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.UpOrderCallBack;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb77b02f3ebca5fdb77b581633e0e5be", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb77b02f3ebca5fdb77b581633e0e5be", new Class[0], Void.TYPE);
        }
    }

    public void getUpOrder(Context context, UpOrderCallBack upOrderCallBack, OnNetWorkCallableListener<UpOrderCallBack> onNetWorkCallableListener) {
        if (PatchProxy.isSupport(new Object[]{context, upOrderCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "5c747774db9bccde1c19cd821da67bd0", 4611686018427387904L, new Class[]{Context.class, UpOrderCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, upOrderCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "5c747774db9bccde1c19cd821da67bd0", new Class[]{Context.class, UpOrderCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE);
            // Returning here keeps the built-in submit from also running once the patched body has
            // handled the call.
            return;
        }
        NetWorkRequest.newNetRequest(context).submitTask(upOrderCallBack, onNetWorkCallableListener);
    }
}
