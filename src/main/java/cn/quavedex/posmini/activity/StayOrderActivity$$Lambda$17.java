/*
 * Stateless listener for the other can't-sell dialog button. It is built once as a shared instance
 * and forwards to a static StayOrderActivity method.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.view.View;

import cn.quavedex.posmini.dialog.SimpleDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$17 implements SimpleDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The shared listener for this button. It can be null after a patched initialization, so any
     * caller that reads it would get null in that case.
     */
    public static final SimpleDialog.OnClickListener $instance;

    static {
        // As in the other shared listener, the patch check runs with no instance and the static
        // flag set to true, before any onClick can be called.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e21cdb424efa5ef69ff5f6734cd17bd5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e21cdb424efa5ef69ff5f6734cd17bd5", new Class[0], Void.TYPE);
            // a patched initializer leaves the shared instance unset
            $instance = null;
        } else {
            // No captured values, so a single shared instance is enough for every caller.
            $instance = new StayOrderActivity$$Lambda$17();
        }
    }

    public void onClick(Dialog dialog, View view) {
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, "cbada9b60565dc0bad91008f31d27c29", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, "cbada9b60565dc0bad91008f31d27c29", new Class[]{Dialog.class, View.class}, Void.TYPE);
        } else {
            // Calls a different static method from the other shared can't-sell listener, so the
            // two buttons must keep their distinct listeners.
            StayOrderActivity._lambda$showCanNotSaleDialog$17$StayOrderActivity(dialog, view);
        }
    }
}
