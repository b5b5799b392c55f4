/*
 * Routes a View click to bridge$lambda$0$OrderDishesActivity on the activity captured at
 * construction in arg$1.
 */
package cn.quavedex.posmini.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$1(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void onClick(View view) {
        // A patch found through changeQuickRedirect replaces this handler: accessDispatch gets the
        // same single View argument, and the method returns before the activity is called.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d87b8afa37a8a079a42fde6c708540c8", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d87b8afa37a8a079a42fde6c708540c8", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.arg$1.bridge$lambda$0$OrderDishesActivity(view);
    }
}
