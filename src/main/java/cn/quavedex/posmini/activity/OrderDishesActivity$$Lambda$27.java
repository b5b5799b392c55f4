/*
 * Routes a Task.Callback result into OrderDishesActivity, casting the delivered Object to Response
 * before passing it on; a patch registered on changeQuickRedirect can intercept the call first.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$27 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$27(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    @Override // cn.quavedex.posmini.net.Task.Callback
    public void callback(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "67ac9f6542fdb83bbef5d862e7ec2fdf", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "67ac9f6542fdb83bbef5d862e7ec2fdf", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast throws ClassCastException if the delivered value is not a Response, while a
            // null value passes the cast and reaches the activity as null.
            this.arg$1._lambda$null$23$OrderDishesActivity((Response) obj);
        }
    }
}
