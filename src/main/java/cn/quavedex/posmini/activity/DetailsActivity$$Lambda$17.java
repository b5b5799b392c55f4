/*
 * A Task.Job with no inputs of its own. It returns whatever DetailsActivity's
 * _lambda$goHandleFoodsActivity$26$DetailsActivity produces.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$17 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$17(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public Object execute() {
        // The empty Object and Class arrays describe the no-argument execute. When
        // PatchProxy.isSupport accepts, the dispatched value replaces the activity's result.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c83edadd3bdc0638d32a6f32c034e3c5", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c83edadd3bdc0638d32a6f32c034e3c5", new Class[0], Object.class);
        }
        return this.arg$1._lambda$goHandleFoodsActivity$26$DetailsActivity();
    }
}
