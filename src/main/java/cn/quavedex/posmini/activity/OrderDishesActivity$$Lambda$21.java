/*
 * A second stateless SimpleDialog listener, calling the static
 * _lambda$showCanNotSaleDialog$18$OrderDishesActivity with the clicked dialog and view instead of
 * $17.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.view.View;

import cn.quavedex.posmini.dialog.SimpleDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$21 implements SimpleDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The class has no fields beyond the static patch slot, so this single $instance can be handed
     * to any number of dialogs.
     */
    public static final SimpleDialog.OnClickListener $instance = new OrderDishesActivity$$Lambda$21();

    public void onClick(Dialog dialog, View view) {
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, "5caedde472d4c0f2eec57d6890cf0a68", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, "5caedde472d4c0f2eec57d6890cf0a68", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        OrderDishesActivity._lambda$showCanNotSaleDialog$18$OrderDishesActivity(dialog, view);
    }
}
