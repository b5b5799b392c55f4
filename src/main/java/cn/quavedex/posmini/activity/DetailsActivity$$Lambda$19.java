/*
 * A Task.ErrorCallback that routes an int error code and message to DetailsActivity's
 * _lambda$goHandleFoodsActivity$28$DetailsActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$19 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$19(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public void callback(int i, String str) {
        // The int is boxed with new Integer for the Object array, and Integer.TYPE records the
        // primitive type. On dispatch the activity method is skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "3eaa7e159c31bd18e98d953da1c2bba4", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "3eaa7e159c31bd18e98d953da1c2bba4", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Both values reach the activity exactly as the task reported them.
        this.arg$1._lambda$goHandleFoodsActivity$28$DetailsActivity(i, str);
    }
}
