/*
 * Serves as the Task.Job for submitting an order. It carries the ServerOrder and a String captured
 * at creation and returns the activity's result to whatever runs the job.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.order.ServerOrder;

public final class StayOrderActivity$$Lambda$18 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;
    private final ServerOrder arg$2;
    /**
     * Captured together with the order, and passed second.
     */
    private final String arg$3;

    public StayOrderActivity$$Lambda$18(StayOrderActivity stayOrderActivity, ServerOrder serverOrder, String str) {
        this.arg$1 = stayOrderActivity;
        this.arg$2 = serverOrder;
        this.arg$3 = str;
    }

    public Object execute() {
        // Whichever branch runs, its value is returned directly: the patch's result when one
        // applies, otherwise whatever the activity method returns, with no cast or null check
        // here.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e722f14ccf3f1a8b6581664796f34564", 4611686018427387904L, new Class[0], Object.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e722f14ccf3f1a8b6581664796f34564", new Class[0], Object.class) : this.arg$1._lambda$toOrder$18$StayOrderActivity(this.arg$2, this.arg$3);
    }
}
