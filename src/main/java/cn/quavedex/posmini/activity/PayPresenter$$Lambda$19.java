package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.popup.WipeMoneyPop;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A WipeMoneyPop.OnWipeMoneyListener that passes an int captured at construction, together with
 * the value reported by the popup, to _lambda$null$3$PayPresenter.
 */
public final class PayPresenter$$Lambda$19 implements WipeMoneyPop.OnWipeMoneyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayPresenter arg$1;
    /**
     * Fixed when the listener is built, unlike the onWipe argument, which can differ on each call.
     */
    private final int arg$2;

    public PayPresenter$$Lambda$19(PayPresenter payPresenter, int i) {
        this.arg$1 = payPresenter;
        this.arg$2 = i;
    }

    @Override // cn.quavedex.posmini.popup.WipeMoneyPop.OnWipeMoneyListener
    public void onWipe(int i) {
        // The reported int is boxed for the Robust patch arguments, and a registered patch handles
        // the event on its own.
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1c66ed6d305991fd0427f7f745344f9f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1c66ed6d305991fd0427f7f745344f9f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The captured int goes first and the popup's value second. Because both are int, swapping
        // them would compile but pass the values in the wrong positions.
        this.arg$1._lambda$null$3$PayPresenter(this.arg$2, i);
    }
}
