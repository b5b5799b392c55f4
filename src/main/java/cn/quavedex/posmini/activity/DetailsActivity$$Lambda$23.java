/*
 * A Task.Job that returns the result of DetailsActivity's _lambda$null$11$DetailsActivity for one
 * BillArg captured when the job was created.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.BillArg;

public final class DetailsActivity$$Lambda$23 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;
    /**
     * Only the reference is held, so each run of execute passes this same BillArg object,
     * including any change made to it after construction.
     */
    private final BillArg arg$2;

    public DetailsActivity$$Lambda$23(DetailsActivity detailsActivity, BillArg billArg) {
        this.arg$1 = detailsActivity;
        this.arg$2 = billArg;
    }

    public Object execute() {
        // When PatchProxy.isSupport accepts, the dispatched value is returned instead and the
        // activity method is not called.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de89237a1b2e43ea62725e6274c1a214", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de89237a1b2e43ea62725e6274c1a214", new Class[0], Object.class);
        }
        return this.arg$1._lambda$null$11$DetailsActivity(this.arg$2);
    }
}
