/*
 * Task.ErrorCallback that passes the int code and String message on to
 * _lambda$loadFullFoodInfos$13$OrderDishesActivity of the activity stored in arg$1.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$15 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$15(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void callback(int i, String str) {
        // The int is boxed as an Integer for the patch arguments; if a patch handles the call, the
        // activity method is never invoked for that error.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "74a23e5f53c3054af571fa464495da19", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "74a23e5f53c3054af571fa464495da19", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.arg$1._lambda$loadFullFoodInfos$13$OrderDishesActivity(i, str);
    }
}
