/*
 * PopupWindow dismiss listener that calls _lambda$showShoppingCart$20$OrderDishesActivity on the
 * activity in arg$1 each time the popup closes.
 */
package cn.quavedex.posmini.activity;

import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$23 implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$23(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void onDismiss() {
        // onDismiss has no arguments, so the patch check and dispatch use empty Object and Class
        // arrays. The early return keeps the activity method from running after a patch has
        // handled the dismiss.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cb86a4eafc3c2a9975d946d6fb4d215", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cb86a4eafc3c2a9975d946d6fb4d215", new Class[0], Void.TYPE);
            return;
        }
        this.arg$1._lambda$showShoppingCart$20$OrderDishesActivity();
    }
}
