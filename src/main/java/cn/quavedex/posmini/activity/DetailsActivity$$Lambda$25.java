/*
 * A Task.ErrorCallback that sends an int error code and message to DetailsActivity's
 * _lambda$null$13$DetailsActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$25 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$25(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public void callback(int i, String str) {
        // The int is boxed with new Integer for the Object array, and Integer.TYPE records the
        // primitive type. A dispatched call returns without reaching the activity.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "73f163fd29fee1e626608256838f5e14", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "73f163fd29fee1e626608256838f5e14", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The activity receives the code and message exactly as reported. Nothing else from this
        // callback is passed.
        this.arg$1._lambda$null$13$DetailsActivity(i, str);
    }
}
