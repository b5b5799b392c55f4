/*
 * Submits a PrintCallBack as a network task: getPrints builds a NetWorkRequest from the Context
 * and submits a newly constructed callback, reporting through a listener typed to PrintCallBack.
 * Both the constructor and getPrints first defer to a Robust patch when PatchProxy reports one
 * installed.
 */
package cn.quavedex.posmini.net.request;

import android.content.Context;

import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.PrintCallBack;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrintRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrintRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d962bdef57f3da5dd13f4fc4ddccd289", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d962bdef57f3da5dd13f4fc4ddccd289", new Class[0], Void.TYPE);
        }
    }

    public void getPrints(Context context, OnNetWorkCallableListener<PrintCallBack> onNetWorkCallableListener) {
        if (PatchProxy.isSupport(new Object[]{context, onNetWorkCallableListener}, this, changeQuickRedirect, false, "4ccb498300ac84b14e60119063afce58", 4611686018427387904L, new Class[]{Context.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, onNetWorkCallableListener}, this, changeQuickRedirect, false, "4ccb498300ac84b14e60119063afce58", new Class[]{Context.class, OnNetWorkCallableListener.class}, Void.TYPE);
            return;
        }
        // The callback is created here rather than passed in, so the caller takes part only
        // through the listener and cannot preset anything on the request.
        NetWorkRequest.newNetRequest(context).submitTask(new PrintCallBack(), onNetWorkCallableListener);
    }
}
