/*
 * Serves as the error callback of the cancel-order Task, forwarding the failure code and message
 * to the captured StayOrderActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$23 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$23(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    public void callback(int i, String str) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "06586c45674d6792571d4d4cd9ea3972", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "06586c45674d6792571d4d4cd9ea3972", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // Forwarded in the order code, then message. This matches the ErrorCallback signature,
            // so no reordering happens here.
            this.arg$1._lambda$cancelOrder$23$StayOrderActivity(i, str);
        }
    }
}
