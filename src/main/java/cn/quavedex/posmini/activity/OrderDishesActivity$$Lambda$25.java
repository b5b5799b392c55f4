/*
 * Adapts an OperationPop operation listener to OrderDishesActivity. Each click index that onClick
 * receives is handed to one activity method, unless a patch registered through the static
 * changeQuickRedirect takes the call first.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.popup.OperationPop;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$25 implements OperationPop.OnOperationListener {
    /**
     * Null by default; PatchProxy reads it on each call to decide whether a replacement handles
     * the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$25(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    @Override // cn.quavedex.posmini.popup.OperationPop.OnOperationListener
    public void onClick(int i) {
        // The index is boxed into the argument array so a replacement can receive it, and the
        // activity is not called when a replacement runs.
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "445120d4134b5e660a760281d2f407f3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "445120d4134b5e660a760281d2f407f3", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.arg$1._lambda$showOperationPop$25$OrderDishesActivity(i);
        }
    }
}
