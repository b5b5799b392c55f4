package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.dialog.WipeDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A WipeDialog.OnWipeListener that relays two int values from the dialog, in order, to
 * _lambda$onClickManualWipePanel$4$PayPresenter on the captured presenter.
 */
public final class PayPresenter$$Lambda$3 implements WipeDialog.OnWipeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayPresenter arg$1;

    public PayPresenter$$Lambda$3(PayPresenter payPresenter) {
        this.arg$1 = payPresenter;
    }

    @Override // cn.quavedex.posmini.dialog.WipeDialog.OnWipeListener
    public void onWipe(int i, int i2) {
        // Each int is boxed for the Object array, while Integer.TYPE twice declares two primitive
        // int parameters. A registered Robust patch then handles the wipe alone.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "12482678a4abdd807f45e934c33c8589", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "12482678a4abdd807f45e934c33c8589", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The first and second values keep their positions. Both are int, so the compiler would
        // not catch a swap here.
        this.arg$1._lambda$onClickManualWipePanel$4$PayPresenter(i, i2);
    }
}
