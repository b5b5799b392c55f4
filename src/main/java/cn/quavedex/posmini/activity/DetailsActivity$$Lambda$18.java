/*
 * A Task.Callback that casts a successful result to Response and delivers it to DetailsActivity's
 * _lambda$goHandleFoodsActivity$27$DetailsActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$18 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$18(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public void callback(Object obj) {
        // On dispatch the uncast result goes to accessDispatch, and the early return keeps the
        // activity method from running a second time.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "604a3080b53b1effb608e40405e3c553", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "604a3080b53b1effb608e40405e3c553", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // If the result is not a Response, this line throws ClassCastException. A null result
        // passes through as null.
        this.arg$1._lambda$goHandleFoodsActivity$27$DetailsActivity((Response) obj);
    }
}
