/*
 * Serves as the error callback of the order-submission Task. It hands the failure code and message
 * to the captured StayOrderActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$20 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$20(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    public void callback(int i, String str) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "d14c3cccbc02d18b32f28b6005704dae", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "d14c3cccbc02d18b32f28b6005704dae", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // Both values are passed untouched. Any mapping of the code to a user message is left
            // to the activity method.
            this.arg$1._lambda$toOrder$20$StayOrderActivity(i, str);
        }
    }
}
