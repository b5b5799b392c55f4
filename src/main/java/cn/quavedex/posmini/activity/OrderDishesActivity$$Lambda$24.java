/*
 * Forwards a click on a View to _lambda$showShoppingCart$21$OrderDishesActivity on arg$1, the
 * activity supplied when the listener is built.
 */
package cn.quavedex.posmini.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$24 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$24(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void onClick(View view) {
        // When the patch slot reports a redirect, accessDispatch runs the patched click and this
        // method returns; otherwise the activity method runs with the same View.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d3ec2dcfffe95106286697d4c7bfffaa", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d3ec2dcfffe95106286697d4c7bfffaa", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.arg$1._lambda$showShoppingCart$21$OrderDishesActivity(view);
    }
}
