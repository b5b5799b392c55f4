/*
 * Handles a SimpleDialog button click for the clean-order-list prompt. It carries one boolean
 * fixed at construction along with the activity.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.view.View;

import cn.quavedex.posmini.dialog.SimpleDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$14 implements SimpleDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;
    /**
     * Fixed when the listener is created. Every click on the same listener instance therefore
     * passes the same flag value.
     */
    private final boolean arg$2;

    public StayOrderActivity$$Lambda$14(StayOrderActivity stayOrderActivity, boolean z) {
        this.arg$1 = stayOrderActivity;
        this.arg$2 = z;
    }

    public void onClick(Dialog dialog, View view) {
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, "1abb1ae841209ff26f5cd3339d1143c4", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, "1abb1ae841209ff26f5cd3339d1143c4", new Class[]{Dialog.class, View.class}, Void.TYPE);
        } else {
            // The captured flag goes first, ahead of the Dialog and View supplied by the click.
            this.arg$1._lambda$showCleanOrderListPop$14$StayOrderActivity(this.arg$2, dialog, view);
        }
    }
}
