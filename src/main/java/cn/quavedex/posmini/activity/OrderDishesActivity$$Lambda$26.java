/*
 * Wraps a zero-argument activity method as a Task.Job. execute returns whatever that method
 * returns, or, when a patch is active for execute, the value produced by PatchProxy.accessDispatch
 * instead.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$26 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$26(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    @Override // cn.quavedex.posmini.net.Task.Job
    public Object execute() {
        // The Object from either branch becomes the job result; the activity method runs only when
        // isSupport reports no replacement.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c92b5e1857f0135332fa78f25e6d791a", 4611686018427387904L, new Class[0], Object.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c92b5e1857f0135332fa78f25e6d791a", new Class[0], Object.class) : this.arg$1._lambda$null$22$OrderDishesActivity();
    }
}
