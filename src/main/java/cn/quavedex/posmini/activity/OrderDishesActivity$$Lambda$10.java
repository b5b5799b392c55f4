/*
 * Click listener whose only work is handing the clicked View to
 * _lambda$dealLogic$9$OrderDishesActivity on arg$1, the activity given to the constructor.
 */
package cn.quavedex.posmini.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$10 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$10(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void onClick(View view) {
        // The patch check runs on each click; when it reports a redirect, accessDispatch handles
        // the click instead and the activity method is not reached.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1ed7677a7faa4aa7c80e06590b430572", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1ed7677a7faa4aa7c80e06590b430572", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.arg$1._lambda$dealLogic$9$OrderDishesActivity(view);
    }
}
