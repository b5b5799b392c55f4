/*
 * Click listener that also carries a FoodBean and a View captured at construction. On click it
 * calls _lambda$showCanNotSaleDialog$19$OrderDishesActivity on arg$1 with both, plus the clicked
 * view.
 */
package cn.quavedex.posmini.activity;

import android.view.View;

import cn.quavedex.posmini.bean.FoodBean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$22 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;
    private final FoodBean arg$2;
    private final View arg$3;

    public OrderDishesActivity$$Lambda$22(OrderDishesActivity orderDishesActivity, FoodBean foodBean, View view) {
        this.arg$1 = orderDishesActivity;
        this.arg$2 = foodBean;
        this.arg$3 = view;
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f4deb0b4e8607d0f90caae42b23413c6", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f4deb0b4e8607d0f90caae42b23413c6", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Argument order matters: arg$2 and arg$3 come first and the view from this click comes
        // last, so the captured arg$3 and the clicked view can be different objects.
        this.arg$1._lambda$showCanNotSaleDialog$19$OrderDishesActivity(this.arg$2, this.arg$3, view);
    }
}
