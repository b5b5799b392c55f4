package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.dialog.OrderDiscountDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * An OrderDiscountDialog.OnDiscountListener that passes the two strings the dialog reports to
 * _lambda$onClickOrderDiscount$11$PayPresenter on the captured presenter.
 */
public final class PayPresenter$$Lambda$7 implements OrderDiscountDialog.OnDiscountListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the presenter is captured; both strings come from each onDiscount call.
     */
    private final PayPresenter arg$1;

    public PayPresenter$$Lambda$7(PayPresenter payPresenter) {
        this.arg$1 = payPresenter;
    }

    @Override // cn.quavedex.posmini.dialog.OrderDiscountDialog.OnDiscountListener
    public void onDiscount(String str, String str2) {
        // The two String parameters are declared to the Robust hook so a registered patch can
        // intercept the discount callback in full.
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "2f0f7838dd5e7858ea731968fb53fba3", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "2f0f7838dd5e7858ea731968fb53fba3", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // The strings keep the dialog's order. Both are String, so a swap would still compile and
        // would quietly change meaning.
        this.arg$1._lambda$onClickOrderDiscount$11$PayPresenter(str, str2);
    }
}
