/*
 * Serves as the Task.Job for cancelling an order. It captures only the activity, so everything the
 * cancellation needs must come from the activity's own state.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$21 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$21(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    public Object execute() {
        // Returns the patch's value or the activity's value as-is, with nothing checked or
        // converted here.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "388b77444ee3694d91d9f23871b2f83a", 4611686018427387904L, new Class[0], Object.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "388b77444ee3694d91d9f23871b2f83a", new Class[0], Object.class) : this.arg$1._lambda$cancelOrder$21$StayOrderActivity();
    }
}
