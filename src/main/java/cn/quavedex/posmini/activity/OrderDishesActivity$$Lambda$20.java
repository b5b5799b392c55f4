/*
 * Stateless SimpleDialog click listener that calls the static
 * _lambda$showCanNotSaleDialog$17$OrderDishesActivity with the dialog and view. Because it
 * captures nothing, callers can share the $instance singleton.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.view.View;

import cn.quavedex.posmini.dialog.SimpleDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$20 implements SimpleDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once when the class initializes and reused for every dialog, which works because no
     * per-use state is stored.
     */
    public static final SimpleDialog.OnClickListener $instance = new OrderDishesActivity$$Lambda$20();

    public void onClick(Dialog dialog, View view) {
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, "23615d3cd73de6de4711246d72255ea6", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, "23615d3cd73de6de4711246d72255ea6", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        OrderDishesActivity._lambda$showCanNotSaleDialog$17$OrderDishesActivity(dialog, view);
    }
}
