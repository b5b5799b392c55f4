/*
 * Submits a caller-supplied RecallTableCallBack as a network task: getRequestCode builds a
 * NetWorkRequest from the Context and passes the callback and its listener on. Like the sibling
 * request classes, each method first checks the Robust PatchProxy and runs a patched body instead
 * when one is installed.
 */
package cn.quavedex.posmini.net.request;

import android.content.Context;

import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.RecallTableCallBack;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecallTableRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecallTableRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95f047fc9d7dc40c6e6eb9431a7a66dc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95f047fc9d7dc40c6e6eb9431a7a66dc", new Class[0], Void.TYPE);
        }
    }

    public void getRequestCode(Context context, RecallTableCallBack recallTableCallBack, OnNetWorkCallableListener<RecallTableCallBack> onNetWorkCallableListener) {
        if (PatchProxy.isSupport(new Object[]{context, recallTableCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "409a267646b93c8c4dcbabd825904e24", 4611686018427387904L, new Class[]{Context.class, RecallTableCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, recallTableCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "409a267646b93c8c4dcbabd825904e24", new Class[]{Context.class, RecallTableCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE);
            // The return keeps the default submit from running a second time after the patch.
            return;
        }
        // This uses the three-argument overload with a leading true, unlike RemarkRequest and
        // OrderRequest, which use the two-argument form.
        NetWorkRequest.newNetRequest(context).submitTask(true, recallTableCallBack, onNetWorkCallableListener);
    }
}
