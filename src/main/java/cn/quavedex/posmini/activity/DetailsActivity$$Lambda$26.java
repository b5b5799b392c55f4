/*
 * A Task.Job that returns the result of DetailsActivity's _lambda$null$7$DetailsActivity for a
 * captured SingleOrder and float.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.order.SingleOrder;

public final class DetailsActivity$$Lambda$26 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;
    private final float arg$2;
    private final SingleOrder arg$3;

    /**
     * The constructor takes the order before the float, but stores the float in arg$2 and the
     * order in arg$3. Keep these assignments matched if either changes.
     */
    public DetailsActivity$$Lambda$26(DetailsActivity detailsActivity, SingleOrder singleOrder, float f) {
        this.arg$1 = detailsActivity;
        this.arg$3 = singleOrder;
        this.arg$2 = f;
    }

    public Object execute() {
        // When the hook accepts, the dispatched value is returned and the activity method is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6f033fc2e1fba754f51a3f4e591eb72", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6f033fc2e1fba754f51a3f4e591eb72", new Class[0], Object.class);
        }
        // The call passes arg$3 then arg$2, that is the order and then the float, restoring the
        // constructor's argument order.
        return this.arg$1._lambda$null$7$DetailsActivity(this.arg$3, this.arg$2);
    }
}
