/*
 * Task job that produces its result by calling the activity's _lambda$initData$4$DetailsActivity
 * with the captured text and returning whatever that call yields.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$4 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity activity;
    private final String text;

    public DetailsActivity$$Lambda$4(DetailsActivity detailsActivity, String str) {
        this.activity = detailsActivity;
        this.text = str;
    }

    @Override
    public Object execute() {
        // When a patch is installed, its return value is returned instead and the activity method
        // is not called at all.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42d38a31d731f2552d317c502ba59973", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42d38a31d731f2552d317c502ba59973", new Class[0], Object.class);
        }
        // The activity's return value, possibly null, becomes the job's result.
        return this.activity._lambda$initData$4$DetailsActivity(this.text);
    }
}
