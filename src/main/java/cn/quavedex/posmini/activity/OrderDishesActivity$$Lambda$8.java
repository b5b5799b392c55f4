/*
 * On click, forwards the view to _lambda$dealLogic$7$OrderDishesActivity on the captured activity,
 * after a PatchProxy check that can run a registered replacement instead.
 */
package cn.quavedex.posmini.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$8 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$8(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Void.TYPE is the declared return type, so dispatching to a replacement leaves no result
        // to hand back and control simply ends after it.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "abf5defcd9f3a999fced5c63bc29fd7a", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "abf5defcd9f3a999fced5c63bc29fd7a", new Class[]{View.class}, Void.TYPE);
        } else {
            this.arg$1._lambda$dealLogic$7$OrderDishesActivity(view);
        }
    }
}
