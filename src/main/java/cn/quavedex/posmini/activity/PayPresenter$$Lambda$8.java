package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.popup.CashPop;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A CashPop.OnFinishInputListener that relays the int entered in the popup to
 * _lambda$onClickCashPay$12$PayPresenter on the captured presenter.
 */
public final class PayPresenter$$Lambda$8 implements CashPop.OnFinishInputListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One presenter per listener; each onFinish call reports its own int value.
     */
    private final PayPresenter arg$1;

    public PayPresenter$$Lambda$8(PayPresenter payPresenter) {
        this.arg$1 = payPresenter;
    }

    @Override // cn.quavedex.posmini.popup.CashPop.OnFinishInputListener
    public void onFinish(int i) {
        // The entered int is boxed for the patch argument array and typed as a primitive int. When
        // a Robust patch is registered, it handles the input alone.
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d9042f4468bdca413a3432c4f36eca99", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d9042f4468bdca413a3432c4f36eca99", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The value is forwarded as is; a zero or negative entry is not checked here.
        this.arg$1._lambda$onClickCashPay$12$PayPresenter(i);
    }
}
