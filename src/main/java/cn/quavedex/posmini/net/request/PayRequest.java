/*
 * Groups payment-related network calls, each of which builds a fresh NetWorkRequest from the given
 * Context and submits a PayCallBack with a listener typed to PayCallBack. getopenId is the only
 * one that constructs its own PayCallBack; the rest take one from the caller. goPay is the only
 * one that uses the submitTask overload taking true and an int, and it passes 4; the others use
 * the two-argument form. As in the sibling request classes, the constructor and every method first
 * consult the Robust PatchProxy and defer to a patched body when one is installed.
 */
package cn.quavedex.posmini.net.request;

import android.content.Context;

import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.PayCallBack;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PayRequest {
    /**
     * Static and shared by every PayRequest; PatchProxy reads it on each call to decide whether a
     * patched body replaces the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PayRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45321bd01b2325a13dbb2e8b29042acf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            // The constructor has no body of its own, so no return follows the dispatch; after a
            // patched constructor runs, the object is still built as usual.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45321bd01b2325a13dbb2e8b29042acf", new Class[0], Void.TYPE);
        }
    }

    public void getopenId(Context context, OnNetWorkCallableListener<PayCallBack> onNetWorkCallableListener) {
        if (PatchProxy.isSupport(new Object[]{context, onNetWorkCallableListener}, this, changeQuickRedirect, false, "eed4872e84cc00561202a19e4e7e6d62", 4611686018427387904L, new Class[]{Context.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, onNetWorkCallableListener}, this, changeQuickRedirect, false, "eed4872e84cc00561202a19e4e7e6d62", new Class[]{Context.class, OnNetWorkCallableListener.class}, Void.TYPE);
            // Return so the default submit does not run after the patch has handled the call.
            return;
        }
        // The PayCallBack is made here with its no-argument constructor rather than passed in, so
        // the caller supplies nothing to the request and sees the result only through the
        // listener.
        NetWorkRequest.newNetRequest(context).submitTask(new PayCallBack(), onNetWorkCallableListener);
    }

    public void getServerOrder(Context context, PayCallBack payCallBack, OnNetWorkCallableListener<PayCallBack> onNetWorkCallableListener) {
        if (PatchProxy.isSupport(new Object[]{context, payCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "a7cf95e8967314410c261ba5f2890f39", 4611686018427387904L, new Class[]{Context.class, PayCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, payCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "a7cf95e8967314410c261ba5f2890f39", new Class[]{Context.class, PayCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE);
            return;
        }
        // The body is identical to goPrePay, getPayMethodList and goWXTotalPrePrint, so any
        // difference between these requests can only come from the PayCallBack the caller passes.
        NetWorkRequest.newNetRequest(context).submitTask(payCallBack, onNetWorkCallableListener);
    }

    public void goPay(Context context, PayCallBack payCallBack, OnNetWorkCallableListener<PayCallBack> onNetWorkCallableListener) {
        if (PatchProxy.isSupport(new Object[]{context, payCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "f7635c4cd80e7d473a8da394c113ee2e", 4611686018427387904L, new Class[]{Context.class, PayCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, payCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "f7635c4cd80e7d473a8da394c113ee2e", new Class[]{Context.class, PayCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE);
            return;
        }
        // Unlike the other methods here, goPay calls the overload that takes a boolean and an int
        // before the callback, passing true and 4. SystemRequest uses the same overload with 2, 3
        // and 5.
        NetWorkRequest.newNetRequest(context).submitTask(true, 4, payCallBack, onNetWorkCallableListener);
    }

    public void goPrePay(Context context, PayCallBack payCallBack, OnNetWorkCallableListener<PayCallBack> onNetWorkCallableListener) {
        if (PatchProxy.isSupport(new Object[]{context, payCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "a2da059d32623440e65399632c0dff7f", 4611686018427387904L, new Class[]{Context.class, PayCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, payCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "a2da059d32623440e65399632c0dff7f", new Class[]{Context.class, PayCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE);
            return;
        }
        // The body is the same as getServerOrder's; the only input that changes the request is the
        // caller's PayCallBack.
        NetWorkRequest.newNetRequest(context).submitTask(payCallBack, onNetWorkCallableListener);
    }

    public void getPayMethodList(Context context, PayCallBack payCallBack, OnNetWorkCallableListener<PayCallBack> onNetWorkCallableListener) {
        if (PatchProxy.isSupport(new Object[]{context, payCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "99f29f7872f926f88caa8204d33b3ace", 4611686018427387904L, new Class[]{Context.class, PayCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, payCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "99f29f7872f926f88caa8204d33b3ace", new Class[]{Context.class, PayCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE);
            return;
        }
        NetWorkRequest.newNetRequest(context).submitTask(payCallBack, onNetWorkCallableListener);
    }

    public void goWXTotalPrePrint(Context context, PayCallBack payCallBack, OnNetWorkCallableListener<PayCallBack> onNetWorkCallableListener) {
        if (PatchProxy.isSupport(new Object[]{context, payCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "549c9038c250a08f79a4240dfbbeca03", 4611686018427387904L, new Class[]{Context.class, PayCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, payCallBack, onNetWorkCallableListener}, this, changeQuickRedirect, false, "549c9038c250a08f79a4240dfbbeca03", new Class[]{Context.class, PayCallBack.class, OnNetWorkCallableListener.class}, Void.TYPE);
            return;
        }
        // This is the last of the four methods here sharing the two-argument submit; a change to
        // that call has to be made in each of them.
        NetWorkRequest.newNetRequest(context).submitTask(payCallBack, onNetWorkCallableListener);
    }
}
