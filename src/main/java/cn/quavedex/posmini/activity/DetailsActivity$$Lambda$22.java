/*
 * A Task.ErrorCallback that forwards an int error code and message to DetailsActivity's
 * _lambda$null$18$DetailsActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$22 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$22(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public void callback(int i, String str) {
        // new Integer boxes the code so both arguments fit the Object array, and Integer.TYPE
        // keeps the primitive signature for the hook. Dispatch returns early.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "8e05427fa254039cc96a1a386d4359ab", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "8e05427fa254039cc96a1a386d4359ab", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The code and message are passed on unchanged.
        this.arg$1._lambda$null$18$DetailsActivity(i, str);
    }
}
