/*
 * A Task.Job that returns the result of DetailsActivity's _lambda$null$16$DetailsActivity for a
 * captured string array.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$20 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;
    /**
     * The constructor stores the array reference without copying it, so changes made to its
     * elements before execute runs are visible to the activity method.
     */
    private final String[] arg$2;

    public DetailsActivity$$Lambda$20(DetailsActivity detailsActivity, String[] strArr) {
        this.arg$1 = detailsActivity;
        this.arg$2 = strArr;
    }

    public Object execute() {
        // When the hook accepts, the dispatched value is returned and the activity method is not
        // called.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "932a4ad979cf8215d7d0ee1f7103a6f3", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "932a4ad979cf8215d7d0ee1f7103a6f3", new Class[0], Object.class);
        }
        return this.arg$1._lambda$null$16$DetailsActivity(this.arg$2);
    }
}
