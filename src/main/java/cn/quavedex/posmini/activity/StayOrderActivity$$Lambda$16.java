/*
 * Handles one button of the can't-sell dialog through a static StayOrderActivity method. Because
 * it holds no state, a single shared instance is created when the class initializes.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.view.View;

import cn.quavedex.posmini.dialog.SimpleDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$16 implements SimpleDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Callers are expected to reuse this instance rather than construct new ones. It is null only
     * if the static initializer went down the patched branch.
     */
    public static final SimpleDialog.OnClickListener $instance;

    static {
        // Robust is consulted once, during class initialization, with a null target and the static
        // flag set to true.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8432cf17ed54b5d85708076ea3a5da2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8432cf17ed54b5d85708076ea3a5da2c", new Class[0], Void.TYPE);
            // a patched initializer leaves the shared instance unset
            $instance = null;
        } else {
            // The instance has no fields, so one object can serve every dialog and every activity.
            $instance = new StayOrderActivity$$Lambda$16();
        }
    }

    public void onClick(Dialog dialog, View view) {
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, "b141bf96c2bd9311a459106ec411b97c", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, "b141bf96c2bd9311a459106ec411b97c", new Class[]{Dialog.class, View.class}, Void.TYPE);
        } else {
            // Dispatches to a static method, so no activity reference is needed or kept.
            StayOrderActivity._lambda$showCanNotSaleDialog$16$StayOrderActivity(dialog, view);
        }
    }
}
