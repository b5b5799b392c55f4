package cn.quavedex.posmini.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A RetryListener that, when a retry is requested, calls _lambda$null$8$PayPresenter on the
 * captured presenter with a boolean fixed at construction.
 */
public final class PayPresenter$$Lambda$17 implements RetryListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayPresenter arg$1;
    /**
     * The flag is fixed when the listener is created, so each retry through this instance repeats
     * the same choice.
     */
    private final boolean arg$2;

    public PayPresenter$$Lambda$17(PayPresenter payPresenter, boolean z) {
        this.arg$1 = payPresenter;
        this.arg$2 = z;
    }

    @Override // cn.quavedex.posmini.activity.RetryListener
    public void onRetry() {
        // If a Robust patch is registered, the retry is handled by the patch and the presenter is
        // not called.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "583ba312b1645e86933650887833a2b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "583ba312b1645e86933650887833a2b6", new Class[0], Void.TYPE);
            return;
        }
        this.arg$1._lambda$null$8$PayPresenter(this.arg$2);
    }
}
