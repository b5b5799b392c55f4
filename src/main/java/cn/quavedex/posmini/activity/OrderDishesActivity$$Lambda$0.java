/*
 * Passes a SimpleDialog click, with its dialog and view unchanged, to
 * _lambda$dealLogic$0$OrderDishesActivity on the activity held in arg$1.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.view.View;

import cn.quavedex.posmini.dialog.SimpleDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$0 implements SimpleDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$0(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void onClick(Dialog dialog, View view) {
        // If a Robust patch is registered for this method through changeQuickRedirect,
        // accessDispatch runs it with the same arguments. The early return then skips the forward
        // below, so the patch and the activity method never both run.
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, "597499d6162df382c869360efcf86837", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, "597499d6162df382c869360efcf86837", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        this.arg$1._lambda$dealLogic$0$OrderDishesActivity(dialog, view);
    }
}
