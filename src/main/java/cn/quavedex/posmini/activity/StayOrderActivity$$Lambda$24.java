/*
 * Adapts a SimpleDialog button click into a call on the StayOrderActivity it was built with,
 * passing the clicked dialog and view through unchanged.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.view.View;

import cn.quavedex.posmini.dialog.SimpleDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$24 implements SimpleDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity that receives every click; it is set once in the constructor and never replaced.
     */
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$24(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    @Override // cn.quavedex.posmini.dialog.SimpleDialog.OnClickListener
    public void onClick(Dialog dialog, View view) {
        // Robust hot-patch hook: when changeQuickRedirect is set and reports a replacement for
        // this method, accessDispatch runs that replacement and the activity method is not called.
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, "1ace74b2f7e0fe4204fe8a2981b331aa", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, "1ace74b2f7e0fe4204fe8a2981b331aa", new Class[]{Dialog.class, View.class}, Void.TYPE);
        } else {
            this.arg$1._lambda$null$7$StayOrderActivity(dialog, view);
        }
    }
}
