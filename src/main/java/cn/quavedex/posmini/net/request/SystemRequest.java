/*
 * Submits its network tasks through the NetWorkRequest overload that takes true and an int before
 * the callback, with a NetWorkRequest built fresh from the given Context on each call. The two
 * LoginCallBack methods construct their own callback and differ only in that int, 2 against 5. The
 * FindServerCallBack method takes its callback from the caller and passes 3. The constructor and
 * every method first defer to a Robust patch when PatchProxy reports one installed.
 */
package cn.quavedex.posmini.net.request;

import android.content.Context;

import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.FindServerCallBack;
import cn.quavedex.posmini.net.callback.LoginCallBack;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SystemRequest {
    /**
     * A static hook shared by all instances; PatchProxy reads it to decide whether a patched body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SystemRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bf6de37a4bb8048805f06843e35c192", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bf6de37a4bb8048805f06843e35c192", new Class[0], Void.TYPE);
        }
    }

    public void login(Context context, OnNetWorkCallableListener<LoginCallBack> onNetWorkCallableListener) {
        if (PatchProxy.isSupport(new Object[]{context, onNetWorkCallableListener}, this, changeQuickRedirect, false, "2d4f93fd971353300930672d94abeef5", 4611686018427387904L, new Class[]{Context.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, onNetWorkCallableListener}, this, changeQuickRedirect, false, "2d4f93fd971353300930672d94abeef5", new Class[]{Context.class, OnNetWorkCallableListener.class}, Void.TYPE);
            return;
        }
        // This passes 2; because the LoginCallBack is made here, the result reaches the caller
        // only through the listener.
        NetWorkRequest.newNetRequest(context).submitTask(true, 2, new LoginCallBack(), onNetWorkCallableListener);
    }

    public void link(Context context, OnNetWorkCallableListener<LoginCallBack> onNetWorkCallableListener) {
        if (PatchProxy.isSupport(new Object[]{context, onNetWorkCallableListener}, this, changeQuickRedirect, false, "0d24fe2bbdbc79c66d0f28564a15da77", 4611686018427387904L, new Class[]{Context.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, onNetWorkCallableListener}, this, changeQuickRedirect, false, "0d24fe2bbdbc79c66d0f28564a15da77", new Class[]{Context.class, OnNetWorkCallableListener.class}, Void.TYPE);
            return;
        }
        // This is the same call as login except that it passes 5, so the two requests differ only
        // by that value.
        NetWorkRequest.newNetRequest(context).submitTask(true, 5, new LoginCallBack(), onNetWorkCallableListener);
    }

    public void findServer(Context context, FindServerCallBack findServerCallBack, OnNetWorkCallableListener<FindServerCallBack> onNetWorkCallableListener) {
        if (PatchProxy.isSupport(new Object[]{context, findServerCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "9b8e9ea8d3b53c6ce2fe69bbd0db54c4", 4611686018427387904L, new Class[]{Context.class, FindServerCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, findServerCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "9b8e9ea8d3b53c6ce2fe69bbd0db54c4", new Class[]{Context.class, FindServerCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE);
            return;
        }
        // The caller's FindServerCallBack is submitted as given, with 3 as the int argument.
        NetWorkRequest.newNetRequest(context).submitTask(true, 3, findServerCallBack, onNetWorkCallableListener);
    }
}
