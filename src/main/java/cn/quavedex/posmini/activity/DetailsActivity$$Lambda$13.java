/*
 * A Task.ErrorCallback that forwards an error code and message to DetailsActivity's
 * _lambda$isCanBillForPrePay$22$DetailsActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$13 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$13(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public void callback(int i, String str) {
        // new Integer boxes the int code so it can sit in the Object array next to the message.
        // Integer.TYPE in the Class array keeps the primitive parameter type for matching.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "c6f1849f85746dcb549a539dcaaab307", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "c6f1849f85746dcb549a539dcaaab307", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The code and message reach the activity unchanged. Any check on their values is up to
        // that method.
        this.arg$1._lambda$isCanBillForPrePay$22$DetailsActivity(i, str);
    }
}
