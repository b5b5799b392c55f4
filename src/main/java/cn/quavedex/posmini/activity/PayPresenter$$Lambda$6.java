package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A Task.ErrorCallback that forwards a captured boolean, then the error code and message, to
 * _lambda$loadOrderInfo$9$PayPresenter on the captured presenter.
 */
public final class PayPresenter$$Lambda$6 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayPresenter arg$1;
    /**
     * Fixed when the callback is built, so every error reported through this instance carries the
     * same flag.
     */
    private final boolean arg$2;

    public PayPresenter$$Lambda$6(PayPresenter payPresenter, boolean z) {
        this.arg$1 = payPresenter;
        this.arg$2 = z;
    }

    @Override // cn.quavedex.posmini.net.Task.ErrorCallback
    public void callback(int i, String str) {
        // Only the code and message are dispatched to a registered Robust patch, with the code
        // boxed and typed as a primitive int; the captured flag is not included.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "ae9bc4d41021d31e1a6e0532d3057ea1", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "ae9bc4d41021d31e1a6e0532d3057ea1", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The argument order is flag, code, message, and it must match the presenter method's
        // parameters.
        this.arg$1._lambda$loadOrderInfo$9$PayPresenter(this.arg$2, i, str);
    }
}
