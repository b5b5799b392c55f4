/*
 * Forwards Task.ErrorCallback notifications, an int and a String, unchanged to an
 * OrderDishesActivity method, after first letting PatchProxy divert the call to a registered
 * replacement.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$28 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$28(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    @Override // cn.quavedex.posmini.net.Task.ErrorCallback
    public void callback(int i, String str) {
        // The int is boxed and paired with the parameter-type array Integer.TYPE, String.class so
        // the dispatcher can match the signature; the string, null included, is passed as it is.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "47cc3858e23b0c11c1a1f178d71a353b", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "47cc3858e23b0c11c1a1f178d71a353b", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            this.arg$1._lambda$null$24$OrderDishesActivity(i, str);
        }
    }
}
