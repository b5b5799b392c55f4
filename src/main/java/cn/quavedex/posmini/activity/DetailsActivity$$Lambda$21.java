/*
 * A Task.Callback that casts a successful result to Response and passes it on to DetailsActivity's
 * _lambda$null$17$DetailsActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$21 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$21(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public void callback(Object obj) {
        // The hook sees the result as a plain Object. The return after accessDispatch prevents the
        // activity from handling it as well.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "765ad8dd87db3f0a95180ce91ddea226", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "765ad8dd87db3f0a95180ce91ddea226", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A non-Response object throws ClassCastException here before the activity method runs.
        // Null passes through.
        this.arg$1._lambda$null$17$DetailsActivity((Response) obj);
    }
}
