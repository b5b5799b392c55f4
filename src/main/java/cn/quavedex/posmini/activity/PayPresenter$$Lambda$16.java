package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.view.View;

import cn.quavedex.posmini.dialog.SimpleDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A SimpleDialog.OnClickListener that, on a click, calls _lambda$null$10$PayPresenter with two
 * strings captured when the listener was built, followed by the clicked dialog and view.
 */
public final class PayPresenter$$Lambda$16 implements SimpleDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayPresenter arg$1;
    private final String arg$2;
    private final String arg$3;

    public PayPresenter$$Lambda$16(PayPresenter payPresenter, String str, String str2) {
        this.arg$1 = payPresenter;
        this.arg$2 = str;
        // The two strings keep their constructor order, and this order must match the presenter
        // method's parameters, since both have the same type and a swap would compile silently.
        this.arg$3 = str2;
    }

    @Override // cn.quavedex.posmini.dialog.SimpleDialog.OnClickListener
    public void onClick(Dialog dialog, View view) {
        // Dialog and view go into the patch arguments with their declared classes, so a registered
        // Robust patch can handle the click alone.
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, "15c97a466eccf3dbe882edd0dfa8bc82", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, "15c97a466eccf3dbe882edd0dfa8bc82", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        // Captured values come first and the click's own arguments last; the dialog is passed on,
        // not dismissed here.
        this.arg$1._lambda$null$10$PayPresenter(this.arg$2, this.arg$3, dialog, view);
    }
}
