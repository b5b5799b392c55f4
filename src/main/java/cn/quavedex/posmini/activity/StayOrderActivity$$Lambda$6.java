/*
 * Wraps a StayOrderActivity method as a Task.Job, so a Task can run it and take its return value
 * as the job result.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$6 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$6(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    @Override // cn.quavedex.posmini.net.Task.Job
    public Object execute() {
        // Returns the patched body's value when the Robust hook claims this method; otherwise it
        // returns whatever the activity method returns, unchanged and uncast.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21bc1d01f99e8c61b6035989aa01a244", 4611686018427387904L, new Class[0], Object.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21bc1d01f99e8c61b6035989aa01a244", new Class[0], Object.class) : this.arg$1._lambda$checkFoodsOfOrder$6$StayOrderActivity();
    }
}
