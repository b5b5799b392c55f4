/*
 * Task.Callback that hands a completed result to _lambda$loadFullFoodInfos$14$OrderDishesActivity
 * on arg$1 after narrowing it to Response.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$16 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$16(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void callback(Object obj) {
        // A patch receives the raw Object before any cast is applied.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "cc34ae9b5828a07d5dfb8f8fdf352d46", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "cc34ae9b5828a07d5dfb8f8fdf352d46", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast is unchecked at compile time: a non-Response object throws ClassCastException
        // here, while null passes through to the activity method.
        this.arg$1._lambda$loadFullFoodInfos$14$OrderDishesActivity((Response) obj);
    }
}
