/*
 * Button handler for a SimpleDialog that passes the dialog and the clicked view to
 * _lambda$showPayWarnDlg$15$DetailsActivity. It checks for a Robust patch first.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.view.View;

import cn.quavedex.posmini.dialog.SimpleDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$9 implements SimpleDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity activity;

    public DetailsActivity$$Lambda$9(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        if (!PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, "0796647c11bbfe6ce8c089213899f223", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            // Both arguments are forwarded, so the activity has the dialog as well as the clicked
            // view.
            this.activity._lambda$showPayWarnDlg$15$DetailsActivity(dialog, view);
        } else {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, "0796647c11bbfe6ce8c089213899f223", new Class[]{Dialog.class, View.class}, Void.TYPE);
        }
    }
}
