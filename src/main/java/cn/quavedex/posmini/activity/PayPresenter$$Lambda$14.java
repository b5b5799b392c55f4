package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.bean.StringData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A Task.Callback that passes a task's result, expected to be a StringData, to
 * _lambda$printPrepay$18$PayPresenter on the captured presenter.
 */
public final class PayPresenter$$Lambda$14 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayPresenter arg$1;

    public PayPresenter$$Lambda$14(PayPresenter payPresenter) {
        this.arg$1 = payPresenter;
    }

    @Override // cn.quavedex.posmini.net.Task.Callback
    public void callback(Object obj) {
        // When a Robust patch exists for this method, it receives the raw result and the presenter
        // is not called.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "989998eb5b3b577b57bb6d5c05b78c32", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "989998eb5b3b577b57bb6d5c05b78c32", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast throws ClassCastException if the task delivers anything but a StringData or
        // null. Null is passed through as is.
        this.arg$1._lambda$printPrepay$18$PayPresenter((StringData) obj);
    }
}
