/*
 * A Task.ErrorCallback that sends a failure's int code and String message to DetailsActivity's
 * _lambda$isCanBillForGoPay$25$DetailsActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$16 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$16(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public void callback(int i, String str) {
        // The code is boxed for the Object array. On a dispatched call the return below stops the
        // activity method from also handling the same error.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "8242d08d58906e058342b404ccf99476", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "8242d08d58906e058342b404ccf99476", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The activity receives the raw code and message. This class does no mapping or filtering.
        this.arg$1._lambda$isCanBillForGoPay$25$DetailsActivity(i, str);
    }
}
