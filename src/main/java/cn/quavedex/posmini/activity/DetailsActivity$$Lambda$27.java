/*
 * Hands each Task error code and message, unchanged, to the owning DetailsActivity's
 * _lambda$null$8$DetailsActivity. If a Robust patch is registered through changeQuickRedirect, the
 * patch takes over the call.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$27 implements Task.ErrorCallback {
    /**
     * Static hook that Robust's patch loader fills when a patch for this class is loaded, so it is
     * shared by every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity activity;

    public DetailsActivity$$Lambda$27(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void callback(int i, String str) {
        // The activity receives the error only when PatchProxy reports that no patch replaces this
        // body.
        if (!PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "b26cf4fd2582ad747cd218c61baae2d0", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            this.activity._lambda$null$8$DetailsActivity(i, str);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "b26cf4fd2582ad747cd218c61baae2d0", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        }
    }
}
