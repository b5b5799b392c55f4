/*
 * Click listener that forwards the clicked View to _lambda$dealLogic$1$OrderDishesActivity on the
 * activity stored in arg$1.
 */
package cn.quavedex.posmini.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$2(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void onClick(View view) {
        // Before forwarding, the Robust check on changeQuickRedirect lets a patch take the click;
        // in that case accessDispatch runs and the return ends the method.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8da273dbd67b2b5881d4b54a304a4343", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8da273dbd67b2b5881d4b54a304a4343", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.arg$1._lambda$dealLogic$1$OrderDishesActivity(view);
    }
}
