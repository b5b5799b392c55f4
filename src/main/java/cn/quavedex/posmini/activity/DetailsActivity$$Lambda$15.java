/*
 * A Task.Callback that casts a successful result to Response and passes it to DetailsActivity's
 * _lambda$isCanBillForGoPay$24$DetailsActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$15 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$15(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public void callback(Object obj) {
        // The hook is described with an Object parameter, not Response, because the cast happens
        // only on the normal path below.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c22a546b56d4a27fb9000974462dde9f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c22a546b56d4a27fb9000974462dde9f", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A non-Response result throws ClassCastException on this line, and the activity method is
        // not called.
        this.arg$1._lambda$isCanBillForGoPay$24$DetailsActivity((Response) obj);
    }
}
