/*
 * Implements RetryListener by calling bridge$lambda$3$OrderDishesActivity on the captured activity
 * for every onRetry, so each retry request re-enters the activity; PatchProxy may handle the call
 * instead.
 */
package cn.quavedex.posmini.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$29 implements RetryListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held strongly, so the activity stays reachable for as long as this listener is referenced.
     */
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$29(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e15d84453edaff52479493bdffc66dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e15d84453edaff52479493bdffc66dd", new Class[0], Void.TYPE);
        } else {
            this.arg$1.bridge$lambda$3$OrderDishesActivity();
        }
    }
}
