package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.bean.OrderData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A Task.Callback that delivers a task's OrderData result to _lambda$loadOrderInfo$7$PayPresenter,
 * together with a boolean captured when the callback was created.
 */
public final class PayPresenter$$Lambda$5 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayPresenter arg$1;
    /**
     * Captured at construction, so the flag reflects the state when the request was set up, not
     * when the result arrives.
     */
    private final boolean arg$2;

    public PayPresenter$$Lambda$5(PayPresenter payPresenter, boolean z) {
        this.arg$1 = payPresenter;
        this.arg$2 = z;
    }

    @Override // cn.quavedex.posmini.net.Task.Callback
    public void callback(Object obj) {
        // A registered Robust patch receives only the result object; the captured flag is not
        // among the dispatched arguments.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9d3f4356cd5a15ddde0e6c7b3775b109", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9d3f4356cd5a15ddde0e6c7b3775b109", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The flag comes before the result. A non-OrderData result throws ClassCastException here.
        this.arg$1._lambda$loadOrderInfo$7$PayPresenter(this.arg$2, (OrderData) obj);
    }
}
