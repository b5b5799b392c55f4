/*
 * Adapts PayPresenter's instance method _lambda$init$1$PayPresenter to Task.Callback, so a task's
 * result arrives as a plain Object and is passed on to the captured presenter.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.bean.ObjectData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPresenter$$Lambda$1 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayPresenter arg$1;

    public PayPresenter$$Lambda$1(PayPresenter payPresenter) {
        this.arg$1 = payPresenter;
    }

    @Override // cn.quavedex.posmini.net.Task.Callback
    public void callback(Object obj) {
        // The argument is packed with its declared type so a registered Robust patch can take over
        // the call, and the return stops the original forwarding from also running.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f15457c4a87f41e4326bc833a0496e66", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f15457c4a87f41e4326bc833a0496e66", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast expects the task to deliver an ObjectData; any other non-null type throws
        // ClassCastException here.
        this.arg$1._lambda$init$1$PayPresenter((ObjectData) obj);
    }
}
