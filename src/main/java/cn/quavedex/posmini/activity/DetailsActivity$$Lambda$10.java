/*
 * Relays a SimpleDialog button press to DetailsActivity's
 * _lambda$CheckConfirmCancelAllFood$19$DetailsActivity, passing both the dialog and the view that
 * was pressed.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.view.View;

import cn.quavedex.posmini.dialog.SimpleDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$10 implements SimpleDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$10(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public void onClick(Dialog dialog, View view) {
        // Both arguments go into the Object array and the Class array in the same order, Dialog
        // then View, so a dispatched replacement gets them in the declared order. On dispatch the
        // activity method is not called.
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, "dea6c221a996d7ed247fb86eb9478afe", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, "dea6c221a996d7ed247fb86eb9478afe", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        // This listener does not act on the dialog itself. It passes the dialog on as received, so
        // the activity method can use it.
        this.arg$1._lambda$CheckConfirmCancelAllFood$19$DetailsActivity(dialog, view);
    }
}
